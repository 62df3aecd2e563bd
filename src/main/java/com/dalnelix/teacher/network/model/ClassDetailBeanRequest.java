/*
 * Carries an int booking id and a time-stamp string for one request, both set by the constructor;
 * the id is an int here, while other request types hold ids as strings.
 */
package com.dalnelix.teacher.network.model;

public class ClassDetailBeanRequest {
    private int bookingId;
    private String time_stamp;

    public ClassDetailBeanRequest(int bookingId,String time_stamp){
        this.bookingId=bookingId;
        this.time_stamp=time_stamp;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
