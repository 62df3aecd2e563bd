package com.dalnelix.teacher.network.model;

/**
 * Formal students of a teacher; start is the page, studentId an optional search pick.
 */
public class OfficialRequest {
    private String teacherId;
    private String start;
    private String studentId;
    private String time_stamp;

    public OfficialRequest(String teacherId, String start, String studentId, String time_stamp) {
        this.teacherId = teacherId;
        this.start = start;
        this.studentId = studentId;
        this.time_stamp = time_stamp;
    }
}
