/*
 * Shows a list of companies for export selection. Each row displays the company name, its member
 * count and a check image that mirrors the bean's selectFlag. The base adapter inflates
 * getLayoutId for every row, creates holders through createBaseViewHolder and calls refresh with
 * the data list and position. Rows here only display selectFlag and never change it.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ExportExcelCompanyAndGroupListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CompanyPersonAdapter extends BaseRecyclerviewAdapter<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean, com.brarerio.android.znet.widget.list.ViewHolder> {
    private final Context mContext;

    /**
     * 初始化
     *
     * @param context  上下文
     * @param mListData 数据
     */
    public CompanyPersonAdapter(Context context, List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mListData) {
        super(context, mListData);
        mContext = context;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int i) {
        // The holder is given this adapter so the base holder class can refer back to it.
        return new ViewHolder(view,this);
    }

    @Override
    public int getLayoutId(int i) {
        // Every view type uses the same row layout.
        return R.layout.item_company_person;
    }

    public class ViewHolder extends BaseViewHolder<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> {
        @BindView(R.id.iv_check)
        ImageView mIvCheckBox;

        @BindView(R.id.tv_group_name)
        TextView mTvGroupName;

        @BindView(R.id.tv_member_num)
        TextView mTvMemberNum;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // The views must be bound before refresh reads them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mList, int position) {
            super.refresh(mList, position);
            ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean groupListBean = mList.get(position);
            mTvGroupName.setText(groupListBean.companyname);
            // usercnt fills the placeholder in the localized members format string.
            mTvMemberNum.setText(String.format(mContext.getString(R.string.members), groupListBean.usercnt));
            // The selected state of the check image follows selectFlag, so a recycled row never
            // keeps the previous row's check.
            mIvCheckBox.setSelected(groupListBean.selectFlag);

        }
    }
}
