// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): a FrameLayout
// hosting its content child and, if present, a RefreshHeader child above it and a RefreshFooter
// child below it. Dragging down where the content can't scroll further up (or up where it can't
// scroll further down) moves them by half the finger's distance; released past the header's
// (footer's) height, it starts a refresh (load more) and calls the listeners; finishRefresh /
// finishLoadMore end it, and no-more-data stops further loads. No animations.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mHeaderMaxDragRate = 2.5f;
    private int[] mPrimaryColors;
    private final int mTouchSlop;
    private final int mDefaultSpinnerHeight;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultSpinnerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    private View header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) return getChildAt(i);
        }
        return null;
    }

    private View footer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshFooter) return getChildAt(i);
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) return child;
        }
        return null;
    }

    private int headerHeight() {
        View header = header();
        return header != null && header.getHeight() > 0 ? header.getHeight() : mDefaultSpinnerHeight;
    }

    private int footerHeight() {
        View footer = footer();
        return footer != null && footer.getHeight() > 0 ? footer.getHeight() : mDefaultSpinnerHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = header();
        if (header != null) {
            header.layout(header.getLeft(), -header.getMeasuredHeight(), header.getRight(), 0);
        }
        View footer = footer();
        if (footer != null) {
            footer.layout(footer.getLeft(), getHeight(), footer.getRight(), getHeight() + footer.getMeasuredHeight());
        }
    }

    private boolean startsDrag(float dy) {
        View content = content();
        if (content == null || mRefreshing || mLoading) return false;
        if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
            mPullingDown = true;
            return true;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !content.canScrollVertically(1)) {
            mPullingDown = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = startsDrag(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) mDragging = startsDrag(dy);
                if (mDragging) pull(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) release();
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void pull(float dy) {
        if (mPullingDown) {
            int height = headerHeight();
            int max = (int) (height * mHeaderMaxDragRate);
            moveTo((int) Math.max(0, Math.min(max, dy / 2)));
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderPulling((RefreshHeader) header(), mOffset / (float) height, mOffset, height, max);
            }
        } else {
            int height = footerHeight();
            // The footer's pull limit reuses the header's max drag rate, so setHeaderMaxDragRate
            // caps both sides here, whereas the library keeps a separate footer max drag rate.
            int max = (int) (height * mHeaderMaxDragRate);
            moveTo((int) Math.min(0, Math.max(-max, dy / 2)));
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterPulling((RefreshFooter) footer(), -mOffset / (float) height, -mOffset, height, max);
            }
        }
    }

    private void release() {
        if (mOffset > 0 && mOffset >= headerHeight()) {
            startRefresh();
        } else if (mOffset < 0 && -mOffset >= footerHeight()) {
            startLoadMore();
        } else {
            settle(0);
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** Moves to offset without a finger on the screen, telling the multi-purpose listener. */
    private void settle(int offset) {
        boolean footerSide = offset < 0 || mOffset < 0;
        moveTo(offset);
        if (mMultiPurposeListener == null) return;
        if (footerSide) {
            int height = footerHeight();
            mMultiPurposeListener.onFooterReleasing((RefreshFooter) footer(), -offset / (float) height, -offset, height,
                    (int) (height * mHeaderMaxDragRate));
        } else {
            int height = headerHeight();
            mMultiPurposeListener.onHeaderReleasing((RefreshHeader) header(), offset / (float) height, offset, height,
                    (int) (height * mHeaderMaxDragRate));
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        settle(headerHeight());
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        if (mMultiPurposeListener != null) mMultiPurposeListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        settle(-footerHeight());
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        if (mMultiPurposeListener != null) mMultiPurposeListener.onLoadMore(this);
    }

    private void runDelayed(Runnable action, int delayed) {
        if (delayed <= 0) {
            action.run();
        } else {
            postDelayed(action, delayed);
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
    }

    @Override
    public void setRefreshHeader(RefreshHeader header) {
        View old = header();
        if (old != null) removeView(old);
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) header.setPrimaryColors(mPrimaryColors);
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        View header = header();
        if (header != null) ((RefreshHeader) header).setPrimaryColors(mPrimaryColors);
        View footer = footer();
        if (footer != null) ((RefreshFooter) footer).setPrimaryColors(mPrimaryColors);
    }

    @Override
    public void setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public void autoRefresh() {
        autoRefresh(0);
    }

    @Override
    public void autoRefresh(int delayed) {
        // posted even for 0, as the original starts it after the call: a listener set right after is the one called
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEnableRefresh && !mRefreshing && !mLoading) startRefresh();
            }
        }, delayed);
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    /** success only changes the header's wording in the original; here it ends the refresh either way. */
    @Override
    public void finishRefresh(boolean success) {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) return;
                mRefreshing = false;
                settle(0);
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0, true, mNoMoreData);
    }

    /** success only changes the footer's wording in the original; here it ends the load either way. */
    @Override
    public void finishLoadMore(boolean success) {
        finishLoadMore(0, success, mNoMoreData);
    }

    @Override
    public void finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                mNoMoreData = noMoreData;
                if (!mLoading) return;
                mLoading = false;
                settle(0);
            }
        }, delayed);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(0, true, true);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }
}
