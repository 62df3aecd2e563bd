package com.dalnelix.teacher.network.model;

/**
 * Clock-out: the same eight fields as the clock-in request.
 */
public class XiaBanRequest extends ShangbanSiginRequest {

    public XiaBanRequest(String teacherId, String address, String macCode, String longitudeAndLatitude, String time_stamp, String imei, String modelNumber, String brand) {
        super(teacherId, address, macCode, longitudeAndLatitude, time_stamp, imei, modelNumber, brand);
    }
}
