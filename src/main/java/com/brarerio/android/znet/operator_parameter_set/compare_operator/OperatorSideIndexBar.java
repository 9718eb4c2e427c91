/*
 * A vertical index strip that draws its labels in equal-height slots, maps a touch position to a
 * slot and reports the touched label. onSizeChanged fixes the slot height and top margin from the
 * view height and the label count at that moment. onDraw and onTouchEvent both use those two
 * values, so the drawn rows and the touch slots line up. During a press the touched slot is kept
 * in mCurrentIndex, drawn with the touched paint, shown in the optional overlay TextView and sent
 * to the listener; lifting or cancelling clears the highlight and hides the overlay.
 */
package com.brarerio.android.znet.operator_parameter_set.compare_operator;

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
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperatorSideIndexBar extends View {
    /**
     * 右侧边栏导航区域字母文本大小
     */
    private int mTextSize;
    /**
     * 导航栏字母默认颜色
     */
    private int mTextColor;
    /**
     * 导航栏字母触摸后的显示颜色
     */
    private int mTextTouchedColor;
    /**
     * Labels to draw, one per slot; starts with the single entry of indexLabels and is replaced
     * wholesale by setIndexItems.
     */
    private final List<String> mIndexItems = new ArrayList<>();
    private int mWidth, mHeight, navigationBarHeight;
    /**
     * Slot currently pressed, or -1 when none is highlighted.
     */
    private int mCurrentIndex = -1;
    private Paint mPaint, mTouchedPaint;
    private float mItemHeight, mTopMargin;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;
    private Context mContext;
    private TextView mOverlayTextView;
    public String[] indexLabels = new String[]{" "};

    public OperatorSideIndexBar(Context context) {
        this(context, null);
    }

    public OperatorSideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperatorSideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        if (CommonUtils.isListEmpty(mIndexItems)) {
            mIndexItems.addAll(Arrays.asList(indexLabels));
        }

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
            String indexItem = mIndexItems.get(i);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            float xPos;
            xPos = (mWidth - mPaint.measureText(indexItem)) / 2;
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Baseline that centres the text in slot i: slot middle plus half the font height
            // gives the glyph bottom, and subtracting fontMetrics.bottom steps back up to the
            // baseline. E.g. slot 30, top -10, bottom 3, i 1, margin 0 gives 15 + 6.5 - 3 + 30 =
            // 48.5.
            float yPos = mItemHeight / 2 + fontHeight / 2 - fontMetrics.bottom + (mItemHeight * i) + mTopMargin;

            canvas.drawText(indexItem, xPos, yPos, i == mCurrentIndex ? mTouchedPaint : mPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        // 高度变化恰为导航栏高度时直接采用新高度，否则保留较大的高度
        if (Math.abs(h - oldh) == navigationBarHeight) {
            mHeight = h;
        } else {
            // E.g. oldh 800 and h 700: with navigationBarHeight 100 the new 700 is used, with 120
            // the bar keeps 800. On first layout oldh is 0, so the new height wins.
            mHeight = getHeight() > oldh ? getHeight() : oldh;
        }
        // mHeight and the size are both ints, so this is integer division, and the leftover pixels
        // are split above and below as mTopMargin. E.g. 100 px over 3 labels gives slots of 33 and
        // a margin of 0.5.
        mItemHeight = mHeight / mIndexItems.size();
        mTopMargin = (mHeight - mItemHeight * mIndexItems.size()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on every touch event, not only on release.
        this.performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                final float yPos = event.getY();
                int newIndex = mIndexItems.size();
                // The slot comes from y minus the top margin, divided by slot height, and is clamped
                // to the first or last entry, so dragging past either end keeps reporting the edge
                // entry.
                int currentIndex = (int) ((yPos - mTopMargin) / mItemHeight);
                if (currentIndex < 0) {
                    currentIndex = 0;
                } else if (currentIndex >= newIndex) {
                    currentIndex = newIndex - 1;
                }

                // With no listener set, neither the highlight nor the overlay changes. The !=
                // mCurrentIndex test fires only when the slot changes, so a drag inside one slot
                // reports once.
                if (mOnIndexChangedListener != null && currentIndex >= 0 && currentIndex < newIndex && currentIndex != mCurrentIndex) {
                    mCurrentIndex = currentIndex;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(View.VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(currentIndex));
                    }
                    mOnIndexChangedListener.onIndexChanged(mIndexItems.get(currentIndex), currentIndex);

                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 lets the next press report the same slot again.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
            default:
                break;
        }

        // Returning true for every action keeps the gesture on this view, so MOVE and UP events
        // keep arriving here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public OperatorSideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener onIndexChangedListener) {
        this.mOnIndexChangedListener = onIndexChangedListener;
        return this;
    }

    public OperatorSideIndexBar setOverlayTextView(TextView overlay) {
        this.mOverlayTextView = overlay;
        return this;
    }

    /**
     * Only copies the entries; slot sizes are recomputed at the next onSizeChanged, and no redraw
     * is requested here.
     */
    public void setIndexItems(List<String> list) {
        mIndexItems.clear();
        mIndexItems.addAll(list);
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

}
