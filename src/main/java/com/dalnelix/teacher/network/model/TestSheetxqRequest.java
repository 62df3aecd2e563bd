/*
 * Request body that carries a filled trial evaluation form along with the booking, school, tester,
 * student and teacher ids it belongs to; the constructor only stores its nine arguments.
 */
package com.dalnelix.teacher.network.model;

/**
 * Saves a trial evaluation form; answer is the answers map as a JSON string.
 */
public class TestSheetxqRequest {
    private String answer;
    private String bookingId;
    private String bookingDetailId;
    private String schoolId;
    private String userType;
    private String testerId;
    private String bindStudentId;
    private String teacherId;
    private String time_stamp;

    /**
     * Each argument is stored as given, without checks, in the field of the same name.
     */
    public TestSheetxqRequest(String answer, String bookingId, String bookingDetailId, String schoolId, String userType, String testerId, String bindStudentId, String teacherId, String time_stamp) {
        this.answer = answer;
        this.bookingId = bookingId;
        this.bookingDetailId = bookingDetailId;
        this.schoolId = schoolId;
        this.userType = userType;
        this.testerId = testerId;
        this.bindStudentId = bindStudentId;
        this.teacherId = teacherId;
        this.time_stamp = time_stamp;
    }
}
