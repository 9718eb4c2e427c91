/*
 * Inflates a title bar with a back icon, a title and an optional right-hand text button, and sets
 * them up from XML attributes. It exposes setters plus two listener types for the back and
 * right-button clicks.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brarerio.android.znet.R;

public class SimpleTitleBar extends FrameLayout {
    View view;
    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final TextView mTvRight;

    public SimpleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public SimpleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTitleBar);
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied;
        // addView later gives it this FrameLayout's default parameters.
        view = LayoutInflater.from(context).inflate(R.layout.layout_simple_title_bar,
                null);
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        // The right button is hidden and unselected unless the attributes say otherwise. Its text
        // falls back to a string resource when the attribute is empty.
        mTvRight.setVisibility(a.getBoolean(R.styleable.SimpleTitleBar_stb_show_right,
                false) ? View.VISIBLE : View.GONE);
        mTvRight.setSelected(a.getBoolean(R.styleable.SimpleTitleBar_stb_right_selected,
                false));
        String right = a.getString(R.styleable.SimpleTitleBar_stb_right_text);
        if (TextUtils.isEmpty(right)) {
            right = getContext().getString(R.string.save_capital);
        }
        // The default background has zero alpha, so it is transparent.
        int bgColor = a.getColor(R.styleable.SimpleTitleBar_stb_bg_color, 0x00ffffff);
        view.setBackgroundColor(bgColor);
        mTvRight.setText(right);
        mTvTitle.setText(a.getString(R.styleable.SimpleTitleBar_stb_title));
        a.recycle();
        addView(view);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. A parent that adds this view
        // with its own parameters replaces them.
        setLayoutParams(new LayoutParams(-1, -2));
    }


    /**
     * This nested name hides View.OnClickListener inside the class, which is why the anonymous
     * listeners use the qualified name.
     */
    public static abstract class OnClickListener {

        public abstract void onBackClick();

        public abstract void onRightBtnClick();
    }

    public static abstract class OnBackClickListener {
        public abstract void onBackClick();
    }

    public void setShowRightBtn(boolean shown) {
        mTvRight.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setRightBtnSelected(boolean selected) {
        mTvRight.setSelected(selected);
    }

    public boolean isBtnSelected() {
        return mTvRight.isSelected();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Wires only the back icon. A null listener leaves any earlier back handler in place.
     */
    public void setClickListener(OnBackClickListener listener) {
        if (listener != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBackClick();
                }
            });
        }
    }

    /**
     * Wires both the back icon and the right button; a null listener changes nothing.
     */
    public void setClickListener(OnClickListener listener) {
        if (listener != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBackClick();
                }
            });
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightBtnClick();
                }
            });
        }
    }

    /**
     * Takes a color resource id and resolves it, whereas the stb_bg_color attribute supplies the
     * color value itself.
     */
    public void setBgColor(int color) {
        view.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }
}
