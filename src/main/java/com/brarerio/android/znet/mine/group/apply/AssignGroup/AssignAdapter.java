/*
 * Binds a flat list of groups into checkable rows and keeps the ids of the chosen groups. A row
 * shows its company name as a header only when the group is flagged as the first of its company.
 * Tapping a row toggles that group's id in one list shared by every view holder. After a seeded
 * selection or any toggle, the adapter passes that live list to the registered
 * OnShowMoreClickListener, so the listener has to be set before the first selection change.
 */
package com.brarerio.android.znet.mine.group.apply.AssignGroup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.AssignBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AssignAdapter extends BaseRecyclerviewAdapter<AssignBean.DataBean.GroupBean, AssignAdapter.CompanyListViewHolderNew> {
    /**
     * Ids of checked groups in the order they were chosen, compared against GroupBean.groupid; the
     * same instance is kept for the adapter's lifetime.
     */
    private final ArrayList<String> mSelectIds = new ArrayList<>();
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public AssignAdapter(Context mContext, List<AssignBean.DataBean.GroupBean> mListData) {
        super(mContext, mListData);
    }

    @Override
    public CompanyListViewHolderNew createBaseViewHolder(View view, int type) {
        return new CompanyListViewHolderNew(view, this);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_assign_group;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes which rows show as
     * checked.
     */
    public ArrayList<String> getSelectIds() {
        return mSelectIds;
    }

    public void setOnShowMoreClickListener(AssignAdapter.OnShowMoreClickListener mOnShowMoreClickListener) {
        this.mOnShowMoreClickListener = mOnShowMoreClickListener;
    }

    /**
     * A null or empty list leaves the current selection untouched and fires no callback. Otherwise
     * the selection is replaced, all rows are rebound to redraw their check icons, and the
     * listener is told.
     */
    public void setSelectIds(ArrayList<String> strings) {
        if (CommonUtils.isListEmpty(strings)) {
            return;
        }
        mSelectIds.clear();
        mSelectIds.addAll(strings);
        notifyDataSetChanged();
        mOnShowMoreClickListener.onSelectIdsChange(mSelectIds);
    }

    public class CompanyListViewHolderNew extends BaseViewHolder<AssignBean.DataBean.GroupBean> {

        public TextView hintText = itemView.findViewById(R.id.tv_hint);
        private final Context mContext;
        public ImageView labelImage = itemView.findViewById(R.id.iv_label);
        public TextView companyNameText = itemView.findViewById(R.id.tv_company_name);
        public TextView groupNumText = itemView.findViewById(R.id.tv_group_num);
        public ImageView checkImage = itemView.findViewById(R.id.iv_check_group);
        public FrameLayout applicationLayout= itemView.findViewById(R.id.fl_group_application);

        public CompanyListViewHolderNew(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mContext = itemView.getContext();
        }

        @Override
        public void refresh(List<AssignBean.DataBean.GroupBean> list, int position) {
            super.refresh(list, position);
            AssignBean.DataBean.GroupBean group = list.get(position);
            // Only the first group of each company carries titleFlag, so the company name appears
            // once, above its groups.
            hintText.setVisibility(group.titleFlag ? View.VISIBLE : View.GONE);
            hintText.setText(group.companyname);
            PicassoUtil.showImageWithDefault(mContext, group.grouppicurl, labelImage, R.drawable.group_avantar);
            companyNameText.setText(group.groupname);
            // For example, groupname "Sales" with peoplenum 5 shows "Sales·5人".
            groupNumText.setText(group.groupname + "·" + group.peoplenum + "人");
            checkImage.setBackground(mContext.getResources().getDrawable(mSelectIds.contains(group.groupid)?R.mipmap.icon_checked:R.mipmap.icon_punch_type_unselected));
            applicationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon is flipped before the list changes, so testing the old membership
                    // picks the icon for the new state. Only this row's icon is redrawn, so no
                    // notify call is needed.
                    checkImage.setBackground(mContext.getResources().getDrawable(mSelectIds.contains(group.groupid)?R.mipmap.icon_punch_type_unselected:R.mipmap.icon_checked));

                    if(mSelectIds.contains(group.groupid)){
                        mSelectIds.remove(group.groupid);
                    }else {
                        mSelectIds.add(group.groupid);
                    }

                    // Passes the shared list itself, so the receiver sees the selection after this
                    // toggle.
                    mOnShowMoreClickListener.onSelectIdsChange(mSelectIds);
                }
            });
        }

    }

    public interface OnShowMoreClickListener {
        void onSelectIdsChange(ArrayList<String> selectIds);
    }
}
