/*
 * Pairs a time string with a teacher name, both final and set once through the getInstance
 * factory.
 */
package com.dalnelix.teacher.bean;

public class Eventtime {
    public final String time;
    public final String Teachername;

    public static Eventtime getInstance(String time,String Teachername){return new Eventtime(time,Teachername);}

    private Eventtime(String time,String Teachername) {
        this.time=time;
        this.Teachername=Teachername;
    }
}
