/*
 * Holds a message code and an alias, which can be written to an Android Parcel and read back from
 * one.
 */
package com.dalnelix.teacher.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AliasSettingBean implements Parcelable {

    private int msgWhat;
    private String alias;

    public AliasSettingBean(int msgWhat, String alias) {
        this.msgWhat = msgWhat;
        this.alias = alias;
    }


    public int getMsgWhat() {
        return msgWhat;
    }

    public void setMsgWhat(int msgWhat) {
        this.msgWhat = msgWhat;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, an int and then a string, must match the read order in the Parcel
        // constructor, or the fields will be read back wrongly.
        dest.writeInt(this.msgWhat);
        dest.writeString(this.alias);
    }

    protected AliasSettingBean(Parcel in) {
        this.msgWhat = in.readInt();
        this.alias = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel; newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<AliasSettingBean> CREATOR = new Parcelable.Creator<AliasSettingBean>() {
        @Override
        public AliasSettingBean createFromParcel(Parcel source) {
            return new AliasSettingBean(source);
        }

        @Override
        public AliasSettingBean[] newArray(int size) {
            return new AliasSettingBean[size];
        }
    };
}
