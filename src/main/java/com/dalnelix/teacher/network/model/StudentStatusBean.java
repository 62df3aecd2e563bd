/*
 * Pairs a numeric studentType with its studentTypeText; with no constructor, they start as 0 and
 * null until their setters run.
 */
package com.dalnelix.teacher.network.model;

public class StudentStatusBean {
    private int studentType;
    private String studentTypeText;

    public String getStudentTypeText() {
        return studentTypeText;
    }

    public void setStudentTypeText(String studentTypeText) {
        this.studentTypeText = studentTypeText;
    }

    public int getStudentType() {
        return studentType;
    }

    public void setStudentType(int studentType) {
        this.studentType = studentType;
    }
}
