/*
 * Shows plain strings as selectable rows, with the same toggle flow as the card adapter. Selection
 * is stored in the base adapter's selectIndexes and read back on each bind. A tap adds or removes
 * the row's position, and in single-select mode first clears all others. When enableSelect is
 * true, a tap only shows a centered toast and leaves the selection unchanged.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CompleteDotCommonSettingAdapter extends BaseRecyclerviewAdapter<String,
        CompleteDotCommonSettingAdapter.CommonSettingViewHolder> {
    /**
     * When true, taps are refused with a toast. The default of false lets taps change the
     * selection.
     */
    public boolean enableSelect;
    public boolean singleSelect;

    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public CompleteDotCommonSettingAdapter(Context context, List<String> mListData) {
        super(context, mListData);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_dot_common_setting;
    }

    @Override
    public CommonSettingViewHolder createBaseViewHolder(View v, int itemType) {
        return new CommonSettingViewHolder(v, this);
    }

    public class CommonSettingViewHolder extends BaseViewHolder<String> {
        private final TextView mTvContent;

        public CommonSettingViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void refresh(final List<String> data, final int position) {
            super.refresh(data, position);
            String text = data.get(position);
            mTvContent.setText(StringUtils.handleString(text));

            // Recomputed on every bind, so a recycled view matches the selection stored for this
            // position.
            mTvContent.setSelected(selectIndexes.contains(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked first, so with enableSelect true neither the selection nor the row
                    // changes.
                    if (getOuterAdapter().enableSelect) {
                        ToastUtil.toastCenter(v.getContext(),"不支持选择");
                        return;
                    }

                    if (mTvContent.isSelected()) {
                        mTvContent.setSelected(false);
                        adapter.removeSelectIndex(position);
                    } else {
                        // In single-select mode the earlier selection is removed from storage
                        // before this position is added.
                        if(getOuterAdapter().singleSelect){
                            adapter.removeAllSelected();
                        }
                        mTvContent.setSelected(true);
                        adapter.setSelectIndex(position);
                    }
                    // The payload requests a partial rebind of only this row. Other rows keep
                    // their current views until they are bound again.
                    adapter.notifyItemChanged(position, position + "");
                }
            });

        }

        /**
         * Exposes the outer adapter's enableSelect and singleSelect flags, which the base-typed
         * adapter reference cannot reach.
         */
        final CompleteDotCommonSettingAdapter getOuterAdapter() {
            return CompleteDotCommonSettingAdapter.this;
        }
    }
}
