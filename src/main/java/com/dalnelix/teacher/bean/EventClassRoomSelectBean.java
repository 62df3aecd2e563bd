/*
 * Immutable payload carrying a classroom id and name. It can be created only through getInstance
 * because the constructor is private.
 */
package com.dalnelix.teacher.bean;

public class EventClassRoomSelectBean {
    public final String Classroomid;
    public final String Classroomname;

    /**
     * Static factory and the only way to build an instance. Both values are stored as given,
     * including null.
     */
    public static EventClassRoomSelectBean getInstance(String Classroomid, String Classroomname) {
        return new EventClassRoomSelectBean(Classroomid, Classroomname);
    }

    private EventClassRoomSelectBean(String Classroomid, String Classroomname) {
        this.Classroomid = Classroomid;
        this.Classroomname = Classroomname;
    }
}
