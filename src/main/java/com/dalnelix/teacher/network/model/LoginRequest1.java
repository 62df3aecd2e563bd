/*
 * Pairs a studentTelephone string with a time_stamp string; both are set by the constructor,
 * stored as given and replaceable through setters.
 */
package com.dalnelix.teacher.network.model;

public class LoginRequest1 {

    private String studentTelephone;
    private String time_stamp;


    public LoginRequest1(String studentTelephone, String time_stamp) {
        this.studentTelephone = studentTelephone;
        this.time_stamp = time_stamp;
    }

    public String getStudentTelephone() {
        return studentTelephone;
    }

    public void setStudentTelephone(String studentTelephone) {
        this.studentTelephone = studentTelephone;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
