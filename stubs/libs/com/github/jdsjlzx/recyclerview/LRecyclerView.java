/* Stand-in for LRecyclerView 1.5.x (not served by any registry): the called members only, over RecyclerView. */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView that refreshes when pulled down at its top, and loads more when it comes to rest
 * at its end or is pulled up there. Both stay busy until refreshComplete.
 */
public class LRecyclerView extends RecyclerView {
    private final int mPullDistance;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Ends a refresh or load-more; {@code pageSize} is the caller's page size. */
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (dy > mPullDistance && !canScrollVertically(-1) && mRefreshListener != null
                    && !mRefreshing && !mLoadingMore) {
                mRefreshing = true;
                mRefreshListener.onRefresh();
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
        if (mLoadMoreListener != null && !mLoadingMore && !mRefreshing
                && getAdapter() != null && getAdapter().getItemCount() > 0) {
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore();
        }
    }
}
