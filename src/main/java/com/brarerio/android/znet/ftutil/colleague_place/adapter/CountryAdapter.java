/*
 * Shows head counts per country from maps keyed "country" and "peoplenum", in one of two row
 * styles. selectMode picks both the layout and the holder class for every row. setSelectMode does
 * not redraw, so it must run before the list creates its rows; rows created earlier keep the plain
 * style. In select mode, the row whose country equals selectValue shows the check icon and
 * selected text.
 */
package com.brarerio.android.znet.ftutil.colleague_place.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class CountryAdapter extends BaseRecyclerviewAdapter<Map<String, Object>,
        BaseViewHolder<Map<String, Object>>> {

    private final Context mContext;
    /**
     * Raw country value of the chosen row. It is compared with each row's "country" entry, so it
     * must use that same form, not the translated name.
     */
    private String selectValue;
    public boolean selectMode = false;

    public CountryAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list);
        mContext = context;
    }

    /**
     * Redraws every row so the old check mark clears and the new one appears.
     */
    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
        notifyDataSetChanged();
    }

    public void setSelectMode() {
        this.selectMode = true;
    }

    /**
     * itemType is ignored: all rows share one layout per mode.
     */
    @Override
    public int getLayoutId(int itemType) {
        if (selectMode) {
            return R.layout.list_item_select_country;
        }
        return R.layout.list_item_place_country;
    }

    @Override
    public BaseViewHolder<Map<String, Object>> createBaseViewHolder(View view, int type) {
        if (selectMode) {
            return new SelectCountryViewHolder(view, this);
        }
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<Map<String, Object>> {
        @BindView(R.id.tv_left)
        TextView mTvLeft;
        @BindView(R.id.tv_right)
        TextView mTvRight;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<Map<String, Object>> data, int position) {
            super.refresh(data, position);
            Map<String, Object> bean = data.get(position);
            // The "country" value must be a String or the cast throws. The displayed name comes
            // from GeoRepository, while the highlight test below uses the raw value.
            String country = (String) bean.get("country");
            mTvLeft.setText(GeoRepository.getInstance().getCountryName(country));
            // peoplenum is passed as it is into the format string, so its type must fit the
            // placeholder in total_person.
            mTvRight.setText(String.format(mContext.getString(R.string.total_person), bean.get(
                    "peoplenum")));
            // Highlights only the row whose raw country equals this fixed value.
            mTvLeft.setSelected(TextUtils.equals(country, "中国"));
        }
    }


    public class SelectCountryViewHolder extends BaseViewHolder<Map<String, Object>> {
        @BindView(R.id.tv_country)
        TextView mTvCountry;
        @BindView(R.id.tv_country_num)
        TextView mTvCountryNum;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public SelectCountryViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<Map<String, Object>> data, int position) {
            super.refresh(data, position);
            Map<String, Object> bean = data.get(position);

            String countryValue = (String) bean.get("country");
            mTvCountry.setText(GeoRepository.getInstance().getCountryToZHEn(countryValue));
            // peoplenum must be a Double here: another type throws ClassCastException, and null
            // throws NullPointerException on unboxing. getDoubleString turns it into text before
            // formatting.
            mTvCountryNum.setText(String.format(mContext.getString(R.string.total_person), CommonUtils.getDoubleString(((Double) bean.get("peoplenum")).doubleValue())));
            // TextUtils.equals treats two nulls as equal, so with no selectValue set, a row
            // without a "country" entry also shows as checked.
            mIvCheck.setVisibility(TextUtils.equals(selectValue, countryValue) ? View.VISIBLE :
                    View.GONE);
            mTvCountry.setSelected(TextUtils.equals(selectValue, countryValue));

        }
    }
}
