/*
 * Shows a list of KeyValueBean entries as rows with a label and a value, all built from one item
 * layout. The adapter only supplies that layout and creates the holder; the holder finds its two
 * TextViews once and fills them in refresh for each position.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CreateDotSlotInfoAdapter extends BaseRecyclerviewAdapter<KeyValueBean, BaseViewHolder<KeyValueBean>> {

    public CreateDotSlotInfoAdapter(Context context, List<KeyValueBean> mListData) {
        super(context, mListData);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_record_dot_slot_item;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view, int itemType) {
        // The adapter is handed to the holder because the base holder constructor takes it.
        return new RecordDotSlotInfoAdapterViewHolder(view, this);
    }

    public class RecordDotSlotInfoAdapterViewHolder extends BaseViewHolder<KeyValueBean> {

        private final Context mContext;
        public TextView hintView;
        public TextView valueView;

        public RecordDotSlotInfoAdapterViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            hintView = (TextView) itemView.findViewById(R.id.tv_float_hint);
            valueView = (TextView) itemView.findViewById(R.id.tv_float_value);
        }

        @Override
        public void refresh(List<KeyValueBean> data, int position) {
            super.refresh(data, position);
            KeyValueBean bean = data.get(position);
            // A row with both parts empty stays fully blank instead of showing a lone colon;
            // otherwise the key gets a full-width colon, so key "A" with an empty value still
            // shows "A：".
            if (TextUtils.isEmpty(bean.key) && TextUtils.isEmpty(bean.value)) {
                hintView.setText("");
                valueView.setText("");
            } else {
                hintView.setText(StringUtils.handleString(bean.key) + "：");
                valueView.setText(StringUtils.handleString(bean.value));
            }
        }
    }
}
