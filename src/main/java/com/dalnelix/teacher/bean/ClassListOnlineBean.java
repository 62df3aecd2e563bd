/*
 * Gson response for the class-group list: data.list holds one row per group. Every field is a
 * string except the isConsume int, and rows can only change through the single setter.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * A page of the teacher's online class groups.
 */
public class ClassListOnlineBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * isConsume is non-zero when the group has after-class messages.
         */
        public static class ListBean {
            /**
             * The group id is a string and stays null if the row lacks it.
             */
            private String onlineCourseClassGradeId;
            private String onlineCourseName;
            private String dateCycle;
            private String classTypeName;
            private String classTypeUrl;
            /**
             * A missing key reads 0, which counts as no after-class messages.
             */
            private int isConsume;
            private String teacherName;
            private String avatar;

            public String getOnlineCourseClassGradeId() {
                return onlineCourseClassGradeId;
            }

            public String getOnlineCourseName() {
                return onlineCourseName;
            }

            public String getDateCycle() {
                return dateCycle;
            }

            public String getClassTypeName() {
                return classTypeName;
            }

            /**
             * classTypeName is the only field with a setter, so it is the one value callers can
             * replace after parsing.
             */
            public void setClassTypeName(String classTypeName) {
                this.classTypeName = classTypeName;
            }

            public String getClassTypeUrl() {
                return classTypeUrl;
            }

            public int getIsConsume() {
                return isConsume;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
