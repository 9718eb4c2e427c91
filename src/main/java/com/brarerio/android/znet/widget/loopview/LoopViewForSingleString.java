package com.brarerio.android.znet.widget.loopview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of the single-list picker (DataPickerDialog): a LoopView over one list of strings.
 */
public class LoopViewForSingleString extends LoopView {

    public LoopViewForSingleString(Context context) {
        super(context);
    }

    public LoopViewForSingleString(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
