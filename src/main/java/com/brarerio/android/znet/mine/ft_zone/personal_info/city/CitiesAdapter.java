/*
 * Renders a list of city entries in a RecyclerView. The base adapter inflates
 * item_personal_city_list for each row and asks createBaseViewHolder for a holder. The holder's
 * refresh fills one TextView with a location string built from the entry's country, province and
 * city name. The list given to the constructor is handed to the base class, so rows follow changes
 * to that list once the adapter is notified.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.city;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FTCitiesListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CitiesAdapter extends BaseRecyclerviewAdapter<FTCitiesListResponse.DataBean,CitiesAdapter.CityViewHolder> {

    public CitiesAdapter(Context context, List<FTCitiesListResponse.DataBean> mListData) {
        super(context, mListData);
    }

    @Override
    public CityViewHolder createBaseViewHolder(View view, int viewType) {
        return new CityViewHolder(view,this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_personal_city_list;
    }

    public class CityViewHolder extends BaseViewHolder<FTCitiesListResponse.DataBean>{
        public TextView cityNameView;
        public CityViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            // Looked up once per holder, so refresh only has to set text on the cached view.
            cityNameView=itemView.findViewById(R.id.tv_list_cities);
        }

        @Override
        public void refresh(List<FTCitiesListResponse.DataBean> listData, int rawPosition) {
            super.refresh(listData, rawPosition);
            // The entry is read from the list passed in at rawPosition, so that index must lie
            // inside this list.
            FTCitiesListResponse.DataBean dataBean=listData.get(rawPosition);
            cityNameView.setText(CommonUtils.getLocationInfo(dataBean.country,dataBean.province,dataBean.cityname,""));
        }
    }
}
