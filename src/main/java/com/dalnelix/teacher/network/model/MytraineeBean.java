package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * A page of "my trainees" with a per-week attendance grid.
 */
public class MytraineeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String studentId;
        private String studentName;
        private String studentMobile;
        private String head;
        /**
         * 1 is a boy.
         */
        private int gender;
        private String balance;
        /**
         * One entry per week pair of the request: 1 = had a class that week.
         */
        private List<Integer> wokeList;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentMobile() {
            return studentMobile;
        }

        public String getHead() {
            return head;
        }

        public int getGender() {
            return gender;
        }

        public String getBalance() {
            return balance;
        }

        public List<Integer> getWokeList() {
            return wokeList;
        }
    }
}
