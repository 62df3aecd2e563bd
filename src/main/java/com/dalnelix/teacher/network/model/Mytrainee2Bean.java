/*
 * Carries a list of teacher entries under data, next to whatever BaseBean declares. Each DataBean
 * is read-only.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Teachers of a school.
 */
public class Mytrainee2Bean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teacherId;
        private String teacherName;
        private String avatarUrl;
        /**
         * "1" is a boy.
         */
        private String gender;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getGender() {
            return gender;
        }
    }
}
