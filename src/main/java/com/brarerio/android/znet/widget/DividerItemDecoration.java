/*
 * Decorates a RecyclerView with a drawable divider between items and reserves room for it through
 * getItemOffsets. The orientation is fixed at construction and is either the horizontal or the
 * vertical RecyclerView constant. setDivider must be called before the list lays out or draws,
 * because mDivider is used without a null check. An optional start divider only adds space before
 * item 0 and is never drawn. Padding is given in dp and kept in pixels, and it narrows vertical
 * dividers and adds right offsets.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These equal RecyclerView's own orientation values, so either can be passed to
     * setOrientation.
     */
    public static final int HORIZONTAL_LIST = RecyclerView.HORIZONTAL;
    public static final int VERTICAL_LIST = RecyclerView.VERTICAL;

    private Drawable mDivider;
    private final Context mContext;
    private Drawable mStartDivider;
    private int mOrientation;
    private int mPaddingLeft;
    private int mPaddingRight;
    /**
     * When set, the last item in a vertical list still reserves bottom space for a divider.
     */
    private boolean gridLayoutManagerFlag;

    public DividerItemDecoration(Context context, int orientation) {
        this.mContext = context;
        setOrientation(orientation);
    }

    /**
     * A divider is drawn just right of each attached child except the last attached one, spanning
     * the parent's height between its top and bottom padding.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left;
            if (mStartDivider != null) {
                // The start divider only offsets the first item, so the divider stays in the gap.
                // Child right 100, margin 0, divider width 2 gives bounds 100 to 102.
                left = child.getRight() + params.rightMargin;
            } else {
                left = child.getRight() + params.rightMargin;
            }
            final int right = left + mDivider.getIntrinsicWidth();
            // The last attached child may not be the adapter's last item while the list is
            // scrolled.
            if (i != childCount - 1) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Dividers run across the parent inside its padding plus the extra insets; for example, a
     * width of 400 with parent padding 10 on each side, mPaddingLeft 20 and mPaddingRight 30 gives
     * left 30 and right 360.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top;
            if (mStartDivider != null) {
                top = child.getBottom() + params.bottomMargin;
            } else {
                top = child.getBottom() + params.bottomMargin;
            }
            // The divider sits below the child's bottom margin; a child bottom of 200, margin 8
            // and divider height 1 gives bounds 208 to 209.
            final int bottom = top + mDivider.getIntrinsicHeight();
            if (i != childCount - 1) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // This is the adapter's item count, not the attached child count, so an adapter must be
        // set.
        int childCount = parent.getAdapter().getItemCount();
        if (mOrientation == VERTICAL_LIST) {
            if (mStartDivider != null && itemPosition == 0) {
                outRect.set(0, mStartDivider.getIntrinsicHeight(), mPaddingRight, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mPaddingRight, mDivider.getIntrinsicHeight());
            }
            if (itemPosition != childCount - 1) {
                if (mStartDivider != null && itemPosition == 0) {
                    outRect.set(0, mStartDivider.getIntrinsicHeight(), mPaddingRight, mDivider.getIntrinsicHeight());
                } else {
                    outRect.set(0, 0, mPaddingRight, mDivider.getIntrinsicHeight());
                }
            } else {
                // In a one-item list, position 0 is both first and last, so it gets the start
                // offset on top and no bottom offset.
                if (mStartDivider != null && itemPosition == 0) {
                    outRect.set(0, mStartDivider.getIntrinsicHeight(), mPaddingRight, 0);
                } else {
                    outRect.set(0, 0, mPaddingRight, gridLayoutManagerFlag ? mDivider.getIntrinsicHeight() : 0);
                }
            }

        } else {
            // In a horizontal list, the divider width goes on the right of every item but the
            // last, and item 0 also gets the start divider's width on the left.
            if (itemPosition != childCount - 1) {
                if (mStartDivider != null && itemPosition == 0) {
                    outRect.set(mStartDivider.getIntrinsicWidth(), 0, mDivider.getIntrinsicWidth(), 0);
                } else {
                    outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
                }
            } else {
                if (mStartDivider != null && itemPosition == 0) {
                    // In a one-item list, that single item gets the start divider's width on both
                    // its left and its right.
                    outRect.set(mStartDivider.getIntrinsicWidth(), 0, mStartDivider.getIntrinsicWidth(), 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }

    }

    /**
     * This returns 0 when no start divider has been set.
     */
    public int getStartDividerHeight() {
        return mStartDivider == null ? 0 : mStartDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // RecyclerView calls onDraw before drawing the items, so the dividers are painted
        // underneath the item views.
        if (mOrientation == VERTICAL_LIST) {
            this.drawVertical(c, parent);
        } else {
            this.drawHorizontal(c, parent);
        }
    }

    public void setDivider(int dividerRes) {
        mDivider = mContext.getResources().getDrawable(dividerRes);
    }

    public void setDividerPadding(int left, int right) {
        // Both values are stored as SizeUtil.dip2px results and used as pixels by drawVertical and
        // getItemOffsets.
        this.mPaddingLeft = SizeUtil.dip2px(mContext, left);
        this.mPaddingRight = SizeUtil.dip2px(mContext, right);
    }

    public void setGridLayoutManagerFlag(boolean gridLayoutManagerFlag) {
        this.gridLayoutManagerFlag = gridLayoutManagerFlag;
    }

    public void setOrientation(int orientation) {
        // Any other value throws, including when it is passed through the constructor.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * The start drawable only changes offsets in getItemOffsets; onDraw never draws it.
     */
    public void setStartDivider(int startDivider) {
        mStartDivider = mContext.getResources().getDrawable(startDivider);
    }

}
