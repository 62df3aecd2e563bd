/*
 * Bundles a teacher id, a dept_id, an attendance time, a teacher name, start and length values and
 * a timestamp. All are strings, set through one constructor and changeable through individual
 * setters.
 */
package com.dalnelix.teacher.network.model;

public class SignRecordRequest {
    private String teacherId;
    private String dept_id;
    private String attendanceTime;
    private String teacherName;
    /**
     * start and length are text, not numbers, so the caller formats any numeric value, and nothing
     * here checks it.
     */
    private String start;
    private String length;
    private String time_stamp;

    /**
     * All seven parameters are Strings, so a swapped pair such as start and length compiles and
     * goes unnoticed. Keep the order teacherId, dept_id, attendanceTime, teacherName, start,
     * length, time_stamp.
     */
    public SignRecordRequest(String teacherId, String dept_id, String attendanceTime, String teacherName, String start, String length, String time_stamp) {
        this.teacherId = teacherId;
        this.dept_id = dept_id;
        this.attendanceTime = attendanceTime;
        this.teacherName = teacherName;
        this.start = start;
        this.length = length;
        this.time_stamp = time_stamp;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
