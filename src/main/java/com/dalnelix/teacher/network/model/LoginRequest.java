/*
 * Holds the five string values of a login request: mobileAccount, code, time_stamp, macCode and
 * codeType. They are set together by the constructor and can be replaced through setters.
 */
package com.dalnelix.teacher.network.model;

public class LoginRequest {

    private String mobileAccount;
    private String code;
    private String time_stamp;
    private String macCode;
    private String codeType;



    /**
     * Arguments are stored in parameter order with no checks, so null or empty strings pass
     * through unchanged, and swapping two arguments still compiles.
     */
    public LoginRequest(String mobileAccount, String code, String time_stamp, String macCode,String    codeType) {
        this.mobileAccount = mobileAccount;
        this.code = code;
        this.time_stamp = time_stamp;
        this.macCode = macCode;
        this.codeType =    codeType;
    }

    public String getMobileAccount() {
        return mobileAccount;
    }

    public void setMobileAccount(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getMacCode() {
        return macCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType =    codeType;
    }
}
