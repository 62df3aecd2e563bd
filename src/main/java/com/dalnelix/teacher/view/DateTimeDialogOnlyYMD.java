/*
 * Builds three NumberPickers in a centred horizontal LinearLayout and sets that as the
 * AlertDialog's view, each wheel starting on today's value. One shared value listener on the year
 * and month wheels keeps the day wheel's maximum equal to the length of the chosen month. The
 * dialog is its own positive-button listener. onClick turns the wheel values into a Calendar and
 * passes its Date, with the count of shown wheels, to the listener given at construction. The year
 * wheel's value is read even when that wheel is hidden.
 */
package com.dalnelix.teacher.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Year / month / day picker dialog; the constructor flags choose which of the three wheels are
 * shown. Confirming reports the chosen date (hidden fields: month January, day the 1st) and the
 * number of wheels shown, so a year-month picker reports 2.
 */
public class DateTimeDialogOnlyYMD extends AlertDialog implements DialogInterface.OnClickListener {

    /**
     * May be null, in which case confirming reports nothing.
     */
    private final MyOnDateSetListener mListener;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    /**
     * Number of wheels made visible by the constructor flags, 0 to 3, fixed for the dialog's life.
     */
    private final int mShown;

    public DateTimeDialogOnlyYMD(Context context, MyOnDateSetListener listener,
                                 boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        super(context);
        mListener = listener;
        Calendar now = Calendar.getInstance();
        // Years run from ten before the current year to ten after it, starting on the current
        // year.
        mYear = picker(context, now.get(Calendar.YEAR) - 10, now.get(Calendar.YEAR) + 10, now.get(Calendar.YEAR), isYearVisible);
        // Calendar.MONTH is zero-based, so one is added to show January as 1.
        mMonth = picker(context, 1, 12, now.get(Calendar.MONTH) + 1, isMonthVisible);
        // The day maximum starts as the current month's length; fixDays updates it once the year
        // or month wheel moves.
        mDay = picker(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), isDayVisible);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // clear() wipes the other fields, and day 1 keeps set() valid for every month, so
                // getActualMaximum reports that month's length: month 2 gives 29 in a leap year
                // and 28 otherwise.
                c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        mYear.setOnValueChangedListener(fixDays);
        mMonth.setOnValueChangedListener(fixDays);
        // For example, year and month shown with day hidden gives 1 + 1 + 0 = 2.
        mShown = (isYearVisible ? 1 : 0) + (isMonthVisible ? 1 : 0) + (isDayVisible ? 1 : 0);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(mYear);
        layout.addView(mMonth);
        layout.addView(mDay);
        setView(layout);
        // The negative button has no listener, so a tap on it only closes the dialog.
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    private static NumberPicker picker(Context context, int min, int max, int value, boolean visible) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocks focus to the wheel's inner text field, so values change only by scrolling the
        // wheel, not by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // GONE removes the wheel from layout entirely, so the remaining wheels stay centred.
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        return picker;
    }

    /**
     * Shows the dialog, or closes it when it is showing.
     */
    public void hideOrShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() zeroes the time fields, so the Date is midnight local time; with the month wheel
        // on 3 and the day hidden, the result is the 1st of March.
        c.set(mYear.getValue(),
                mMonth.getVisibility() == View.VISIBLE ? mMonth.getValue() - 1 : 0,
                mDay.getVisibility() == View.VISIBLE ? mDay.getValue() : 1);
        if (mListener != null) {
            mListener.onDateSet(c.getTime(), mShown);
        }
    }

    public interface MyOnDateSetListener {
        /**
         * ym receives mShown, the count of visible wheels.
         */
        void onDateSet(Date date, int ym);
    }
}
