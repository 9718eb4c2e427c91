/*
 * Lists companies or groups for multi-selection and keeps the chosen ids, as strings, in a set
 * shared by the adapter and its row holders. groupType, set at construction, decides how rows are
 * keyed and labelled: TYPE_COMPANY uses company id and name, and any other value uses group id and
 * name. Callers seed the set with selectIds, change it with select and removeSelect, and read it
 * back with getSelect. Only selectIds and removeAll redraw the list, so after select or
 * removeSelect the caller must notify the adapter before the check marks change.
 */
package com.brarerio.android.znet.ftutil.colleague_place.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompanyAndGroupSelectAdapter extends BaseRecyclerviewAdapter<GroupAndCompanyListResponse.DataBean.CompanyGroupBean, BaseViewHolder<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> {
    public static final int   TYPE_GROUP   = 0;
    public static final int   TYPE_COMPANY = 1;
    public static final int   TYPE_CLIENT  = 2;
    /**
     * A set, so selecting the same id twice counts once.
     */
    private final       Set<String> mSelectIds;
    public              int    groupType;

    public CompanyAndGroupSelectAdapter(Context context, List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> list, int groupType) {
        super(context, list);
        mSelectIds = new HashSet<>();
        this.groupType = groupType;

    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.list_item_select_group;
    }

    @Override
    public BaseViewHolder<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> createBaseViewHolder(View view, int
            itemType) {
        return new ViewHolder(view, this);
    }

    /**
     * Builds the map by walking the current list, so selected ids no longer in the list are left
     * out, and the map has no order. For example, in company mode with the set {"7"} and rows
     * companyid 7 "C" and 8 "D", the result is {"7"="C"}.
     */
    public Map<String, String> getSelect() {
        Map<String, String> map = new HashMap<>();
        if (mSelectIds.size() > 0) {
            for (GroupAndCompanyListResponse.DataBean.CompanyGroupBean bean : mListData) {
                if (groupType == TYPE_COMPANY) {
                    if (mSelectIds.contains("" + bean.companyid)) {
                        map.put(bean.companyid, bean.companyname);
                    }
                }
                if (groupType == TYPE_GROUP) {
                    if (mSelectIds.contains("" + bean.groupid)) {
                        map.put(bean.groupid, bean.groupname);
                    }
                }
                if (groupType == TYPE_CLIENT) {
                    if (mSelectIds.contains("" + bean.groupid)) {
                        map.put(bean.groupid, bean.groupname);
                    }
                }

            }
        }
        return map;
    }

    /**
     * A null id is never selected.
     */
    public boolean isSelect(String id) {
        if (id == null)
            return false;
        return mSelectIds.contains("" + id);
    }

    /**
     * Null is ignored, and the list is not redrawn.
     */
    public void select(String id) {
        if (id == null)
            return;
        mSelectIds.add("" + id);
    }

    public void removeAll() {
        mSelectIds.clear();
        notifyDataSetChanged();
    }

    public void removeSelect(String id) {
        if (id == null)
            return;
        mSelectIds.remove("" + id);
    }

    public int getSelectCount() {

        return mSelectIds.size();
    }


    /**
     * Takes ids separated by commas. With "12,99" and rows with group ids 12 and 34, only 12 is
     * selected. Earlier selections are kept, not replaced. Ids must match exactly, so " 12" with a
     * leading space does not match.
     */
    public void selectIds(String selectIds) {
        if (selectIds == null) {
            return;
        }
        String[] strings = selectIds.split(",");
        Set<String> groupIds = new HashSet<>();

        // Collects the id of every current row from the same field that getSelect and refresh use
        // for this groupType.
        for (int i = 0; i < getItemCount() && i >= 0; i++) {
            if (groupType == TYPE_COMPANY) {
                groupIds.add("" + mListData.get(i).companyid);
            } else {
                groupIds.add("" + mListData.get(i).groupid);
            }

        }
        if (strings != null) {
            for (String s : strings) {
                if (groupIds.contains(s)) {
                    select(s);
                }
            }
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> {


        @BindView(R.id.tv_name)
        TextView  mTvName;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the check icon's selected state from membership in the shared set, using the id and
         * name pair chosen by groupType.
         */
        @Override
        public void refresh(List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> data, int position) {
            super.refresh(data, position);
            GroupAndCompanyListResponse.DataBean.CompanyGroupBean bean = data.get(position);
            String id;
            String name;
            if (groupType == TYPE_COMPANY) {
                id = bean.companyid;
                name = bean.companyname;
                mTvName.setText(StringUtils.handleString(name));
                mIvCheck.setSelected(mSelectIds.contains("" + id));
            } else {
                id = bean.groupid;
                name = bean.groupname;
                mTvName.setText(StringUtils.handleString(name));
                mIvCheck.setSelected(mSelectIds.contains("" + id));
            }


        }
    }
}
