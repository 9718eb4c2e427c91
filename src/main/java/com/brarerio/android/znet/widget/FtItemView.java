/*
 * A custom item view that reads its title, count, label, icon and icon sizing from XML attributes.
 * It inflates ft_item_view, fills those child views once and adds the inflated tree as its only
 * child. After construction, setItemCount replaces the count text. setItemLabel switches the label
 * by a two-digit code, setting its text, its visibility and a level on its original background.
 * Attributes are read only in the three-argument constructor, which the other two reach by
 * chaining.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.CommonUtils;

public class FtItemView extends FrameLayout {

    /**
     * Attribute values are fixed at construction. Each is null when its attribute is absent from
     * the XML.
     */
    private final String mTitle;
    private final String mCount;
    private final String mLabel;
    private final Drawable mIcon;
    private final Drawable mLabelBg;

    TextView mTvItemTitle;
    TextView mTvItemCount;
    TextView mTvItemLabel;
    ImageView mIvItemIcon;
    /**
     * The label's background as inflated. setItemLabel puts it back and changes its level for
     * codes 01 to 05.
     */
    Drawable mLabelLevelBg;


    View mView;

    /**
     * Label visibility from XML, passed straight to setVisibility, so it should be one of
     * View.VISIBLE, INVISIBLE or GONE. It defaults to GONE.
     */
    int mVisibility;
    int mCountVisibility;
    /**
     * Icon size in px; width and height each default to 45dp, and the bottom margin defaults to 0.
     */
    int mIconWidth;
    int mIconHeight;
    int mIconMarginBottom;
    private Context context;

    public FtItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public FtItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    public FtItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be set before initView, which inflates with it.
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FtItemView);
        // getText returns null for a missing attribute, so the check avoids calling toString on
        // null.
        mTitle = typedArray.getText(R.styleable.FtItemView_fiv_title) == null ? null : typedArray.getText(R.styleable.FtItemView_fiv_title).toString();
        mCount = typedArray.getText(R.styleable.FtItemView_fiv_count) == null ? null : typedArray.getText(R.styleable.FtItemView_fiv_count).toString();
        mLabel = typedArray.getText(R.styleable.FtItemView_fiv_label) == null ? null : typedArray.getText(R.styleable.FtItemView_fiv_label).toString();
        mIcon = typedArray.getDrawable(R.styleable.FtItemView_fiv_icon);
        mLabelBg = typedArray.getDrawable(R.styleable.FtItemView_fiv_label_bg);
        mVisibility = typedArray.getInt(R.styleable.FtItemView_fiv_label_visibility, GONE);

        mCountVisibility = typedArray.getInt(R.styleable.FtItemView_fiv_count_visibility,VISIBLE);
        mIconWidth = typedArray.getDimensionPixelSize(R.styleable.FtItemView_fiv_icon_width,SizeUtil.dip2px(getContext(),45));
        mIconHeight = typedArray.getDimensionPixelSize(R.styleable.FtItemView_fiv_icon_height,SizeUtil.dip2px(getContext(),45));
        mIconMarginBottom = typedArray.getDimensionPixelSize(R.styleable.FtItemView_fiv_icon_margin_bottom,SizeUtil.dip2px(getContext(),0));
        // Recycled only after the last read, since a recycled TypedArray must not be read again.
        typedArray.recycle();

        initView();

    }

    private void initView() {


        // Inflating with a null root drops the layout root's own params. addView later gives the
        // root FrameLayout's default match_parent params.
        View view = LayoutInflater.from(context).inflate(R.layout.ft_item_view, null);

        mTvItemTitle = view.findViewById(R.id.tv_item_title);
        mTvItemCount = view.findViewById(R.id.tv_item_count);
        mTvItemLabel = view.findViewById(R.id.tv_item_label);
        // Kept so that codes 01 to 05 can restore this background after code 06 has replaced it.
        mLabelLevelBg = mTvItemLabel.getBackground();
        mIvItemIcon = view.findViewById(R.id.iv_item_icon);



        // An empty or null title or count leaves the text from the layout in place.
        if (!StringUtils.isEmptyString(mTitle)) {
            mTvItemTitle.setText(mTitle);
        }
        // The count is shown only when its visibility attribute is VISIBLE; any other value hides
        // it as GONE.
        if(mCountVisibility == VISIBLE){
            if (!StringUtils.isEmptyString(mCount)) {
                mTvItemCount.setText(mCount);
            }
        } else {
            mTvItemCount.setVisibility(GONE);
        }


        mTvItemLabel.setVisibility(mVisibility);


        if (mIcon != null) {
            mIvItemIcon.setImageDrawable(mIcon);
        } else {
            mIvItemIcon.setImageResource(R.mipmap.ft_ico);
        }

        // The icon box height includes the bottom margin, and the same margin is then added below
        // it. Example: 45dp by 45dp with a 10dp margin gives a 45dp by 55dp box, a further 10dp
        // bottom margin and a 1dp top margin, centred.
        LayoutParams layoutParams = new LayoutParams(mIconWidth, mIconHeight + mIconMarginBottom);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, SizeUtil.dip2px(getContext(),1), 0,mIconMarginBottom);

        mIvItemIcon.setLayoutParams(layoutParams);


        addView(view);
    }

    public void setItemCount(String countStr) {
        // A null argument shows the word null, because string concatenation turns null into that
        // text.
        mTvItemCount.setText(""+countStr);
    }

    public void setItemLabel(String lab) {
        // lab must not be null, because a switch on a null String throws NullPointerException.
        // Unknown codes change nothing. Codes 01 to 04 show the speed text for that code with
        // background levels 3, 2, 1 and 4. Code 05 shows fixed text with level 0.
        switch (lab) {
            case "01":
                mTvItemLabel.setText(CommonUtils.getNetworkSpeed(lab, context));
                mTvItemLabel.setVisibility(VISIBLE);
                mTvItemLabel.setBackground(mLabelLevelBg);
                mLabelLevelBg.setLevel(3);
                break;
            case "02":
                mTvItemLabel.setText(CommonUtils.getNetworkSpeed(lab, context));
                mTvItemLabel.setVisibility(VISIBLE);
                mTvItemLabel.setBackground(mLabelLevelBg);
                mLabelLevelBg.setLevel(2);
                break;
            case "03":
                mTvItemLabel.setText(CommonUtils.getNetworkSpeed(lab, context));
                mTvItemLabel.setVisibility(VISIBLE);
                mTvItemLabel.setBackground(mLabelLevelBg);
                mLabelLevelBg.setLevel(1);
                break;
            case "04":
                mTvItemLabel.setText(CommonUtils.getNetworkSpeed(lab, context));
                mTvItemLabel.setVisibility(VISIBLE);
                mTvItemLabel.setBackground(mLabelLevelBg);
                mLabelLevelBg.setLevel(4);
                break;
            case "05":
                mTvItemLabel.setText("未完善");
                mTvItemLabel.setVisibility(VISIBLE);
                mTvItemLabel.setBackground(mLabelLevelBg);
                mLabelLevelBg.setLevel(0);
                break;

            case "00":
                //不显示
                mTvItemLabel.setVisibility(GONE);
                break;

            case "06":
                // Unlike codes 01 to 05, no background level is set here.
                mTvItemLabel.setText(context.getString(R.string.nfc_precautions));
                mTvItemLabel.setVisibility(VISIBLE);
                // This replaces the background; codes 01 to 05 put the original one back before
                // setting a level.
                mTvItemLabel.setBackgroundResource(R.drawable.bg_505050_radius_7);
                break;

        }
    }


}
