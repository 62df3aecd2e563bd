/*
 * Wraps a student id and a timestamp; the id is a boxed Integer, so unlike a plain int it may be
 * null.
 */
package com.dalnelix.teacher.network.model;

public class StudentStatusBeanRequest {
    private Integer studentId;
    private String time_stamp;

    public StudentStatusBeanRequest(Integer studentId, String time_stamp) {
        this.studentId = studentId;
        this.time_stamp = time_stamp;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }
}
