/*
 * Carries the teacher id, token, device identifiers and a timestamp, all set once in the
 * constructor.
 */
package com.dalnelix.teacher.network.model;

/**
 * Records the device a teacher logged in with.
 */
public class FormationRequest {
    private String teacherId;
    private String token;
    private String imei;
    private String modelNumber;
    private String brand;
    private String time_stamp;

    /**
     * Every parameter is a String, so a wrong order still compiles. Here time_stamp comes last,
     * after brand.
     */
    public FormationRequest(String teacherId, String token, String imei, String modelNumber, String brand, String time_stamp) {
        this.teacherId = teacherId;
        this.token = token;
        this.imei = imei;
        this.modelNumber = modelNumber;
        this.brand = brand;
        this.time_stamp = time_stamp;
    }
}
