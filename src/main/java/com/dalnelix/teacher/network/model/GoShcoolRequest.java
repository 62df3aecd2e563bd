/*
 * A request with four string fields (a teacher id, a booking detail id, a status and a timestamp),
 * all set in the constructor and exposed through getters, setters and toString.
 */
package com.dalnelix.teacher.network.model;

/**
 * Describe : 老师签到接口
 */

public class GoShcoolRequest {
    private String teacherId;
    private String bookingDetailId;
    /**
     * The status is a free string; no allowed values are listed or checked here.
     */
    private String status;
    private String time_stamp;

    /**
     * With four String parameters in a row, a swapped argument still compiles and stores the value
     * in the wrong field.
     */
    public GoShcoolRequest(String teacherId, String bookingDetailId, String status, String time_stamp) {
        this.teacherId = teacherId;
        this.bookingDetailId = bookingDetailId;
        this.status = status;
        this.time_stamp = time_stamp;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getBookingDetailId() {
        return bookingDetailId;
    }

    public void setBookingDetailId(String bookingDetailId) {
        this.bookingDetailId = bookingDetailId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * Every value is wrapped in quotes, so a null field prints as 'null' and an empty one as two
     * adjacent quotes.
     */
    @Override
    public String toString() {
        return "GoShcoolRequest{" +
                "teacherId='" + teacherId + '\'' +
                ", bookingDetailId='" + bookingDetailId + '\'' +
                ", status='" + status + '\'' +
                ", time_stamp='" + time_stamp + '\'' +
                '}';
    }
}
