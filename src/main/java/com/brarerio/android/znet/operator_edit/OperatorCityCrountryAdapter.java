/*
 * Binds the country and region rows and shows a letter header above the first row of each initial.
 * It also scrolls to the first row of a chosen letter. The activity supplies a layout manager
 * through setLayoutManager and a full copy of the rows through setAllList. scrollToSection
 * searches that copy, so it finds nothing until setAllList has run with data. Taps on a name go to
 * the OnShowMoreClickListener set by the activity.
 */
package com.brarerio.android.znet.operator_edit;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CityCountryBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 城市适配器
 * <p>
 */
public class OperatorCityCrountryAdapter extends BaseRecyclerviewAdapter<CityCountryBean.DataBean.Bean, OperatorCityCrountryAdapter.OperatorAPNViewHolderNew> {

    /**
     * Searched by scrollToSection. It is filled at construction and replaced by setAllList, and
     * changing it refreshes no views.
     */
    private final List<CityCountryBean.DataBean.Bean> mAllList = new ArrayList<>();

    public OnShowMoreClickListener mOnShowMoreClickListener;


    public OperatorCityCrountryAdapter(Context context, List<CityCountryBean.DataBean.Bean> listData) {
        super(context, listData);
        mAllList.addAll(listData);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_operator_city_list;
    }

    @Override
    public OperatorAPNViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new OperatorAPNViewHolderNew(view, this);
    }

    private LinearLayoutManager mLayoutManager;

    public class OperatorAPNViewHolderNew extends BaseViewHolder<CityCountryBean.DataBean.Bean> {
        public TextView hintView;
        public TextView cityCountryNameView;

        public OperatorAPNViewHolderNew(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            hintView = itemView.findViewById(R.id.tv_hint);
            cityCountryNameView = itemView.findViewById(R.id.tv_city_country_name);

        }

        @Override
        public void refresh(final List<CityCountryBean.DataBean.Bean> list, int position) {
            super.refresh(list, position);
            final CityCountryBean.DataBean.Bean bean = list.get(position);
            hintView.setText(bean.regionpinyinsimple);
            // 同一首字母只在第一项显示字母标题
            boolean isShow = position == 0 ||
                    !bean.regionpinyinsimple
                            .equals(list.get(position - 1).regionpinyinsimple);
            // Relies on rows being grouped by initial: for initials A, A, B the header shows at
            // positions 0 and 2 only.
            hintView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            cityCountryNameView.setText(bean.region);
            // The listener field is read at click time, so it must be set before a name is tapped.
            cityCountryNameView.setOnClickListener(v -> mOnShowMoreClickListener.toRegion(bean.region));
        }
    }

    /**
     * 首字母相同滚动到指定位置
     */
    public void scrollToSection(String section) {
        if (mAllList == null || mAllList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        final int size = mAllList.size();
        // Scans from the top, and the first row whose initial matches the section's first
        // character wins. For example, "C" lands on the first C row, pinned to the top with zero
        // offset. Each row's initial must be non-empty, since substring(0, 1) is taken on it.
        for (int i = 0; i < size; i++) {
            String sortLetter = mAllList.get(i).regionpinyinsimple;
            if (TextUtils.equals(section.substring(0, 1), sortLetter.substring(0, 1))) {
                // Without a layout manager the match is still found, but nothing scrolls.
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    if (TextUtils.equals(section.substring(0, 1), "定")) {
                        // For a section starting with "定", row 0 is rebound one second later on a
                        // Handler tied to the calling thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(0);
                            }
                        }, 1 * 1000L);
                    }
                }
                return;
            }
        }

    }

    //完全复制
    public void setAllList(List<CityCountryBean.DataBean.Bean> list) {
        // Clears before copying, so repeated loads don't pile up rows.
        mAllList.clear();
        mAllList.addAll(list);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public interface OnShowMoreClickListener {
        void toRegion(String  country);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }
}
