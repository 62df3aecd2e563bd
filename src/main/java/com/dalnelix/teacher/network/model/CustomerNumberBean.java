/*
 * Pairs an id string with a phone number string. Both are plain fields with accessors and no
 * checks, and both are null until set.
 */
package com.dalnelix.teacher.network.model;

/**
 * 客服电话
 */

public class CustomerNumberBean {

    private String courseorId;
    private String courseorMobile;

    public String getCourseorId() {
        return courseorId;
    }

    public void setCourseorId(String courseorId) {
        this.courseorId = courseorId;
    }

    public String getCourseorMobile() {
        return courseorMobile;
    }

    public void setCourseorMobile(String courseorMobile) {
        this.courseorMobile = courseorMobile;
    }
}
