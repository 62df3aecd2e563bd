/*
 * A request carrying a booking detail id, a class status and a timestamp, all as strings set by
 * the constructor.
 */
package com.dalnelix.teacher.network.model;

/**
 * Describe : 老师上课接口
 */

public class Education1Request {
    private String bookingDetailId;
    /**
     * A string here, while ClassNotificationBean and CourselistBean hold classStatus as an int. A
     * caller must convert it, for example with String.valueOf, when building this request.
     */
    private String classStatus;
    private String time_stamp;

    public Education1Request(String bookingDetailId, String classStatus, String time_stamp) {
        this.bookingDetailId = bookingDetailId;
        this.classStatus = classStatus;
        this.time_stamp = time_stamp;
    }

    public String getBookingDetailId() {
        return bookingDetailId;
    }

    public void setBookingDetailId(String bookingDetailId) {
        this.bookingDetailId = bookingDetailId;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
