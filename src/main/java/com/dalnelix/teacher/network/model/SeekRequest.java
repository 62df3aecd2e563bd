package com.dalnelix.teacher.network.model;

/**
 * Search a campus's students by name or mobile.
 */
public class SeekRequest {
    private String teacherId;
    private String keyword;
    private String time_stamp;

    public SeekRequest(String teacherId, String keyword, String time_stamp) {
        this.teacherId = teacherId;
        this.keyword = keyword;
        this.time_stamp = time_stamp;
    }
}
