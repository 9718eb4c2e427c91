package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A round avatar on a white disc. The disc fills the view and the picture, cut to a circle, sits
 * in its centre at the icon size, so a view a little larger than its icon shows a white ring that
 * keeps overlapping avatars apart.
 */
public class AvatarView extends FrameLayout {

    private final ImageView mIcon;

    public AvatarView(Context context) {
        super(context);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(0xFFFFFFFF);
        setBackground(disc);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Loads the picture at this URL into the icon.
     */
    public void setmIconSrc(String url) {
        Glide.with(getContext()).load(url).circleCrop().into(mIcon);
    }

    /**
     * Icon width in px.
     */
    public void setmIconWidth(int width) {
        mIcon.getLayoutParams().width = width;
        mIcon.requestLayout();
    }

    /**
     * Icon height in px.
     */
    public void setmIconHeight(int height) {
        mIcon.getLayoutParams().height = height;
        mIcon.requestLayout();
    }
}
