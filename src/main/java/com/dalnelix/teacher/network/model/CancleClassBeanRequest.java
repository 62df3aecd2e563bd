/*
 * Holds three strings for one request: a booking detail id, a student id and a time stamp. The
 * constructor sets all three at once, and setters can change them later.
 */
package com.dalnelix.teacher.network.model;

public class CancleClassBeanRequest {
    private String bookingDetaiId;
    private String studentId;
    private String time_stamp;

    /**
     * Stores its arguments unchecked, so null or empty strings pass through as given.
     */
    public CancleClassBeanRequest(String bookingDetaiId,String studentId,String time_stamp){
        this.bookingDetaiId=bookingDetaiId;
        this.studentId=studentId;
        this.time_stamp=time_stamp;
    }

    public String getBookingDetaiId() {
        return bookingDetaiId;
    }

    public void setBookingDetaiId(String bookingDetaiId) {
        this.bookingDetaiId = bookingDetaiId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
