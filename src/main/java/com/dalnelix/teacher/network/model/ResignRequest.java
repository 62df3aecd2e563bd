package com.dalnelix.teacher.network.model;

/**
 * Corrects a clock-in or clock-out record: time is the server time to set, reason the teacher's
 * explanation.
 */
public class ResignRequest {
    private Long attendanceSheetId;
    private String teacherId;
    private String time;
    private String reason;
    private String time_stamp;

    public ResignRequest(Long attendanceSheetId, String teacherId, String time, String reason, String time_stamp) {
        this.attendanceSheetId = attendanceSheetId;
        this.teacherId = teacherId;
        this.time = time;
        this.reason = reason;
        this.time_stamp = time_stamp;
    }
}
