/*
 * Carries a paged list query as five strings plus an array of access sources. It implements
 * Parcelable so Android components can pass it between them. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order, and CREATOR is what Android uses to
 * rebuild an instance from a Parcel.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LscqListRequest implements Parcelable{

    /**
     * 	userId(用户id)
     * 	index(页码)
     * 	time_stamp(请求时时间戳)
     */

    private String userId;
    private String index;
    private String time_stamp;
    private String queryTime;
    private String studentType;
    /**
     * A null array survives the parcel round trip: writeStringArray records it as absent, and
     * createStringArray reads it back as null.
     */
    private String[] accessSources;


    public LscqListRequest(String userId, String index, String time_stamp, String queryTime, String studentType, String[] accessSources) {
        this.userId = userId;
        this.index = index;
        this.time_stamp = time_stamp;
        this.queryTime = queryTime;
        this.studentType = studentType;
        this.accessSources = accessSources;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String[] getAccessSources() {
        return accessSources;
    }

    public void setAccessSources(String[] accessSources) {
        this.accessSources = accessSources;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reordering one side without the
     * other shifts every later value into the wrong field.
     */
    protected LscqListRequest(Parcel in) {
        userId = in.readString();
        index = in.readString();
        time_stamp = in.readString();
        queryTime = in.readString();
        studentType = in.readString();
        accessSources = in.createStringArray();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // same order as read in LscqListRequest(Parcel)
        parcel.writeString(userId);
        parcel.writeString(index);
        parcel.writeString(time_stamp);
        parcel.writeString(queryTime);
        parcel.writeString(studentType);
        parcel.writeStringArray(accessSources);
    }

    /**
     * Android looks this field up by reflection, so it must stay public, static, final and named
     * CREATOR; newArray only allocates the typed array for the framework to fill.
     */
    public static final Creator<LscqListRequest> CREATOR = new Creator<LscqListRequest>() {
        @Override
        public LscqListRequest createFromParcel(Parcel in) {
            return new LscqListRequest(in);
        }

        @Override
        public LscqListRequest[] newArray(int size) {
            return new LscqListRequest[size];
        }
    };

}
