/*
 * Immutable payload of four strings: a singular classroom id and name, plus plural-named id and
 * name strings. This class does not split, join or relate them.
 */
package com.dalnelix.teacher.bean;

public class EventCousesdetailclassrooms {
    public final String Classroomid;
    public final String Classroomname;
    public final String Classroomids;
    public final String Classroomnames;

    /**
     * Arguments are stored in the same order they are passed. Swapping the singular and plural
     * pairs would still compile, so order matters at call sites.
     */
    public static EventCousesdetailclassrooms getInstance(String Classroomid, String Classroomname, String Classroomids, String Classroomnames) {
        return new EventCousesdetailclassrooms(Classroomid, Classroomname, Classroomids, Classroomnames);
    }

    private EventCousesdetailclassrooms(String Classroomid, String Classroomname, String Classroomids, String Classroomnames) {
        this.Classroomid = Classroomid;
        this.Classroomname = Classroomname;
        this.Classroomids = Classroomids;
        this.Classroomnames = Classroomnames;
    }
}
