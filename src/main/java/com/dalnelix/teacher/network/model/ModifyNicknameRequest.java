/*
 * Carries a teacher id, a nickname and a timestamp as three strings, with Parcelable support. The
 * constructor sets all three at once and the setters change them one by one. writeToParcel and the
 * protected Parcel constructor must agree on field order, because CREATOR rebuilds instances
 * through that constructor.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyNicknameRequest implements Parcelable {
    private String teacherId;
    private String nickName;
    private String time_stamp;

    public ModifyNicknameRequest(String teacherId, String nickName, String time_stamp) {
        this.teacherId = teacherId;
        this.nickName = nickName;
        this.time_stamp = time_stamp;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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
        p.writeString(this.teacherId);
        p.writeString(this.nickName);
        p.writeString(this.time_stamp);
    }

    protected ModifyNicknameRequest(Parcel in) {
        this.teacherId = in.readString();
        this.nickName = in.readString();
        this.time_stamp = in.readString();
    }

    public static final Parcelable.Creator<ModifyNicknameRequest> CREATOR = new Parcelable.Creator<ModifyNicknameRequest>() {
        @Override
        public ModifyNicknameRequest createFromParcel(Parcel source) {
            return new ModifyNicknameRequest(source);
        }

        @Override
        public ModifyNicknameRequest[] newArray(int size) {
            return new ModifyNicknameRequest[size];
        }
    };
}
