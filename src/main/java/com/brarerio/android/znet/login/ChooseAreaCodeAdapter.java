/*
 * Adapter for the area code list that marks the first item of each initial-letter group as a
 * header row, so the list it is given must already be grouped by letter. Header detection and
 * section scrolling both compare the first letter: the pinyin field for a "zh" default language,
 * and the first character of the English letter field otherwise. scrollToSection moves the stored
 * layout manager so that the first item matching a letter sits at the top, which requires
 * setLayoutManager to have been called.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class ChooseAreaCodeAdapter extends BaseRecyclerviewAdapter<AreaCodeBean, BaseViewHolder<AreaCodeBean>> {

    private LinearLayoutManager mLayoutManager;
    public final int IS_HEAD = 1;
    public final int NOT_HEAD = 0;
    public List<AreaCodeBean> mListData;
    public Context mContext;
    public AreaCodeBean areaCodeBean;

    public ChooseAreaCodeAdapter(Context context, List<AreaCodeBean> initialItems) {
        super(context, initialItems);
        // Kept as the same list reference passed in, so isHead and scrollToSection read the
        // caller's list.
        mListData = initialItems;
        mContext = context;
    }

    //获取布局
    @Override
    public int getLayoutId(int viewType) {
        return viewType == IS_HEAD ? R.layout.item_layout_is_head : R.layout.item_layout_not_head;
    }

    //设置绑定的ViewHolder
    @Override
    public BaseViewHolder<AreaCodeBean> createBaseViewHolder(View view, int viewType) {
        if (viewType == IS_HEAD) {
            // The two-argument inflate attaches the layout to the passed view and returns that
            // view as the holder's root.
            View headView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_is_head, (ViewGroup) view);
            return new HeadViewHolder(headView, this);
        }
        View normalView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_not_head, (ViewGroup) view);
        return new NormalViewHolder(normalView, this);

    }

    //获取viewType
    @Override
    public int setViewType(int position) {
        return isHead(position) ? IS_HEAD : NOT_HEAD;
    }

    //判断该Item是否为组头
    public boolean isHead(int position) {
        if (position == 0) {//第一个必须是父项
            return true;
        }
        if (Locale.getDefault().getLanguage().equals("zh")) {
            return !mListData.get(position).getCountryFirstLetterCn().equals(mListData.get(position - 1).getCountryFirstLetterCn());
        }
        // Only the first character of the English field is compared, so longer values still group
        // by a single letter.
        return !mListData.get(position).getCountryFirstLetterEn().substring(0,1).equals(mListData.get(position - 1).getCountryFirstLetterEn().substring(0,1));

    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Scans from the top and stops at the first matching item; empty data or an empty tag does
     * nothing. Only the tag's first character is compared.
     */
    public void scrollToSection(String section) {
        if (mListData == null || mListData.isEmpty()) return;
        if (TextUtils.isEmpty(section)) {
            return;
        }

        int size = mListData.size();
        for (int i = 0; i < size; i++) {
            if (Locale.getDefault().getLanguage().equals("zh")) {
                if (TextUtils.equals(section.substring(0, 1), mListData.get(i).getCountryFirstLetterCn())) {
                    // With no layout manager set, the loop runs to the end without scrolling.
                    if (null != mLayoutManager) {
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }else {
                if (TextUtils.equals(section.substring(0, 1), mListData.get(i).getCountryFirstLetterEn().substring(0,1))) {
                    if (null != mLayoutManager) {
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        // Runs whether or not a match was found, so every call rebinds all rows.
        notifyDataSetChanged();
    }
}
