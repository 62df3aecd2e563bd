/*
 * Carries a chosen school's id and name as two final strings; getInstance is the only way to
 * create one, since the constructor is private.
 */
package com.dalnelix.teacher.bean;

public class EventStuSchoolBean {
    public final String schoolchooseid;
    public final String schoolchoosename;

    public static EventStuSchoolBean getInstance(String schoolchooseid,String schoolchoosename){return new EventStuSchoolBean(schoolchooseid,schoolchoosename);}

    private EventStuSchoolBean(String schoolchooseid,String schoolchoosename) {
        this.schoolchooseid=schoolchooseid;
        this.schoolchoosename=schoolchoosename;
    }
}
