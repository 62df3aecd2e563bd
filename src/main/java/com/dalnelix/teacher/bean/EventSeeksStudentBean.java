/*
 * Immutable holder of a search keyword and a student id, created only through getInstance because
 * its constructor is private.
 */
package com.dalnelix.teacher.bean;

/**
 * keyword:搜索词
 * id 学生id*/
public class EventSeeksStudentBean {
    public final String keyword;
    public final String id;

    public static EventSeeksStudentBean getInstance(String keyword,String id){return new EventSeeksStudentBean(keyword,id);}

    private EventSeeksStudentBean(String keyword,String id) {        this.keyword=keyword;        this.id=id;    }
}
