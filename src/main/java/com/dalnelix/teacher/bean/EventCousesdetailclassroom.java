/*
 * Immutable payload with the same two classroom fields as EventClassRoomSelectBean. It is a
 * distinct type, so the two are not interchangeable in Java typing.
 */
package com.dalnelix.teacher.bean;

public class EventCousesdetailclassroom {

    public final String Classroomid;
    public final String Classroomname;

    /**
     * Static factory and the only way to create an instance, since the constructor is private.
     */
    public static EventCousesdetailclassroom getInstance(String Classroomid, String Classroomname) {
        return new EventCousesdetailclassroom(Classroomid, Classroomname);
    }

    private EventCousesdetailclassroom(String Classroomid, String Classroomname) {
        this.Classroomid = Classroomid;
        this.Classroomname = Classroomname;
    }
}
