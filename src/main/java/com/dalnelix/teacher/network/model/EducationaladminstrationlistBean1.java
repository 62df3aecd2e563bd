/*
 * Reads the booking list as display cards: course images, a background color, a status text and
 * the date split into parts. As in EducationaladminstrationlistBean, the outer class has no fields
 * and callers use DataBean.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * The same list as EducationaladminstrationlistBean, read as calendar-style course cards.
 */
public class EducationaladminstrationlistBean1 {

    /**
     * Only the rows are kept; there is no school name.
     */
    public static class DataBean {
        private List<StudentExtsBean> studentExts;

        public List<StudentExtsBean> getStudentExts() {
            return studentExts;
        }

        /**
         * detailBgColor is "#RRGGBB".
         */
        public static class StudentExtsBean {
            /**
             * An int here, while the other booking bean keeps it as a String.
             */
            private int bookingId;
            private String teacherId;
            private String studentName;
            private String courseName;
            private String courseTimeText;
            private String courseFileUrl;
            private String courseMaskUrl;
            /**
             * The "#RRGGBB" form is one that android.graphics.Color.parseColor accepts.
             */
            private String detailBgColor;
            /**
             * Display text, not a status code like classStatus in the other bean.
             */
            private String classStatusText;
            /**
             * The month, day and week come as separate ready strings, not one date value.
             */
            private String monthZH;
            private String day;
            private String week;

            public int getBookingId() {
                return bookingId;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTimeText() {
                return courseTimeText;
            }

            public String getCourseFileUrl() {
                return courseFileUrl;
            }

            public String getCourseMaskUrl() {
                return courseMaskUrl;
            }

            public String getDetailBgColor() {
                return detailBgColor;
            }

            public String getClassStatusText() {
                return classStatusText;
            }

            public String getMonthZH() {
                return monthZH;
            }

            public String getDay() {
                return day;
            }

            public String getWeek() {
                return week;
            }
        }
    }
}
