package com.brarerio.android.znet.widget.custom_imageview.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame round the image of a preview page.
 */
public class FingerDragHelper extends FrameLayout {

    public FingerDragHelper(Context context) {
        super(context);
    }

    public FingerDragHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
