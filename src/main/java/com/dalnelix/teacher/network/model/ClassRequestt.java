package com.dalnelix.teacher.network.model;

/**
 * Asks for the monthly plan-upload deadline; only the timestamp is sent.
 */
public class ClassRequestt {
    private String time_stamp;

    public ClassRequestt(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
