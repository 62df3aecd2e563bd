/*
 * Holds a teacher id, a macCode and a timestamp as strings; the constructor sets all three, and
 * each has its own getter and setter.
 */
package com.dalnelix.teacher.network.model;

public class SigninPageRequest {
    private String teacherId;
    private String macCode;
    private String time_stamp;

    /**
     * The three string parameters go in as teacherId, macCode, time_stamp; swapping them still
     * compiles.
     */
    public SigninPageRequest(String teacherId, String macCode, String time_stamp) {
        this.teacherId = teacherId;
        this.macCode = macCode;
        this.time_stamp = time_stamp;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getMacCode() {
        return macCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
