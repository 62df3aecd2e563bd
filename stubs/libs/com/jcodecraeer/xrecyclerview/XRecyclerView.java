/* Stand-in for XRecyclerView 1.5.x (not served by any registry): the called members only, over RecyclerView. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that refreshes when pulled down at its top, and loads more when it comes to rest
 * at its end or is pulled up there. Each stays busy until refreshComplete / loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {
    private final int mPullDistance;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /**
     * Unlike XRecyclerView, which wraps the adapter to add a refresh header and a loading footer,
     * this stub shows neither. A refresh starts only when a downward drag of more than about 60dp
     * ends at the top.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (dy > mPullDistance && !canScrollVertically(-1) && mPullRefreshEnabled && mLoadingListener != null
                    && !mRefreshing && !mLoadingMore) {
                mRefreshing = true;
                mLoadingListener.onRefresh();
            } else if (dy < -mPullDistance && !canScrollVertically(1)) {
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
            loadMore();
        }
    }

    private void loadMore() {
        if (mLoadingListener != null && mLoadingMoreEnabled && !mLoadingMore && !mRefreshing
                && getAdapter() != null && getAdapter().getItemCount() > 0) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }
}
