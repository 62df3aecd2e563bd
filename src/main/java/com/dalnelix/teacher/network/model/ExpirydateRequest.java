/*
 * Holds a single expiry_time string and makes it Parcelable. It writes and reads just that one
 * string, so both sides stay in step.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe : 单点登陆过期时间实体类
 */

public class ExpirydateRequest implements Parcelable {
    private String expiry_time;


    public ExpirydateRequest(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    /**
     * Reads the one string written by writeToParcel. If fields are added, both methods must add
     * them in the same order.
     */
    protected ExpirydateRequest(Parcel in) {
        expiry_time = in.readString();
    }

    public static final Creator<ExpirydateRequest> CREATOR = new Creator<ExpirydateRequest>() {
        @Override
        public ExpirydateRequest createFromParcel(Parcel in) {
            return new ExpirydateRequest(in);
        }

        @Override
        public ExpirydateRequest[] newArray(int size) {
            return new ExpirydateRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(expiry_time);
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    @Override
    public String toString() {
        return "ExpirydateRequest{" +
                "expiry_time='" + expiry_time + '\'' +
                '}';
    }
}
