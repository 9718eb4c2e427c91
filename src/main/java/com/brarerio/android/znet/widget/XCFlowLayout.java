/*
 * Lays out visible children left to right in rows, starting a new row when the next child plus its
 * horizontal margins would pass the available width. onMeasure sizes the group from the children's
 * measured sizes: it sums the row heights and takes the widest row, unless the spec mode is
 * EXACTLY. onLayout then regroups the children into rows with the same wrap rule and places them.
 * In rows of fewer than three children, each child gets a slot at least 134dp wide. Children must
 * carry MarginLayoutParams, which the generateLayoutParams overrides provide.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.applib.components.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class XCFlowLayout extends ViewGroup {
    /**
     * Rows of children, rebuilt on each onLayout call. Index i here matches index i in
     * mLineHeight, which holds that row's tallest child height plus its vertical margins.
     */
    private final List<List<View>> mAllChildViews = new ArrayList<>();
    private final List<Integer> mLineHeight = new ArrayList<>();

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children added without explicit params get MarginLayoutParams, so the casts in onMeasure
        // and onLayout hold.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first so that rows from a previous layout pass do not accumulate.
        mAllChildViews.clear();
        mLineHeight.clear();

        int flowWidth = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            // Wrap check: with a width of 300 and children 100 wide with 10px margins on each
            // side, the third child gives 240 + 120 = 360 > 300 and starts a new row. A child
            // wider than the whole layout, arriving on an empty row, first closes an empty row of
            // height 0.
            if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > flowWidth) {
                mLineHeight.add(lineHeight);
                mAllChildViews.add(lineViews);
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }

            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);

            lineViews.add(childView);
        }

        // The last row is never closed inside the loop, so it is added here; with no visible
        // children this adds one empty row of height 0.
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        int left = 0;

        int top = 0;

        int lineCount = mAllChildViews.size();

        for (int i = 0; i < lineCount; i++) {
            lineViews = mAllChildViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View childView = lineViews.get(j);
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

                int tempLeft = left + lp.leftMargin;
                int tempTop = top + lp.topMargin;
                int tempRight;
                // Rows of one or two children stretch each child's right edge to at least 134dp.
                // For example, if 134dp converts to 268px, a 100px child gets a 268px frame.
                if(lineViews.size() < 3){
                    if(j == 0) {
                        tempRight = tempLeft + Math.max(childView.getMeasuredWidth(), SizeUtil.dip2px(getContext(),134));
                    }else {
                        tempRight = tempLeft + Math.max(childView.getMeasuredWidth(), SizeUtil.dip2px(getContext(), 134));
                    }
                }else{
                    tempRight = tempLeft + childView.getMeasuredWidth();
                }
                int bottom = tempTop + childView.getMeasuredHeight();

                childView.layout(tempLeft, tempTop, tempRight, bottom);

                childView.setLeft(tempLeft);
                childView.setTop(tempTop);
                // Advances the x position. In a short row, the first child moves it by max(width,
                // 134dp) plus margins, and later children move it by exactly 134dp plus margins
                // whatever their width. Rows of three or more move it by the measured width plus
                // margins.
                if(lineViews.size() < 3){
                    if(j == 0) {
                        left += Math.max(childView.getMeasuredWidth(), SizeUtil.dip2px(getContext(), 134))
                                + lp.leftMargin
                                + lp.rightMargin;
                    }else{
                        left += SizeUtil.dip2px(getContext(), 134)
                        + lp.leftMargin
                        + lp.rightMargin;
                    }
                }else{
                    left += childView.getMeasuredWidth()
                            + lp.leftMargin
                            + lp.rightMargin;
                }

            }

            // The next row starts below this row's tallest child and its margins, back at the left
            // edge.
            top += lineHeight;
            left = 0;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Called only for its side effects; the dimension it sets is replaced by
        // setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //父控件传进来的宽度和高度以及对应的测量模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //存储最终需要设置的宽高
        /** 需要遍历ViewGroup里面所有的child的宽高，从而算出实际宽高 */
        int width = 0;
        int height = 0;
        //ViewGroup里面child的个数
        int cCount = getChildCount();
        /** 记录每一行的宽高 */
        int lineWidth = 0;
        int lineHeight = 0;
        for(int i = 0;i < cCount;i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == View.GONE) {
                continue;
            }
            // Each child is measured with the group's own specs through measureChild before its
            // size is read.
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            //得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            //子View占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //子View占据的高度
            int chileHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //换行时候
            if(lineWidth + childWidth > widthSize) {
                //对比得到最大的宽度（这么代码写主要是为了解决，有两行，第一行比较长，第二行比较短的情况）
                width = Math.max(width,lineWidth);
                // Closing a row adds its height. A child wider than widthSize, arriving on an
                // empty row, adds 0 here and then takes a row of its own.
                height += lineHeight;
                //新的一行从当前子View开始
                lineWidth = childWidth;
                lineHeight = chileHeight;
            } else {//不换行时候
                //叠加行宽
                lineWidth += childWidth;
                //得到最大的行高
                lineHeight = Math.max(lineHeight,chileHeight);
            }


        }
        //遍历结束后，把最后一行计入宽高（最后一个子View为GONE时也要计入）
        width = Math.max(width,lineWidth);
        height += lineHeight;
        //根据测量模式决定最终宽高
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    /**
     * 与当前ViewGroup对应的LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used when inflating from XML, so layout_margin attributes are read into the params.
        return new MarginLayoutParams(getContext(),attrs);
    }

}
