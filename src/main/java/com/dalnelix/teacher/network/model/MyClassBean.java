/*
 * Wraps a list of class entries. Each entry, DataBean, carries a booking id, fee type, course name
 * and image links, a split date, time text, a status and a student name. The outer class is a
 * plain holder without Parcelable. Only DataBean implements Parcelable, so single entries can be
 * passed through Parcel, while the wrapper holds them in an ordinary List. DataBean's
 * writeToParcel, its Parcel constructor and CREATOR form one round trip: CREATOR calls the Parcel
 * constructor, which reads the values in the same sequence they were written.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The imports of Parcel and Parcelable are used by the nested DataBean. This outer class
 * implements neither.
 */
public class MyClassBean {

    /**
     * Null until setData is called. getData hands back the stored list itself, so changes made
     * through it show up in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A single class entry with no validation. Every field is independent, and a setter changes
     * only its own field.
     */
    public static class DataBean implements Parcelable {

        private int bookingId;
        /**
         * An int code with feeTypeText as its text form. The two are set separately, and nothing
         * here derives one from the other.
         */
        private int feeType;
        private String courseName;
        private String courseFileUrl;
        private String courseMaskUrl;
        private String detailBgUrl;
        private String detailBgColor;
        /**
         * The date is split into three ints. A bean built with the no-arg constructor reads year
         * 0, month 0 and day 0 until the setters run.
         */
        private int year;
        private int month;
        private int day;
        private String week;
        private String feeTypeText;
        private String starttime;
        private String courseTimeText;
        /**
         * An int status paired with classStatusText. Both are stored as given, so they can
         * disagree if only one is set.
         */
        private int classStatus;
        private String classStatusText;
        private String monthZH;
        private String studentName;



        /**
         * Declared last and also written and read last in the Parcel. A new field has to be added
         * to both writeToParcel and the Parcel constructor at the same position.
         */
        private String onlineOfflineStr;

        public String getOnlineOfflineStr() {
            return onlineOfflineStr;
        }

        public void setOnlineOfflineStr(String onlineOfflineStr) {
            this.onlineOfflineStr = onlineOfflineStr;
        }

           /**
            * Kept apart from the int month, so setMonth leaves this text untouched.
            */
           public String getMonthZH() {
            return monthZH;
        }

        public void setMonthZH(String monthZH) {
            this.monthZH = monthZH;
        }


        public int getBookingId() {
            return bookingId;
        }

        public void setBookingId(int bookingId) {
            this.bookingId = bookingId;
        }

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseFileUrl() {
            return courseFileUrl;
        }

        public void setCourseFileUrl(String courseFileUrl) {
            this.courseFileUrl = courseFileUrl;
        }

        public String getCourseMaskUrl() {
            return courseMaskUrl;
        }

        public void setCourseMaskUrl(String courseMaskUrl) {
            this.courseMaskUrl = courseMaskUrl;
        }

        public String getDetailBgUrl() {
            return detailBgUrl;
        }

        public void setDetailBgUrl(String detailBgUrl) {
            this.detailBgUrl = detailBgUrl;
        }

        public String getDetailBgColor() {
            return detailBgColor;
        }

        public void setDetailBgColor(String detailBgColor) {
            this.detailBgColor = detailBgColor;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getFeeTypeText() {
            return feeTypeText;
        }

        public void setFeeTypeText(String feeTypeText) {
            this.feeTypeText = feeTypeText;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getCourseTimeText() {
            return courseTimeText;
        }

        public void setCourseTimeText(String courseTimeText) {
            this.courseTimeText = courseTimeText;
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

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setClassStatusText(String classStatusText) {
            this.classStatusText = classStatusText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel p, int flags) {
            // Parcel layout is two ints, five strings, three ints, four strings, one int, then
            // four strings. The Parcel constructor must follow exactly this sequence, or int and
            // string slots stop lining up and later fields read shifted values.
            p.writeInt(this.bookingId);
            p.writeInt(this.feeType);
            p.writeString(this.courseName);
            p.writeString(this.courseFileUrl);
            p.writeString(this.courseMaskUrl);
            p.writeString(this.detailBgUrl);
            p.writeString(this.detailBgColor);
            p.writeInt(this.year);
            p.writeInt(this.month);
            p.writeInt(this.day);
            p.writeString(this.week);
            p.writeString(this.feeTypeText);
            p.writeString(this.starttime);
            p.writeString(this.courseTimeText);
            p.writeInt(this.classStatus);
            p.writeString(this.classStatusText);
            p.writeString(this.monthZH);
            p.writeString(this.studentName);
            p.writeString(this.onlineOfflineStr);
        }

        /**
         * Leaves every int at 0 and every string null, so the bean is empty until the setters fill
         * it.
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel read for read, 19 values in all. For example, the fifteenth value,
         * classStatus, must use readInt because it was written with writeInt. A readString there
         * would break every read after it.
         */
        protected DataBean(Parcel in) {
            this.bookingId = in.readInt();
            this.feeType = in.readInt();
            this.courseName = in.readString();
            this.courseFileUrl = in.readString();
            this.courseMaskUrl = in.readString();
            this.detailBgUrl = in.readString();
            this.detailBgColor = in.readString();
            this.year = in.readInt();
            this.month = in.readInt();
            this.day = in.readInt();
            this.week = in.readString();
            this.feeTypeText = in.readString();
            this.starttime = in.readString();
            this.courseTimeText = in.readString();
            this.classStatus = in.readInt();
            this.classStatusText = in.readString();
            this.monthZH = in.readString();
            this.studentName = in.readString();
            this.onlineOfflineStr = in.readString();
        }

        /**
         * createFromParcel delegates to the Parcel constructor. newArray only allocates an array
         * of the requested size, with every slot null.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
