package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Students filtered by whether they had class in a date range.
 */
public class GjsxBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * count is the number of classes in the range; bookingName/bookingTime describe the last one.
     */
    public static class DataBean {
        private String studentId;
        private String studentName;
        private String studentMobile;
        private String head;
        private int gender;
        private String balance;
        private int count;
        private String bookingName;
        private String bookingTime;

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

        public int getCount() {
            return count;
        }

        public String getBookingName() {
            return bookingName;
        }

        public String getBookingTime() {
            return bookingTime;
        }
    }
}
