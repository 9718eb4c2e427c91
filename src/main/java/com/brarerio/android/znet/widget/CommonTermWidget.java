/*
 * Builds a settings-style row in a FrameLayout, with a title, content text with hint and color, a
 * trailing arrow, a divider and a new-version badge. Each constructor fills the fields first, from
 * defaults or XML attributes, and then initView copies them into the inflated views. The title,
 * content and color setters both store the value and apply it, while the show methods only change
 * visibility. The one-argument constructor leaves showArrow and showDivider false, so the arrow
 * starts hidden and the divider invisible, while the attribute constructor defaults both to shown.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarerio.android.znet.R;

public class CommonTermWidget extends FrameLayout {
    /**
     * The context is kept because initView inflates with this field rather than getContext().
     */
    private final Context context;
    private View divider;
    private TextView mTvTitle;
    private ImageView mIvArrow;
    private TextView mTvContent;
    private ImageView mIvNewVersion;
    private String title;
    private String content;
    private String hint;
    private int contentColor;
    private boolean showArrow;
    private boolean showDivider;

    public CommonTermWidget(Context context) {
        super(context);
        this.context = context;
        // This is the same grey as setContentColorGrey and as the XML default.
        contentColor = 0xFFBBBBBB;
        initView();
    }

    /**
     * Every field read here (title, content, hint, contentColor, showArrow, showDivider) must be
     * set before the call.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_term, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvNewVersion = view.findViewById(R.id.iv_new_version);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvArrow = view.findViewById(R.id.iv_arrow);
        divider = view.findViewById(R.id.view_divider);

        mTvTitle.setText(title);
        mTvContent.setText(content);
        mTvContent.setHint(hint);
        mTvContent.setTextColor(contentColor);
        showArrow(showArrow);
        showDivider(showDivider);
    }

    public void setContent(String content) {
        this.content = content;
        mTvContent.setText(content);
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        mTvContent.setTextColor(contentColor);
    }

    public void setTitle(String title) {
        this.title = title;
        mTvTitle.setText(title);
    }

    public void showArrow(boolean showArrow) {
        mIvArrow.setVisibility(showArrow? VISIBLE : GONE);
    }

    public void showDivider(boolean showDivider) {
        // INVISIBLE keeps the divider's space, so the row height does not change when it is
        // hidden; the arrow uses GONE and gives up its width.
        divider.setVisibility(showDivider ? VISIBLE : INVISIBLE);
    }

    public void showNewVersion(boolean showNewVersion){
        // The badge also uses INVISIBLE, so the title and content keep their positions whether it
        // is shown or not.
        mIvNewVersion.setVisibility(showNewVersion ? VISIBLE : INVISIBLE);
    }

    /**
     * Like setContentColor, each preset records the color in contentColor as well as applying it.
     */
    public void setContentColorBlue() {
        int blue = 0xFF00C7FF;
        contentColor = blue;
        mTvContent.setTextColor(blue);
    }

    public void setContentColorRed() {
        int red = 0xFFFF455E;
        contentColor = red;
        mTvContent.setTextColor(red);
    }

    public void setContentColorGrey() {
        int grey = 0xFFBBBBBB;
        contentColor = grey;
        mTvContent.setTextColor(grey);
    }

    public CommonTermWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Defaults: grey content, arrow and divider shown.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTermWidget);
        content = a.getString(R.styleable.CommonTermWidget_ctw_content);
        title = a.getString(R.styleable.CommonTermWidget_ctw_title);
        hint = a.getString(R.styleable.CommonTermWidget_ctw_hint);
        // getColor returns the grey fallback when the attribute is absent.
        contentColor = a.getColor(R.styleable.CommonTermWidget_ctw_content_color, 0xFFBBBBBB);
        showArrow = a.getBoolean(R.styleable.CommonTermWidget_ctw_show_arrow, true);
        showDivider = a.getBoolean(R.styleable.CommonTermWidget_ctw_show_divider, true);
        a.recycle();
        initView();
    }
}
