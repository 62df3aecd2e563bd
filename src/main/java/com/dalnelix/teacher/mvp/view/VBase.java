/*
 * Base view contract with one method for showing a toast message.
 */
package com.dalnelix.teacher.mvp.view;

public interface VBase {
    void showToast(String msg);
}
