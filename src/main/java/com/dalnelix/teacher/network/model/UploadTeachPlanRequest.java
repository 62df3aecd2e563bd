/*
 * Holds an int bookingId, a teacher id and a timestamp, and can pass through an Android Parcel.
 * The Parcel layout differs from the declaration order: teacherId first, then time_stamp, then
 * bookingId.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadTeachPlanRequest implements Parcelable {

    private int bookingId;
    private String teacherId;
    private String time_stamp;

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Takes bookingId first, while the Parcel stores it last; constructor order and Parcel order
     * are separate and need not match.
     */
    public UploadTeachPlanRequest(int bookingId, String teacherId, String time_stamp) {
        this.bookingId = bookingId;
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
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teacherId);
        dest.writeString(this.time_stamp);
        // The int is written last here, so the Parcel constructor must also read it last; reading
        // in any other order mixes the values up.
        dest.writeInt(this.bookingId);
    }

    protected UploadTeachPlanRequest(Parcel in) {
        this.teacherId = in.readString();
        this.time_stamp = in.readString();
        this.bookingId = in.readInt();
    }

    public static final Parcelable.Creator<UploadTeachPlanRequest> CREATOR = new Parcelable.Creator<UploadTeachPlanRequest>() {
        @Override
        public UploadTeachPlanRequest createFromParcel(Parcel source) {
            return new UploadTeachPlanRequest(source);
        }

        @Override
        public UploadTeachPlanRequest[] newArray(int size) {
            return new UploadTeachPlanRequest[size];
        }
    };
}
