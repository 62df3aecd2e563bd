package com.dalnelix.teacher.interfaces;

/**
 * Confirm carries the unit shown, the quantity as typed, the maximum in the smallest unit and the
 * chosen unit's index (-1 until one is picked). FrameDialog never calls cancel.
 */
public interface IFrameDialogCallBack {
    void confirm(String unitName, String quantity, Integer maxNumber, Integer unitIndex);
    void cancel(String studentId);
}
