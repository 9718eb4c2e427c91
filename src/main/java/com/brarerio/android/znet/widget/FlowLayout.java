/*
 * Lays out children left to right in rows, starting a new row when the next child would cross the
 * available width. onMeasure measures every child, then compute walks the children in order, works
 * out each position and stores the final rectangle in the child's tag. onLayout only reads those
 * tags back, so it depends on a measure pass having run for the current children. The measured
 * width is the parent's width under EXACTLY and the computed content width otherwise; the height
 * follows the same rule.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 流式布局
 */
public class FlowLayout extends FrameLayout {


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //根据给定的width 算出allChildWidth，allChildHeight 布局宽高
    private Map<String,Integer> compute(int width)
    {
        // width is the right bound a child may reach, with right padding already taken off.
        // Example: width 300, left padding 10, three children 100 wide with no margins. The first
        // ends at 110 and the second at 210; the third would reach 310, so it starts a new row at
        // x 10.
        int childLeft=getPaddingLeft(),childTop =getPaddingTop();
        int lineHeight = 0;
        // The value 1 is a flag meaning no row has wrapped yet. Any wrap sets it to 0, and after
        // the loop it is replaced by a real width.
        int allChildWidth = 1;
        //循环对每个子view处理
        for(int i=0;i<getChildCount();i++)
        {
            View view=getChildAt(i);
            int widthS = view.getMeasuredWidth();
            int heightS = view.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();//获得布局参数
            int childWidth = widthS + lp.leftMargin + lp.rightMargin;
            int childHeight = heightS + lp.topMargin + lp.bottomMargin;
            if (childLeft + childWidth > width) { //换行
                // The new row starts below the previous row's tallest child, and the row height
                // restarts from the child that wrapped.
                childLeft = getPaddingLeft();
                childTop += lineHeight;
                lineHeight = childHeight;
                allChildWidth = 0;//多行时整个view的宽度为最大boxWidth
            }
            lineHeight = Math.max(lineHeight, childHeight);//最高点
            // childLeft now points past this child's right margin. The Rect tag subtracts back
            // from it to get the margin-inset box that onLayout uses.
            childLeft += childWidth;
            //设置每个子view的尺寸位置
            view.setTag(new Rect(childLeft-childWidth +lp.leftMargin, childTop + lp.topMargin, childLeft - lp.rightMargin, childTop + childHeight - lp.bottomMargin));
        }

        Map<String,Integer> map = new HashMap<>();

        // On a single row the width is where the last child ended, left padding included. Once any
        // row has wrapped, it is the full width passed in.
        if(allChildWidth ==1){
            allChildWidth =childLeft;
        }else{
            allChildWidth =width;//多行时的宽度为boxWidth
        }

        map.put("allChildWidth",allChildWidth);
        // The height is the last row's top, plus that row's tallest child, plus the bottom
        // padding. With no children it is the two paddings alone.
        map.put("allChildHeight",childTop+lineHeight + getPaddingBottom());
        return map;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View view=getChildAt(i);
            // Relies on the Rect that compute stored during the latest measure pass.
            Rect rect = (Rect) getChildAt(i).getTag();
            view.layout(rect.left,rect.top,rect.right,rect.bottom);//子view位置指定
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first, because compute reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);//对子view进行测量
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) ;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        //现根据父视图宽计算出子视图占的宽高
        Map<String,Integer> map = compute(maxWidth - getPaddingRight() );
        int realWidth=0,realHeight=0;
        // AT_MOST and UNSPECIFIED both use the computed width, so with wrap_content a single row
        // shrinks to its content.
        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
                //当match_parent 或 具体数值时候直接使用maxWidth（父容器推荐的宽度）
                realWidth = maxWidth;
                break;
            case MeasureSpec.AT_MOST:
                //wrap_content时候使用计算出来的实际宽
                realWidth = map.get("allChildWidth");
                break;
            default:
                realWidth = map.get("allChildWidth");
                break;
        }
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                realHeight = maxHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                realHeight = map.get("allChildHeight");
                break;
            case MeasureSpec.AT_MOST:
                realHeight = map.get("allChildHeight");

                break;
            default:
                realHeight = map.get("allChildHeight");
                break;
        }
        //不设置宽会报错
        setMeasuredDimension(realWidth,realHeight);

    }
}
