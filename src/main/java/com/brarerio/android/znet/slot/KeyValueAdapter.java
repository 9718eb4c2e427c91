/*
 * Shows a list of key/value beans as item_key_value rows, one per bean, with no header. Each row
 * prints the key and prints the value, or "-" when the value is empty. It shows the down/up-link
 * layout only when the value contains a slash. setDataList only stores the reference, so the
 * caller must notify the adapter.
 */
package com.brarerio.android.znet.slot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;

import java.util.List;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueAdapterHolder> {
    private final LayoutInflater mInflater;
    private List<KeyValueBean> mDataList;

    public KeyValueAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public KeyValueAdapter(Context context, List<KeyValueBean> keyValueBeans) {
        mInflater = LayoutInflater.from(context);
        mDataList = keyValueBeans;
    }

    @Override
    public int getItemCount() {
        // The list must be set, through the constructor or setDataList, before the RecyclerView
        // asks for a count.
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull KeyValueAdapterHolder holder, int position) {
        KeyValueBean keyValueBean = mDataList.get(position);
        holder.mTvKey.setText(keyValueBean.key);
        // Values that StringUtils.isEmptyString reports as empty print "-" and hide the link
        // layout.
        if (StringUtils.isEmptyString(keyValueBean.value)) {
            holder.mTvValue.setText("-");
            holder.mLlDownUpLink.setVisibility(View.GONE);
        } else {
            holder.mTvValue.setText(keyValueBean.value);
            // "10/5" shows the link layout and "10" hides it. Both branches set the visibility
            // because holders are recycled and would otherwise keep the previous row's state.
            holder.mLlDownUpLink.setVisibility(keyValueBean.value.contains("/") ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public KeyValueAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_key_value, parent, false);

        return new KeyValueAdapterHolder(view);
    }

    public void setDataList(List<KeyValueBean> dataList) {
        mDataList = dataList;
    }

    public class KeyValueAdapterHolder extends RecyclerView.ViewHolder {
        private final TextView mTvKey;
        private final TextView mTvValue;
        private final LinearLayout mLlDownUpLink;


        public KeyValueAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mTvKey = itemView.findViewById(R.id.tv_key);
            mTvValue = itemView.findViewById(R.id.tv_value);
            mLlDownUpLink = itemView.findViewById(R.id.ll_down_up_link);
        }
    }

}
