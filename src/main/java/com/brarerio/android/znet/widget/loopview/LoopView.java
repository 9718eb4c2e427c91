package com.brarerio.android.znet.widget.loopview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.android.applib.components.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A wheel picker over a list of strings. Five rows show at a time and the middle one, between two
 * lines, is the selected item. Dragging scrolls the wheel, a fling keeps it turning (see
 * LoopTimerTask) and on release it settles on the nearest item, then reports it to the listener.
 * The wheel also reports its first item once, when it is first laid out. By default it loops past
 * the ends; setNotLoop stops it at the first and last item.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;
    /** Redraw after LoopTimerTask has moved the wheel. */
    static final int MSG_INVALIDATE = 1000;
    /** Settle on the nearest item. */
    static final int MSG_SETTLE = 2000;
    private static final int MSG_SETTLE_STEP = 2001;
    /** Report the selected item. */
    static final int MSG_SELECTED = 3000;

    List<String> arrayList = new ArrayList<>();
    boolean isLoop = true;
    /**
     * The scroll, in px, away from the item at positon; positive moves on to later items.
     */
    int totalScrollY;
    /**
     * The item shown in the middle when totalScrollY is 0.
     */
    int positon;
    int mCurrentItem;
    /** Line spacing: each row is lineSpacingMultiplier times the text height. */
    float lineSpacingMultiplier = 2.0F;
    /** Text height in px. */
    int textHeight;
    LoopListener loopListener;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    onWheelMoved();
                    break;
                case MSG_SETTLE:
                    startSettle();
                    break;
                case MSG_SETTLE_STEP:
                    settleStep();
                    break;
                case MSG_SELECTED:
                    mCurrentItem = itemAt(totalScrollY);
                    if (loopListener != null) {
                        post(new LoopRunnable(LoopView.this));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private int mCurrentTextColor = 0xff333333;
    private final GestureDetector mGestureDetector;
    private Timer mTimer;
    private boolean mFlinging;
    private int mSettleRemaining;
    private int mLastScrollY;
    private boolean mReportedFirst;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(SizeUtil.sp2px(context, 16));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        mLinePaint.setColor(0xFFE5E5E5);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                onWheelMoved();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                mFlinging = true;
                mTimer = new Timer();
                mTimer.schedule(new LoopTimerTask(LoopView.this, velocityY, mTimer), 0, 10);
                return true;
            }
        });
    }

    public void setArrayList(List<String> arrayList) {
        this.arrayList = arrayList;
        // Keeps the selected index where the new list still has it, else takes the last item.
        positon = Math.max(0, Math.min(mCurrentItem, arrayList.size() - 1));
        mCurrentItem = positon;
        totalScrollY = 0;
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener loopListener) {
        this.loopListener = loopListener;
    }

    public void setCurrentTextColor(int color) {
        mCurrentTextColor = color;
        invalidate();
    }

    /**
     * Moves the wheel straight to the item at this index, clamped to the list.
     */
    public void setCurrentItem(int position) {
        positon = Math.max(0, Math.min(position, arrayList.size() - 1));
        mCurrentItem = positon;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public String getCurrentItemValue() {
        return arrayList.get(getCurrentItem());
    }

    static int getSelectItem(LoopView loopView) {
        return loopView.getCurrentItem();
    }

    private int itemHeight() {
        return Math.max(1, (int) (lineSpacingMultiplier * textHeight));
    }

    /**
     * The item in the middle at this scroll: the nearest one, wrapped round the list when looping
     * and held at its ends when not.
     */
    private int itemAt(int scrollY) {
        int size = arrayList.size();
        if (size == 0) {
            return 0;
        }
        int index = positon + Math.round((float) scrollY / itemHeight());
        if (isLoop) {
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    private int clamp(int scrollY) {
        if (isLoop) {
            return scrollY;
        }
        int min = -positon * itemHeight();
        int max = (arrayList.size() - 1 - positon) * itemHeight();
        return Math.max(min, Math.min(scrollY, max));
    }

    /**
     * Updates the selection and tells any OnScrollChangeListener, then redraws.
     */
    private void onWheelMoved() {
        mCurrentItem = itemAt(totalScrollY);
        onScrollChanged(0, totalScrollY, 0, mLastScrollY);
        mLastScrollY = totalScrollY;
        invalidate();
    }

    private void startSettle() {
        int itemHeight = itemHeight();
        int offset = totalScrollY % itemHeight;
        // Past half a row the wheel goes on to the next row instead of back.
        if (Math.abs(offset) > itemHeight / 2) {
            offset = offset > 0 ? offset - itemHeight : offset + itemHeight;
        }
        mSettleRemaining = offset;
        settleStep();
    }

    /**
     * Takes a fifth of the remaining distance (at least 1px) every 10 ms.
     */
    private void settleStep() {
        if (mSettleRemaining == 0) {
            onWheelMoved();
            handler.sendEmptyMessage(MSG_SELECTED);
            return;
        }
        int step = mSettleRemaining / 5;
        if (step == 0) {
            step = mSettleRemaining > 0 ? 1 : -1;
        }
        totalScrollY -= step;
        mSettleRemaining -= step;
        onWheelMoved();
        handler.sendEmptyMessageDelayed(MSG_SETTLE_STEP, 10);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mFlinging = false;
            handler.removeMessages(MSG_SETTLE);
            handler.removeMessages(MSG_SETTLE_STEP);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mFlinging) {
            handler.sendEmptyMessage(MSG_SETTLE);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), resolveSize(VISIBLE_ITEMS * itemHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mReportedFirst) {
            mReportedFirst = true;
            handler.sendEmptyMessage(MSG_SELECTED);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        // Rows passed whole and the part of a row left over.
        int rows = Math.floorDiv(totalScrollY, itemHeight);
        int offset = Math.floorMod(totalScrollY, itemHeight);
        float baseline = -(mTextPaint.descent() + mTextPaint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = positon + rows + i;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean middle = Math.abs(y - centerY) < itemHeight / 2f;
            mTextPaint.setColor(middle ? mCurrentTextColor : 0xffa7a7a7);
            canvas.drawText(arrayList.get(index), centerX, y + baseline, mTextPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
