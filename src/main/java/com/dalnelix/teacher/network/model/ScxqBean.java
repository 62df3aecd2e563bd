/*
 * Holds one lead's detail in the nested DataBean, read only through getters; the outer class has
 * no fields. Every code is kept as a String, so callers must compare with equals against text
 * values such as "99" or "0", never with numbers.
 */
package com.dalnelix.teacher.network.model;

/**
 * Detail of one collected lead; the caller parses DataBean directly. Codes are Strings: gender
 * "0"/"1", age "99" = adult, mobileSubject "1" father / "2" mother, schoolId an area code ("0" =
 * none).
 */
public class ScxqBean {

    public static class DataBean {
        private String studentName;
        private String gender;
        /**
         * age carries either a number of years as text or the adult code, so parsing it as a plain
         * age breaks on "99".
         */
        private String age;
        private String mobile;
        private String mobileSubject;
        private String consultingCourse;
        private String schoolId;
        /**
         * Both schedule fields are raw text. Nothing here parses or checks them.
         */
        private String contactSchedule;
        private String studentSchedule;
        private String location;
        private String remark;

        public String getStudentName() {
            return studentName;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobileSubject() {
            return mobileSubject;
        }

        public String getConsultingCourse() {
            return consultingCourse;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getContactSchedule() {
            return contactSchedule;
        }

        public String getStudentSchedule() {
            return studentSchedule;
        }

        public String getLocation() {
            return location;
        }

        public String getRemark() {
            return remark;
        }
    }
}
