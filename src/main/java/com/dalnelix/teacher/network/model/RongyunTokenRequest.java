/*
 * Wraps a single time_stamp String and makes it Parcelable so Android can pass it between
 * components. writeToParcel writes only that String, and CREATOR rebuilds the object through the
 * protected Parcel constructor.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RongyunTokenRequest implements Parcelable {
	private String time_stamp;

	public RongyunTokenRequest(String time_stamp) {
		this.time_stamp = time_stamp;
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
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.time_stamp);
	}

	/**
	 * Must read exactly what writeToParcel writes, which is one String. A null time_stamp
	 * round-trips as null.
	 */
	protected RongyunTokenRequest(Parcel in) {
		this.time_stamp = in.readString();
	}

	public static final Parcelable.Creator<RongyunTokenRequest> CREATOR = new Parcelable.Creator<RongyunTokenRequest>() {
		@Override
		public RongyunTokenRequest createFromParcel(Parcel source) {
			return new RongyunTokenRequest(source);
		}

		@Override
		public RongyunTokenRequest[] newArray(int size) {
			return new RongyunTokenRequest[size];
		}
	};
}
