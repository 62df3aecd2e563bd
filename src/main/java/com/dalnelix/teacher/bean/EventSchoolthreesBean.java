/*
 * Immutable payload with the same two school fields as EventSchoolthreeBean. It is a separate
 * type, so it cannot be used where that one is expected.
 */
package com.dalnelix.teacher.bean;

public class EventSchoolthreesBean {


 public final String schoolchooseid;
    public final String schoolchoosename;

    /**
     * Static factory and the only way to create an instance. Values are stored as given.
     */
    public static EventSchoolthreesBean getInstance(String schoolchooseid, String schoolchoosename) {
        return new EventSchoolthreesBean(schoolchooseid, schoolchoosename);
    }
    private EventSchoolthreesBean(String schoolchooseid, String schoolchoosename) {
        this.schoolchooseid = schoolchooseid;
        this.schoolchoosename = schoolchoosename;
    }

}
