/*
 * Callback with a no-argument heartbeat method and an error method that receives the exception.
 */
package com.dalnelix.teacher.interfaces;

public interface IHearbeatThreadCallBack {
    void hearbeatCallBack();
    void error(Exception e);
}
