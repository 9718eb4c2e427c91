/*
 * Shows a list of branch-name strings, one text row each, and serves as the nested list inside
 * each ClassifyAdapter row, with a single layout and one holder type.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class ClassifyItemAdapter extends BaseRecyclerviewAdapter<String, ClassifyItemAdapter.ItemViewHolderNew> {


    public ClassifyItemAdapter(Context context, List<String> mListData) {
        super(context, mListData);
    }

    @Override
    public ItemViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new ItemViewHolderNew(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_classify_item_list;
    }

    public class ItemViewHolderNew extends BaseViewHolder<String> {
        public TextView tvBranch;

        public ItemViewHolderNew(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            // The text view is looked up once per holder and reused each time refresh binds a new
            // position.
            tvBranch = itemView.findViewById(R.id.tv_branch);
        }

        @Override
        public void refresh(List<String> list, int position) {
            super.refresh(list, position);
            String value = list.get(position);
            // Null or empty entries clear the text, so the row shows no branch name.
            if (!TextUtils.isEmpty(value)){
                tvBranch.setText(list.get(position));
            } else {
                tvBranch.setText("");
            }
        }
    }
}
