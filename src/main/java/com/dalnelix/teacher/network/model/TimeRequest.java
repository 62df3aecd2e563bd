package com.dalnelix.teacher.network.model;

/**
 * Asks the server for its clock.
 */
public class TimeRequest {
    private String time_stamp;

    public TimeRequest(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
