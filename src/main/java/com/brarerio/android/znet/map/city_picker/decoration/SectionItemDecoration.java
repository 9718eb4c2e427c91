/*
 * Draws section headers for a RecyclerView of CityBean items. getItemOffsets leaves mSectionHeight
 * of empty space above position 0 and above each item whose section differs from the previous
 * item's section. onDraw paints the band and the section text into that space. onDrawOver paints a
 * sticky header for the first visible item, and shifts it up as the next section's item arrives.
 * All three methods index the shared mData by layout position, so the list must line up with the
 * adapter's items.
 */
package com.brarerio.android.znet.map.city_picker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CityBean;

import java.util.List;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSectionHeight;
    private final int mTextSize;
    private final int mTextColor;
    private final int mBgColor;
    private final Paint mBgPaint;
    private final TextPaint mTextPaint;
    private final Rect mBounds;
    /**
     * Indexed by layout position in every callback. A null or empty list turns off all offsets and
     * drawing. setData swaps the list but does not redraw.
     */
    private List<CityBean> mData;

    public SectionItemDecoration(Context context, List<CityBean> data) {
        mData = data;
        mBgColor = context.getResources().getColor(R.color.znet_color_003);
        // The same 30dp value is both the reserved top gap and the height of the painted band.
        mSectionHeight = SizeUtil.dip2px(context, 30);
        mTextSize = SizeUtil.dip2px(context, 15);
        mTextColor = context.getResources().getColor(R.color.znet_color_004);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mBounds = new Rect();
    }

    /**
     * Fills the gap that getItemOffsets reserved, which runs from the child's top minus its top
     * margin up by mSectionHeight. The baseline sits half the band minus half the text height
     * above the band's bottom. For example, a 90px band and 30px text bounds give a baseline 30px
     * above the child's top edge. Text starts at the child's own left padding, not the parent's.
     */
    private void drawSection(Canvas c, int left, int right, View child, RecyclerView.LayoutParams layoutParams, int childAdapterPosition) {
        c.drawRect(left, child.getTop() - layoutParams.topMargin - mSectionHeight, right, child.getTop() - layoutParams.topMargin, mBgPaint);
        mTextPaint.getTextBounds(mData.get(childAdapterPosition).getSection(), 0, mData.get(childAdapterPosition).getSection().length(), mBounds);
        c.drawText(mData.get(childAdapterPosition).getSection(),
                child.getPaddingLeft(),
                child.getTop() - layoutParams.topMargin - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
    }

    /**
     * 设置条目偏移位置
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Positions outside mData get no offset, for example while the adapter and the list are
        // out of step.
        if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1) {
            return;
        } else if (position == 0) {//先判断position==0的情况，取 [position-1] 会抛出异常()
            outRect.set(0, mSectionHeight, 0, 0);
        } else if (mData.get(position).getSection() != null) {
            if (!mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                outRect.set(0, mSectionHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        RecyclerView.LayoutParams layoutParams;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = layoutParams.getViewLayoutPosition();
            // The same rules as getItemOffsets, so a band is drawn only where space was reserved.
            if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1) {
                continue;
            } else if (position == 0) {
                drawSection(c, left, right, child, layoutParams, position);
            } else if (mData.get(position).getSection() != null) {
                if (!mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                    drawSection(c, left, right, child, layoutParams, position);
                }
            }
        }
    }

    /**
     * 这个方法会在RecyclerView绘制所有的item之后再调用
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The layout manager must be a LinearLayoutManager, or the cast throws. A result below
        // zero means no item is visible.
        int topPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (topPosition < 0) {
            return;
        }
        String title = null;
        if (mData == null || mData.isEmpty() || topPosition > mData.size() - 1) {
            return;
        } else {
            title = mData.get(topPosition).getSection();
        }
        if (title == null) {
            return;
        }
        // The first visible item's view tells how far the current section has scrolled off the
        // top.
        View child = parent.findViewHolderForLayoutPosition(topPosition).itemView;
        boolean flag = false;
        // If the next item starts a new section and this item's bottom (top plus height) is above
        // the band's height, the canvas moves up by the difference. For example, with a 90px band,
        // top -50 and height 120, the bottom is 70, so the header shifts up 20px and the next
        // header pushes it out.
        if ((topPosition + 1) < mData.size() && title != null && !title.equals(mData.get(topPosition + 1).getSection())) {
            if (child.getHeight() + child.getTop() < mSectionHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - mSectionHeight);
            }
        }
        // The sticky band is pinned under the parent's top padding and drawn after all items, so
        // it covers them.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mSectionHeight, mBgPaint);
        mTextPaint.getTextBounds(title, 0, title.length(), mBounds);
        c.drawText(title, child.getPaddingLeft(), parent.getPaddingTop() + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
        // Restores only when the canvas was saved above, which keeps save and restore paired.
        if (flag) {
            c.restore();
        }
    }

    public void setData(List<CityBean> data) {
        mData = data;
    }

}
