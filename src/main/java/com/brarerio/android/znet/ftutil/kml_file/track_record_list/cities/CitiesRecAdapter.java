/*
 * Lists city records: every view type uses the list_cities_record row, and createBaseViewHolder
 * wraps each row in a ViewHolder whose refresh fills it from one RecordCitiesBean. The list given
 * to the constructor is the same instance RecordCitiesFragment later clears and refills, so rows
 * follow that list's contents. A row shows the city name converted for the current language, a
 * track count, the latest time without seconds, and a relative time.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list.cities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.dao.RecordCitiesBean;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CitiesRecAdapter extends BaseRecyclerviewAdapter<RecordCitiesBean, BaseViewHolder<RecordCitiesBean>> {
    /**
     * Kept so that refresh can load strings while binding rows.
     */
    private final Context mContext;
    public CitiesRecAdapter(Context context, List<RecordCitiesBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_cities_record;
    }

    @Override
    public BaseViewHolder<RecordCitiesBean> createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view,this);
    }

    public class ViewHolder extends BaseViewHolder<RecordCitiesBean> {

        @BindView(R.id.tv_city_name)
        TextView mTvCityName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_time_extra)
        TextView mTvTimeExtra;
        @BindView(R.id.linearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.iv_more)
        ImageView mIvMore;

        /**
         * Binding in the constructor ensures the row fields are set before any refresh uses them.
         */
        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<RecordCitiesBean> datalist, int position) {
            super.refresh(datalist, position);

            // position must lie within datalist or get throws.
            RecordCitiesBean itemData = datalist.get(position);

            // A null or empty city shows a placeholder string. Otherwise, when OsUtils.isZh() is
            // true, the name goes through getCityEnToZH, and when it is false, through
            // getCityZHToEn.
            if(TextUtils.isEmpty(itemData.cities)){
                mTvCityName.setText(mContext.getString(R.string.no_city_information));
            }else{
                mTvCityName.setText(OsUtils.isZh() ? GeoRepository.getInstance().getCityEnToZH(itemData.cities) : GeoRepository.getInstance().getCityZHToEn(itemData.cities));
            }
            // The count is joined to a suffix string; for example, count 3 displays as "3"
            // followed by that suffix.
            mTvCount.setText(itemData.count + mContext.getString(R.string.activity_month_track_text_17));

            // The stored time is read as "yyyy-MM-dd HH:mm:ss", passed through getLocalTime, and
            // reformatted as "yyyy-MM-dd HH:mm", dropping the seconds, after the "recently" label.
            mTvTime.setText(itemView.getContext().getString(R.string.recently)+TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm",TimeUtil.getLocalTime(itemData.time,"yyyy-MM-dd HH:mm:ss")));

            String timeFromNow = TimeUtil.getTimeFromNow(mContext, itemData.time, "yyyy-MM-dd HH:mm:ss");
            // The relative time is wrapped in full-width parentheses and is shown only when
            // getTimeFromNow returns text; otherwise the label is cleared.
            if(!TextUtils.isEmpty(timeFromNow)){
                mTvTimeExtra.setText("（" +timeFromNow+ "）");
            }else{
                mTvTimeExtra.setText("");
            }
        }
    }
}
