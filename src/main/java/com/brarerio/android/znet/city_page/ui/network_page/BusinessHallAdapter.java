/*
 * Binds business hall entries into RecyclerView rows that show a thumbnail, name, contact line,
 * provider, creation date, address and distance. onCreateViewHolder inflates a row, and ViewHolder
 * finds its views once; onBindViewHolder fills them from the entry at that position. A click
 * reports the bound position and the entry's id to the listener set through
 * setOnItemClickListener, and does nothing while no listener is set.
 */
package com.brarerio.android.znet.city_page.ui.network_page;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.BusinessHallResponse;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

/**
 * 功能描述: 网点列表
 */
public class BusinessHallAdapter extends RecyclerView.Adapter<BusinessHallAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private final List<BusinessHallResponse.DataBean> mDataList;
    private final Context mContext;

    public BusinessHallAdapter(List dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    /**
     *
     * 设置itemView的点击事件
     */
    public interface OnItemClickListener{

        /**
         *
         * @param position position
         * @param id id
         */
        void onClick(int position, String id);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 设置监听的方法
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, mDataList.get(position).getId());
                }
            }
        });

        BusinessHallResponse.DataBean bean = mDataList.get(position);
        // The image is reset to the default first, so a recycled row never keeps the previous
        // entry's picture when this entry has no usable URL.
        holder.mIvBusinessHall.setImageResource(R.mipmap.pre_default_image);
        try {
            Gson gson = new Gson();
            // Picture URLs arrive as a JSON array string, and only the first one is shown, with
            // its first "/0_" replaced by "/1_". If the JSON cannot be parsed, the error is
            // printed and the default image stays.
            String[] picUrls = gson.fromJson(bean.getPicurl(), String[].class);
            if (picUrls != null && picUrls.length > 0) {
                String picUrl = picUrls[0].replaceFirst("/0_", "/1_");
                PicassoUtil.showImageWithDefault(mContext, picUrl, holder.mIvBusinessHall, R.mipmap.pre_default_image);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // The separator is used only when contactor and phone are both non-empty, so contactor "A"
        // and phone "123" give "A、123".
        String delimiter = StringUtils.isEmptyString(bean.getContactor()) || StringUtils.isEmptyString(bean.getPhone()) ? "" : "、";
        // The name is mtitle when that is non-empty. Otherwise it is title, passed through
        // StringUtils.handleString, when dotid and title are both non-empty. Failing both, it is
        // the operator.
        if (TextUtils.isEmpty(bean.mtitle)) {
            if (!TextUtils.isEmpty(bean.dotid) && !TextUtils.isEmpty(bean.title)) {
                holder.mTvBusinessHallName.setText(StringUtils.handleString(bean.title));
            } else {
                holder.mTvBusinessHallName.setText(bean.getOperator());
            }
        } else {
            holder.mTvBusinessHallName.setText(bean.mtitle);

        }
    // With no contactor the line is just the handled phone. With a contactor but no phone it is
    // the contactor alone, because the separator and the phone are then both empty.
    if(StringUtils.isEmptyString(bean.getContactor())){
            holder.mTvContactInfo.setText(StringUtils.handleString(bean.getPhone()));
        }else{
            holder.mTvContactInfo.setText(bean.getContactor() + delimiter + (StringUtils.isEmptyString(bean.getPhone()) ? "" : bean.getPhone()));
        }
        holder.mTvProviderName.setText(String.format(mContext.getString(R.string.provided), bean.getRealname()));
        // The creation time is formatted by TimeUtil.InformationTime2 with the yyyy-MM-dd pattern.
        holder.mTvProviderTime.setText(TimeUtil.InformationTime2(mContext, bean.getCreatetime(), "yyyy-MM-dd"));
        holder.mTvLocation.setText(bean.getAddress());
        // The distance string is parsed to a double before CommonUtils.getDistance formats it.
        holder.mTvDistance.setText(CommonUtils.getDistance(Double.parseDouble(bean.getDistance())));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_hall, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvBusinessHallName;
        private final TextView mTvContactInfo;
        private final TextView mTvProviderName;
        private final TextView mTvProviderTime;
        private final TextView mTvLocation;
        private final TextView mTvDistance;
        private final ImageView mIvBusinessHall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvBusinessHallName = itemView.findViewById(R.id.tv_business_hall_name);
            mTvContactInfo = itemView.findViewById(R.id.tv_contact_info);
            mTvProviderName = itemView.findViewById(R.id.tv_provider_name);
            mTvProviderTime = itemView.findViewById(R.id.tv_provider_time);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mTvDistance = itemView.findViewById(R.id.tv_distance);
            mIvBusinessHall = itemView.findViewById(R.id.iv_business_hall);
        }
    }
}
