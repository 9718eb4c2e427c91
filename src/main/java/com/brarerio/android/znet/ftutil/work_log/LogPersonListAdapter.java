/*
 * Fills the work-log people list: every row inflates list_item_log_person, and its ViewHolder
 * binds the row views and fills them from the ListBean at that position. The first row is treated
 * specially, with its divider hidden and the tv_myself label shown. The backing list belongs to
 * LogPersonListActivity, which mutates it and calls notifyDataSetChanged.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.WorkLogPersonListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class LogPersonListAdapter extends BaseRecyclerviewAdapter<WorkLogPersonListResponse.ListBean, LogPersonListAdapter.ViewHolder> {
    /**
     * Used for string lookups and time formatting in refresh; avatar loading uses the row view's
     * own context instead.
     */
    private final Context mContext;

    public LogPersonListAdapter(Context context, List<WorkLogPersonListResponse.ListBean> mListData) {
        super(context, mListData);
        this.mContext = context;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_log_person;
    }

    /**
     * A non-static inner class, so refresh can read the adapter's mContext.
     */
    public class ViewHolder extends BaseViewHolder<WorkLogPersonListResponse.ListBean> {
        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_myself)
        TextView mTvMyself;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_no_log)
        TextView mTvNoLog;
        @BindView(R.id.v_divider)
        View mVDivider;

        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            // Binding happens in the constructor, before refresh reads any of these fields.
            ButterKnife.bind(this, view);
        }

        @Override
        public void refresh(List<WorkLogPersonListResponse.ListBean> listData, int position) {
            super.refresh(listData, position);

            WorkLogPersonListResponse.ListBean item = listData.get(position);
            // R.mipmap.default_avatar is passed to PicassoUtil as the fallback image for this row.
            PicassoUtil.showImageWithDefault(itemView.getContext(), item.picurl, mIvAvatar, R.mipmap.default_avatar);

            // Row 0 gets no divider above it, and it is the only row that shows tv_myself (see the
            // last line of refresh).
            mVDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // A null or empty uname shows the no_name string; otherwise CommonUtils.getName
            // formats the name.
            if (!StringUtils.isEmptyString(item.uname)) {
                mTvName.setText(CommonUtils.getName(item.uname));
            } else {
                mTvName.setText(mContext.getString(R.string.no_name));
            }
            // Whether tztime is set decides which of the two views is visible; the text shown is
            // createtime formatted by TimeUtil, plus the published string. Both views' visibility
            // is set in each branch because a recycled holder keeps the previous row's state.
            if (!StringUtils.isEmptyString(item.tztime)) {
                mTvCreateTime.setVisibility(View.VISIBLE);
                mTvNoLog.setVisibility(View.GONE);
                mTvCreateTime.setText(TimeUtil.formartTime(mContext, item.createtime) + " " + mContext.getString(R.string.published));
            } else {
                mTvCreateTime.setVisibility(View.GONE);
                mTvNoLog.setVisibility(View.VISIBLE);
            }

            // Only the part before the first slash is shown, so "Head/Branch" displays as "Head",
            // and a company without a slash shows in full.
            mTvCompany.setText(StringUtils.isEmptyString(item.company) ? "" : item.company.split("/")[0]);
            mTvMyself.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
