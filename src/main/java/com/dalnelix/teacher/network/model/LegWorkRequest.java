/*
 * A request holding an attendance sheet id and a timestamp, both strings set in the constructor
 * and changeable through setters.
 */
package com.dalnelix.teacher.network.model;

public class LegWorkRequest {

    /**
     * The only fields are this id and the timestamp; no teacher or booking id is held.
     */
    private String attendanceSheetId;
    private String time_stamp;

    public LegWorkRequest(String attendanceSheetId, String time_stamp) {
        this.attendanceSheetId = attendanceSheetId;
        this.time_stamp = time_stamp;
    }

    public String getAttendanceSheetId() {
        return attendanceSheetId;
    }

    public void setAttendanceSheetId(String attendanceSheetId) {
        this.attendanceSheetId = attendanceSheetId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }


}
