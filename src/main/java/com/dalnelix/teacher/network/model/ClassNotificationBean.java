/*
 * Holds one pushed notification as plain data: an id and a type string at the top level, with the
 * lesson details nested in a MsgContentBean. Nothing here parses, checks or acts on the values.
 * Each accessor only reads or writes its field, so every field stays null (or 0 for classStatus)
 * until something sets it.
 */
package com.dalnelix.teacher.network.model;

/**
 * 消息推送实体类--上下课
 */

public class ClassNotificationBean {

    private String msg_id;
    /**
     * The nested payload is null if it is never set, so a caller must check it before reading any
     * lesson field.
     */
    private MsgContentBean msg_content;
    /**
     * Kept as a raw string; no set of allowed values is defined or checked here.
     */
    private String msg_type;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public MsgContentBean getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(MsgContentBean msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * A static nested class, so it can be created on its own without an outer
     * ClassNotificationBean instance.
     */
    public static class MsgContentBean {

        private String courseName;
        /**
         * A primitive int, so a missing status reads as 0 rather than null. classStatusText holds
         * the matching label as a separate field, and nothing keeps the two in step.
         */
        private int classStatus;
        private String classStatusText;
        private String detailBgUrl;
        private String detailBgColor;
        /**
         * Ids arrive as strings here, while CourselistBean.DataBean holds bookingDetailId and
         * bookingId as ints, so comparing the two needs a conversion.
         */
        private String bookingDetailId;
        private String testUrl;
        private String bookingId;
        private String courseFileUrl;
        private String teacherAvatar;
        private String courseMaskUrl;

        public String getBookingId() {
            return bookingId;
        }

        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
        }

        public String getDetailBgColor() {
            return detailBgColor;
        }

        public void setDetailBgColor(String detailBgColor) {
            this.detailBgColor = detailBgColor;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public String getCourseMaskUrl() {
            return courseMaskUrl;
        }

        public void setCourseMaskUrl(String courseMaskUrl) {
            this.courseMaskUrl = courseMaskUrl;
        }

        public String getTestUrl() {
            return testUrl;
        }

        public void setTestUrl(String testUrl) {
            this.testUrl = testUrl;
        }

        public String getBookingDetailId() {
            return bookingDetailId;
        }

        public void setBookingDetailId(String bookingDetailId) {
            this.bookingDetailId = bookingDetailId;
        }

        public String getCourseFileUrl() {
            return courseFileUrl;
        }

        public void setCourseFileUrl(String courseFileUrl) {
            this.courseFileUrl = courseFileUrl;
        }

        public String getDetailBgUrl() {
            return detailBgUrl;
        }

        public void setDetailBgUrl(String detailBgUrl) {
            this.detailBgUrl = detailBgUrl;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getClassStatus() {
            return classStatus;
        }

        public void setClassStatus(int classStatus) {
            this.classStatus = classStatus;
        }

        public String getClassStatusText() {
            return classStatusText;
        }

        public void setClassStatusText(String classStatusText) {
            this.classStatusText = classStatusText;
        }


    }
}
