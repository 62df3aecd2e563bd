/*
 * Carries a teacher's formal students as a list under data, next to whatever BaseBean declares.
 * Each entry exposes its fields only through getters, and no code here changes them.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Formal (paying) students of a teacher.
 */
public class OfficialBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String studentId;
        private String studentName;
        private String mobile;
        /**
         * Kept exactly as delivered; nothing here derives it from mobile or mobile from it.
         */
        private String encryptionMobile;
        private String avatar;
        /**
         * This is text, so it must be parsed before any sum or sort by amount.
         */
        private String balance;

        public String getStudentId() {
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

        public String getBalance() {
            return balance;
        }
    }
}
