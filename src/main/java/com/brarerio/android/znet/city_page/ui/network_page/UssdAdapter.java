/*
 * Binds USSD entries into RecyclerView rows that show a name and its value, with a copy control
 * beside them. The copy control is selected, and copies the value through CommonUtils.copy, only
 * when the value is non-empty.
 */
package com.brarerio.android.znet.city_page.ui.network_page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.UssdBean;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

/**
 * Description ussd
 */
public class UssdAdapter extends RecyclerView.Adapter<UssdAdapter.ViewHolder> {

    private final List<UssdBean> mDataList;
    private final Context mContext;

    public UssdAdapter(List dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UssdBean bean = mDataList.get(position);
        holder.tvKey.setText(bean.getName());
        holder.tvValue.setText(bean.getValue());
        // The selected state gives the copy control its active look and depends on the same
        // non-empty check as the listener below.
        holder.tvCopy.setSelected(!StringUtils.isEmptyString(bean.getValue()));
        if (!StringUtils.isEmptyString(bean.getValue())) {
            holder.tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.copy(bean.getValue(), mContext);
                }
            });
        } else {
            // The listener is cleared explicitly because holders are recycled; without this, a row
            // with an empty value would keep the copy action of the entry it showed before.
            holder.tvCopy.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ussd, parent, false));
    }

    /**
     * These public fields are filled once per inflated row and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvKey;
        public TextView tvValue;
        public TextView tvCopy;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tv_key);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvCopy = itemView.findViewById(R.id.tv_copy);
        }
    }
}
