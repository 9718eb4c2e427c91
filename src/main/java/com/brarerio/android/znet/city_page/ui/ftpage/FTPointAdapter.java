/*
 * Binds a list of FT point records into RecyclerView rows, one row per list entry, reading from
 * the list the constructor receives. onCreateViewHolder inflates a row, and ViewHolder looks up
 * its views once; onBindViewHolder then fills them from the entry at that position and attaches a
 * click handler. A click reaches the caller only after setOnItemClickListener has supplied a
 * listener, and reports the position and the entry's id.
 */
package com.brarerio.android.znet.city_page.ui.ftpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtSpecialLocationListResponse;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

/**
 * 功能描述: FT点列表适配器
 */
public class FTPointAdapter extends RecyclerView.Adapter<FTPointAdapter.ViewHolder>{

    private final List<FtSpecialLocationListResponse.ListBean> mDataList;
    private final Context mContext;
    /**
     * Stays null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private OnItemClickListener listener;

    public FTPointAdapter(List dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    /**
     *
     * 设置itemView的点击事件
     */
    public interface OnItemClickListener{
        /**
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
                // The position was captured when the row was bound, so the list is checked again
                // at click time in case it has shrunk or the entry has become null.
                if (listener != null && mDataList.size() > position && mDataList.get(position) != null) {
                    listener.onClick(position, mDataList.get(position).getId());
                }
            }
        });

        if (mDataList.get(position) != null) {
            FtSpecialLocationListResponse.ListBean bean = mDataList.get(position);
            // The name uses the first value that is available: mtitle if it is non-empty;
            // otherwise title, but only when dotid and title are both non-empty; otherwise the
            // network scene. For example, mtitle "", dotid "7" and title "Gate" show "Gate", while
            // dotid "" shows the network scene.
            if (TextUtils.isEmpty(bean.mtitle)) {
                if (!TextUtils.isEmpty(bean.dotid) && !TextUtils.isEmpty(bean.title)) {
                    holder.mTvPointName.setText(bean.title);
                } else {
                    holder.mTvPointName.setText(bean.getNetworkscene());
                }
            } else {
                holder.mTvPointName.setText(bean.mtitle);

            }
            holder.mTvLocation.setText(bean.getAddress());
            // Relevel "00" hides the level tag. "01" and "02" get their own labels, and any other
            // code shows the important label.
            holder.mTvLevel.setVisibility(bean.getRelevel().equals("00") ? View.GONE : View.VISIBLE);
            holder.mTvLevel.setText(bean.getRelevel().equals("01") ? mContext.getString(R.string.activity_optional) : bean.getRelevel().equals("02") ? mContext.getString(R.string.activity_generally) : mContext.getString(R.string.activity_important));
            // The background follows a separate mapping: "03" and "02" each have their own
            // drawable, and every other code, "01" included, shares the third.
            holder.mTvLevel.setBackground(bean.getRelevel().equals("03") ? mContext.getDrawable(R.drawable.shape_bg_ff455e_radius_top_bottom_5) : (bean.getRelevel().equals("02") ? mContext.getDrawable(R.drawable.shape_bg_4287ff_radius_top_bottom_5) : mContext.getDrawable(R.drawable.shape_bg_9c9fa1_radius_top_bottom_5)));
            // This view shows how long ago the entry was updated, formatted by
            // TimeUtil.formatTimeSpan.
            holder.mTvCommentNum.setText(TimeUtil.formatTimeSpan(bean.getUpdatetime(), mContext));
            holder.mTvDistance.setText(CommonUtils.getDistance(Double.parseDouble(bean.getDistance())));

            // Icons are added to this container on every bind, so it is emptied first. Otherwise a
            // recycled row would keep the previous entry's icons and add more to them.
            holder.mLlOperator.removeAllViews();
            // The visit count and its companion view are shown only when visitnum is above zero.
            // At zero the text is still set but stays hidden.
            holder.mVVisitNum.setVisibility(bean.visitnum > 0 ? View.VISIBLE : View.GONE);//浏览人数
            holder.mTvVisitNum.setVisibility(bean.visitnum > 0 ? View.VISIBLE : View.GONE);
            holder.mTvVisitNum.setText(mContext.getString(R.string.visited_num, bean.visitnum));
            if (!StringUtils.isEmptyString(bean.getOperatorpicurl())) {
                // The field is a comma-separated list of URLs, and each URL gets a 16dp-square
                // ImageView with a 5dp end margin. The first "/0_" in each URL is replaced with
                // "/1_" before it loads, with the default image as fallback.
                String[] picUrls = bean.getOperatorpicurl().split(",");
                for (String url : picUrls) {
                    String picUrl = url.replaceFirst("/0_", "/1_");
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(SizeUtil.dip2px(mContext, 16), SizeUtil.dip2px(mContext, 16));
                    mLayoutParams.setMarginEnd(SizeUtil.dip2px(mContext, 5));
                    imageView.setLayoutParams(mLayoutParams);
                    PicassoUtil.showImageWithDefault(mContext,picUrl,imageView,R.mipmap.pre_default_image);
                    holder.mLlOperator.addView(imageView);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ft_point, parent, false));
    }

    /**
     * Holds one row's views, which are found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvPointName;
        private final TextView mTvLocation;
        private final TextView mTvCommentNum;
        private final TextView mTvDistance;
        private final LinearLayout mLlOperator;
        private final TextView mTvLevel;
        private final TextView mTvVisitNum;
        private final View mVVisitNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvPointName = itemView.findViewById(R.id.tv_point_name);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mTvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            mTvDistance = itemView.findViewById(R.id.tv_distance);
            mLlOperator = itemView.findViewById(R.id.ll_operator_container);
            mTvLevel = itemView.findViewById(R.id.tv_level);
            mTvVisitNum = itemView.findViewById(R.id.tv_visit_num);
            mVVisitNum = itemView.findViewById(R.id.v_visit_num);
        }
    }
}
