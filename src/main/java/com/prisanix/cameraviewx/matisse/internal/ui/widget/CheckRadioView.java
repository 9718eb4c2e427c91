package com.prisanix.cameraviewx.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The "original image" check box of the picker's bottom bar; the picker keeps it hidden.
 */
public class CheckRadioView extends AppCompatImageView {

    public CheckRadioView(Context context) {
        super(context);
    }

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
