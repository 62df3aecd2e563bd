/*
 * Models a server reply whose DataBean describes one class booking. That booking covers course,
 * time and room text, int status and fee codes paired with their display text, links, a remark and
 * a student list. Both the envelope and DataBean implement Parcelable, and each has a CREATOR plus
 * a writeToParcel that must stay in step with its Parcel constructor. The nested StudentsBean is a
 * plain holder that implements neither Parcelable nor Serializable.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassDetailBean implements Parcelable {

    /**
     * retcode and errcode are primitive ints defaulting to 0, and data stays null until setData is
     * called.
     */
    private int retcode;
    private int errcode;
    private String message;
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Reads nothing, matching writeToParcel below, which writes nothing. A field added to one must
     * be added to the other in the same position, because a Parcel is read back strictly in write
     * order.
     */
    protected ClassDetailBean(Parcel in) {
    }

    /**
     * Android's unparceling looks up this public static field by the exact name CREATOR, so it
     * must keep that name and those modifiers.
     */
    public static final Creator<ClassDetailBean> CREATOR = new Creator<ClassDetailBean>() {
        @Override
        public ClassDetailBean createFromParcel(Parcel in) {
            return new ClassDetailBean(in);
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public ClassDetailBean[] newArray(int size) {
            return new ClassDetailBean[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Payload of the reply. The boxed fields planType, finalEndTime, isUploadPlan and showLine can
     * be null, and unboxing a null one into a primitive at a call site throws
     * NullPointerException, so check them before using them as numbers.
     */
    public static class DataBean implements Parcelable {
        private Integer planType;
        private Long finalEndTime;
        private String courseName;
        private String courseTimeText;
        private String studentName;
        private String classRoom;
        /**
         * classStatus and feeType are int codes held beside classStatusText and feeTypeText. The
         * class keeps each code and its text separately and never derives one from the other, so
         * setting one leaves the other as it was.
         */
        private int classStatus;
        private String classStatusText;
        private int feeType;
        private String feeTypeText;
        private String testUrl;
        private String remarkUrl;
        private Integer isUploadPlan;
        private String bookingPlanUrl;
        private String remark;
        /**
         * Null until setStudents is called. StudentsBean is not Parcelable, and this list is
         * neither written nor read by the parcel methods.
         */
        private List<StudentsBean> students;
        private String courseStatusStr;
        private Integer showLine;
        private String createTeacherName;
        private String teacherName;

        public Long getFinalEndTime() {
            return finalEndTime;
        }

        public Integer getPlanType() {
            return planType;
        }

        public void setPlanType(Integer planType) {
            this.planType = planType;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCreateTeacherName() {
            return createTeacherName;
        }

        public void setCreateTeacherName(String createTeacherName) {
            this.createTeacherName = createTeacherName;
        }

        public Integer getShowLine() {
            return showLine;
        }

        public void setShowLine(Integer showLine) {
            this.showLine = showLine;
        }

        /**
         * Reads values in exactly the order writeToParcel writes them: eleven string and int
         * values, then isUploadPlan, two more strings, then showLine. The sequence follows
         * writeToParcel, not field declaration order; courseStatusStr, for example, is read
         * fourth. Moving or inserting a read without the matching write shifts every later value
         * onto the wrong field. Fields not read here, such as planType, finalEndTime, students,
         * createTeacherName and teacherName, stay null in a copy made this way.
         */
        protected DataBean(Parcel in) {
            courseName = in.readString();
            courseTimeText = in.readString();
            studentName = in.readString();
            courseStatusStr = in.readString();
            classRoom = in.readString();
            classStatus = in.readInt();
            classStatusText = in.readString();
            feeType = in.readInt();
            feeTypeText = in.readString();
            testUrl = in.readString();
            remarkUrl = in.readString();
            // isUploadPlan and showLine are Integer fields and travel as values, so a null is
            // read back as null.
            isUploadPlan = (Integer) in.readValue(Integer.class.getClassLoader());
            bookingPlanUrl = in.readString();
            remark = in.readString();
            showLine = (Integer) in.readValue(Integer.class.getClassLoader());

        }

        /**
         * This is the same required CREATOR as on the outer class; createFromParcel delegates to
         * the Parcel constructor above.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getCourseStatusStr() {
            return courseStatusStr;
        }

        public void setCourseStatusStr(String courseStatusStr) {
            this.courseStatusStr = courseStatusStr;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseTimeText() {
            return courseTimeText;
        }

        public void setCourseTimeText(String courseTimeText) {
            this.courseTimeText = courseTimeText;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getClassRoom() {
            return classRoom;
        }

        public void setClassRoom(String classRoom) {
            this.classRoom = classRoom;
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

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public String getFeeTypeText() {
            return feeTypeText;
        }

        public void setFeeTypeText(String feeTypeText) {
            this.feeTypeText = feeTypeText;
        }

        public String getTestUrl() {
            return testUrl;
        }

        public void setTestUrl(String testUrl) {
            this.testUrl = testUrl;
        }

        public String getRemarkUrl() {
            return remarkUrl;
        }

        public void setRemarkUrl(String remarkUrl) {
            this.remarkUrl = remarkUrl;
        }

        public Integer getIsUploadPlan() {
            return isUploadPlan;
        }

        public void setIsUploadPlan(Integer isUploadPlan) {
            this.isUploadPlan = isUploadPlan;
        }

        public String getBookingPlanUrl() {
            return bookingPlanUrl;
        }

        public void setBookingPlanUrl(String bookingPlanUrl) {
            this.bookingPlanUrl = bookingPlanUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<StudentsBean> getStudents() {
            return students;
        }

        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        /**
         * Holds one student's name, mobile, an int status code and its text. It implements neither
         * Parcelable nor Serializable, and its only constructor takes the mobile, so the other
         * fields start as null or 0 until their setters run.
         */
        public static class StudentsBean {

            private String studentName;
            private String studentMobile;
            private int classStatus;
            private String classStatusText;

            /**
             * Stores the mobile as given, without checking it for null or format.
             */
            public StudentsBean(String mobile) {
                this.studentMobile = mobile;
            }

            public String getStudentMobile() {
                return studentMobile;
            }

            public void setStudentMobile(String studentMobile) {
                this.studentMobile = studentMobile;
            }

            public String getClassStatusText() {
                return classStatusText;
            }

            public void setClassStatusText(String classStatusText) {
                this.classStatusText = classStatusText;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public int getClassStatus() {
                return classStatus;
            }

            public void setClassStatus(int classStatus) {
                this.classStatus = classStatus;
            }
        }


        /**
         * Again 0, since no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the contract the Parcel constructor reads back, so the two sequences
         * must match entry for entry. writeInt for the primitive codes pairs with readInt there,
         * and writeValue pairs with readValue.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(courseName);
            dest.writeString(courseTimeText);
            dest.writeString(studentName);
            dest.writeString(courseStatusStr);
            dest.writeString(classRoom);
            dest.writeInt(classStatus);
            dest.writeString(classStatusText);
            dest.writeInt(feeType);
            dest.writeString(feeTypeText);
            dest.writeString(testUrl);
            dest.writeString(remarkUrl);
            // writeValue keeps the Integer boxed, so isUploadPlan and showLine may be null here.
            dest.writeValue(isUploadPlan);
            dest.writeString(bookingPlanUrl);
            dest.writeString(remark);
            dest.writeValue(showLine);
        }

    }
}
