/*
 * Hides and reveals a header by scrolling this vertical LinearLayout between scrollY 0 (header
 * fully shown) and the header height (header scrolled away). Each vertical drag goes either to
 * that scroll or to the children. dispatchTouchEvent sorts each event, and delegateMoveEvent picks
 * who takes a drag. moveWithDistance clamps and applies the scroll, then posts an update of the
 * header edge and of the move callback.
 */
package com.common.android.applib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.common.android.applib.R;

public class AlipayListViewContainer extends LinearLayout {


    public AlipayListViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AlipayListViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private View mHeader, mBody;

    private MoveCallback mMoveCallback;

    public void setMoveCallback(MoveCallback callback) {
        mMoveCallback = callback;
    }

    /**
     * Missing ids fall back to -1. The outer post waits until children are attached so
     * findViewById can resolve them, and the inner post on the header reads its height after
     * layout.
     */
    private void init(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AlipayListViewContainer);
        final int headerId = typedArray.getResourceId(R.styleable.AlipayListViewContainer_header, -1);
        final int bodyId = typedArray.getResourceId(R.styleable.AlipayListViewContainer_body, -1);
        typedArray.recycle();
        post(new Runnable() {
            @Override
            public void run() {
                mHeader = findViewById(headerId);
                mBody = findViewById(bodyId);
                mHeader.post(new Runnable() {
                    @Override
                    public void run() {
                        mHeaderHeight = mHeader.getHeight();
                        mHeaderLastY = mHeaderHeight - getScrollY();
                        // the body grows by the header height so it can fill the view once the header is scrolled away
                        int height = mHeaderHeight + mBody.getHeight();
                        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                                height);
                        mBody.setLayoutParams(lp);
                    }
                });
            }
        });
    }

    /**
     * Upper bound of scrollY, captured once after layout.
     */
    private int mHeaderHeight;

    /**
     * Y of the header's visible bottom edge, header height minus scrollY. With a 200 px header
     * scrolled by 150 it is 50, so touches at y up to 50 count as header touches.
     */
    private float mHeaderLastY;
    /**
     * Y of the previous event, the baseline for each drag distance.
     */
    private float mLastY;
    /**
     * Y of the last ACTION_DOWN, compared on release to detect a tap.
     */
    private float mTouchDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isEnabled()) {
            // Header touches go to the children without moving the container.
            if (isTouchHeaderArea(ev)) {
                mLastY = ev.getY();
                return super.dispatchTouchEvent(ev);
            } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mLastY = ev.getY();
                mTouchDownY = ev.getY();
            } else if (MotionEvent.ACTION_MOVE == ev.getAction()) {
                return delegateMoveEvent(ev);
            } else if (MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()) {
                mLastY = ev.getY();
                // A release after a drag in the middle range is consumed, so children do not
                // receive it. At either end, or with no movement since ACTION_DOWN, it passes
                // through.
                if (isViewAtBottom() || isViewAtTop() || mTouchDownY == mLastY) {

                } else {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With the header hidden, the children get an upward drag, or a downward one the body can
     * absorb; otherwise the container scrolls back toward the header. With the header shown, an
     * upward drag scrolls the container unless the delegate refuses. Between the ends, the drag
     * both scrolls the container and is forwarded.
     */
    private boolean delegateMoveEvent(MotionEvent ev) {
        if (isViewAtTop()) {
            if (isMoveUp(ev)) {
                mLastY = ev.getY();
                return super.dispatchTouchEvent(ev);
            } else {
                if (canChildScrollDown()) {
                    mLastY = ev.getY();
                    return super.dispatchTouchEvent(ev);
                } else {
                    // mLastY minus the current y is negative for a downward drag, so scrollY
                    // shrinks and the header reappears.
                    moveWithDistance(mLastY - ev.getY(), ev);
                    mLastY = ev.getY();
                    return true;
                }
            }
        } else {
            if (isViewAtBottom()) {
                if (isMoveUp(ev)) {
                    if (mScrollableDelegate != null && !mScrollableDelegate.enableContainerScrollUp(getScrollY())) {
                        mLastY = ev.getY();
                        return super.dispatchTouchEvent(ev);
                    }
                    moveWithDistance(mLastY - ev.getY(), ev);
                    mLastY = ev.getY();
                    return true;
                } else {
                    mLastY = ev.getY();
                    return super.dispatchTouchEvent(ev);
                }
            } else {
                moveWithDistance(mLastY - ev.getY(), ev);
                mLastY = ev.getY();
                return super.dispatchTouchEvent(ev);
            }
        }
    }

    /**
     * Without a delegate, checks whether the body can still scroll toward its own top.
     */
    private boolean canChildScrollDown() {
        if (mScrollableDelegate != null) {
            return !mScrollableDelegate.enableContainerScrollDown(getScrollY());
        } else {
            return checkViewScroll(mBody);
        }
    }

    private boolean isTouchHeaderArea(MotionEvent ev) {
        return ev.getY() <= mHeaderLastY;
    }

    /**
     * A positive distance hides the header. Example with a 200 px header at scrollY 150: a -40
     * drag scrolls to 110. A -200 drag would pass 0, so it is clamped to -150, and the event,
     * changed in place to ACTION_DOWN, is re-dispatched so the gesture restarts here.
     */
    private void moveWithDistance(float distanceY, MotionEvent which) {
        int toMoveY = (int) distanceY;
        if (distanceY < 0) {
            if (getScrollY() + distanceY <= 0) {
                toMoveY = -getScrollY();
                which.setAction(MotionEvent.ACTION_DOWN);
                dispatchTouchEvent(which);
            }
            // Skipped when already at the end the drag heads toward.
            if (!isViewAtBottom()) {
                scrollBy(0, toMoveY);
            }
        } else {
            if (getScrollY() + distanceY > mHeaderHeight) {
                toMoveY = mHeaderHeight - getScrollY();
                which.setAction(MotionEvent.ACTION_DOWN);
                dispatchTouchEvent(which);
            }
            if (!isViewAtTop()) {
                this.scrollBy(0, toMoveY);
            }
        }
        // Deferred to a later message loop pass. It recomputes the header edge and reports the new
        // offset.
        post(markHeaderLastYRunnable);
    }


    private final Runnable markHeaderLastYRunnable = new Runnable() {
        @Override
        public void run() {
            mHeaderLastY = mHeader.getHeight() - getScrollY();
            if (mMoveCallback != null) {
                mMoveCallback.onMove(mHeaderHeight, getScrollY());
            }
        }
    };


    private boolean isViewAtTop() {
        return getScrollY() == mHeaderHeight;
    }

    private boolean isViewAtBottom() {
        return getScrollY() == 0;
    }

    private boolean isMoveUp(MotionEvent ev) {
        return ev.getY() < mLastY;
    }

    public boolean checkViewScroll(View view) {
        return ViewCompat.canScrollVertically(view, -1);
    }

    /**
     * When null, upward drags at scrollY 0 always scroll the container.
     */
    private ListViewScrollableDelegate mScrollableDelegate;


    public void setScrollableDelegate(ListViewScrollableDelegate delegate) {
        mScrollableDelegate = delegate;
    }

    public interface MoveCallback {
        void onMove(int headerHeight, int scrolledY);
    }

    /**
     * Each method gets the current scrollY. Returning false keeps the container from scrolling
     * that way, so the drag goes to the children.
     */
    public interface ListViewScrollableDelegate {
        boolean enableContainerScrollDown(int scrolledY);

        boolean enableContainerScrollUp(int scrolledY);
    }

}
