/* Stand-in for Android-PickerView 3.x (not served by any registry): the called members only, over a Dialog of NumberPickers. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** One or two linked wheels of options; the second wheel lists the entries under the first's pick. */
public class OptionsPickerView<T> extends BasePickerView {
    private final Builder mBuilder;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<List<T>> mOptions2Items;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    OptionsPickerView(Builder builder) {
        super(builder.options);
        mBuilder = builder;
        Context context = builder.options.context;
        mWheel1 = new NumberPicker(context);
        mWheel2 = new NumberPicker(context);
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mOptions2Items != null) {
                    fill(mWheel2, mOptions2Items.get(newVal), 0);
                }
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2Items = options2Items;
        fill(mWheel1, options1Items, mBuilder.option1);
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            fill(mWheel2, options2Items.get(mWheel1.getValue()), mBuilder.option2);
        }
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    public void returnData() {
        int option2 = mOptions2Items == null ? 0 : mWheel2.getValue();
        mBuilder.listener.onOptionsSelect(mWheel1.getValue(), option2, 0, null);
    }

    public static class Builder {
        final PickerOptions options;
        final OnOptionsSelectListener listener;
        int option1;
        int option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            options = new PickerOptions(context);
            this.listener = listener;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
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

        public Builder setSubmitColor(int color) {
            options.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.cancelColor = color;
            return this;
        }

        /** Text size of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) {
            options.buttonSize = size;
            return this;
        }

        // NumberPicker draws its own text and divider: the wheel styling below is accepted as is.
        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
