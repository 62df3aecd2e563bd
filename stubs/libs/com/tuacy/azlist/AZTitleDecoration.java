/* Stand-in for tuacy AZList (not served by any registry): the called members only, an
   ItemDecoration drawing a letter bar above the first entry of each letter in an AZBaseAdapter. */
package com.tuacy.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private final TitleAttributes mAttributes;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        mPaint.setTextSize(attributes.mTextSize);
    }

    /** Letter of the entry at this adapter position, or null when there is no letter bar there. */
    private String titleAt(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AZBaseAdapter)) {
            return null;
        }
        AZBaseAdapter<?, ?> adapter = (AZBaseAdapter<?, ?>) parent.getAdapter();
        String letter = adapter.getSortLetters(position);
        return position == 0 || !letter.equals(adapter.getSortLetters(position - 1)) ? letter : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, titleAt(parent, parent.getChildAdapterPosition(view)) != null ? mAttributes.mHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent, parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            int bottom = child.getTop();
            mPaint.setColor(mAttributes.mBackgroundColor);
            c.drawRect(parent.getPaddingLeft(), bottom - mAttributes.mHeight,
                    parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
            mPaint.setColor(mAttributes.mTextColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = bottom - mAttributes.mHeight / 2f - (fm.ascent + fm.descent) / 2f;
            c.drawText(title, parent.getPaddingLeft() + mAttributes.mTextPadding, baseline, mPaint);
        }
    }

    /** Bar looks: 24dp high, 14sp grey text on light grey. */
    public static class TitleAttributes {
        final int mHeight;
        final float mTextSize;
        final int mTextPadding;
        final int mTextColor = Color.parseColor("#666666");
        final int mBackgroundColor = Color.parseColor("#F2F2F2");

        public TitleAttributes(Context context) {
            mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    context.getResources().getDisplayMetrics());
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
            mTextPadding = mHeight / 2;
        }
    }
}
