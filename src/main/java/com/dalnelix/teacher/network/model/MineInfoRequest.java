/*
 * Holds a teacher id and a timestamp as two strings and makes them Parcelable, so they can be
 * passed between Android components. The constructor or the setters fill the fields. writeToParcel
 * and the Parcel constructor move both strings in the same order, and CREATOR is the hook Android
 * calls to rebuild an instance.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MineInfoRequest implements Parcelable {
    private String teacherId;
    private String time_stamp;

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

    public MineInfoRequest(String teacherId, String time_stamp) {
        this.teacherId = teacherId;
        this.time_stamp = time_stamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(this.teacherId);
        p.writeString(this.time_stamp);
    }

    protected MineInfoRequest(Parcel in) {
        this.teacherId = in.readString();
        this.time_stamp = in.readString();
    }

    public static final Parcelable.Creator<MineInfoRequest> CREATOR = new Parcelable.Creator<MineInfoRequest>() {
        @Override
        public MineInfoRequest createFromParcel(Parcel source) {
            return new MineInfoRequest(source);
        }

        @Override
        public MineInfoRequest[] newArray(int size) {
            return new MineInfoRequest[size];
        }
    };
}
