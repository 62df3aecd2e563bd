/*
 * Holds one page of a collector's leads in the nested DataBean: the lead list, a total and a
 * location text. The outer class has no fields. StudentsBean is reused by LscjBean through
 * inheritance, so any change to it also changes that endpoint's items.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Today's leads of a collector; the caller parses DataBean directly. students is null when there
 * is no (more) data.
 */
public class SczyBean {

    public static class DataBean {
        private List<StudentsBean> students;
        /**
         * The total is text; parse it, for example with Integer.parseInt, before comparing it with
         * the number of loaded leads, and expect null when absent.
         */
        private String totalCount;
        private String marketLocation;

        public List<StudentsBean> getStudents() {
            return students;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getMarketLocation() {
            return marketLocation;
        }

        /**
         * One lead, also the lead item of LscjBean. gender "0"/"1"; studentType "0" unassigned,
         * "1" valid, "2" invalid, "3" pending.
         */
        public static class StudentsBean {
            /**
             * This id is text and is the only field that identifies a lead. The name and mobile
             * may repeat between leads.
             */
            private String studentMarketId;
            private String studentName;
            private String mobile;
            private String gender;
            /**
             * Compare this as text with equals("1") and similar. Any value outside "0" to "3"
             * falls outside the codes listed above.
             */
            private String studentType;
            private String remark;
            /**
             * updateTime is passed through as raw text, and nothing here parses it into a date.
             */
            private String updateTime;
            private String location;
            private String accessSourceName;

            public String getStudentMarketId() {
                return studentMarketId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getGender() {
                return gender;
            }

            public String getStudentType() {
                return studentType;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getLocation() {
                return location;
            }

            public String getAccessSourceName() {
                return accessSourceName;
            }
        }
    }
}
