/*
 * Teacher profile, parsed from the server and passed between screens through a Parcel.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with
 * matching read and write calls, because a Parcel carries no field names. CREATOR is how Android
 * rebuilds the object on the other side. Only the nickname has a setter, so it is the one field
 * that can change after parsing.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The teacher's profile. Parcelable because MineFragment hands it to MineInfoActivity.
 */
public class UserInfoBean implements Parcelable {

    private String teacherName;
    private String nickName;
    private String mobile;
    private String avatarUrl;
    /**
     * 0 shows the girl placeholder.
     */
    private int gender;
    private String genderText;
    /**
     * Boxed, so a missing value stays null instead of becoming 0.
     */
    private Integer teacherType;
    private String qrCodeUrl;
    private String qrCodeText;

    public String getTeacherName() {
        return teacherName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderText() {
        return genderText;
    }

    public Integer getTeacherType() {
        return teacherType;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getQrCodeText() {
        return qrCodeText;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teacherName);
        dest.writeString(nickName);
        dest.writeString(mobile);
        dest.writeString(avatarUrl);
        dest.writeInt(gender);
        dest.writeString(genderText);
        // writeValue records a type tag with the value, so a null teacherType survives the round
        // trip.
        dest.writeValue(teacherType);
        dest.writeString(qrCodeUrl);
        dest.writeString(qrCodeText);
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected UserInfoBean(Parcel in) {
        teacherName = in.readString();
        nickName = in.readString();
        mobile = in.readString();
        avatarUrl = in.readString();
        gender = in.readInt();
        genderText = in.readString();
        // readValue needs a class loader to rebuild the value; the cast matches the Integer
        // written by writeValue.
        teacherType = (Integer) in.readValue(Integer.class.getClassLoader());
        qrCodeUrl = in.readString();
        qrCodeText = in.readString();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
