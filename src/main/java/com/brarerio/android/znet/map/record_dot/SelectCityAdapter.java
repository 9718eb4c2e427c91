/*
 * Binds cities as rows. Each row shows the city name, plus a letter header that appears only on
 * the first row of its letter group. The adapter keeps its own copy of the cities in mAllList,
 * filled at construction and by setAllList, and scrollToSection searches that copy. The
 * LinearLayoutManager set through setLayoutManager does the actual scrolling. A tap on a city name
 * is passed to the OnShowMoreClickListener as the city's name.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CityBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:   选择城市
 */
public class SelectCityAdapter extends BaseRecyclerviewAdapter<CityBean, SelectCityAdapter.SelectCityViewHolderNew> {

    private LinearLayoutManager mLayoutManager;

    public SelectCityAdapter(Context context, List<CityBean> data) {
        super(context, data);
        mAllList.addAll(data);
    }

    public class SelectCityViewHolderNew extends BaseViewHolder<CityBean> {

        //首字母提示
        public TextView hintView = itemView.findViewById(R.id.tv_hint);
        //城市名称
        public TextView cityNameView = itemView.findViewById(R.id.tv_city_country_name);

        public SelectCityViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void refresh(List<CityBean> data, int position) {
            super.refresh(data, position);
            CityBean itemCity = data.get(position);

            hintView.setText(itemCity.getPinyinStr());
            // The header shows only when the letter differs from the row above: for letters A, A,
            // B, row 0 shows A, row 1 hides its header and row 2 shows B. Both states are set on
            // every bind because recycled rows keep their last visibility.
            if (position > 0) {
                if (data.get(position).getPinyinStr().equals(data.get(position - 1).getPinyinStr())) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                }
            } else {
                hintView.setVisibility(View.VISIBLE);
            }

            cityNameView.setText(itemCity.getCity());
            // A tap needs the listener to have been set through setOnShowMoreClickListener. A new
            // click listener is made on every bind so that it captures this row's city.
            cityNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.toRegion(itemCity.getCity());
                }
            });
        }
    }

    @Override
    public SelectCityViewHolderNew createBaseViewHolder(View view, int layout) {
        return new SelectCityViewHolderNew(view, this);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_operator_city_list;
    }

    /**
     * 滚动到对应分类位置
     *
     * @param section
     */
    public void scrollToSection(final String section) {
        if (mAllList == null || mAllList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        // The first city whose pinyin starts with the same character as section wins, and the loop
        // stops there. With no match nothing scrolls, and without a layout manager a match is
        // found but still nothing scrolls.
        for (int i = 0, size = mAllList.size(); i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), mAllList
                    .get(i).getPinyinStr().substring(0, 1))) {
                if (mLayoutManager != null) {
                    // An offset of 0 puts the matched city at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    //获取定位
                    if (TextUtils.equals(section.substring(0, 1), "定")) {
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(0);
                            }
                        };
                        handler.postDelayed(runnable, 1000);
                    }
                }
                break;
            }
        }
    }


    public interface OnShowMoreClickListener {
        void toRegion(String address);
    }

    public OnShowMoreClickListener mOnShowMoreClickListener;

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        this.mOnShowMoreClickListener = listener;
    }

    //存储所有城市
    private final List<CityBean> mAllList = new ArrayList<>();

    /**
     * Replaces the contents rather than the list itself, so the final field keeps pointing at the
     * same list.
     */
    public void setAllList(List<CityBean> mData) {
        mAllList.clear();
        mAllList.addAll(mData);
    }

    /**
     * 绑定布局管理器
     *
     * @param layoutManager
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }
}
