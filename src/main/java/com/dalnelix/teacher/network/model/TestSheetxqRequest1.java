/*
 * Pairs a bookingDetailId with a timestamp, both strings set through the constructor and
 * changeable through setters.
 */
package com.dalnelix.teacher.network.model;

public class TestSheetxqRequest1 {
    /**
     * The id is text here, so the caller must turn a numeric id into a string, e.g. 42 becomes
     * "42".
     */
    private String bookingDetailId;
    private String time_stamp;

    public TestSheetxqRequest1(String bookingDetailId, String time_stamp) {
        this.bookingDetailId = bookingDetailId;
        this.time_stamp = time_stamp;
    }

    public String getBookingDetailId() {
        return bookingDetailId;
    }

    public void setBookingDetailId(String bookingDetailId) {
        this.bookingDetailId = bookingDetailId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
