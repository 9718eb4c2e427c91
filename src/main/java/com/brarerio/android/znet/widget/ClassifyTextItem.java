/*
 * Styles a text view as a small category tag: setClassifyText picks a background and text colour
 * from the prefix the category contains, strips some prefixes from the shown text and sets
 * fixed-height FrameLayout params. Pixel sizes are worked out once in the three-argument
 * constructor and reused on every call.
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

public class ClassifyTextItem extends AppCompatTextView {

    public ClassifyTextItem(Context context) {
        this(context, null, 0);
    }

    public ClassifyTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pixel values of 4, 6 and 18 dp, set only in the three-argument constructor, which the
     * one-argument constructor reaches through this(...).
     */
    int dp_4, dp_6, dp_18;

    public ClassifyTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp_4 = SizeUtil.dip2px(getContext(), 4);
        dp_6 = SizeUtil.dip2px(getContext(), 6);
        dp_18 = SizeUtil.dip2px(getContext(), 18);
    }

    /**
     * Returns this so calls can be chained; a null or empty category changes only the text size,
     * which setTextSize takes in sp.
     */
    public ClassifyTextItem setClassifyText(String category) {
        setTextSize(11);

        if (!TextUtils.isEmpty(category)) {
            setPadding(dp_6, 0, dp_6, 0);
            // Prefixes are tested in this order and the first one contained wins, so text holding
            // both "FT测试点/" and "NFC测试点/" gets the blue tag.
            if (category.contains("FT测试点/")) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_classify_blue_tag));
                setTextColor(ContextCompat.getColor(getContext(), R.color.common_blue));
            } else if (category.contains("NFC测试点/")) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_classify_red_tag));
                setTextColor(ContextCompat.getColor(getContext(), R.color.red_ff455e));
            } else if (category.contains("运营商/")) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_classify_purple_tag));
                setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            } else {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_classify_green_tag));
                setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            }
            setGravity(Gravity.CENTER);
            // "运营商/" is not removed here, so "NFC测试点/Door" shows "Door" in red while "运营商/X" is
            // shown as is in purple.
            setText(category.replace("FT测试点/", "").replace("NFC测试点/", "").replace("车食住行/", ""));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp_18);
            layoutParams.setMarginEnd(dp_4);
            layoutParams.bottomMargin = dp_6;
            layoutParams.rightMargin=dp_4;
            setLayoutParams(layoutParams);
        }
        return this;
    }
}
