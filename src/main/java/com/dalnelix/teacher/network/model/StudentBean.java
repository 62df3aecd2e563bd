package com.dalnelix.teacher.network.model;

/**
 * A student found by mobile number (whole body); data is null when there is none.
 */
public class StudentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String studentId;
        private String studentName;
        private String mobile;
        private String openId;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOpenId() {
            return openId;
        }
    }
}
