/*
 * Turns SmartRefreshLayout's classic footer into a blank one: each constructor zeroes the
 * inherited top and bottom padding fields and hides the title, arrow and progress views. All three
 * constructors repeat the same steps, so the result is the same whether the footer is created in
 * code or from XML.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class EmptyFooter extends ClassicsFooter{

    public EmptyFooter(Context context) {
        super(context);
        mPaddingBottom = 0;
        mPaddingTop = 0;
        // These views are hidden only after the superclass constructor has created them.
        mTitleText.setVisibility(GONE);
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
    }

    public EmptyFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaddingBottom = 0;
        mPaddingTop = 0;
        mTitleText.setVisibility(GONE);
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
    }

    public EmptyFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaddingBottom = 0;
        mPaddingTop = 0;
        mTitleText.setVisibility(GONE);
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
    }
}
