/*
 * TwinklingRefreshLayout drives the footer through its callbacks. While pulling, the text switches
 * to the release prompt once the fraction reaches 1, startAnim shows the loading text, and
 * finishing, resetting or releasing short of full height restores the pull prompt.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Load-more footer of TwinklingRefreshLayout: a line of text that follows the pull.
 */
public class BottomRefreshView extends FrameLayout implements IBottomView {

    private final TextView mText;

    public BottomRefreshView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setText("上拉加载更多");
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // The prompt flips exactly at a fraction of 1, the same threshold onPullReleasing uses to
        // decide whether to restore it.
        mText.setText(fraction < 1f ? "上拉加载更多" : "释放立即加载");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        mText.setText("正在加载...");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        if (fraction < 1f) {
            mText.setText("上拉加载更多");
        }
    }

    @Override
    public void onFinish() {
        mText.setText("上拉加载更多");
    }

    @Override
    public void reset() {
        mText.setText("上拉加载更多");
    }
}
