/*
 * Public envelope fields shared by response classes that extend it.
 */
package com.dalnelix.teacher.network.model;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public int errcode;
    public String message;
    public String msg;
    public int errorCode;
    public int retcode;

}
