/*
 * Carries a student id, a start and end time, a timestamp and a teacher id, all as strings set in
 * the constructor.
 */
package com.dalnelix.teacher.network.model;

/**
 * One student's classes between startTime and endTime, seen by teacherId.
 */
public class CourselistRequest {
    private String studentId;
    private String startTime;
    private String endTime;
    private String time_stamp;
    private String teacherId;

    /**
     * Every parameter is a String, so a wrong order still compiles. time_stamp comes before
     * teacherId here.
     */
    public CourselistRequest(String studentId, String startTime, String endTime, String time_stamp, String teacherId) {
        this.studentId = studentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.time_stamp = time_stamp;
        this.teacherId = teacherId;
    }
}
