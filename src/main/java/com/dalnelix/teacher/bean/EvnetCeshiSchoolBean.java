/*
 * Holds a chosen school's id and name with the same fields as EventStuSchoolBean; both values are
 * final and set only by getInstance.
 */
package com.dalnelix.teacher.bean;

public class EvnetCeshiSchoolBean {
    public final String schoolchooseid;
    public final String schoolchoosename;

    public static EvnetCeshiSchoolBean getInstance(String schoolchooseid,String schoolchoosename){return new EvnetCeshiSchoolBean(schoolchooseid,schoolchoosename);}

    private EvnetCeshiSchoolBean(String schoolchooseid,String schoolchoosename) {
        this.schoolchooseid=schoolchooseid;
        this.schoolchoosename=schoolchoosename;
    }
}
