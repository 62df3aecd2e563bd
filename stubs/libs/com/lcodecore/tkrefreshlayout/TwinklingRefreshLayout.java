/* Stand-in for TwinklingRefreshLayout 1.0.x (not served by any registry): the called members only, over FrameLayout. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * Hosts its content (the first child). Pulling down past the header height at the top refreshes,
 * pulling up past the bottom height at the end loads more; the header/bottom views follow the pull.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final int mTouchSlop;
    private final int mHeadHeight;
    private final int mBottomHeight;
    private View mChild;
    /**
     * With no header or bottom view set, this stub shows nothing during a pull.
     * TwinklingRefreshLayout supplies default views when none are set.
     */
    private IHeaderView mHeader;
    private IBottomView mBottom;
    private RefreshListenerAdapter mListener = new RefreshListenerAdapter() {
    };
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private float mOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadHeight = DensityUtil.dp2px(context, 80);
        mBottomHeight = DensityUtil.dp2px(context, 60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mChild = getChildAt(0);
        }
    }

    public void setHeaderView(IHeaderView headerView) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = headerView;
        addView(headerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mHeadHeight, Gravity.TOP));
        offset(mOffset);
    }

    public void setBottomView(IBottomView bottomView) {
        if (mBottom != null) {
            removeView(mBottom.getView());
        }
        mBottom = bottomView;
        addView(bottomView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mBottomHeight, Gravity.BOTTOM));
        offset(mOffset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    // Fling over-scroll (bounce) is not modelled here, so its two settings have nothing to change.
    public void setOverScrollHeight(int overScrollHeight) {
    }

    public void setOverScrollRefreshShow(boolean showRefreshingWhenOverScroll) {
    }

    /** Shows the header and calls onRefresh, as a full pull would. */
    public void startRefresh() {
        // The content jumps straight to the header height here, where the library animates it
        // open.
        if (!mRefreshing && !mLoading) {
            mRefreshing = true;
            offset(mHeadHeight);
            if (mHeader != null) {
                mHeader.startAnim(mHeadHeight * 2, mHeadHeight);
            }
            mListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        OnAnimEndListener end = new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                mRefreshing = false;
                // The content snaps back with no animation here. The library animates it back once
                // the header's finish animation ends.
                offset(0);
                if (mHeader != null) {
                    mHeader.reset();
                }
            }
        };
        if (mHeader != null) {
            mHeader.onFinish(end);
        } else {
            end.onAnimEnd();
        }
    }

    public void finishLoadmore() {
        if (!mLoading) {
            return;
        }
        mLoading = false;
        if (mBottom != null) {
            mBottom.onFinish();
        }
        // The footer closes at once here, with no animated return as in the library.
        offset(0);
        if (mBottom != null) {
            mBottom.reset();
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh && !mRefreshing && !mLoading && (mChild == null || !mChild.canScrollVertically(-1));
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && !mRefreshing && !mLoading && (mChild == null || !mChild.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return dy > mTouchSlop && canRefresh() || dy < -mTouchSlop && canLoadmore();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && canRefresh()) {
                    offset(Math.min(dy, mHeadHeight * 2));
                    float fraction = mOffset / mHeadHeight;
                    if (mHeader != null) {
                        mHeader.onPullingDown(fraction, mHeadHeight * 2, mHeadHeight);
                    }
                    mListener.onPullingDown(this, fraction);
                } else if (dy < 0 && canLoadmore()) {
                    offset(Math.max(dy, -mBottomHeight * 2));
                    if (mBottom != null) {
                        mBottom.onPullingUp(-mOffset / mBottomHeight, mBottomHeight * 2, mBottomHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    private void release() {
        if (mOffset > 0) {
            float fraction = mOffset / mHeadHeight;
            if (mHeader != null) {
                mHeader.onPullReleasing(fraction, mHeadHeight * 2, mHeadHeight);
            }
            mListener.onPullDownReleasing(this, fraction);
            if (fraction >= 1) {
                startRefresh();
                return;
            }
        } else if (mOffset < 0) {
            float fraction = -mOffset / mBottomHeight;
            if (mBottom != null) {
                mBottom.onPullReleasing(fraction, mBottomHeight * 2, mBottomHeight);
            }
            if (fraction >= 1) {
                mLoading = true;
                offset(-mBottomHeight);
                if (mBottom != null) {
                    mBottom.startAnim(mBottomHeight * 2, mBottomHeight);
                }
                mListener.onLoadMore(this);
                return;
            }
        }
        // A pull short of the threshold snaps back here instead of animating back as the library
        // does.
        offset(0);
    }

    /** Moves the content down (header shown) or up (bottom view shown). */
    private void offset(float offset) {
        mOffset = offset;
        if (mChild != null) {
            mChild.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.getView().setVisibility(offset > 0 ? VISIBLE : GONE);
        }
        if (mBottom != null) {
            mBottom.getView().setVisibility(offset < 0 ? VISIBLE : GONE);
        }
    }
}
