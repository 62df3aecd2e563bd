/*
 * Bundles a user id, a user type, an int index and a timestamp, and makes them Parcelable. Values
 * come in through the constructor or the setters. writeToParcel streams them out and the Parcel
 * constructor reads them back in the same mixed string and int order.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgCenterRequest implements Parcelable {
    private String userId;
    private String userType;
    /**
     * As a primitive int it can't be null. It reads 0 until the constructor or setIndex assigns
     * it.
     */
    private int index;
    private String time_stamp;

    public MsgCenterRequest(String userId, String userType, int index, String time_stamp) {
        this.userId = userId;
        this.userType = userType;
        this.index = index;
        this.time_stamp = time_stamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(this.userId);
        p.writeString(this.userType);
        p.writeInt(this.index);
        p.writeString(this.time_stamp);
    }

    protected MsgCenterRequest(Parcel in) {
        this.userId = in.readString();
        this.userType = in.readString();
        this.index = in.readInt();
        this.time_stamp = in.readString();
    }

    public static final Parcelable.Creator<MsgCenterRequest> CREATOR = new Parcelable.Creator<MsgCenterRequest>() {
        @Override
        public MsgCenterRequest createFromParcel(Parcel source) {
            return new MsgCenterRequest(source);
        }

        @Override
        public MsgCenterRequest[] newArray(int size) {
            return new MsgCenterRequest[size];
        }
    };
}
