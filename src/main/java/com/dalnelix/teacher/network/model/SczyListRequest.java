/*
 * Carries a userId, an index, a timestamp and an array of access sources, and can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor handle the
 * four values in the same order: userId, index, time_stamp, accessSources. A Parcel is read back
 * by position, not by name, so both sides must keep that order.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SczyListRequest implements Parcelable {
    private String userId;
    private String index;
    private String time_stamp;
    /**
     * The constructor, getter and setter all pass this array reference along without copying it,
     * so editing the array after construction changes this request.
     */
    private String[] accessSources;

    public SczyListRequest(String userId, String index, String time_stamp,String[] accessSources) {
        this.userId = userId;
        this.index = index;
        this.time_stamp = time_stamp;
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

    public String[] getAccessSources() {
        return accessSources;
    }

    public void setAccessSources(String[] accessSources) {
        this.accessSources = accessSources;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.index);
        dest.writeString(this.time_stamp);
        // A null array survives the round trip, because writeStringArray marks it and
        // createStringArray returns null for that mark.
        dest.writeStringArray(this.accessSources);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SczyListRequest(Parcel in) {
        this.userId = in.readString();
        this.index = in.readString();
        this.time_stamp = in.readString();
        this.accessSources = in.createStringArray();
    }

    public static final Creator<SczyListRequest> CREATOR = new Creator<SczyListRequest>() {
        @Override
        public SczyListRequest createFromParcel(Parcel source) {
            return new SczyListRequest(source);
        }

        @Override
        public SczyListRequest[] newArray(int size) {
            return new SczyListRequest[size];
        }
    };
}
