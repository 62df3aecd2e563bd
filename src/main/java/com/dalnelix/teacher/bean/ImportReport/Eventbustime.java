/*
 * Holds start and end times as final strings set through getInstance; nothing checks that the
 * start comes before the end.
 */
package com.dalnelix.teacher.bean.ImportReport;

public class Eventbustime {
    public final String startTime;
    public final String endTime;

    public static Eventbustime getInstance(String startTime, String endTime){return new Eventbustime(startTime,endTime);}

    private  Eventbustime(String startTime, String endTime) {        this.startTime=startTime;        this.endTime=endTime;    }
}
