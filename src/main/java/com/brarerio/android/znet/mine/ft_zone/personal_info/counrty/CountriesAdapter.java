/*
 * Binds a list of country entries to RecyclerView rows that use the fragment_countries_item
 * layout. The base adapter builds each holder through createBaseViewHolder, using the layout from
 * getLayoutId. Each holder's refresh then writes the entry's display name into the holder's single
 * TextView.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.counrty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FTCountriesListResponse;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CountriesAdapter extends BaseRecyclerviewAdapter<FTCountriesListResponse.DataBean,CountriesAdapter.CountryViewHolder> {


    public CountriesAdapter(Context context, List<FTCountriesListResponse.DataBean> mListData) {
        super(context, mListData);
    }

    @Override
    public CountryViewHolder createBaseViewHolder(View view, int viewType) {
        return new CountryViewHolder(view,this);
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every item type gets the same layout, so itemType is not read.
        return R.layout.fragment_countries_item;
    }

    public class CountryViewHolder extends BaseViewHolder<FTCountriesListResponse.DataBean> {

        public TextView countryNameView;

        public CountryViewHolder(@NonNull View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            countryNameView=itemView.findViewById(R.id.tv_list_countries);
        }

        @Override
        public void refresh(List<FTCountriesListResponse.DataBean> dataList, int position) {
            super.refresh(dataList, position);
            FTCountriesListResponse.DataBean dataBean = dataList.get(position);
            // The entry's raw country value is not shown as it is; the GeoRepository singleton
            // turns it into the display name.
            countryNameView.setText(GeoRepository.getInstance().getCountryDisplayName(dataBean.country));
        }
    }
}
