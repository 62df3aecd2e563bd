/*
 * Holds one entry of a class history: booking and fee codes, course text, image links and colour
 * text, a date split into year, month and day with a weekday string, time text, a status code and
 * text, a student name and an upload flag. Values arrive through one positional constructor and
 * can be changed by setters. Nothing is computed or checked, and toString renders the fields for
 * logging.
 */
package com.dalnelix.teacher.network.model;

public class ClassHistoryBean {

    /**
     * bookingId and feeType are ints, so they default to 0 and cannot be null.
     */
    private int bookingId;
    private int feeType;
    private String courseName;
    private String courseFileUrl;
    private String courseMaskUrl;
    private String detailBgUrl;
    private String detailBgColor;
    /**
     * year, month and day are separate ints with no range checks, held apart from the starttime
     * and courseTimeText strings; nothing here keeps them consistent with each other.
     */
    private int year;
    private int month;
    private int day;
    /**
     * week is held as free text, not as a value derived from year, month and day.
     */
    private String week;
    private String feeTypeText;
    private String starttime;
    private String courseTimeText;

    public String getOnlineOfflineStr() {
        return onlineOfflineStr;
    }

    public void setOnlineOfflineStr(String onlineOfflineStr) {
        this.onlineOfflineStr = onlineOfflineStr;
    }

    /**
     * Declared below its accessors, which has no effect in Java; the constructor sets this field
     * from its last argument.
     */
    private String onlineOfflineStr;
    private int classStatus;
    private String classStatusText;
    private String studentName;
    /**
     * A primitive int, so it cannot be null and defaults to 0, unlike the boxed isUploadPlan in
     * ClassDetailBean.DataBean.
     */
    private int isUploadPlan;

    /**
     * Arguments follow the field order except that onlineOfflineStr comes last, after
     * isUploadPlan. Many neighbouring arguments share a type, such as year, month and day as ints
     * or the run of URL and colour strings, so swapping two of them still compiles and stores
     * values in the wrong fields. There is no no-argument constructor.
     */
    public ClassHistoryBean(int bookingId, int feeType, String courseName, String courseFileUrl, String courseMaskUrl, String detailBgUrl, String detailBgColor, int year, int month, int day, String week, String feeTypeText, String starttime, String courseTimeText, int classStatus, String classStatusText, String studentName, int isUploadPlan, String onlineOfflineStr) {
        this.bookingId = bookingId;
        this.feeType = feeType;
        this.courseName = courseName;
        this.courseFileUrl = courseFileUrl;
        this.courseMaskUrl = courseMaskUrl;
        this.detailBgUrl = detailBgUrl;
        this.detailBgColor = detailBgColor;
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.feeTypeText = feeTypeText;
        this.starttime = starttime;
        this.courseTimeText = courseTimeText;
        this.classStatus = classStatus;
        this.classStatusText = classStatusText;
        this.studentName = studentName;
        this.isUploadPlan = isUploadPlan;
        this.onlineOfflineStr = onlineOfflineStr;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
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

    public String getCourseMaskUrl() {
        return courseMaskUrl;
    }

    public void setCourseMaskUrl(String courseMaskUrl) {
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

    public String getCourseTimeText() {
        return courseTimeText;
    }

    public void setCourseTimeText(String courseTimeText) {
        this.courseTimeText = courseTimeText;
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

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getIsUploadPlan() {
       return isUploadPlan;
    }

    public void setIsUploadPlan(int isUploadPlan) {
        this.isUploadPlan = isUploadPlan;
    }

    /**
     * Builds a readable dump in which string fields are wrapped in single quotes and numbers are
     * written bare, so a null courseName prints as courseName='null'. For bookingId 12 and feeType
     * 1 the text begins ClassHistoryBean{bookingId=12, feeType=1, and the remaining fields follow.
     */
    @Override
    public String toString() {
        return "ClassHistoryBean{" +
                "bookingId=" + bookingId +
                ", feeType=" + feeType +
                ", courseName='" + courseName + '\'' +
                ", courseFileUrl='" + courseFileUrl + '\'' +
                ", courseMaskUrl='" + courseMaskUrl + '\'' +
                ", detailBgUrl='" + detailBgUrl + '\'' +
                ", detailBgColor='" + detailBgColor + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", week='" + week + '\'' +
                ", feeTypeText='" + feeTypeText + '\'' +
                ", starttime='" + starttime + '\'' +
                ", courseTimeText='" + courseTimeText + '\'' +
                ", classStatus=" + classStatus +
                ", classStatusText='" + classStatusText + '\'' +
                ", studentName='" + studentName + '\'' +
                ", isUploadPlan=" + isUploadPlan +
                '}';
    }
}
