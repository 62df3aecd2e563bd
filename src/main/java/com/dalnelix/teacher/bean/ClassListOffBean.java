/*
 * Response model for a list of class bookings with upload counters. It is nested as DataBean
 * inside the BaseBean envelope, with a BookingDetailListBean per booking and a TeacherListBean per
 * teacher. It only stores values: no method computes, converts or validates anything. Boxed
 * Integer and Long fields stay null when no value is set, while the few int fields default to 0,
 * so callers must null-check boxed getters before unboxing.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

public class ClassListOffBean extends BaseBean {
    /**
     * Null until set. Check it before calling getData().getBookingDetailList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The counters are boxed Integer. An unset one reads as null, and assigning it to an int
         * throws NullPointerException.
         */
        private Integer canUploadBookingNum;
        /**
         * May be null when unset. No empty list is created here.
         */
        private List<BookingDetailListBean> bookingDetailList;
        /**
         * Boxed Long. Null-check it before any arithmetic.
         */
        private Long earlyStartTime;
        private Integer hadNotUploadedNum;

        public Integer getCanUploadBookingNum() {
            return canUploadBookingNum;
        }

        public void setCanUploadBookingNum(Integer canUploadBookingNum) {
            this.canUploadBookingNum = canUploadBookingNum;
        }

        public List<BookingDetailListBean> getBookingDetailList() {
            return bookingDetailList;
        }

        public void setBookingDetailList(List<BookingDetailListBean> bookingDetailList) {
            this.bookingDetailList = bookingDetailList;
        }

        public Long getEarlyStartTime() {
            return earlyStartTime;
        }

        public void setEarlyStartTime(Long earlyStartTime) {
            this.earlyStartTime = earlyStartTime;
        }

        public Integer getHadNotUploadedNum() {
            return hadNotUploadedNum;
        }

        public void setHadNotUploadedNum(Integer hadNotUploadedNum) {
            this.hadNotUploadedNum = hadNotUploadedNum;
        }

        /**
         * One booking row. Several values come as a number plus String companions: classStatus
         * with classStatusStr and classStatusText, onlineOffline with onlineOfflineStr, and
         * startTime with starttime and startTimeStr. They are independent fields, and nothing here
         * keeps them consistent.
         */
        public static class BookingDetailListBean {
            private Integer classStatus;
            private Integer feeType;
            private Integer bookingId;
            private String courseName;
            private String site;
            private String condition;
            private Integer teacherId;
            private Integer uploadCode;
            private String hint;
            private Integer onlineOffline;
            private Integer isUploadPlan;
            private String courseNameTwo;
            /**
             * endTime and finalEndTime are separate boxed Long values. This class does not relate
             * them to each other or to startTime.
             */
            private Long endTime;
            private String courseFileUrl;
            private String classStatusStr;
            private String onlineOfflineStr;
            private String schoolTime;
            private String classStatusText;
            private Integer planType;
            private String uploadStr;
            /**
             * startTime and starttime differ only in letter case. They are distinct fields with
             * distinct accessors, getStartTime and getStarttime, so keep the exact spelling when
             * editing.
             */
            private Long startTime;
            private Integer showLine;
            private String starttime;
            private Long finalEndTime;
            private String studentNameStr;
            private Integer skip;
            /**
             * May be null when unset. Each entry holds only a teacher name and an avatar string.
             */
            private List<TeacherListBean> teacherList;
            private String imageHost;
            private Integer studentCount;
            /**
             * Stored as text; no parsing into a color happens in this class.
             */
            private String detailBgColor;

            /**
             * The fields from here on have getters but no setters. Other classes can read them but
             * not assign them; the int fields read 0 when unset and the Strings read null.
             */
            private int arrivingSchool;
            private String smartTimeStr;
            private String startTimeStr;
            private String startAtToEndAt;
            private String studentName;
            private String teacherName;
            private String teacherNo;
            /**
             * An int rather than a boxed Integer, so an unset value reads 0 and cannot be told
             * apart from an explicit 0.
             */
            private int appointCourse;
            private String appointLabelStr;
            private String adjustClassCourse;
            private String adjustClassTime;
            private String adjustClassTeacher;

            public String getDetailBgColor() {
                return detailBgColor;
            }

            public void setDetailBgColor(String detailBgColor) {
                this.detailBgColor = detailBgColor;
            }

            public String getImageHost() {
                return imageHost;
            }

            public void setImageHost(String imageHost) {
                this.imageHost = imageHost;
            }

            public Integer getStudentCount() {
                return studentCount;
            }

            public void setStudentCount(Integer studentCount) {
                this.studentCount = studentCount;
            }

            public List<TeacherListBean> getTeacherList() {
                return teacherList;
            }

            public void setTeacherList(List<TeacherListBean> teacherList) {
                this.teacherList = teacherList;
            }

            public Integer getSkip() {
                return skip;
            }

            public void setSkip(Integer skip) {
                this.skip = skip;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public Long getFinalEndTime() {
                return finalEndTime;
            }

            public void setFinalEndTime(Long finalEndTime) {
                this.finalEndTime = finalEndTime;
            }

            public String getOnlineOfflineStr() {
                return onlineOfflineStr;
            }

            public void setOnlineOfflineStr(String onlineOfflineStr) {
                this.onlineOfflineStr = onlineOfflineStr;
            }

            public Long getStartTime() {
                return startTime;
            }

            public void setStartTime(Long startTime) {
                this.startTime = startTime;
            }

            public Integer getShowLine() {
                return showLine;
            }

            public void setShowLine(Integer showLine) {
                this.showLine = showLine;
            }

            public String getStudentNameStr() {
                return studentNameStr;
            }

            public void setStudentNameStr(String studentNameStr) {
                this.studentNameStr = studentNameStr;
            }

            public String getClassStatusText() {
                return classStatusText;
            }

            public void setClassStatusText(String classStatusText) {
                this.classStatusText = classStatusText;
            }

            public Integer getPlanType() {
                return planType;
            }

            public void setPlanType(Integer planType) {
                this.planType = planType;
            }

            public String getClassStatusStr() {
                return classStatusStr;
            }

            public void setClassStatusStr(String classStatusStr) {
                this.classStatusStr = classStatusStr;
            }

            public String getSchoolTime() {
                return schoolTime;
            }

            public void setSchoolTime(String schoolTime) {
                this.schoolTime = schoolTime;
            }

            public String getUploadStr() {
                return uploadStr;
            }

            public void setUploadStr(String uploadStr) {
                this.uploadStr = uploadStr;
            }

            public Integer getClassStatus() {
                return classStatus;
            }

            public void setClassStatus(Integer classStatus) {
                this.classStatus = classStatus;
            }

            public Integer getFeeType() {
                return feeType;
            }

            public void setFeeType(Integer feeType) {
                this.feeType = feeType;
            }

            public Integer getBookingId() {
                return bookingId;
            }

            public void setBookingId(Integer bookingId) {
                this.bookingId = bookingId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public Integer getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(Integer teacherId) {
                this.teacherId = teacherId;
            }

            public Integer getUploadCode() {
                return uploadCode;
            }

            public void setUploadCode(Integer uploadCode) {
                this.uploadCode = uploadCode;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public Integer getOnlineOffline() {
                return onlineOffline;
            }

            public void setOnlineOffline(Integer onlineOffline) {
                this.onlineOffline = onlineOffline;
            }

            public Integer getIsUploadPlan() {
                return isUploadPlan;
            }

            public void setIsUploadPlan(Integer isUploadPlan) {
                this.isUploadPlan = isUploadPlan;
            }

            public String getCourseNameTwo() {
                return courseNameTwo;
            }

            public void setCourseNameTwo(String courseNameTwo) {
                this.courseNameTwo = courseNameTwo;
            }

            public Long getEndTime() {
                return endTime;
            }

            public void setEndTime(Long endTime) {
                this.endTime = endTime;
            }

            public String getCourseFileUrl() {
                return courseFileUrl;
            }

            public void setCourseFileUrl(String courseFileUrl) {
                this.courseFileUrl = courseFileUrl;
            }

            /**
             * A plain int getter; it never returns null, unlike the boxed getters above.
             */
            public int getArrivingSchool() {
                return arrivingSchool;
            }

            public String getSmartTimeStr() {
                return smartTimeStr;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public String getStartAtToEndAt() {
                return startAtToEndAt;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherNo() {
                return teacherNo;
            }

            public int getAppointCourse() {
                return appointCourse;
            }

            public String getAppointLabelStr() {
                return appointLabelStr;
            }

            public String getAdjustClassCourse() {
                return adjustClassCourse;
            }

            public String getAdjustClassTime() {
                return adjustClassTime;
            }

            public String getAdjustClassTeacher() {
                return adjustClassTeacher;
            }

            /**
             * Teacher entry inside a booking, with a name and an avatar string, both mutable.
             */
            public static class TeacherListBean {
                private String teacherName;
                private String avatarStr;

                public String getTeacherName() {
                    return teacherName;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public String getAvatarStr() {
                    return avatarStr;
                }

                public void setAvatarStr(String avatarStr) {
                    this.avatarStr = avatarStr;
                }
            }
        }
    }
}
