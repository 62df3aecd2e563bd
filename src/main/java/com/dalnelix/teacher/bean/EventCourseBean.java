/*
 * Immutable payload carrying a course id and name, built only through getInstance.
 */
package com.dalnelix.teacher.bean;

public class EventCourseBean {
        public final String courseid;
        public final String coursename;

    /**
     * Static factory; the constructor is private. Null values are stored unchanged.
     */
    public static EventCourseBean getInstance(String courseid, String coursename) {
        return new EventCourseBean(courseid, coursename);
    }

    private EventCourseBean(String courseid, String coursename) {
        this.courseid = courseid;
        this.coursename = coursename;
    }
}
