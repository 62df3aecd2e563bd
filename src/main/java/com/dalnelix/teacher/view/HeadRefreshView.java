/*
 * Each IHeaderView callback only swaps the label text, and getView hands this FrameLayout itself
 * to TwinklingRefreshLayout as the header. The text moves from a pull prompt to a release prompt,
 * then shows that refreshing is under way and that it is done, and reset puts the pull prompt
 * back.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Pull-to-refresh header of TwinklingRefreshLayout: a line of text that follows the pull.
 */
public class HeadRefreshView extends FrameLayout implements IHeaderView {

    private final TextView mText;

    public HeadRefreshView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setText("下拉刷新");
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // fraction reaches 1 at the height that triggers a refresh; below it the label asks for a
        // pull, at or above it asks for a release.
        mText.setText(fraction < 1f ? "下拉刷新" : "释放立即刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // A release past the threshold keeps the release prompt until startAnim replaces it.
        if (fraction < 1f) {
            mText.setText("下拉刷新");
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mText.setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        mText.setText("刷新完成");
        // There is no closing animation, so the layout is told at once that the header's animation
        // has ended.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        mText.setText("下拉刷新");
    }
}
