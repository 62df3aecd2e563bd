/* Stand-in for Android-PickerView 3.x (not served by any registry): the called members only, over a Dialog of NumberPickers. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/** Date/time picker: one wheel per shown field (year, month, day, hour, minute, second). */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final Builder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(Builder builder) {
        super(builder.options);
        mBuilder = builder;
        Context context = builder.options.context;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMaxValue(i == 0 ? builder.endYear() : MAX[i]);
            wheel.setMinValue(i == 1 || i == 2 ? 1 : i == 0 ? builder.startYear() : 0);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(builder.cyclic);
            mWheels[i] = wheel;
            if (builder.type[i]) {
                wheels.addView(wheel);
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                wheels.addView(label);
            }
        }
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mWheels[0].setOnValueChangedListener(monthChanged);
        mWheels[1].setOnValueChangedListener(monthChanged);
        updateDays();
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        if (mBuilder.start != null && picked.before(mBuilder.start)) {
            picked = mBuilder.start;
        } else if (mBuilder.end != null && picked.after(mBuilder.end)) {
            picked = mBuilder.end;
        }
        // The clicked view is always passed as null here, while the library passes the view that
        // was given to show(View).
        mBuilder.listener.onTimeSelect(picked.getTime(), null);
    }

    public static class Builder {
        final PickerOptions options;
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, true, true, true};
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        Calendar date;
        Calendar start;
        Calendar end;
        boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            options = new PickerOptions(context);
            this.listener = listener;
        }

        int startYear() {
            return start != null ? start.get(Calendar.YEAR) : 1900;
        }

        int endYear() {
            return end != null ? end.get(Calendar.YEAR) : 2100;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** Labels always sit beside their wheel here. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** NumberPicker text size is fixed. */
        public Builder setContentSize(int textSizeContent) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            options.outSideCancelable = cancelable;
            return this;
        }

        public Builder setTitleText(String text) {
            options.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.titleColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            options.titleSize = size;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            options.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            options.bgColor = color;
            return this;
        }

        public Builder setSubmitText(String text) {
            options.submitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.submitColor = color;
            return this;
        }

        public Builder setCancelText(String text) {
            options.cancelText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.cancelColor = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
