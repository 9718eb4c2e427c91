/*
 * Defines a ViewGroup whose onLayout positions nothing, so children get no bounds from it. It
 * declares a MaterialProgressDrawable field and two constants, but no code shown here reads or
 * sets them.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.header.internal.MaterialProgressDrawable;

public class MaterialHudView extends ViewGroup{
    private static final float MAX_PROGRESS_ANGLE = .8f;
    private static final int CIRCLE_BG_LIGHT = 0xFFFAFAFA;
    private MaterialProgressDrawable mProgress;
    private Context context;

    /**
     * Only this constructor stores the context; with the other constructors the field stays null.
     */
    public MaterialHudView(Context context) {
        super(context);
        this.context=context;
    }

    public MaterialHudView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public MaterialHudView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public MaterialHudView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }



    /**
     * Left empty, so no child is placed.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
