/*
 * Models a list response: two int status codes and a message at the top, plus a list of DataBean
 * entries with one entry per lesson booking. Each entry is a flat record of course, date, fee,
 * status, rating and teacher fields with no behaviour of its own, and every accessor only reads or
 * writes its field. Several fields are typed Object rather than String, so callers must check or
 * cast them before use.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class CourselistBean {

    /**
     * Two separate int codes are kept side by side. Nothing in this class combines them or decides
     * which one marks success, and both default to 0 when unset.
     */
    private int retcode;
    private int errcode;
    private String message;
    /**
     * Null until setData is called, so an empty list and a missing list are different cases that a
     * caller has to tell apart.
     */
    private List<DataBean> data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so entries can be built and passed around without an enclosing
     * CourselistBean.
     */
    public static class DataBean {

        /**
         * Ids here are ints, so a missing value reads as 0, and a caller cannot tell it from a
         * real id of 0.
         */
        private int bookingDetailId;
        private int feeType;
        private String courseName;
        private String courseFileUrl;
        /**
         * Typed Object, not String. Any value stored here must be checked with instanceof, or
         * converted with toString, before it is used as a URL.
         */
        private Object courseMaskUrl;
        private String detailBgUrl;
        private String detailBgColor;
        /**
         * The date is split over the int fields year, month and day, plus the text fields monthZH
         * and week. Nothing here checks that they agree or that month and day are in range.
         */
        private int year;
        private int month;
        private String monthZH;
        private int day;
        private String week;
        private String feeTypeText;
        /**
         * Kept as an unparsed string, separate from courseTimeText; no format is enforced here.
         */
        private String starttime;
        private String testUrl;
        /**
         * The same status pair as in ClassNotificationBean: an int code and its text, neither
         * checked against the other.
         */
        private int classStatus;
        private String classStatusText;
        /**
         * Held as an int rather than a boolean, so any number can be stored. The isAppraiseText
         * field beside it is typed Object.
         */
        private int isAppraise;
        /**
         * Typed Object like courseMaskUrl, so it must be checked before it is treated as an image
         * address.
         */
        private Object teacherAvatar;
        private int teacherId;
        private int bookingId;
        private String teacherName;
        private String courseTimeText;
        private Object isAppraiseText;
        private int gender;
        /**
         * A whole-number int, so a fractional price cannot be held here.
         */
        private int unitPrice;

        public int getBookingDetailId() {
            return bookingDetailId;
        }

        public void setBookingDetailId(int bookingDetailId) {
            this.bookingDetailId = bookingDetailId;
        }

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseFileUrl() {
            return courseFileUrl;
        }

        public void setCourseFileUrl(String courseFileUrl) {
            this.courseFileUrl = courseFileUrl;
        }

        public Object getCourseMaskUrl() {
            return courseMaskUrl;
        }

        public void setCourseMaskUrl(Object courseMaskUrl) {
            this.courseMaskUrl = courseMaskUrl;
        }

        public String getDetailBgUrl() {
            return detailBgUrl;
        }

        public void setDetailBgUrl(String detailBgUrl) {
            this.detailBgUrl = detailBgUrl;
        }

        public String getDetailBgColor() {
            return detailBgColor;
        }

        public void setDetailBgColor(String detailBgColor) {
            this.detailBgColor = detailBgColor;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getMonthZH() {
            return monthZH;
        }

        public void setMonthZH(String monthZH) {
            this.monthZH = monthZH;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getFeeTypeText() {
            return feeTypeText;
        }

        public void setFeeTypeText(String feeTypeText) {
            this.feeTypeText = feeTypeText;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTestUrl() {
            return testUrl;
        }

        public void setTestUrl(String testUrl) {
            this.testUrl = testUrl;
        }

        public int getClassStatus() {
            return classStatus;
        }

        public void setClassStatus(int classStatus) {
            this.classStatus = classStatus;
        }

        public String getClassStatusText() {
            return classStatusText;
        }

        public void setClassStatusText(String classStatusText) {
            this.classStatusText = classStatusText;
        }

        public int getIsAppraise() {
            return isAppraise;
        }

        public void setIsAppraise(int isAppraise) {
            this.isAppraise = isAppraise;
        }

        public Object getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(Object teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getBookingId() {
            return bookingId;
        }

        public void setBookingId(int bookingId) {
            this.bookingId = bookingId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCourseTimeText() {
            return courseTimeText;
        }

        public void setCourseTimeText(String courseTimeText) {
            this.courseTimeText = courseTimeText;
        }

        public Object getIsAppraiseText() {
            return isAppraiseText;
        }

        public void setIsAppraiseText(Object isAppraiseText) {
            this.isAppraiseText = isAppraiseText;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
