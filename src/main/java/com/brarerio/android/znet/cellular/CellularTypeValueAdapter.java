/*
 * Lists strings one per row using item_value, showing a dash for any null or empty entry.
 */
package com.brarerio.android.znet.cellular;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CellularTypeValueAdapter extends BaseRecyclerviewAdapter<String, CellularTypeValueAdapter.CellularTypeValueAdapterViewHolder> {

    public CellularTypeValueAdapter(Context context, List<String> listData) {
        super(context, listData);
    }

    @Override
    public CellularTypeValueAdapterViewHolder createBaseViewHolder(View view, int viewType) {
        return new CellularTypeValueAdapterViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_value;
    }

    /**
     * Holds the single TextView of one value row.
     */
    public class CellularTypeValueAdapterViewHolder extends BaseViewHolder<String> {
        public TextView valueText;

        public CellularTypeValueAdapterViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

            valueText = itemView.findViewById(R.id.tv_value);
        }

        /**
         * Sets the text on every bind, including the dash case. A recycled row therefore never
         * keeps the value of the item it showed before.
         */
        @Override
        public void refresh(List<String> listData, int position) {
            super.refresh(listData, position);

            String value = listData.get(position);
            if (!StringUtils.isEmptyString(value)) {
                valueText.setText(value);
            } else {
                valueText.setText("-");
            }
        }
    }
}
