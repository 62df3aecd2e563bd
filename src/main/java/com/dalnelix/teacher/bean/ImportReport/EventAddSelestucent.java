/*
 * Holds a student's id, name, mobile number and a css string, all final and set once through
 * getInstance.
 */
package com.dalnelix.teacher.bean.ImportReport;

public class EventAddSelestucent {
    /**
     * Stored as an int, unlike the string ids in the other beans, so a string id must be parsed
     * before calling getInstance.
     */
    public final int studentid;
    public final String studentname;
    public final String studentmobile;
    public final String css;

    public static EventAddSelestucent getInstance(int studentid,String studentname,String studentmobile,String css){return new EventAddSelestucent(studentid,studentname,studentmobile,css);}

    private EventAddSelestucent(int studentid,String studentname,String studentmobile,String css) {
        this.studentid=studentid;
        this.studentname=studentname;
        this.studentmobile=studentmobile;
        this.css=css;
    }
}
