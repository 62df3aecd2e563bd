/*
 * Holds a logged-in teacher's profile and session values. All fifteen fields are filled at once by
 * the constructor, then read or replaced one at a time through getters and setters. toString
 * prints every field, including both token strings, so its output contains everything the bean
 * holds.
 */
package com.dalnelix.teacher.network.model;

/**
 * There is no no-argument constructor, so code that calls a constructor must supply all fifteen
 * values in order.
 */
public class LoginBean {
    /**
     * gender is a primitive int and genderText is a separate string; nothing here keeps the two
     * consistent.
     */
    private int gender;
    private String teacherId;
    private String rongyuntoken;
    private String teacherName;
    private String genderText;
    private String avatar;
    private String nickName;
    private String token;
    private String usertype;
    private String schoolId;
    /**
     * enable is a String, not a boolean, so checks against it must compare strings with equals.
     */
    private String enable;
    private String roleName;
    private String schoolName;

    /**
     * teacherType and promptSetupPass are boxed Integers and may be null; unboxing either into an
     * int without a null check throws NullPointerException.
     */
    private Integer teacherType;

    private Integer promptSetupPass;

    /**
     * Arguments are assigned by position, and twelve Strings come in a row, so swapping two of
     * them compiles cleanly and stores the values in the wrong fields.
     */
    public LoginBean(int gender, String teacherId, String rongyuntoken, String teacherName, String genderText, String avatar, String nickName, String token, String usertype, String schoolId, String enable, String roleName, String schoolName, Integer teacherType, Integer promptSetupPass) {
        this.gender = gender;
        this.teacherId = teacherId;
        this.rongyuntoken = rongyuntoken;
        this.teacherName = teacherName;
        this.genderText = genderText;
        this.avatar = avatar;
        this.nickName = nickName;
        this.token = token;
        this.usertype = usertype;
        this.schoolId = schoolId;
        this.enable = enable;
        this.roleName = roleName;
        this.schoolName = schoolName;
        this.teacherType = teacherType;
        this.promptSetupPass = promptSetupPass;
    }

    public Integer getPromptSetupPass() {
        return promptSetupPass;
    }

    public void setPromptSetupPass(Integer promptSetupPass) {
        this.promptSetupPass = promptSetupPass;
    }

    public Integer getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(Integer teacherType) {
        this.teacherType = teacherType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getRongyuntoken() {
        return rongyuntoken;
    }

    public void setRongyuntoken(String rongyuntoken) {
        this.rongyuntoken = rongyuntoken;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getGenderText() {
        return genderText;
    }

    public void setGenderText(String genderText) {
        this.genderText = genderText;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Numeric fields print bare, strings are wrapped in single quotes, and a null string prints as
     * 'null', since concatenation turns null into the text "null". Example: gender 1 and teacherId
     * "7" give LoginBean{gender=1, teacherId='7', ... ending with promptSetupPass=null} when that
     * Integer is unset.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "gender=" + gender +
                ", teacherId='" + teacherId + '\'' +
                ", rongyuntoken='" + rongyuntoken + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", genderText='" + genderText + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", token='" + token + '\'' +
                ", usertype='" + usertype + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", enable='" + enable + '\'' +
                ", roleName='" + roleName + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", teacherType=" + teacherType +
                ", promptSetupPass=" + promptSetupPass +
                '}';
    }
}
