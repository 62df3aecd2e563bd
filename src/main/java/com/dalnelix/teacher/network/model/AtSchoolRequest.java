/*
 * Holds a booking detail id, a time stamp string and a student id, set together by the
 * constructor.
 */
package com.dalnelix.teacher.network.model;

public class AtSchoolRequest {
    private int bookingDetailId;
    /**
     * With default Gson naming the JSON key is the field name, time_stamp, underscore included, so
     * renaming the field changes the key that is sent.
     */
    private String time_stamp;
    private int studentId;

    /**
     * Arguments are in the order booking detail id, time stamp, student id; the two ints are easy
     * to swap by mistake.
     */
    public AtSchoolRequest(int bookingDetailId, String time_stamp,int studentId) {
        this.bookingDetailId = bookingDetailId;
        this.time_stamp = time_stamp;
        this.studentId=studentId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getBookingDetailId() {
        return bookingDetailId;
    }

    public void setBookingDetailId(int bookingDetailId) {
        this.bookingDetailId = bookingDetailId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
