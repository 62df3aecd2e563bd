/*
 * onInterceptTouchEvent records the down point and the row under it, closes any other open row,
 * and takes the row's last child's width as the menu width. Once a move passes the touch slop and
 * is more horizontal than vertical, it claims the gesture. onTouchEvent then scrolls that row's
 * content within 0..menu width and snaps it open or shut on release. mOpenItem carries at most one
 * open row from one gesture to the next.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List whose rows slide left to uncover a delete button: the last child of a row's layout, placed
 * beyond the row's right edge. Releasing past half the button's width leaves the row open;
 * closeMenu() slides it back.
 */
public class DeleteRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    private View mItem;
    /**
     * The row left open by the last release, cleared by closeMenu.
     */
    private View mOpenItem;
    /**
     * Zero when the row is not a ViewGroup or has only one child, which turns sliding off for that
     * row.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean isSliding;

    public DeleteRecyclerView(Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void closeMenu() {
        if (mOpenItem != null) {
            mOpenItem.scrollTo(0, 0);
            mOpenItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = e.getX();
            mDownY = e.getY();
            isSliding = false;
            // Null when the down lands outside every row; mMenuWidth is then 0 and no slide
            // starts.
            View item = findChildViewUnder(e.getX(), e.getY());
            // A down on the row that is already open leaves it open, so it can be dragged back or
            // its button tapped.
            if (item != mOpenItem) {
                closeMenu();
            }
            mItem = item;
            mMenuWidth = item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1
                    ? ((ViewGroup) item).getChildAt(((ViewGroup) item).getChildCount() - 1).getWidth() : 0;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && mItem != null && mMenuWidth > 0
                && Math.abs(e.getX() - mDownX) > mTouchSlop && Math.abs(e.getX() - mDownX) > Math.abs(e.getY() - mDownY)) {
            isSliding = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isSliding) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers X and raises scrollX; for example scrollX 40, last
                // X 300, now 280 gives 60, clamped to 0..mMenuWidth.
                int x = (int) (mItem.getScrollX() + mLastX - e.getX());
                mItem.scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSliding = false;
                // With a 200 px menu, a release with the row scrolled past 100 opens it fully and
                // anything less closes it.
                if (mItem.getScrollX() > mMenuWidth / 2) {
                    mItem.scrollTo(mMenuWidth, 0);
                    mOpenItem = mItem;
                } else {
                    mItem.scrollTo(0, 0);
                }
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the sliding gesture coming to this view.
        return true;
    }
}
