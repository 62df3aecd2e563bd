/*
 * Describes one campus's booking rows. The outer class has no fields, so callers use the nested
 * DataBean as the response type.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * A campus's bookings for the academic-affairs list.
 */
public class EducationaladminstrationlistBean {

    /**
     * A school name plus its booking rows.
     */
    public static class DataBean {
        private String schoolName;
        /**
         * Null or empty when the campus has no bookings.
         */
        private List<StudentExtsBean> studentExts;

        public String getSchoolName() {
            return schoolName;
        }

        public List<StudentExtsBean> getStudentExts() {
            return studentExts;
        }

        /**
         * classStatus is a status code as text: "0", "100", "200", "300", "400".
         */
        public static class StudentExtsBean {
            /**
             * All the ids are strings here, unlike the int bookingId in
             * EducationaladminstrationlistBean1.
             */
            private String bookingDetailId;
            private String bookingId;
            /**
             * feedbackId and testerId are read as they arrive; nothing here checks them.
             */
            private String feedbackId;
            private String testerId;
            private String studentName;
            /**
             * Gender arrives as text, not as the int code used in DetailPageBean.
             */
            private String gender;
            private String studentTelephone;
            private String courseName;
            /**
             * A ready time string for display.
             */
            private String courseTimeText;
            private String teacherName;
            /**
             * Compare it as text, for example "100".equals(getClassStatus()), not as a number.
             */
            private String classStatus;

            public String getBookingDetailId() {
                return bookingDetailId;
            }

            public String getBookingId() {
                return bookingId;
            }

            public String getFeedbackId() {
                return feedbackId;
            }

            public String getTesterId() {
                return testerId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getGender() {
                return gender;
            }

            public String getStudentTelephone() {
                return studentTelephone;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTimeText() {
                return courseTimeText;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getClassStatus() {
                return classStatus;
            }
        }
    }
}
