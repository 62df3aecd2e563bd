/*
 * onMeasure stretches the first child to the full width, measures the menu children at their own
 * widths and sums them into mMenuWidth. onLayout places the menu children outside the view's
 * bounds, so scrolling the whole view uncovers them. onInterceptTouchEvent claims horizontal drags
 * past the touch slop. onTouchEvent scrolls within the allowed range, and on release smoothTo
 * starts a Scroller that computeScroll advances frame by frame. The row's height comes only from
 * the content child, and setIos and setLeftSwipe return this so they can be chained.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row with a swipe menu: the first child is the content and fills the row; the other
 * children are menu buttons laid out beside it, on the right for a left swipe (or on the left
 * otherwise). A horizontal drag slides the row, and on release it opens fully or closes,
 * whichever is nearer. In iOS mode a tap on the content while open only closes the menu.
 */
public class SwipeMenuView extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    /**
     * Sum of the visible menu widths, recomputed on each measure; it bounds scrollX on the menu
     * side.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;
    private boolean isDragging;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuView setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always the spec's size, even under WRAP_CONTENT.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children get the width their own LayoutParams ask for within the parent's spec.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            if (i == 0) {
                // The content child alone sets the row height; onLayout then gives every child
                // that full height.
                height = child.getMeasuredHeight();
            } else {
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = getMeasuredWidth();
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = getMeasuredHeight();
            if (i == 0) {
                child.layout(0, 0, w, h);
            } else if (isLeftSwipe) {
                // With width 400 and menus 80 and 120 wide, they sit at 400–480 and 480–600;
                // mMenuWidth is 200, and scrollX 200 shows both.
                child.layout(right, 0, right + w, h);
                right += w;
            } else {
                // In right-swipe mode the same menus sit at -80–0 and -200 to -80, so a negative
                // scrollX uncovers them.
                child.layout(left - w, 0, left, h);
                left -= w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance is checked, not the vertical one.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                    // Stops the parent list from taking over the drag once the row has claimed it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // In iOS mode, a tap without a drag on the visible content while the row is open
                // closes the menu. Intercepting the UP cancels the touch for the child, so the
                // content never gets the tap as a click. Taps on the menu buttons pass through.
                if (isIos && getScrollX() != 0 && !isDragging
                        && (isLeftSwipe ? ev.getX() < getWidth() - mMenuWidth : ev.getX() > mMenuWidth)) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down makes sure the moves reach this view when no child takes the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger delta is added to scrollX, then clamped to 0..menu width for a left
                // swipe or -menu width..0 for a right swipe.
                int scroll = (int) (getScrollX() + mLastX - ev.getX());
                int min = isLeftSwipe ? 0 : -mMenuWidth;
                int max = isLeftSwipe ? mMenuWidth : 0;
                scrollTo(Math.max(min, Math.min(max, scroll)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px menu, a release beyond 100 px of scroll opens the row fully;
                // otherwise it closes.
                if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                    smoothTo(isLeftSwipe ? mMenuWidth : -mMenuWidth);
                } else {
                    smoothClose();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothClose() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Animates from the current scroll to x over 200 ms; invalidate leads to computeScroll on
        // the next draw.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame takes the Scroller's current position and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }
}
