/*
 * Builds a tab cell from custom XML attributes: the three-argument constructor reads the title,
 * the selected and normal icons and the initial selected state. It then calls initView, which
 * inflates the tab layout, fills it and adds it as a child. setChecked swaps between the two icons
 * and toggles the title's selected state. A count badge and an image badge share the tab.
 * setTabMessageNum drives the count, and showNewMessage shows the image badge only while the count
 * is hidden, so call them in that order.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;

public class TabItemView extends FrameLayout {

    private final String mTitle;

    private final Drawable mSelectedIcon;
    private final Drawable mNormalIcon;
    private final Boolean mState;
    private final int mMessageNum;

    /**
     * Set in the three-argument constructor before initView runs, since the inflater is built from
     * it.
     */
    private Context context;

    View mView;

    TextView mTvTabTitle;
    ImageView mIvTabIcon;
    TextView mTvTabMessageNum;
    ImageView mIvTabMessage;

    public TabItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    private void initView() {
        // Inflating with a null parent means the layout root's own layout attributes are not
        // applied. The view gets the FrameLayout's default params from addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_view, null);
        mTvTabTitle = view.findViewById(R.id.tv_tab_title);
        mIvTabIcon = view.findViewById(R.id.iv_tab_icon);
        mTvTabMessageNum = view.findViewById(R.id.tv_tab_message_num);
        mIvTabMessage = view.findViewById(R.id.tv_tab_new_message);

        if(!StringUtils.isEmptyString(mTitle)) {
            mTvTabTitle.setText(mTitle);
        }
        // mState is a Boolean unboxed here; it comes from getBoolean, so it is never null. Calling
        // setChecked before addView means the first frame already shows the right icon.
        setChecked(mState);
        addView(view);
    }

    /**
     * Either icon may be null if its attribute was missing, which clears the image. setSelected
     * lets any state list on the title follow the tab state.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            mIvTabIcon.setImageDrawable(mSelectedIcon);
            mTvTabTitle.setSelected(true);
        } else {
            mIvTabIcon.setImageDrawable(mNormalIcon);
            mTvTabTitle.setSelected(false);
        }
    }


    public void setNewMessageLabel(@DrawableRes int newMessageLabelResId) {
        mIvTabMessage.setImageResource(newMessageLabelResId);
    }

    /**
     * A count of zero or less hides the badge, and counts above 99 are capped: 150 shows "99+" and
     * 7 shows "7". The text is set even when the badge is hidden, and showNewMessage reads this
     * visibility.
     */
    public void setTabMessageNum(int messageNum) {

        mTvTabMessageNum.setVisibility(messageNum > 0 ? View.VISIBLE : View.GONE);
        mTvTabMessageNum.setText(messageNum > 99 ? "99+" : String.valueOf(messageNum));
    }

    /**
     * The count badge wins: while it is visible the image badge is hidden whatever isShow is.
     * Visibility is checked only at call time, so call this again after setTabMessageNum changes
     * the count.
     */
    public void showNewMessage(boolean isShow) {

        if (mTvTabMessageNum.getVisibility() == View.VISIBLE) {
            mIvTabMessage.setVisibility(View.GONE);
        } else {
            mIvTabMessage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

    }


    public TabItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read into final fields here because initView, called at the end, depends
        // on them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabItemView);
        // the title attribute may be absent, e.g. when built without attrs
        CharSequence titleText = typedArray.getText(R.styleable.TabItemView_tiv_title);
        mTitle = titleText != null ? titleText.toString() : null;
        mSelectedIcon = typedArray.getDrawable(R.styleable.TabItemView_tiv_selected_icon);
        mNormalIcon = typedArray.getDrawable(R.styleable.TabItemView_tiv_normal_icon);
        mState = typedArray.getBoolean(R.styleable.TabItemView_tiv_selected, false);
        mMessageNum = typedArray.getInt(R.styleable.TabItemView_tiv_message_num, 0);
        initView();
    }


}
