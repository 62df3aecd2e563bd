/*
 * Holds a retcode, an errcode and a message, prints them with toString, and can pass through an
 * Android Parcel.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class XgBean implements Parcelable {

    private int retcode;
    private int errcode;
    private String message;

    public XgBean(int retcode, int errcode, String message) {
        this.retcode = retcode;
        this.errcode = errcode;
        this.message = message;
    }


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

    @Override
    public String toString() {
        return "XgBean{" +
                "retcode=" + retcode +
                ", errcode=" + errcode +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints are written back to back. Swapping these lines without also swapping the
        // reads in the Parcel constructor would silently exchange retcode and errcode.
        dest.writeInt(this.retcode);
        dest.writeInt(this.errcode);
        dest.writeString(this.message);
    }

    /**
     * Reads in write order, retcode, errcode, message, because a Parcel returns values by position
     * only.
     */
    protected XgBean(Parcel in) {
        this.retcode = in.readInt();
        this.errcode = in.readInt();
        this.message = in.readString();
    }

    /**
     * The framework looks up this static field by the name CREATOR; newArray returns an array of
     * nulls of the given length.
     */
    public static final Parcelable.Creator<XgBean> CREATOR = new Parcelable.Creator<XgBean>() {
        @Override
        public XgBean createFromParcel(Parcel source) {
            return new XgBean(source);
        }

        @Override
        public XgBean[] newArray(int size) {
            return new XgBean[size];
        }
    };
}
