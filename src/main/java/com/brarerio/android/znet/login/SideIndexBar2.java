/*
 * Draws a vertical strip of letter labels sized to the view's height and reports which label a
 * finger is over. onSizeChanged derives the slot height and top margin from the height. onDraw
 * uses those two values to centre each label in its slot and to highlight the one at
 * mCurrentIndex. onTouchEvent maps the touch y back to a slot with the same values, updates
 * mCurrentIndex, shows the optional overlay TextView and calls the listener. The view holds no
 * list of its own, so any scrolling is left to the listener.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 根据自身高度控制尺寸的索引条
 * 这里不是继承自带ListView功能的控件，而是让使用者自己在外部调用
 */

public class SideIndexBar2 extends View {

    /**
     * These 26 letters are copied into mIndexItems by init, and nothing here ever replaces that
     * list.
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * 每个索引之间的高度，根据控件高度与索引数量计算
     */
    private float mItemHeight;

    /**
     * 每个索引画笔
     */
    private Paint mPaint;

    /**
     * 选中的索引画笔
     */
    private Paint mTouchedPaint;

    /**
     * 索引集合，使用默认的（见上）
     */
    private List<String> mIndexItems;

    /**
     * 监听回调，回调出去触摸时对应的字母和位置
     */
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    /**
     * 触摸时显示当前索引的覆盖层
     */
    private TextView mOverlayTextView;

    // 索引的默认字体大小
    private int mTextSize;
    // 控件宽
    private int mWidth;
    // 控件高
    private int mHeight;
    // 索引列表顶部的留白
    private float mTopMargin;
    // 索引默认颜色
    private int mTextColor;
    // 索引触摸的颜色
    private int mTextTouchedColor;

    /**
     * Each constructor chains down to the three-argument one, which runs init.
     */
    public SideIndexBar2(Context context) {
        this(context, null);
    }

    /**
     * Builds the item list and two paints that differ only in colour, both using a text size of 10
     * dp converted to pixels.
     */
    private void init(Context context) {
        mIndexItems = new ArrayList<>();
        mIndexItems.addAll(Arrays.asList(DEFAULT_INDEX_ITEMS));
        mTextSize = SizeUtil.dip2px(getContext(), 10);
        mTextColor = context.getResources().getColor(R.color.black);
        mTextTouchedColor = context.getResources().getColor(R.color.common_blue);
        //准备画笔 1、没有选中的索引画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        //2、选中的索引画笔
        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(mTextSize);
        mTouchedPaint.setColor(mTextTouchedColor);
    }

    public SideIndexBar2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mIndexItems.size(); i++) {
            String text = mIndexItems.get(i);
            // The baseline centres the text box (bottom minus top) in slot i. Example: mItemHeight
            // 40, top -10, bottom 3, i 2, mTopMargin 20 gives 20 + 6.5 - 3 + 80 + 20 = 123.5.
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            //x轴起点
            float x = (mWidth - mPaint.measureText(text)) / 2f;
            //y轴起点
            float y = mItemHeight / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom + mItemHeight * i + mTopMargin;
            // mCurrentIndex of -1 matches no slot, so every label then uses mPaint.
            canvas.drawText(text, x, y, i == mCurrentIndex ? mTouchedPaint : mPaint);
        }
    }

    /**
     * Defaults to 0; onSizeChanged uses it to tell a height change of exactly this size from any
     * other change.
     */
    private int navigationBarHeight;
    public void setNavigationBarHeight(int height){
        this.navigationBarHeight = height;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        // A change of exactly navigationBarHeight takes the new height. Any other change keeps the
        // larger of the current and old height, so shrinking does not squeeze the labels. On the
        // first layout oldh is 0, so the height itself is used.
        if(Math.abs(h-oldh) == navigationBarHeight){
            mHeight = h;
        }else{
            mHeight = Math.max(getHeight(), oldh);
        }
        // mHeight / size is integer division before dividing by 1.2, so the labels fill about
        // 1/1.2 of the height and the rest is split above and below. Example: 1300 / 26 = 50,
        // giving a slot of 41.67 and a margin of (1300 - 1083.3) / 2 = 108.3.
        float totalHeight = (float) (mHeight / mIndexItems.size() / 1.2);
        mItemHeight = totalHeight;
        mTopMargin = (mHeight - mItemHeight * mIndexItems.size()) / 2f;
    }

    /**
     * -1 means no label is currently touched.
     */
    private int mCurrentIndex = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event is reported as a click before it is handled.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                final float y = event.getY();
                //计算落在了第几个索引上面
                final int size = mIndexItems.size();
                // This reverses the layout in onSizeChanged, then clamps to the first or last
                // slot. Example: y 200, margin 108.3 and slot 41.67 give 2.2, truncated to 2,
                // which is "C".
                int index = (int) ((y - mTopMargin) / mItemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // The highlight and overlay update only when a listener is set and the slot has
                // changed, so moving inside one slot fires once.
                if (null != mOnIndexChangedListener && index >= 0 && index < size && index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (null != mOverlayTextView) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(index));
                    }
                    mOnIndexChangedListener.onIndexChanged(mIndexItems.get(index), index);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling clears the highlight and hides the overlay.
                mCurrentIndex = -1;
                if (null != mOverlayTextView) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the later MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 设置覆盖层
     */
    public SideIndexBar2 setOverlayTextView(TextView overlayTextView) {
        // Both setters return this so calls can be chained.
        mOverlayTextView = overlayTextView;
        return this;
    }

    /**
     * 设置监听
     */
    public SideIndexBar2 setOnIndexChangedListener(OnIndexTouchedChangedListener onIndexChangedListener) {
        mOnIndexChangedListener = onIndexChangedListener;
        return this;
    }



    /**
     * 角标字符变化监听
     */
    public interface OnIndexTouchedChangedListener {
        /**
         * index is the label text and position is its place in the item list.
         */
        void onIndexChanged(String index, int position);
    }
}
