/*
 * Immutable pair of a search keyword and a student id, built only through the static factory
 * because the constructor is private.
 */
package com.dalnelix.teacher.bean;

/**
 * keyword：搜索词
 * id学生id
 **/
public class EventSeekStudentBean {

    public final String keyword;
    public final String id;

    public static EventSeekStudentBean getInstance(String keyword, String id){return new EventSeekStudentBean(keyword, id);}

    private EventSeekStudentBean(String keyword, String id) {
        this.keyword = keyword;
        this.id = id;
    }
}
