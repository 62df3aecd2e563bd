/*
 * Holds a teacher id and a teacher name as final strings, fixed at creation through getInstance,
 * which wraps the private constructor.
 */
package com.dalnelix.teacher.bean;

public class EventteacherSelectBean {
    public final String Teacherid;
    public final String Teachername;

    public static EventteacherSelectBean getInstance(String Teacherid,String Teachername){return new EventteacherSelectBean(Teacherid,Teachername);}

    private EventteacherSelectBean(String Teacherid,String Teachername) {
        this.Teacherid=Teacherid;
        this.Teachername=Teachername;
    }
}
