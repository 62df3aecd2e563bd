/*
 * Carries an off-site clock-in: teacher, address, text note, position string, timestamp and device
 * details. Everything is set once in the constructor, and the class has no getters.
 */
package com.dalnelix.teacher.network.model;

/**
 * Field (off-site) clock-in; like ShangbanSiginRequest with content in place of macCode.
 */
public class FieldSingInRequest {
    private String teacherId;
    private String address;
    private String content;
    /**
     * Longitude and latitude in one string; the class does not split or check it.
     */
    private String longitudeAndLatitude;
    private String time_stamp;
    private String imei;
    private String modelNumber;
    private String brand;

    /**
     * All eight parameters are Strings, so a wrong order still compiles, and imei, modelNumber and
     * brand come last.
     */
    public FieldSingInRequest(String teacherId, String address, String content, String longitudeAndLatitude, String time_stamp, String imei, String modelNumber, String brand) {
        this.teacherId = teacherId;
        this.address = address;
        this.content = content;
        this.longitudeAndLatitude = longitudeAndLatitude;
        this.time_stamp = time_stamp;
        this.imei = imei;
        this.modelNumber = modelNumber;
        this.brand = brand;
    }
}
