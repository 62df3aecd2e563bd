/*
 * A request holding a student id and a timestamp string, set by the constructor and changeable
 * through setters.
 */
package com.dalnelix.teacher.network.model;

/**
 * 学生详情=>客服电话
 */

public class CustomerNumberBeanRequest {
    /**
     * A boxed Integer, so null is allowed here and is stored as given rather than turned into 0.
     */
    private Integer studentId;
    private String time_stamp;

    public CustomerNumberBeanRequest(Integer studentId, String time_stamp) {
        this.studentId = studentId;
        this.time_stamp = time_stamp;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
