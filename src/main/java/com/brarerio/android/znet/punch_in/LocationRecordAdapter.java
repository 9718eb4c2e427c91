/*
 * Lists check-in locations, one row per DataBean, with a location line, a stay/check-in count line
 * and a nested RecyclerView of that location's records. Each holder owns a
 * LocationPunchInRecordAdapter and a backing list, which it clears and refills on every refresh
 * after passing its outer position to the nested adapter. Long record lists are cut to seven
 * records plus a show-more item, and clicking that item swaps in the full list. Clicks and long
 * clicks on nested rows reach ItemClickListener with the outer bean and position, the record, its
 * position and the row view.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInLocationListBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LocationRecordAdapter extends BaseRecyclerviewAdapter<PunchInLocationListBean.DataBean,
        LocationRecordAdapter.LocationRecordViewHolder> {
    /**
     * Receives the forwarded clicks from nested record rows; while it is null, those clicks are
     * ignored.
     */
    public ItemClickListener itemClickListener;

    public LocationRecordAdapter(Context context, List<PunchInLocationListBean.DataBean> mListData) {
        super(context, mListData);
    }

    @Override
    public LocationRecordViewHolder createBaseViewHolder(View view, int viewType) {
        return new LocationRecordViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_location_record;
    }
    public class LocationRecordViewHolder extends BaseViewHolder<PunchInLocationListBean.DataBean> {
        public TextView tvTimes;
        public TextView tvLocation;
        public RecyclerView rvPunchInRecord;

        private final Context mContext;
        /**
         * The same list object is handed to mAdapter, so refresh edits it in place and then
         * notifies; reassigning it would leave the adapter on the old list.
         */
        private final List<PunchInLocationListBean.DataBean.CheckinListBean> mDataList;
        private final LocationPunchInRecordAdapter mAdapter;

        public LocationRecordViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            tvTimes = itemView.findViewById(R.id.tv_times);
            tvLocation = itemView.findViewById(R.id.tv_location);
            rvPunchInRecord = itemView.findViewById(R.id.rv_punch_in_record);

            // The nested list and adapter are built once per holder and reused whenever the holder
            // is bound to another location.
            mDataList = new ArrayList<>();
            CommonUtils.initVerticalRecycleView(mContext, rvPunchInRecord);
            mAdapter = new LocationPunchInRecordAdapter(mContext, mDataList);
            rvPunchInRecord.setAdapter(mAdapter);
        }

        @Override
        public void refresh(List<PunchInLocationListBean.DataBean> list, int position) {
            super.refresh(list, position);
            PunchInLocationListBean.DataBean bean = list.get(position);
            String locationText;
            // A null or empty district is normalised to "" and written back into the bean, so the
            // contains check below never runs on null.
            if(TextUtils.isEmpty(bean.district)){
                bean.district = "";
            }
            // A district containing the checked marker text is shown on its own; otherwise
            // CommonUtils.getLocationInfo combines country, province, city and district.
            if(bean.district.contains("自治")){
                locationText = bean.district;
            }else{
                locationText = CommonUtils.getLocationInfo(
                        bean.country, bean.province, bean.cityname,bean.district);
            }
            if(!StringUtils.isEmptyString(locationText)){
                tvLocation.setText(locationText);
            }else{
                tvLocation.setText("");
            }


            // The stay-days prefix appears only when staydays exceeds 1, joined by a full-width
            // comma. A value of 3 gives stay text, comma, count; a value of 1 or 0 shows only the
            // check-in count.
            if(bean.staydays>1){
                tvTimes.setText(mContext.getString(R.string.stay_days,bean.staydays)+"，"+mContext.getString(R.string.check_in_times, bean.checkincnt));
            }else{
                tvTimes.setText(mContext.getString(R.string.check_in_times, bean.checkincnt));
            }

            // Set before notifyDataSetChanged, so the nested rows see this location's position
            // when deciding on the highlighted first dot.
            mAdapter.setPosition(position);
            if (!CommonUtils.isListEmpty(bean.checkinList)) {
                rvPunchInRecord.setVisibility(View.VISIBLE);
                mDataList.clear();
                // Above 8 records, subList(0, 7) keeps the first seven (the end index is
                // exclusive) and a show-more item is appended, so 10 records give 8 rows. A
                // location with exactly 8 records is shown in full.
                if (bean.checkinList.size() > 8) {
                    mDataList.addAll(bean.checkinList.subList(0, 7));
                    mDataList.add(new PunchInLocationListBean.DataBean.CheckinListBean(true));
                    mAdapter.setOnShowMoreClickListener(new LocationPunchInRecordAdapter.OnShowMoreClickListener() {
                        @Override
                        public void showMore() {
                            // Expanding replaces the truncated list, including the show-more item,
                            // with every record, so no show-more row remains.
                            mDataList.clear();
                            mDataList.addAll(bean.checkinList);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mDataList.addAll(bean.checkinList);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                rvPunchInRecord.setVisibility(View.GONE);
            }
           // Both listeners are registered again on each refresh, so their closures capture the
           // current bean and position. The forwarded view is the nested row's item view, looked
           // up by its adapter position.
           mAdapter.setOnItemLongClickListener(new OnItemLongClickListener<PunchInLocationListBean.DataBean.CheckinListBean>() {
               @Override
               public void onItemLongClick(PunchInLocationListBean.DataBean.CheckinListBean record, int recordPosition) {
                   if(itemClickListener != null){
                       itemClickListener.onItemLongClick(bean,position,record,recordPosition,rvPunchInRecord.findViewHolderForAdapterPosition(recordPosition).itemView);
                   }
               }
           }); mAdapter.setOnItemClickListener(new OnItemClickListener<PunchInLocationListBean.DataBean.CheckinListBean>() {
               @Override
               public void onItemClick(PunchInLocationListBean.DataBean.CheckinListBean record, int recordPosition) {
                   if(itemClickListener != null){
                       itemClickListener.onItemClick(bean,position,record,recordPosition,rvPunchInRecord.findViewHolderForAdapterPosition(recordPosition).itemView);
                   }
               }
           });
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * Each callback carries the outer DataBean and its position together with the nested record,
     * its position and its row view.
     */
    public interface ItemClickListener {
        void onItemClick(PunchInLocationListBean.DataBean bean, int position,
                         PunchInLocationListBean.DataBean.CheckinListBean record, int recordPosition, View item);
        void onItemLongClick(PunchInLocationListBean.DataBean bean, int position,
                             PunchInLocationListBean.DataBean.CheckinListBean record, int recordPosition, View item);
    }
}
