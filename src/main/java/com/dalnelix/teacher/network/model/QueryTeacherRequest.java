package com.dalnelix.teacher.network.model;

/**
 * Occupancy of one teacher (teacherId) between startTime and endTime, asked by userId.
 */
public class QueryTeacherRequest {
    private String teacherId;
    private String userId;
    private String time_stamp;
    private String startTime;
    private String endTime;

    public QueryTeacherRequest(String teacherId, String userId, String time_stamp, String startTime, String endTime) {
        this.teacherId = teacherId;
        this.userId = userId;
        this.time_stamp = time_stamp;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
