package com.dalnelix.teacher.network.model;

/**
 * Monthly performance; time is the month text (yyyy年MM月), schoolId may be null.
 */
public class PerformanceRequest {
    private String teacherId;
    private String schoolId;
    private String time;
    private String time_stamp;

    public PerformanceRequest(String teacherId, String schoolId, String time, String time_stamp) {
        this.teacherId = teacherId;
        this.schoolId = schoolId;
        this.time = time;
        this.time_stamp = time_stamp;
    }
}
