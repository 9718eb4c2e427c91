/*
 * Shows a list of groups, each row with a picture, a name and a leader line, and tracks which rows
 * are checked in single-choice or multi-choice mode. A row click flips that row's check and calls
 * the base adapter's selection methods, and setSelectIndex is overridden here so single mode drops
 * earlier picks first. Callers can preselect rows by group id from earlier chosen entities, and
 * read the choice back as new CustomerGroupEntity objects built from the checked rows.
 */
package com.brarerio.android.znet.mine.group.create.customer.select_optional_group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SelectOptionalAdapter extends BaseRecyclerviewAdapter<GroupDetailResponse.VisibleRange,BaseViewHolder<GroupDetailResponse.VisibleRange>> {

    /**
     * When true, each call to setSelectIndex first clears every earlier selection, so at most one
     * index stays selected.
     */
    public boolean singleSelect;

    public SelectOptionalAdapter(Context context, List<GroupDetailResponse.VisibleRange> mListData, boolean singleSelect) {
        super(context, mListData);
        this.singleSelect = singleSelect;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_select_customer_group;
    }

    @Override
    public BaseViewHolder<GroupDetailResponse.VisibleRange> createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view,this);
    }

    public static class ViewHolder extends BaseViewHolder<GroupDetailResponse.VisibleRange> {
        @BindView(R.id.iv_label)
        RoundCornerImageView mIvLabel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.single_customer_info)
        ConstraintLayout mSingleCustomerInfo;

        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view,adapter);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void refresh(List<GroupDetailResponse.VisibleRange> listData, int position) {
            super.refresh(listData, position);
            GroupDetailResponse.VisibleRange entity = listData.get(position);

            PicassoUtil.showImageWithDefault(itemView.getContext(),entity.grouppicurl,mIvLabel, R.drawable.group_avantar);
            mTvName.setText(entity.groupname);
            // With no leader name the second line shows the no-leader text; otherwise it joins the
            // leader label and the name with a middle dot.
            if(StringUtils.isEmptyString(entity.leadername)){
                mTvLocation.setText(itemView.getContext().getString(R.string.no_leader));
            }else{
                mTvLocation.setText(itemView.getContext().getString(R.string.leader) + "·" + entity.leadername);
            }
            // The check state is read from the adapter's selected positions on every refresh, so a
            // recycled row does not keep a stale check.
            mIvCheck.setSelected(adapter.getSelectData().contains(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current check state decides whether this click removes or adds the
                    // position, and the view is flipped at once, before the row is redrawn.
                    if(mIvCheck.isSelected()){
                        adapter.removeSelectIndex(position);
                        mIvCheck.setSelected(false);
                    }else{
                        adapter.setSelectIndex(position);
                        mIvCheck.setSelected(true);
                    }
                    adapter.notifyDataItemChanged(position);
                }
            });
        }
    }

    @Override
    public void setSelectIndex(int pos) {
        // Clearing before the base call leaves the new position as the only selected one; the full
        // refresh redraws the row that lost its check.
        if(singleSelect){
            selectIndexes.clear();
            notifyDataSetChanged();
        }
        super.setSelectIndex(pos);
    }

    /**
     * Builds new entities from the checked rows in the order the selected positions iterate, with
     * picture and name going to the c-prefixed fields. With nothing selected it returns an empty
     * list.
     */
    public List<CustomerGroupEntity> getSelectedData(){
        List<CustomerGroupEntity> res = new ArrayList<>();
        if(getSelectData().size() > 0)
            getSelectData().
            forEach(index -> {
                GroupDetailResponse.VisibleRange dataBean = mListData.get(index);
                CustomerGroupEntity entity = new CustomerGroupEntity();
                entity.groupid = dataBean.groupid;
                entity.cgrouppicurl = dataBean.grouppicurl;
                entity.cgroupname = dataBean.groupname;
                entity.phoneoremail = dataBean.phoneoremail;
                entity.leadername = dataBean.leadername;
                res.add(entity);
            });
        return res;
    }

    public void setSelectData(List<CustomerGroupEntity> entityList){
        if(CommonUtils.isListEmpty(entityList))return;
        // The ids are put in a set so each row needs one lookup; duplicate ids in the input
        // collapse into one entry.
        Set<String> groupIds = entityList.stream().map(customerGroupEntity -> customerGroupEntity.groupid).collect(Collectors.toSet());
        for(int i = 0; i < mListData.size(); i++){
            // The row's id is compared in string form to match the entity ids in the set. In
            // single mode each match replaces the previous one, so the last matching row in list
            // order stays selected.
            if(groupIds.contains(mListData.get(i).groupid + "")){
                setSelectIndex(i);
            }
        }
        notifyDataSetChanged();
    }
}
