/*
 * Holds a teacher id, a page index, a timestamp and a start time, with plain accessors. It has no
 * Parcelable support.
 */
package com.dalnelix.teacher.network.model;

public class MyClassListRequest {

    /**
     * Boxed Integer, so teacherId and index can be null. Assigning a null result of getTeacherId
     * or getIndex to an int throws NullPointerException on unboxing.
     */
    private Integer teacherId;
    private Integer index;
    private String time_stamp;

    private String start_time;

    public MyClassListRequest(Integer teacherId, Integer index, String time_stamp, String start_time) {
        this.teacherId = teacherId;
        this.index = index;
        this.time_stamp = time_stamp;
        this.start_time = start_time;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
