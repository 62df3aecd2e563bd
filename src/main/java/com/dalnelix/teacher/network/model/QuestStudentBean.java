/*
 * Carries a list of students under data, next to whatever BaseBean declares. Each DataBean is
 * read-only except for the ischeck flag. The server fills the other fields. A picker toggles
 * ischeck through setIscheck and reads it back through ischeck(), so the selection lives on the
 * item objects themselves.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Potential or served students; statu is "未约" (not booked) or "已约" (booked).
 */
public class QuestStudentBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is an int, unlike the String ids in the other student beans here; it stays 0 when
         * never set, so 0 cannot be told apart from a missing id.
         */
        private int studentId;
        private String studentName;
        private String mobile;
        private String encryptionMobile;
        private String avatar;
        private String statu;
        private String classRoomName;
        private String startTime;
        private String teacherName;
        private String className;
        /**
         * Checkbox state of SelectMyStudentAdapter; not sent by the server.
         */
        private boolean ischeck;

        public int getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEncryptionMobile() {
            return encryptionMobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStatu() {
            return statu;
        }

        public String getClassRoomName() {
            return classRoomName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getClassName() {
            return className;
        }

        /**
         * A new instance starts false. Replacing the list with freshly parsed items drops every
         * checked state.
         */
        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
