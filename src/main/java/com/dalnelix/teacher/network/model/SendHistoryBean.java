/*
 * Holds a list under data of course-purchase messages, next to whatever BaseBean declares. Each
 * entry keeps a status text and, separately, a boxed status flag. The flags are boxed so that an
 * absent flag can be told apart from zero. The flags need null checks that the text fields do not.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Course-purchase messages sent to students (whole body).
 */
public class SendHistoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String studentName;
        private String mobile;
        private String courseName;
        /**
         * Milliseconds.
         */
        private long createTime;
        private String payStatus;
        private String sendStatus;
        /**
         * Boxed: a missing flag is shown as a state of its own.
         */
        private Integer payStatusFlag;
        /**
         * Boxed like payStatusFlag, so a comparison such as flag == 1 unboxes it and throws
         * NullPointerException when the flag is null.
         */
        private Integer sendStatusFlag;

        public String getStudentName() {
            return studentName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCourseName() {
            return courseName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public Integer getPayStatusFlag() {
            return payStatusFlag;
        }

        public Integer getSendStatusFlag() {
            return sendStatusFlag;
        }
    }
}
