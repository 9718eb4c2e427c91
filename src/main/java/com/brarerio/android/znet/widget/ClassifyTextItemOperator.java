/*
 * Styles a text view as a one-line category tag with a single fixed look: every non-empty category
 * gets the blue background and blue text, with the same prefix stripping and fixed-height
 * FrameLayout params as ClassifyTextItem. Pixel sizes come from the three-argument constructor.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;

public class ClassifyTextItemOperator extends AppCompatTextView {

    public ClassifyTextItemOperator(Context context) {
        this(context, null, 0);
    }

    public ClassifyTextItemOperator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int dp_4, dp_6, dp_18;

    public ClassifyTextItemOperator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp_4 = SizeUtil.dip2px(getContext(), 4);
        dp_6 = SizeUtil.dip2px(getContext(), 6);
        dp_18 = SizeUtil.dip2px(getContext(), 18);
    }

    /**
     * Returns this so calls can be chained; a null or empty category only sets the 11 sp text
     * size.
     */
    public ClassifyTextItemOperator setClassifyText(String category) {
        setTextSize(11);
        if (!TextUtils.isEmpty(category)) {
            setPadding(dp_6, 0, dp_6, 0);
            // One line with an end ellipsis keeps long names inside the fixed 18 dp height.
            setLines(1);
            setEllipsize(TextUtils.TruncateAt.END);
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_classify_blue_tag));
            setTextColor(ContextCompat.getColor(getContext(), R.color.common_blue));
            setGravity(Gravity.CENTER);
            // Removes the "FT测试点/", "NFC测试点/" and "车食住行/" prefixes, so "FT测试点/A" shows as "A".
            setText(category.replace("FT测试点/", "").replace("NFC测试点/", "").replace("车食住行/", ""));

            // Replaces any earlier params with wrap-content width and 18 dp height, 4 dp end and
            // right margins and a 6 dp bottom margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp_18);
            layoutParams.setMarginEnd(dp_4);
            layoutParams.bottomMargin = dp_6;
            layoutParams.rightMargin=dp_4;
            setLayoutParams(layoutParams);
        }
        return this;
    }
}
