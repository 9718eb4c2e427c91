/*
 * Title bar that inflates a fixed layout of left and right icons, left and right texts, a title, a
 * search box and a red count view. The three-argument constructor configures them once from TopBar
 * attributes, and the other constructors delegate to it. Icons, texts and colors are applied only
 * when their attribute is present, but the left text view is hidden when it has none. Two flags
 * turn the left icon into a back button that finishes the host Activity and swap the title for the
 * search box. Afterwards, callers change texts through the setters or reach the child views
 * through the getters.
 */
package com.brarerio.android.znet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarerio.android.znet.R;

/**
 * 公共titlebar
 */

public class TopBarMap extends FrameLayout {

    /**
     * Overwritten in the constructor, where an absent attribute gives 0 (transparent), not this
     * -1.
     */
    private int backgroundColor=-1;
    private final View topView;
    private final ImageView imgLeft;
    private final ImageView imgRight;
    private final ImageView imgRightTwo;
    private final TextView tvTitle;
    private final TextView tvLeft;
    private final TextView tvRight;
    private final View searchView;
    private final TextView tvSearch;
    private final TextView tvRedNum;

    /**
     * A color of 0 counts as not set, so tinting happens only for a nonzero attribute value; fully
     * transparent black cannot be requested.
     */
    private final int colorLeft, colorRight, colorTitle;
    /**
     * Hold the last text shown in each view; every setter updates both the field and the view.
     */
    private String leftText, rightText, title, searchText;

    private boolean showBackNav = false;
    private boolean showSearch = false;


    public TopBarMap(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * The getters hand out the inner views so callers can set listeners, images or visibility that
     * the attributes do not cover.
     */
    public TextView getCenterTextView() {
        return tvTitle;
    }

    public ImageView getLeftImage() {
        return imgLeft;
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public ImageView getRightImage() {
        return imgRight;
    }

    public TextView getRightRedNum() {
        return tvRedNum;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageView getRightTwoImage() {
        return imgRightTwo;
    }

    public View getSearchView() {
        return searchView;
    }

    /**
     * Only the text changes. If the constructor hid tvLeft because no tb_left_text was given, it
     * stays GONE until the caller makes it visible through getLeftTextView.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (tvLeft != null) {
            tvLeft.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (tvRight != null) {
            tvRight.setText(rightText);
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        if (tvSearch != null) {
            tvSearch.setText(searchText);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public TopBarMap(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarMap(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated against this view as parent but not attached, so the layout root keeps its
        // layout params. It is added at the end of the constructor, after all configuration.
        this.topView = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_bar_map, this, false);

        this.imgLeft = topView.findViewById(R.id.iv_left);
        this.imgRight = topView.findViewById(R.id.iv_right);
        this.imgRightTwo = topView.findViewById(R.id.iv_right_two);
        this.tvTitle = topView.findViewById(R.id.tv_title);
        // The title is capped at 12 ems on one line, with overflowing text cut and ended by an
        // ellipsis.
        this.tvTitle.setMaxEms(12);
        this.tvTitle.setSingleLine(true);
        this.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        this.tvLeft = topView.findViewById(R.id.tv_left);
        this.tvRight = topView.findViewById(R.id.tv_right);
        this.searchView = topView.findViewById(R.id.rl_total_search);
        this.tvSearch = topView.findViewById(R.id.tv_search);
        this.tvRedNum = topView.findViewById(R.id.tv_red_num);

        // -1 from getResourceId means the icon attribute is absent.
        TypedArray mTyArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopBar);
        final int left = mTyArray.getResourceId(R.styleable.TopBar_tb_left_icon, -1);
        final int right = mTyArray.getResourceId(R.styleable.TopBar_tb_right_icon, -1);
        final int rightTwo = mTyArray.getResourceId(R.styleable.TopBar_tb_right_two_icon, -1);
        // The background is always applied below, so with no attribute any background on the
        // layout root is replaced by transparent 0.
        backgroundColor = mTyArray.getColor(R.styleable.TopBar_tb_background_color, 0);
        colorLeft = mTyArray.getColor(R.styleable.TopBar_tb_color_left, 0);
        colorRight = mTyArray.getColor(R.styleable.TopBar_tb_color_right, 0);
        colorTitle = mTyArray.getColor(R.styleable.TopBar_tb_color_title, 0);
        showBackNav = mTyArray.getBoolean(R.styleable.TopBar_tb_show_back_nav, false);
        showSearch = mTyArray.getBoolean(R.styleable.TopBar_tb_show_search, false);
        leftText = mTyArray.getString(R.styleable.TopBar_tb_left_text);
        rightText = mTyArray.getString(R.styleable.TopBar_tb_right_text);
        searchText = mTyArray.getString(R.styleable.TopBar_tb_search_text);
        title = mTyArray.getString(R.styleable.TopBar_tb_title);
        mTyArray.recycle();
        topView.setBackgroundColor(backgroundColor);
        if (title != null)
            tvTitle.setText(title);

        // Unlike the right text, a missing left text hides its view, so it takes no space in the
        // bar.
        if (leftText != null)
            tvLeft.setText(leftText);
        else
            tvLeft.setVisibility(GONE);

        if (rightText != null)
            tvRight.setText(rightText);
        if (searchText != null)
            tvSearch.setText(searchText);

        if (left != -1)
            imgLeft.setImageResource(left);
        if (right != -1)
            imgRight.setImageResource(right);
        if (rightTwo != -1)
            imgRightTwo.setImageResource(rightTwo);

        // setColorFilter tints the icon drawables with the same color as the matching text. The
        // left color covers the left icon and text, and the right color covers both right icons
        // and the right text.
        if (colorLeft != 0) {
            imgLeft.setColorFilter(colorLeft);
            tvLeft.setTextColor(colorLeft);
        }
        if (colorRight != 0) {
            imgRight.setColorFilter(colorRight);
            imgRightTwo.setColorFilter(colorRight);
            tvRight.setTextColor(colorRight);
        }
        if (colorTitle != 0)
            tvTitle.setTextColor(colorTitle);


        // This runs after the icon attributes, so the back arrow replaces any tb_left_icon. The
        // click handler casts the context to Activity, so the bar must be inflated with an
        // Activity context for the click to work.
        if (showBackNav) {
            imgLeft.setImageResource(R.mipmap.back_black);
            imgLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }

        // INVISIBLE, not GONE, keeps the title's space in the layout while the search box shows in
        // its place.
        if (showSearch) {
            searchView.setVisibility(VISIBLE);
            tvTitle.setVisibility(INVISIBLE);
        }
        addView(topView);
    }
}
