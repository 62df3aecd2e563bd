/*
 * Pairs a school id with a timestamp string; the constructor sets both, and each can be changed
 * through its setter.
 */
package com.dalnelix.teacher.network.model;

public class SeltctTeacherRequest {
    private String schoolId;
    private String time_stamp;

    public SeltctTeacherRequest(String schoolId, String time_stamp) {
        this.schoolId = schoolId;
        this.time_stamp = time_stamp;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * Puts both values in single quotes, so a null field prints as the text null inside quotes,
     * e.g. schoolId='null'.
     */
    @Override
    public String toString() {
        return "SeltctTeacherRequest{" +
                "schoolId='" + schoolId + '\'' +
                ", time_stamp='" + time_stamp + '\'' +
                '}';
    }
}
