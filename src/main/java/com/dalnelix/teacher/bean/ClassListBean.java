/*
 * Gson response for the timetable. The lessons sit at data.sortListData.list, two wrapper objects
 * deep, so a caller needs three null checks before iterating. Each row is read-only after parsing,
 * since no setters exist. A row mixes primitives, which default to 0 when missing, with boxed and
 * string fields, which stay null.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * The online lessons of the timetable; the offline twin is ClassListOffBean.
 */
public class ClassListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Extra nesting level between data and the list. An absent sortListData means no list at
         * all rather than an empty one.
         */
        private SortListDataBean sortListData;

        public SortListDataBean getSortListData() {
            return sortListData;
        }

        public static class SortListDataBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One lesson. The flag fields (newCustomer, isEvaluation, appointCourse, isBossPaid)
             * are "0"/"1" strings; startTime is epoch milliseconds. feeType, studentCount and
             * teacherId are boxed and may be null.
             */
            public static class ListBean {
                /**
                 * There are two booking ids with different types: onlineBookingId is an int that
                 * reads 0 when absent, and bookingId is a string that reads null.
                 */
                private int onlineBookingId;
                private String bookingId;
                private String onlineCourseId;
                /**
                 * courseName and site are display text, and both stay null when their key is
                 * absent.
                 */
                private String courseName;
                private String site;
                private String schoolTime;
                /**
                 * A missing startTime reads 0, the epoch itself, rather than failing.
                 */
                private long startTime;
                private String classStartTimeStr;
                private String startAtToEndAt;
                /**
                 * classStatus is a numeric code and classStatusStr a separate text. Nothing here
                 * derives one from the other, so both come straight from the server.
                 */
                private int classStatus;
                private String classStatusStr;
                /**
                 * Boxed so that an absent value stays null. Unboxing it, for example in a
                 * comparison with an int, throws a NullPointerException.
                 */
                private Integer feeType;
                private Integer studentCount;
                private String studentName;
                private Integer teacherId;
                private String teacherName;
                private String teacherNo;
                private String filePath;
                /**
                 * The flags arrive as strings, so test them with "1".equals(flag). A missing flag
                 * is null, and == compares references, not text.
                 */
                private String newCustomer;
                private String isEvaluation;
                private String isBossPaid;
                private String isTryListen;
                private String appointCourse;
                private String appointLabelStr;
                private String detailBgColor;

                /**
                 * Getters return the parsed fields directly, without copying.
                 */
                public int getOnlineBookingId() {
                    return onlineBookingId;
                }

                public String getBookingId() {
                    return bookingId;
                }

                public String getOnlineCourseId() {
                    return onlineCourseId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getSite() {
                    return site;
                }

                public String getSchoolTime() {
                    return schoolTime;
                }

                public long getStartTime() {
                    return startTime;
                }

                public String getClassStartTimeStr() {
                    return classStartTimeStr;
                }

                public String getStartAtToEndAt() {
                    return startAtToEndAt;
                }

                public int getClassStatus() {
                    return classStatus;
                }

                public String getClassStatusStr() {
                    return classStatusStr;
                }

                public Integer getFeeType() {
                    return feeType;
                }

                public Integer getStudentCount() {
                    return studentCount;
                }

                public String getStudentName() {
                    return studentName;
                }

                public Integer getTeacherId() {
                    return teacherId;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public String getTeacherNo() {
                    return teacherNo;
                }

                public String getFilePath() {
                    return filePath;
                }

                public String getNewCustomer() {
                    return newCustomer;
                }

                public String getIsEvaluation() {
                    return isEvaluation;
                }

                public String getIsBossPaid() {
                    return isBossPaid;
                }

                public String getIsTryListen() {
                    return isTryListen;
                }

                public String getAppointCourse() {
                    return appointCourse;
                }

                public String getAppointLabelStr() {
                    return appointLabelStr;
                }

                /** "#RRGGBB", the background of the lesson's detail screen. */
                public String getDetailBgColor() {
                    // The raw string is handed on unchecked, and a missing value is null, not a
                    // default colour.
                    return detailBgColor;
                }
            }
        }
    }
}
