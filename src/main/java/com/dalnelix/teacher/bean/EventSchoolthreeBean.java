/*
 * Immutable payload carrying a chosen school id and name, built only through getInstance.
 */
package com.dalnelix.teacher.bean;

public class EventSchoolthreeBean {
    public final String schoolchooseid;
    public final String schoolchoosename;

    /**
     * Static factory; the private constructor keeps creation here. Values are stored as given.
     */
    public static EventSchoolthreeBean getInstance(String schoolchooseid, String schoolchoosename) {
        return new EventSchoolthreeBean(schoolchooseid, schoolchoosename);
    }
    private EventSchoolthreeBean(String schoolchooseid, String schoolchoosename) {
        this.schoolchooseid = schoolchooseid;
        this.schoolchoosename = schoolchoosename;
    }

}
