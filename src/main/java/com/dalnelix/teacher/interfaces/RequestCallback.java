/*
 * Subclasses must implement success, which receives a string; error and errorClick do nothing by
 * default.
 */
package com.dalnelix.teacher.interfaces;

public abstract class RequestCallback {

    public RequestCallback() {

    }

    public abstract void success(String data);

    public void error() {

    }

    public void errorClick() {

    }
}
