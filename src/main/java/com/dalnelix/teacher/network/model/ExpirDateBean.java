/*
 * Wraps a response holding two int codes and a nested ExpirData, and makes both Android Parcelable
 * so they can be passed between components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order (retcode, errcode, then data), or values land in the wrong fields.
 * ExpirData does the same for its single hour string.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe : 单点登陆过期时间实体类
 */

public class ExpirDateBean implements Parcelable {

    private int retcode;
    private int errcode;

    private ExpirData data;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering either side without the other corrupts the result.
     */
    protected ExpirDateBean(Parcel in) {
        retcode = in.readInt();
        errcode = in.readInt();
        // Uses ExpirData's class loader so the nested type can be found when rebuilding. A null
        // data written by writeParcelable comes back as null.
        data = in.readParcelable(ExpirData.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: createFromParcel rebuilds an instance and newArray
     * sizes typed arrays.
     */
    public static final Creator<ExpirDateBean> CREATOR = new Creator<ExpirDateBean>() {
        @Override
        public ExpirDateBean createFromParcel(Parcel in) {
            return new ExpirDateBean(in);
        }

        @Override
        public ExpirDateBean[] newArray(int size) {
            return new ExpirDateBean[size];
        }
    };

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

    public ExpirData getData() {
        return data;
    }

    public void setData(ExpirData data) {
        this.data = data;
    }

    /**
     * @param retcode 接口返回码
     * @param errcode 业务自定义流程错误码
     * @param data    返回数据
     */
    public ExpirDateBean(int retcode, int errcode, ExpirData data) {
        this.retcode = retcode;
        this.errcode = errcode;
        this.data = data;
    }

    @Override
    public String toString() {
        // Includes data through its own toString, so the nested hour value appears in the output.
        return "ExpirDateBean{" +
                "retcode=" + retcode +
                ", errcode=" + errcode +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(retcode);
        parcel.writeInt(errcode);
        parcel.writeParcelable(data, i);
    }

    public static class ExpirData implements Parcelable {
        /**
         * The hour is held as a string; no numeric range or format is checked.
         */
        private String hour;

        protected ExpirData(Parcel in) {
            hour = in.readString();
        }

        public static final Creator<ExpirData> CREATOR = new Creator<ExpirData>() {
            @Override
            public ExpirData createFromParcel(Parcel in) {
                return new ExpirData(in);
            }

            @Override
            public ExpirData[] newArray(int size) {
                return new ExpirData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(hour);
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public ExpirData(String hour) {
            this.hour = hour;
        }

        @Override
        public String toString() {
            return "ExpirData{" +
                    "hour='" + hour + '\'' +
                    '}';
        }
    }
}
