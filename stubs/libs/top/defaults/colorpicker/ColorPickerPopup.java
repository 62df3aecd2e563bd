/* Stand-in for top.defaults ColorPicker 1.2.x (not served by any registry): the called members
   only, as an AlertDialog with hue / saturation / brightness / alpha SeekBars. */
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPopup {
    private final Builder mBuilder;
    /** Hue 0..360, saturation and value 0..1. */
    private final float[] mHsv = new float[3];
    private int mAlpha;
    private View mIndicator;
    private TextView mValue;

    private ColorPickerPopup(Builder builder) {
        mBuilder = builder;
        Color.colorToHSV(builder.mInitialColor, mHsv);
        mAlpha = builder.mEnableAlpha ? Color.alpha(builder.mInitialColor) : 0xFF;
    }

    /** parent is not used: the picker opens as a dialog. */
    public void show(View parent, final ColorPickerObserver observer) {
        Context context = mBuilder.mContext;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        mIndicator = new View(context);
        if (mBuilder.mShowIndicator) {
            root.addView(mIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 3));
        }
        mValue = new TextView(context);
        if (mBuilder.mShowValue) {
            root.addView(mValue);
        }
        addSlider(root, 360, (int) mHsv[0], 0);
        addSlider(root, 100, Math.round(mHsv[1] * 100), 1);
        if (mBuilder.mEnableBrightness) {
            addSlider(root, 100, Math.round(mHsv[2] * 100), 2);
        }
        if (mBuilder.mEnableAlpha) {
            addSlider(root, 255, mAlpha, 3);
        }
        refresh();
        new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(mBuilder.mOkTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        observer.onColorPicked(color());
                    }
                })
                .setNegativeButton(mBuilder.mCancelTitle, null)
                .show();
    }

    /** channel: 0 hue, 1 saturation, 2 brightness, 3 alpha. */
    private void addSlider(LinearLayout root, int max, int progress, final int channel) {
        SeekBar bar = new SeekBar(root.getContext());
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (channel == 0) {
                    mHsv[0] = value;
                } else if (channel < 3) {
                    mHsv[channel] = value / 100f;
                } else {
                    mAlpha = value;
                }
                refresh();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar);
    }

    private int color() {
        return Color.HSVToColor(mAlpha, mHsv);
    }

    private void refresh() {
        mIndicator.setBackgroundColor(color());
        mValue.setText(String.format("#%08X", color()));
    }

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context mContext;
        private int mInitialColor = Color.MAGENTA;
        private boolean mEnableBrightness = true;
        private boolean mEnableAlpha;
        private String mOkTitle = "OK";
        private String mCancelTitle = "Cancel";
        private boolean mShowIndicator = true;
        private boolean mShowValue = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder initialColor(int color) {
            mInitialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            mEnableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            mEnableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            mOkTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            mCancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            mShowIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            mShowValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
