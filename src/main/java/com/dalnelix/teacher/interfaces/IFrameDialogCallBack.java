package com.dalnelix.teacher.interfaces;

/**
 * Confirm carries the chosen student's details, while cancel carries only the student id.
 */
public interface IFrameDialogCallBack {
    void confirm(String studentId, String studentName, Integer studentType, Integer student);
    void cancel(String studentId);
}
