/*
 * Dialog callback with two outcomes, confirm and cancel, neither carrying data.
 */
package com.dalnelix.teacher.interfaces;

public interface IDialogCallBack {
    void confirm();
    void cancel();
}
