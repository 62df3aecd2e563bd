/*
 * Callback with three outcomes: unCallBack, delay carrying two strings, and error.
 */
package com.dalnelix.teacher.interfaces;

public interface IDelayThreadCallBack {
    void unCallBack();
    void delay(String userList,String voiceJson);
    void error(Exception e);
}
