package com.brarerio.android.znet.widget.clock;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextClock;

/**
 * A clock whose text shrinks to fit its width. The text size it starts with (from the layout) is
 * the largest it uses.
 */
public class AutoSizingTextClock extends TextClock {

    private final float mMaxTextSize;
    private final Paint mMeasurePaint = new Paint();

    public AutoSizingTextClock(Context context) {
        this(context, null);
    }

    public AutoSizingTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(getText(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(text, getWidth());
    }

    /**
     * Scales the largest size down by the share of it the text overflows. For example, text 400px
     * wide at the largest size in 300px of room is drawn at three quarters of that size.
     */
    private void fitText(CharSequence text, int width) {
        // mMeasurePaint is still null while TextView's constructor sets the first text.
        if (mMeasurePaint == null || text == null || width <= 0) {
            return;
        }
        int room = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        mMeasurePaint.set(getPaint());
        mMeasurePaint.setTextSize(mMaxTextSize);
        float textWidth = mMeasurePaint.measureText(text.toString());
        float size = textWidth > room && room > 0 ? mMaxTextSize * room / textWidth : mMaxTextSize;
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
