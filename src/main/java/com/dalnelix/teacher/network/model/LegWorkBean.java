/*
 * Holds one field clock-in record inside the nested DataBean; the outer class has no fields of its
 * own. Nothing here assigns DataBean's fields, so they hold values only when set reflectively,
 * such as by a JSON parser, and otherwise every getter returns null.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * One field (off-site) clock-in record with its photos (ossFileList, up to three URLs).
 */
public class LegWorkBean {

    public static class DataBean {
        private String teacherName;
        private String avatarUrl;
        private String schoolName;
        private String attendanceTime;
        private String address;
        private String content;
        /**
         * The getter hands back this list itself, not a copy. An absent key leaves it null rather
         * than empty, so callers must check before reading index 0.
         */
        private List<String> ossFileList;

        public String getTeacherName() {
            return teacherName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getAttendanceTime() {
            return attendanceTime;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public List<String> getOssFileList() {
            return ossFileList;
        }
    }
}
