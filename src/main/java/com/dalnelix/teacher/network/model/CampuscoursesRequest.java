package com.dalnelix.teacher.network.model;

/**
 * Filtered query of a campus's class bookings. keyword is a student's mobile, startTime/endTime
 * are "yyyy-MM-dd HH:mm:ss" and status is a comma list of booking status codes.
 */
public class CampuscoursesRequest {
    private String teacherId;
    private String keyword;
    private String classTeacherName;
    private String createTeacherName;
    private String classRoom;
    private String startTime;
    private String endTime;
    private String status;
    private String index;
    private String schoolId;
    private String time_stamp;
    private String schoolIdChoose;

    public CampuscoursesRequest(String teacherId, String keyword, String classTeacherName, String createTeacherName, String classRoom, String startTime, String endTime, String status, String index, String schoolId, String time_stamp, String schoolIdChoose) {
        this.teacherId = teacherId;
        this.keyword = keyword;
        this.classTeacherName = classTeacherName;
        this.createTeacherName = createTeacherName;
        this.classRoom = classRoom;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.index = index;
        this.schoolId = schoolId;
        this.time_stamp = time_stamp;
        this.schoolIdChoose = schoolIdChoose;
    }
}
