/*
 * Shows one row per staff member who has not published a log, with an avatar, name and company.
 * There is a single layout and a single holder type. Rows are read from the list that
 * UnPublishListActivity fills and then notifies, so the adapter holds no data of its own.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.UnpubWorkLogListResponse;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * <p>
 * Describe:未发送日志员工列表
 */

public class UnPublishListAdapter extends BaseRecyclerviewAdapter<UnpubWorkLogListResponse.ListBean, UnPublishListAdapter.ViewHolder> {

    /**
     * Holds the list instance passed in, which the activity later clears and refills before
     * calling notifyDataSetChanged.
     */
    public UnPublishListAdapter(Context mContext, List mListData) {
        super(mContext, mListData);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every position uses the same layout, whatever the viewType.
        return R.layout.list_item_unpub_log_person;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<UnpubWorkLogListResponse.ListBean> {

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_company)
        TextView mTvCompany;

        @BindView(R.id.v_divider)
        View mVDivider;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView fields through UnPublishListAdapter$ViewHolder_ViewBinding,
            // which throws if a required view is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<UnpubWorkLogListResponse.ListBean> list, int position) {
            super.refresh(list, position);
            UnpubWorkLogListResponse.ListBean bean = list.get(position);
            final Context context = itemView.getContext();
            // Loads the avatar from picurl through PicassoUtil, passing default_avatar as the
            // default image.
            PicassoUtil.showImageWithDefault(context, bean.picurl, mIvAvatar, R.mipmap.default_avatar);
            // The first row has no divider above it, and every later row shows one.
            mVDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // An empty or missing uname falls back to the no_name text.
            if (StringUtils.isEmptyString(bean.uname)) {
                mTvName.setText(R.string.no_name);
            } else {
                mTvName.setText(bean.uname);
            }
            // The company is shown as given, with no empty-value fallback.
            mTvCompany.setText(bean.company);
        }

    }

}
