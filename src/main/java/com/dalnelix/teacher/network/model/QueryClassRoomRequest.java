/*
 * Request body for classroom occupancy; with no getters, its fields are read only by reflective
 * serialization.
 */
package com.dalnelix.teacher.network.model;

/**
 * Occupancy of one classroom between startTime and endTime.
 */
public class QueryClassRoomRequest {
    private String classroomId;
    private String teacherId;
    private String time_stamp;
    private String startTime;
    private String endTime;

    /**
     * time_stamp is the third argument, before startTime and endTime, and all five are Strings, so
     * swapped arguments still compile.
     */
    public QueryClassRoomRequest(String classroomId, String teacherId, String time_stamp, String startTime, String endTime) {
        this.classroomId = classroomId;
        this.teacherId = teacherId;
        this.time_stamp = time_stamp;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
