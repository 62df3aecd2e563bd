/*
 * Holds a campus's teachers as a list under data; each entry pairs an id with a name, read only
 * through getters.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Teachers of a campus.
 */
public class SeltctTeacherBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teacherId;
        private String teacherName;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
