/*
 * Holds a teacher id and a timestamp, and can be written to an Android Parcel and rebuilt from one
 * through CREATOR.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateUserLogoRequest implements Parcelable {
    private String teacherId;
    private String time_stamp;

    public UpdateUserLogoRequest(String teacherId, String time_stamp) {
        this.teacherId = teacherId;
        this.time_stamp = time_stamp;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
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

    /**
     * Writes teacherId before time_stamp, and the Parcel constructor reads them in that same
     * order. Values come back by position, so a mismatch would swap the two strings without any
     * error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teacherId);
        dest.writeString(this.time_stamp);
    }

    protected UpdateUserLogoRequest(Parcel in) {
        this.teacherId = in.readString();
        this.time_stamp = in.readString();
    }

    /**
     * The Parcelable framework finds this public static field by the name CREATOR; newArray
     * returns an array of the given size filled with null.
     */
    public static final Parcelable.Creator<UpdateUserLogoRequest> CREATOR = new Parcelable.Creator<UpdateUserLogoRequest>() {
        @Override
        public UpdateUserLogoRequest createFromParcel(Parcel source) {
            return new UpdateUserLogoRequest(source);
        }

        @Override
        public UpdateUserLogoRequest[] newArray(int size) {
            return new UpdateUserLogoRequest[size];
        }
    };
}
