/* Stand-in for tuacy AZList (not served by any registry): the called members only, a vertical
   A–Z + "#" bar that reports the letter under the finger. */
package com.tuacy.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class AZWaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected = -1;
    private OnLetterChangeListener mListener;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // Only the touched letter's colour changes here; the real side bar also draws a
            // wave-shaped bulge beside the finger.
            mPaint.setColor(i == mSelected ? Color.parseColor("#F2AA46") : Color.GRAY);
            float centerY = getPaddingTop() + cell * (i + 0.5f);
            canvas.drawText(LETTERS[i], getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mSelected = -1;
            invalidate();
            return true;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        int index = (int) ((event.getY() - getPaddingTop()) / cell);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != mSelected) {
            mSelected = index;
            invalidate();
            if (mListener != null) {
                mListener.onLetterChange(LETTERS[index]);
            }
        }
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
