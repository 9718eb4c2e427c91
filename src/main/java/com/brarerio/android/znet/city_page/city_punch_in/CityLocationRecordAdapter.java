/*
 * Lists punch-in records grouped by month, where each row shows a month heading above a nested
 * vertical list of that month's entries built by CityLocationMonthRecordAdapter. The base adapter
 * creates a CityLocationRecordViewHolder for each row and calls its refresh on binding, which
 * rewrites the heading and refills the nested list. A click on any nested entry is passed up
 * through the one listener stored on this adapter, so a caller registers a single handler for
 * every row.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CityLocationRecordAdapter extends BaseRecyclerviewAdapter<PunchInImageTextListBean.DataBean, CityLocationRecordAdapter.CityLocationRecordViewHolder> {
    /**
     * Every row's nested click handler reads this at click time, so it can be set before or after
     * rows exist. While it is null, nested clicks do nothing.
     */
    private OnChildItemClickListener mOnChildItemClickListener;

    public CityLocationRecordAdapter( Context context, List<PunchInImageTextListBean.DataBean> list ){
        super( context, list );
    }

    @Override
    public CityLocationRecordViewHolder createBaseViewHolder( View view, int i ) {
        return new CityLocationRecordViewHolder( view, this);
    }

    @Override
    public int getLayoutId( int viewType ) {
        // The same row layout serves every view type.
        return R.layout.item_city_location_record;
    }

    /**
     * Non-static so that its nested click handler can reach the enclosing adapter's
     * mOnChildItemClickListener.
     */
    public class CityLocationRecordViewHolder extends BaseViewHolder<PunchInImageTextListBean.DataBean> {
        public TextView tvMonth;
        public RecyclerView rvCheckInRecord;
        private final Context mContext;
        /**
         * Handed to the nested adapter once, in the constructor, so refresh refills this same list
         * instead of building a new list or adapter for each bind.
         */
        private final List<PunchInImageTextListBean.DataBean.ListBean> mDataList;
        private final CityLocationMonthRecordAdapter mAdapter;

        public CityLocationRecordViewHolder( View itemView, BaseRecyclerviewAdapter adapter ) {
            super( itemView, adapter );
            tvMonth = itemView.findViewById( R.id.tv_month );
            rvCheckInRecord = itemView.findViewById( R.id.rv_check_in_record );

            mContext = itemView.getContext();
            mDataList = new ArrayList<>();
            CommonUtils.initVerticalRecycleView( mContext, rvCheckInRecord, R.drawable.recycler_view_divider_bg_height_1 );
            mAdapter = new CityLocationMonthRecordAdapter( mContext, mDataList );
            rvCheckInRecord.setAdapter( mAdapter );
            // Forwards only the clicked entry, not its position, to the adapter-level listener.
            mAdapter.setOnItemClickListener( new OnItemClickListener<PunchInImageTextListBean.DataBean.ListBean>() {
                @Override
                public void onItemClick( PunchInImageTextListBean.DataBean.ListBean item, int position ) {
                    if (mOnChildItemClickListener != null){
                        mOnChildItemClickListener.onClick( item );
                    }
                }

            } );
        }


        @Override
        public void refresh( List<PunchInImageTextListBean.DataBean> datas, int pos ) {
            super.refresh( datas, pos );

            PunchInImageTextListBean.DataBean data = datas.get( pos );

            // A missing or empty month shows the fallback text. Otherwise a value in yyyy-MM form
            // is rewritten in the year-年, month-月 pattern.
            if (!StringUtils.isEmptyString( data.month )){
                tvMonth.setText( TimeUtil.changeTimePattern( data.month, "yyyy-MM",
                        "yyyy年MM月" ) );
            }else {
                tvMonth.setText( "暂无时间" );
            }
            // data.list must not be null, because addAll would throw. Clearing first keeps a
            // recycled holder from showing the previous row's entries under the new heading.
            mDataList.clear();
            mDataList.addAll( data.list );
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnChildItemClickListener( OnChildItemClickListener onChildItemClickListener ) {
        mOnChildItemClickListener = onChildItemClickListener;
    }

    public interface OnChildItemClickListener{
        void onClick( PunchInImageTextListBean.DataBean.ListBean data );
    }
}
