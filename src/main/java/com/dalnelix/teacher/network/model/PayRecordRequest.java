/*
 * Plain holder for nine string values: a teacher id, a page index, a timestamp, two start times, a
 * student name, an upload-plan flag, an end time and a class status. The constructor takes all
 * nine in one fixed order. Each field also has its own getter and setter, and nothing here checks,
 * converts or links any of the values.
 */
package com.dalnelix.teacher.network.model;

public class PayRecordRequest {


    private String teacherId;
    /**
     * A String here, unlike the int or Integer index in other request classes of this package. It
     * holds whatever text the caller passes.
     */
    private String index;
    private String time_stamp;

    /**
     * start_time and startTime are two separate fields with separate accessors. Setting one leaves
     * the other unchanged.
     */
    private String start_time;

    private String studentName;
    /**
     * Also a String, so any flag value is carried as text exactly as given.
     */
    private String isUploadPlan;
    private String endTime;
    private String classStatus;

    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getIsUploadPlan() {
        return isUploadPlan;
    }

    public void setIsUploadPlan(String isUploadPlan) {
        this.isUploadPlan = isUploadPlan;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    /**
     * The parameters run in this order: teacherId, index, time_stamp, start_time, studentName,
     * isUploadPlan, endTime, classStatus, startTime. All nine share one type, so swapping two
     * arguments compiles without error and just stores them in the wrong fields.
     */
    public PayRecordRequest(String teacherId, String index, String time_stamp, String start_time, String studentName, String isUploadPlan, String endTime, String classStatus, String startTime) {
        this.teacherId = teacherId;
        this.index = index;
        this.time_stamp = time_stamp;
        this.start_time = start_time;
        this.studentName = studentName;
        this.isUploadPlan = isUploadPlan;
        this.endTime = endTime;
        this.classStatus = classStatus;
        this.startTime = startTime;
    }
}
