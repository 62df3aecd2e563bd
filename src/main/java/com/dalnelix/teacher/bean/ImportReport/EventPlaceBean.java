/*
 * Pairs a place string with a time string, both final, created only through the getInstance
 * factory.
 */
package com.dalnelix.teacher.bean.ImportReport;

public class EventPlaceBean {
    public final String place;
    public final String time;

    public static EventPlaceBean getInstance(String place,String time){return new EventPlaceBean(place,time);}

    private EventPlaceBean(String place,String time) {
        this.place=place;
        this.time=time;
    }
}
