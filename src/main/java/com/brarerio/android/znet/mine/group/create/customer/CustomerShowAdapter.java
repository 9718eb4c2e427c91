/*
 * Shows customer groups as rows in a RecyclerView, built on the shared BaseRecyclerviewAdapter.
 * Each row shows the group picture, name and leader line, plus a "more" icon. Tapping the icon
 * opens a one-item delete menu; choosing it passes the row's entity and position to the registered
 * OnItemDeleteCallback. With no callback registered, the icon does nothing.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomerShowAdapter extends BaseRecyclerviewAdapter<CustomerGroupEntity, BaseViewHolder<CustomerGroupEntity>> {

    private final Activity mActivity;

    /**
     * Set through setOnItemDeleteCallback; while it is null, no delete menu is shown.
     */
    public OnItemDeleteCallback onItemDeleteCallback;

    public CustomerShowAdapter(Activity context, List<CustomerGroupEntity> list) {
        super(context, list);
        this.mActivity = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.layout_item_group_main_list;
    }

    @Override
    public BaseViewHolder<CustomerGroupEntity> createBaseViewHolder(View view, int viewType) {
        // The holder gets this adapter so the base holder can link back to it.
        return new CustomerShowAdapter.ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<CustomerGroupEntity> {

        @BindView(R.id.iv_label)
        RoundCornerImageView mIvLabel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.iv_btn)
        ImageView mIvBtn;
        @BindView(R.id.fl_more)
        FrameLayout mFlMore;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
            ButterKnife.bind(this, itemView);
            // The shared row layout is adjusted here for this list: the arrow is hidden and the
            // "more" icon shown on every row.
            mIvArrow.setVisibility(View.GONE);
            mIvMore.setVisibility(View.VISIBLE);
        }

        @Override
        public void refresh(final List<CustomerGroupEntity> mListData, final int position) {
            super.refresh(mListData, position);

            final CustomerGroupEntity bean = mListData.get(position);
            // A null entry is skipped after the base refresh, without touching the row's views.
            if (bean == null) {
                return;
            }

            PicassoUtil.showImageWithDefault(itemView.getContext(), StringUtils.handleString(bean.cgrouppicurl),
                    mIvLabel, R.drawable.group_avantar);
            mTvName.setText(StringUtils.handleString(bean.cgroupname));
            if(StringUtils.isEmptyString(bean.leadername)){
                mTvLocation.setText(itemView.getContext().getString(R.string.no_leader));
            }else {
                // Example: leader name "Li" gives the leader label, then "·", then "Li"; an empty
                // name shows the no-leader text instead.
                mTvLocation.setText(itemView.getContext().getString(R.string.leader)+"·"+bean.leadername);
            }
            // The listener is set again on each refresh, so it captures the bean and position of
            // the latest binding.
            mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemDeleteCallback != null){
                        List<String> menu = new ArrayList<>();
                        menu.add(itemView.getContext().getString(R.string.delete));
                        // The menu has only the delete item, so any item click is treated as
                        // delete and the item text is not checked.
                        DialogUtil.showListDialog(mActivity, null, 2, menu, new DialogUtil.OnItemClickCallBack() {
                            @Override
                            public void onItemClick(String item) {
                                onItemDeleteCallback.onDelete(bean, position);
                            }
                        });
                    }
                }
            });

        }

    }

    public void setOnItemDeleteCallback(OnItemDeleteCallback onItemDeleteCallback) {
        this.onItemDeleteCallback = onItemDeleteCallback;
    }
    /**
     * Receives the entity and the position it had when the row was last bound.
     */
    public interface OnItemDeleteCallback{
        void onDelete(CustomerGroupEntity bean, int pos);
    }
}
