/*
 * Holds a teacher id, a macCode, a first latitude and longitude as doubles, and a timestamp, with
 * a toString that prints all five.
 */
package com.dalnelix.teacher.network.model;

public class VerifyRequest  {
    private String teacherId;
    private String macCode;
    /**
     * As primitive doubles these cannot be null; an unset value would read 0.0, but the only
     * constructor sets both.
     */
    private double firstLatitude;
    private double firstLongitude;
    private String time_stamp;

    /**
     * Latitude comes before longitude. Both are doubles, so passing them swapped compiles and
     * yields a point with the two values exchanged.
     */
    public VerifyRequest(String teacherId, String macCode, double firstLatitude, double firstLongitude, String time_stamp) {
        this.teacherId = teacherId;
        this.macCode = macCode;
        this.firstLatitude = firstLatitude;
        this.firstLongitude = firstLongitude;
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

    public double getFirstLatitude() {
        return firstLatitude;
    }

    public void setFirstLatitude(double firstLatitude) {
        this.firstLatitude = firstLatitude;
    }

    public double getFirstLongitude() {
        return firstLongitude;
    }

    public void setFirstLongitude(double firstLongitude) {
        this.firstLongitude = firstLongitude;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    @Override
    public String toString() {
        // Doubles print unquoted and strings print quoted, e.g. firstLatitude=30.5 next to
        // macCode='null' when macCode is null.
        return "VerifyRequest{" +
                "teacherId='" + teacherId + '\'' +
                ", macCode='" + macCode + '\'' +
                ", firstLatitude=" + firstLatitude +
                ", firstLongitude=" + firstLongitude +
                ", time_stamp='" + time_stamp + '\'' +
                '}';
    }
}
