/*
 * Collects a teacher id, an address, a macCode, a combined longitudeAndLatitude string, a
 * timestamp and three device values (imei, modelNumber and brand) into one object, all as strings.
 * Every value comes in through the eight-argument constructor and can be replaced one at a time
 * with its setter. toString prints all eight.
 */
package com.dalnelix.teacher.network.model;

public class ShangbanSiginRequest {
    private String teacherId;
    private String address;
    private String macCode;
    /**
     * Location is one string rather than two numbers, so its format is whatever the caller builds;
     * nothing here splits or checks it.
     */
    private String longitudeAndLatitude;
    private String time_stamp;
    private String imei;//	设备编号
    private String modelNumber;//	设备型号
    private String brand;

    /**
     * All eight parameters are strings, so passing two in the wrong order still compiles. The
     * order is teacherId, address, macCode, longitudeAndLatitude, time_stamp, imei, modelNumber,
     * brand.
     */
    public ShangbanSiginRequest(String teacherId, String address, String macCode, String longitudeAndLatitude, String time_stamp, String imei, String modelNumber, String brand) {
        this.teacherId = teacherId;
        this.address = address;
        this.macCode = macCode;
        this.longitudeAndLatitude = longitudeAndLatitude;
        this.time_stamp = time_stamp;
        this.imei = imei;
        this.modelNumber = modelNumber;
        this.brand = brand;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacCode() {
        return macCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order with each value in single quotes, so an unset
        // brand shows as brand='null'.
        return "ShangbanSiginRequest{" +
                "teacherId='" + teacherId + '\'' +
                ", address='" + address + '\'' +
                ", macCode='" + macCode + '\'' +
                ", longitudeAndLatitude='" + longitudeAndLatitude + '\'' +
                ", time_stamp='" + time_stamp + '\'' +
                ", imei='" + imei + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", brand='" + brand + '\'' +
                '}';
    }
}
