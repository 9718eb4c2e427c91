/*
 * Shows one label-and-value row: it inflates the row layout, keeps its two text views, and lets
 * callers set the hint and value text.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;

public class WatermarkFloatItemLayout extends LinearLayout {

    /**
     * All constructors chain down to the three-argument one, which alone calls initView, so every
     * construction path inflates the row exactly once.
     */
    public WatermarkFloatItemLayout(Context context) {
        this(context,null);
    }

    TextView mTvFloatHint;
    TextView mTvFloatValue;
    private String mHint;
    private final String mValue = "-";

    private void initView(){
        // Inflated with no parent, so the root's XML layout params are not applied until addView
        // attaches it as a child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_watermark_sim_item, null);
        mTvFloatHint =  view.findViewById(R.id.tv_float_hint);
        mTvFloatValue =  view.findViewById(R.id.tv_float_value);
        if (!StringUtils.isEmptyString(mHint)) {
            setHint(mHint);
        }
        addView(view);
    }

    /**
     * Depends on initView having assigned mTvFloatHint, which every constructor does.
     */
    public void setHint(String hint){
        mTvFloatHint.setText(hint);
    }

    public void setValue(String value){
        mTvFloatValue.setText(value);
    }

    public WatermarkFloatItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WatermarkFloatItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
