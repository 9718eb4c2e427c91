/*
 * Shows each group from the export-to-Excel company and group list response as one row with its
 * name, a formatted member count and a check mark. getLayoutId gives item_group_person for every
 * item type. Each ViewHolder binds its views through ButterKnife, and refresh fills them from the
 * group at the given position.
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

public class GroupPersonAdapter extends BaseRecyclerviewAdapter<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean, com.brarerio.android.znet.widget.list.ViewHolder> {
    private final Context mContext;

    public GroupPersonAdapter(Context context, List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mListData) {
        super(context, mListData);
        this.mContext = context;
    }

    /**
     * The inner ViewHolder calls this to reach the adapter's Context when it loads string
     * resources.
     */
    public static Context contextOf(GroupPersonAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view,this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_group_person;
    }

    public class ViewHolder extends BaseViewHolder<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> {
        @BindView(R.id.tv_group_name)
        TextView mTvGroupName;
        @BindView(R.id.tv_member_num)
        TextView mTvMemberNum;
        @BindView(R.id.iv_check)
        ImageView mIvCheckBox;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // This must fill the three annotated fields before refresh runs, because refresh
            // dereferences them with no null check.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> list, int position) {
            super.refresh(list, position);
            // position must be a valid index into list, or get throws.
            ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean groupBean = list.get(position);
            mTvGroupName.setText(groupBean.groupname);

            // The members string is used as a format pattern with usercnt as its single argument,
            // so its placeholder must accept that value.
            mTvMemberNum.setText(String.format(contextOf(GroupPersonAdapter.this).getString(R.string.members), groupBean.usercnt));
            // The check mark reflects selectFlag through the view's selected state.
            mIvCheckBox.setSelected(groupBean.selectFlag);
        }
    }
}
