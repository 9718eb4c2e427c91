/*
 * Binds the maps of a city count list into two-column rows that show the city name, translated for
 * the device language, and how many people are there.
 */
package com.brarerio.android.znet.ftutil.colleague_place.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Rows are maps with a "cityname" key and a "peoplenum" key.
 */
public class CityAdapter extends BaseRecyclerviewAdapter<Map<String, Object>,
        BaseViewHolder<Map<String, Object>>> {

    private final Context mContext;

    public CityAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every row type uses the same layout.
        return R.layout.list_item_place_country;
    }

    @Override
    public BaseViewHolder<Map<String, Object>> createBaseViewHolder(View view, int type) {
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<Map<String, Object>> {
        TextView mTvLeft;
        TextView mTvRight;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvLeft = itemView.findViewById(R.id.tv_left);
            mTvRight = itemView.findViewById(R.id.tv_right);
        }

        @Override
        public void refresh(List<Map<String, Object>> data, int position) {
            super.refresh(data, position);
            Map<String, Object> bean = data.get(position);
            // Each row needs a "peoplenum" value: it is cast to Number and unboxed below, so a row
            // without one fails to bind.
            String city = (String) bean.get("cityname");
            // When the device language is Chinese, the name goes through GeoRepository into
            // Chinese; otherwise it goes into English.
            if (OsUtils.isZh()) {
                mTvLeft.setText(GeoRepository.getInstance().getCityEnToZH(city));
            } else {
                mTvLeft.setText(GeoRepository.getInstance().getCityZHToEn(city));
            }
            // Gson reads the count as a Double: shown as the whole number it is
            mTvRight.setText(String.format(mContext.getString(R.string.total_person), ((Number) bean.get(
                    "peoplenum")).intValue()));
        }
    }
}
