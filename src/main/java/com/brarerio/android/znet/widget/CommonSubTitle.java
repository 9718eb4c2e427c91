/*
 * Builds a subtitle header row by inflating a fixed layout into this LinearLayout, with a title, a
 * number and optional add, edit and "more" buttons. The attribute constructor copies the initial
 * title, number and visibility flags from XML into fields before initView runs. initView finds the
 * child views and pushes those fields into them. The one-argument constructor reads no attributes,
 * so it starts with a null title, number 0 and every flag false. After construction the public
 * setters change the views directly and leave the fields as they were.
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

import com.brarerio.android.znet.R;

public class CommonSubTitle extends LinearLayout{
    private TextView mTvDot;
    private TextView mTvSubTitle;
    private TextView mTvAdd;
    private TextView mTvEdit;
    private TextView mTvNum;
    private TextView mTvMore;
    /**
     * Initial values from XML attributes, read only by initView; later setter calls do not update
     * them.
     */
    private String mSubTitleTxt;
    private int num;
    private boolean showMore;
    private boolean showAdd;
    private boolean showEdit;

    private OnClickListener listener;
    private View mShape;

    public CommonSubTitle(Context context) {
        super(context);
        initView(context);
    }

    public CommonSubTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read before initView, because initView applies these fields; the
        // TypedArray is recycled as soon as its values are copied.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonSubTitle);
        mSubTitleTxt = a.getString(R.styleable.CommonSubTitle_cst_sub_title);
        num = a.getInt(R.styleable.CommonSubTitle_cst_num, 0);
        showMore = a.getBoolean(R.styleable.CommonSubTitle_cst_show_more, false);
        showAdd = a.getBoolean(R.styleable.CommonSubTitle_cst_show_add, false);
        showEdit = a.getBoolean(R.styleable.CommonSubTitle_cst_show_edit, false);
        a.recycle();

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_common_sub_title, this);

        mTvSubTitle = view.findViewById(R.id.tv_sub_title);
        mTvDot = view.findViewById(R.id.tv_dot);
        mTvNum = view.findViewById(R.id.tv_num);
        mTvMore = view.findViewById(R.id.tv_more);
        mTvAdd = view.findViewById(R.id.tv_add);
        mTvEdit = view.findViewById(R.id.tv_edit);
        mShape = view.findViewById(R.id.shape);
        showAdd(showAdd);
        showEdit(showEdit);
        // This only turns the view on; when showMore is false, the visibility set by the layout is
        // left unchanged.
        if (showMore) {
            mTvMore.setVisibility(VISIBLE);
        }
        setSubTitle(mSubTitleTxt);
        setNum(num);
    }

    public void setNum(int num) {
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id, so 3 becomes the text "3" rather than a resource lookup.
        mTvNum.setText(String.valueOf(num));
    }

    /**
     * This takes the nested listener type, so it overloads View.setOnClickListener rather than
     * replacing it. A null listener leaves the current handlers in place, and the "more" button is
     * wired only through showMore.
     */
    public void setOnClickListener(final OnClickListener listener) {
        if (listener != null) {
            mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEdit();
                }
            });
            mTvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdd();
                }
            });
        }
    }

    public void setSubTitle(String subTitle) {
        mTvSubTitle.setText(subTitle);
    }

    public void showAdd(boolean showAdd) {
        mTvAdd.setVisibility(showAdd ? VISIBLE : GONE);
    }

    public void showEdit(boolean showEdit) {
        mTvEdit.setVisibility(showEdit? VISIBLE : GONE);
    }

    /**
     * Visibility, text and click handler of the "more" button are set together in one call, so
     * callers pass all three each time.
     */
    public void showMore(boolean showMore, String txtMore, View.OnClickListener listener) {
        mTvMore.setVisibility(showMore ? VISIBLE : GONE);
        mTvMore.setText(txtMore);
        mTvMore.setOnClickListener(listener);
    }

    /**
     * Both callbacks do nothing by default, so a subclass overrides only the one it needs.
     */
    public static abstract class OnClickListener {
        public void onEdit() {
        }

        public void onAdd() {
        }
    }
}
