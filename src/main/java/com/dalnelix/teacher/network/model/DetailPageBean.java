/*
 * Holds one lecture's series and detail names, time and detail strings, description, file string
 * and enrolled students. The fields are only read through getters, so their values come from the
 * parsed response.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * One online lecture: its texts, cover and the enrolled students.
 */
public class DetailPageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every text field is a ready string; nothing here formats or combines them.
     */
    public static class DataBean {
        private String courseSeriesName;
        private String timeStr;
        private String seriesDetailName;
        private String detailStr;
        private String describe;
        private String appOssFileStr;
        /**
         * Null or empty when no students are listed.
         */
        private List<StudentInfoListBean> studentInfoList;

        public String getCourseSeriesName() {
            return courseSeriesName;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getSeriesDetailName() {
            return seriesDetailName;
        }

        public String getDetailStr() {
            return detailStr;
        }

        public String getDescribe() {
            return describe;
        }

        public String getAppOssFileStr() {
            return appOssFileStr;
        }

        public List<StudentInfoListBean> getStudentInfoList() {
            return studentInfoList;
        }

        /**
         * studentTel is Base64-encoded; studentGender 0 is female.
         */
        public static class StudentInfoListBean {
            private String studentName;
            /**
             * Must be decoded before it is shown or dialled.
             */
            private String studentTel;
            /**
             * As a primitive int it is 0 until set, which reads the same as female.
             */
            private int studentGender;
            private String studentRegional;
            /**
             * The name of the teacher the student belongs to, as text.
             */
            private String ownTeacherName;

            public String getStudentName() {
                return studentName;
            }

            public String getStudentTel() {
                return studentTel;
            }

            public int getStudentGender() {
                return studentGender;
            }

            public String getStudentRegional() {
                return studentRegional;
            }

            public String getOwnTeacherName() {
                return ownTeacherName;
            }
        }
    }
}
