package com.dalnelix.teacher.network.model;

/**
 * Asks for the list of study areas.
 */
public class xqxlkRequest {
    private String time_stamp;

    public xqxlkRequest(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
