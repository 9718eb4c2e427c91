/*
 * A vertical index bar that draws 27 entries evenly spaced down its height: a localized "current"
 * label followed by A to Z. onSizeChanged sets the row height and a centering margin. onTouchEvent
 * turns the touch y into a row, highlights it, shows the optional overlay text and notifies the
 * listener once each time the row changes. Lifting or cancelling the touch clears the highlight
 * and hides the overlay. The listener and overlay setters return this so they can be chained.
 */
package com.brarerio.android.znet.map.city_picker.view;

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
 * 侧边字母索引.
 */
public class SideIndexBar extends View {
    private Context mContext;
    /**
     * Optional. It is shown with the touched entry's text while a finger is down.
     */
    private TextView mOverlayTextView;
    private int mHeight, mWidth;
    /**
     * Set in onSizeChanged. Until the first layout both values are zero.
     */
    private float mItemHeight;
    private float mTopMargin;
    private int mTextSize;
    private int mTextColor;
    private int mTextTouchedColor;

    private Paint mPaint;
    private Paint mTouchedPaint;

    private List<String> mIndexItems;
    /**
     * -1 means no entry is touched. Draw and touch handling compare against it.
     */
    private int mCurrentIndex = -1;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;
    /**
     * Zero unless setNavigationBarHeight is called. onSizeChanged treats a height change of
     * exactly this size as a real resize.
     */
    private int navigationBarHeight;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mIndexItems = new ArrayList<>();

         // Index 0 is the string resource label, and the letters take indexes 1 to 26.
         String[] arrays=new String[]{mContext.getString(R.string.current),"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                 "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        mIndexItems.addAll(Arrays.asList(arrays));
        mTextSize = SizeUtil.dip2px(getContext(), 12);
        mTextColor = context.getResources().getColor(R.color.common_blue);
        mTextTouchedColor = context.getResources().getColor(R.color.common_blue);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);

        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(mTextSize);
        mTouchedPaint.setColor(mTextTouchedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mIndexItems.size(); i++) {
            String textItem = mIndexItems.get(i);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Centers each entry horizontally by its measured width.
            float posX = (mWidth - mPaint.measureText(textItem)) / 2;
            // The row's center, plus half the font's full top-to-bottom height, minus its bottom,
            // gives a baseline that centers the glyph box in the row.
            float posY = mTopMargin + mItemHeight * i + mItemHeight / 2 +
                    (metrics.bottom - metrics.top) / 2 - metrics.bottom;
            canvas.drawText(textItem, posX, posY, i == mCurrentIndex ? mTouchedPaint : mPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();

        // A change of exactly navigationBarHeight takes the new height. Any other change keeps the
        // larger of the current and previous heights, so the bar does not shrink. With the default
        // of 0, an unchanged height also takes this branch.
        if(Math.abs(h - oldh)==navigationBarHeight){
            mHeight = h;
        }else {
            mHeight = Math.max(getHeight(), oldh);
        }

        // Both operands are int, so the division truncates. For example, 1000px over 27 entries
        // gives 37px rows, and the leftover 1px becomes a 0.5px top margin.
        mItemHeight = mHeight / mIndexItems.size();
        mTopMargin = (mHeight - (mItemHeight * mIndexItems.size())) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on every touch event, including each move, not only on a tap.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                final float y = event.getY();
                final int size = mIndexItems.size();
                // The row is y minus the top margin, divided by row height, clamped to the range 0
                // to size-1. Dragging above or below the bar selects the first or last entry.
                int index = (int) ((y - mTopMargin) / mItemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }

                // Without a listener nothing is highlighted or shown. Returning early on the same
                // index means the listener fires once per row change, not once per move event.
                if (null != mOnIndexChangedListener && index >= 0 && index < size) {
                    if (index == mCurrentIndex) {
                        return true;
                    } else {
                        mCurrentIndex = index;
                        if (null != mOverlayTextView) {
                            mOverlayTextView.setVisibility(View.VISIBLE);
                            mOverlayTextView.setText(mIndexItems.get(index));
                        }
                        mOnIndexChangedListener.onIndexChanged(mIndexItems.get(index), index);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting to -1 lets the next touch on the same row notify the listener again.
                mCurrentIndex = -1;
                if (null != mOverlayTextView) {
                    mOverlayTextView.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Consumes every event, so the view keeps receiving moves after the first touch.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
        return this;
    }

    public SideIndexBar setOverlayTextView(TextView overlayTextView) {
        this.mOverlayTextView = overlayTextView;
        return this;
    }

    /**
     * Receives the entry text and its index, where 0 is the localized label.
     */
    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String selectItem, int position);
    }
}
