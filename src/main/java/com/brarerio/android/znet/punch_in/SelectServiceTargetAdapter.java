/*
 * Shows a list of service target names as selectable rows, and at most two may be selected at
 * once. Selection state lives in the base adapter, which each view holder reads through
 * selectIndexes, getSelectData, setSelectIndex and removeSelectIndex. A tap toggles the row and
 * then notifies that single row.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class SelectServiceTargetAdapter extends BaseRecyclerviewAdapter {


    public SelectServiceTargetAdapter(Context context, List mListData) {
        super(context, mListData);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_select_service_target;
    }

    @Override
    public SelectServiceTargetViewHolder createBaseViewHolder(View view, int viewType) {
        return new SelectServiceTargetViewHolder(view, this);
    }

    /**
     * Items are plain strings, and each row displays the name at its position.
     */
    public class SelectServiceTargetViewHolder extends BaseViewHolder<String> {
        public ImageView selectStatusView;
        public TextView serviceTargetText;
        private final Context mContext;

        public SelectServiceTargetViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            this.mContext = itemView.getContext();
            selectStatusView = itemView.findViewById(R.id.iv_select_status);
            serviceTargetText = itemView.findViewById(R.id.tv_service_target);
        }

        @Override
        public void refresh(List<String> list, final int position) {
            super.refresh(list, position);
            serviceTargetText.setText(list.get(position));
            // Selection is restored from the adapter's stored indexes on every bind, so a recycled
            // view does not keep another row's state.
            selectStatusView.setSelected(selectIndexes.contains(position));
            // The listener is reset on every bind so that it captures the position this view is
            // bound to now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a selected row clears it and drops its index from the adapter.
                    if (selectStatusView.isSelected()) {
                        selectStatusView.setSelected(false);
                        adapter.removeSelectIndex(position);
                    } else {
                        // at most two service targets may be selected
                        if (adapter.getSelectData().size() >= 2) {
                            // Shows a centered toast; the early return leaves the selection
                            // unchanged and skips the notify below.
                            ToastUtil.toastCenter(mContext,"最多选择两个服务客户");
                            return;
                        }
                        selectStatusView.setSelected(true);
                        adapter.setSelectIndex(position);

                    }
                    // The payload is the position as text, for example "3" for row 3, and it
                    // rebinds only that row from the updated selection indexes.
                    adapter.notifyItemChanged(position,position+"");

                }
            });

        }

    }
}
