/*
 * A generic event holder that pairs a tag with an optional payload of type T, two string
 * parameters, an editTextString, an int isUploadPlan and a userType. Each constructor fills a
 * different subset of these. Fields a constructor does not set stay null, or 0 for isUploadPlan,
 * so a reader must know which constructor built an event before trusting a getter.
 */
package com.dalnelix.teacher.network.model;

import android.widget.EditText;

public class MessageEvent<T> {

    /**
     * Sets only userType; tag, both params and the payload stay null for events built this way.
     */
    public MessageEvent(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    private String userType;

    public MessageEvent(String tag, T t) {
        this.tag = tag;
        this.t = t;
    }

    public MessageEvent(String tag, String params1, String params2) {
        this.params1 = params1;
        this.params2 = params2;
        this.tag = tag;
    }

    public MessageEvent(String tag, EditText editText, String params1, String params2) {
    }

    /**
     * The uploadPlan argument is stored in isUploadPlan; the payload stays null.
     */
    public MessageEvent(String tag, String params1, String params2, String editTextString, int uploadPlan) {
        this.params1 = params1;
        this.params2 = params2;
        this.editTextString = editTextString;
        this.isUploadPlan = uploadPlan;
        this.tag = tag;
    }



    /**
     * This is the only constructor that sets the tag, both string parameters and the payload
     * together.
     */
    public MessageEvent(String tag, String params1, String params2, T t) {
        this.tag = tag;
        this.params1 = params1;
        this.params2 = params2;
        this.t = t;

    }

    /**
     * Although its name reads like a flag, this is an int; the class stores whatever value it is
     * given.
     */
    private int    isUploadPlan;
    public int     getIsUploadPlan() {
        return isUploadPlan;
    }

    public void setIsUploadPlan(int isUploadPlan) {
        this.isUploadPlan = isUploadPlan;
    }



    private String tag;
    private String params1;
    private String params2;
    private String editTextString;
    private T t;

    public String getParams1() {
        return params1;
    }

    public void setParams1(String params1) {
        this.params1 = params1;
    }

    public String getParams2() {
        return params2;
    }

    public void setParams2(String params2) {
        this.params2 = params2;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public String getEditTextString() {
        return editTextString;
    }

    public void setEditTextString(String editTextString) {
        this.editTextString = editTextString;
    }

}
