package com.dalnelix.teacher.network.model;

/**
 * The complaint hotline number.
 */
public class ComplainMobileBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
