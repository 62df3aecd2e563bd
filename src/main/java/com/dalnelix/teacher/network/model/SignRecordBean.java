/*
 * Holds a teacher's attendance history in three levels, reached through the nested DataBean; the
 * outer class has no fields. The top level carries the teacher and school once. Below it sits a
 * list of days, and each day holds a list of records. A caller walks listData, then each day's
 * attendanceSheetValue, and any level can be null when its key is absent. Ids and types use
 * different Java types here than in SigninPageBean, so records from the two beans need conversion
 * before they can be compared.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Attendance history of a teacher, grouped by day; the caller parses DataBean directly.
 */
public class SignRecordBean {

    public static class DataBean {
        private String schoolName;
        private String teacherName;
        private String avatarUrl;
        /**
         * Days arrive in the server's order, and nothing here sorts them.
         */
        private List<ListDataBean> listData;

        public String getSchoolName() {
            return schoolName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<ListDataBean> getListData() {
            return listData;
        }

        /**
         * One day: attendanceSheetKey is the day text.
         */
        public static class ListDataBean {
            private String attendanceSheetKey;
            private List<AttendanceSheetValueBean> attendanceSheetValue;

            public String getAttendanceSheetKey() {
                return attendanceSheetKey;
            }

            public List<AttendanceSheetValueBean> getAttendanceSheetValue() {
                return attendanceSheetValue;
            }

            /**
             * One record; attendanceType 1 clock-in, 2 clock-out, other values field work.
             */
            public static class AttendanceSheetValueBean {
                /**
                 * This is a String, while ResignRequest takes a Long, so correcting a record from
                 * this list needs Long.valueOf. Non-numeric text throws NumberFormatException
                 * there.
                 */
                private String attendanceSheetId;
                /**
                 * This is a primitive int, so a missing type reads as 0. Because 0 is neither 1
                 * nor 2, it falls into the field-work case.
                 */
                private int attendanceType;
                /**
                 * The display text comes as sent and is not derived from attendanceType, so the
                 * two can disagree.
                 */
                private String attendanceTypeText;
                private String schoolName;
                private String attendanceTimeText;
                private String address;
                private String type;
                private String content;

                public String getAttendanceSheetId() {
                    return attendanceSheetId;
                }

                public int getAttendanceType() {
                    return attendanceType;
                }

                public String getAttendanceTypeText() {
                    return attendanceTypeText;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public String getAttendanceTimeText() {
                    return attendanceTimeText;
                }

                public String getAddress() {
                    return address;
                }

                public String getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
