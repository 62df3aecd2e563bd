/*
 * Carries eight filter values for a query, all as strings. They are filled in one constructor
 * call, and each can be changed later through its setter. Nothing here checks, parses or defaults
 * them, so a null or empty value is stored exactly as given.
 */
package com.dalnelix.teacher.network.model;

/**
 * Describe : JavaBean--发送筛选条件
 */

public class EducationRequest {
    private String schoolId;
    /**
     * The index is a string, not an int, so any numeric position must be converted to text before
     * it is passed in.
     */
    private String index;
    private String filterCriteria;
    private String timeSlot;
    private String dateString;
    private String userType;
    private String courseType;
    /**
     * As in the other request classes here, the caller supplies the timestamp as a string; this
     * class does not generate it.
     */
    private String time_stamp;

    /**
     * All eight parameters are Strings in a fixed order. Swapping two of them, such as timeSlot
     * and dateString, still compiles and silently stores each value in the other's field.
     */
    public EducationRequest(String schoolId, String index, String filterCriteria, String timeSlot, String dateString,
                            String userType, String courseType, String time_stamp) {
        this.schoolId = schoolId;
        this.index = index;
        this.filterCriteria = filterCriteria;
        this.timeSlot = timeSlot;
        this.dateString = dateString;
        this.userType = userType;
        this.courseType = courseType;
        this.time_stamp = time_stamp;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getFilterCriteria() {
        return filterCriteria;
    }

    public void setFilterCriteria(String filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
