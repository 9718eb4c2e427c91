/*
 * Holds an inflated hint label and value label inside this LinearLayout. The hint comes from the
 * fi_hint XML attribute at construction or from a later setHint call. The value is set only
 * through setValue. Both shorter constructors chain to the three-argument one, so they all follow
 * the same attribute and inflation path.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;

public class FloatItemLayout extends LinearLayout {
    TextView mTvFloatHint;
    TextView mTvFloatValue;
    private String mHint;
    private final String mValue = "-";

    public FloatItemLayout(Context context) {
        this(context, null);
    }

    public FloatItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without a context, nothing is read or inflated, and both text views stay null.
        if (context == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatItem);
        // The hint stays null when the attribute is absent.
        if (a.getText(R.styleable.FloatItem_fi_hint) != null) {
            mHint = a.getText(R.styleable.FloatItem_fi_hint).toString();
        }
        a.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a null parent drops the root's XML layout params; addView then gives it
        // this LinearLayout's default params.
        View root = inflater.inflate(R.layout.item_float_item, null);
        mTvFloatHint = root.findViewById(R.id.tv_float_hint);
        mTvFloatValue = root.findViewById(R.id.tv_float_value);
        // The hint is applied only when StringUtils.isEmptyString reports it as non-empty;
        // otherwise the label keeps the text from its layout.
        if (!StringUtils.isEmptyString(mHint)){
            setHint(mHint);
        }
        addView(root);
    }

    public void setHint(String hint){
        mTvFloatHint.setText(hint);
    }

    public void setValue(String value){
        mTvFloatValue.setText(value);
    }
}
