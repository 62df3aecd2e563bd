package com.dalnelix.teacher.network.model;

/**
 * A teacher's trainees filtered by a date range (yyyy-MM-dd). isClass is "" for all, "1" for
 * those who had a class in the range, "2" for those who had none.
 */
public class gjsxRequest {
    private String teacherId;
    private String startTime;
    private String endTime;
    private String isClass;
    private String time_stamp;

    public gjsxRequest(String teacherId, String startTime, String endTime, String isClass, String time_stamp) {
        this.teacherId = teacherId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isClass = isClass;
        this.time_stamp = time_stamp;
    }
}
