/*
 * Holds a result made of two int status codes, a message and a list of rows, each row being a date
 * and five counts. The whole object is Parcelable so Android can pass it between components.
 * writeToParcel flattens the status fields, then a row count, then six Strings per row, and
 * CREATOR hands the Parcel to the protected constructor, which reads the same sequence back. For
 * example, with two rows the Parcel holds retcode, errcode, message, the number 2, then twelve
 * Strings.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SclsBean implements Parcelable {
	private int retcode;
	private int errcode;
	private String message;
	private List<DataBean> data;

	/**
	 * Reads retcode, errcode, message and the data rows in that order. writeToParcel must write the
	 * same fields in the same order, or the values land in the wrong fields.
	 */
	protected SclsBean(Parcel in) {
		retcode = in.readInt();
		errcode = in.readInt();
		message = in.readString();
		// -1 is the marker writeToParcel uses for a null list, and any negative size leaves data
		// null. A null list therefore comes back as null rather than as an empty list.
		int size = in.readInt();
		if (size >= 0) {
			data = new ArrayList<DataBean>(size);
			for (int i = 0; i < size; i++) {
				// Each row is rebuilt field by field in the order writeToParcel writes them.
				// DataBean is not itself Parcelable, so any new DataBean field needs a matching
				// read here and a matching write in writeToParcel.
				DataBean bean = new DataBean();
				bean.date = in.readString();
				bean.availableCount = in.readString();
				bean.unsurecount = in.readString();
				bean.invalidCount = in.readString();
				bean.totalCount = in.readString();
				bean.waitingCount = in.readString();
				data.add(bean);
			}
		}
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

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * One row: a date and five counts, all Strings. The outer class reads and writes these private
	 * fields directly, which Java allows for a nested class.
	 */
	public static class DataBean {
		private String date;
		private String availableCount;
		private String unsurecount;
		private String invalidCount;
		private String totalCount;
		private String waitingCount;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getAvailableCount() {
			return availableCount;
		}

		public void setAvailableCount(String availableCount) {
			this.availableCount = availableCount;
		}

		public String getUnsurecount() {
			return unsurecount;
		}

		public void setUnsurecount(String unsurecount) {
			this.unsurecount = unsurecount;
		}

		public String getInvalidCount() {
			return invalidCount;
		}

		public void setInvalidCount(String invalidCount) {
			this.invalidCount = invalidCount;
		}

		public String getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(String totalCount) {
			this.totalCount = totalCount;
		}

		public String getWaitingCount() {
			return waitingCount;
		}

		public void setWaitingCount(String waitingCount) {
			this.waitingCount = waitingCount;
		}
	}

	public static final Creator<SclsBean> CREATOR = new Creator<SclsBean>() {
		@Override
		public SclsBean createFromParcel(Parcel in) {
			return new SclsBean(in);
		}

		@Override
		public SclsBean[] newArray(int size) {
			return new SclsBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(retcode);
		dest.writeInt(errcode);
		dest.writeString(message);
		// Writes -1 for a null list, the case the constructor detects with size >= 0. An empty
		// list writes 0 and is read back as an empty ArrayList.
		if (data == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(data.size());
			for (DataBean bean : data) {
				dest.writeString(bean.date);
				dest.writeString(bean.availableCount);
				dest.writeString(bean.unsurecount);
				dest.writeString(bean.invalidCount);
				dest.writeString(bean.totalCount);
				dest.writeString(bean.waitingCount);
			}
		}
	}
}
