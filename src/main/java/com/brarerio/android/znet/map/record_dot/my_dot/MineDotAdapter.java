/*
 * Turns each MineDotBean.DataBean into one row of item_mine_dot, showing the title, location,
 * time, device phone, type and publish status. The base adapter inflates the layout from
 * getLayoutId, builds holders through createBaseViewHolder, and calls refresh with the list and a
 * position. Two-character codes such as "00" and "01" pick the texts and the selected state. The
 * adapter also keeps an OnMoreOptionsListener that callers set.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class MineDotAdapter extends BaseRecyclerviewAdapter<MineDotBean.DataBean, MineDotAdapter.MineDotViewHolder> {

    /**
     * Used to look up the string resources shown in each row.
     */
    private final Context mContext;
    /**
     * Set through setMoreOptionsListener; null until that is called.
     */
    private OnMoreOptionsListener mMoreOptionsListener;
    public MineDotAdapter(Context context, List<MineDotBean.DataBean> listData) {
        super(context, listData);
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_dot;
    }

    @Override
    public MineDotViewHolder createBaseViewHolder(View itemView, int viewType) {
        return new MineDotViewHolder(itemView,this);
    }

    public class MineDotViewHolder extends BaseViewHolder<MineDotBean.DataBean> {

        private final LinearLayout mLlParent;
        private final View mViewRedPoint;
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final TextView mTvLocation;
        private final TextView mTvType;
        private final TextView mTvPhone;
        private final TextView mTvPublicStatus;

        public MineDotViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mLlParent = itemView.findViewById(R.id.ll_parent);
            mViewRedPoint = itemView.findViewById(R.id.v_red_point);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvPublicStatus = itemView.findViewById(R.id.tv_public_status);
        }

        @Override
        public void refresh(List<MineDotBean.DataBean> listData, int position) {
            super.refresh(listData, position);
            MineDotBean.DataBean dataBean = listData.get(position);
            // The red point shows only when readflg is exactly "00"; null or any other value hides
            // it.
            mViewRedPoint.setVisibility("00".equals(dataBean.readflg)? View.VISIBLE: View.GONE);

            //标题
            StringBuilder sb = new StringBuilder();
            // For the user's own dots ("00") the title is the dot's title, or the no_title text if
            // it is empty; other dots get a species label and then their description. For example,
            // species "01" with an empty description shows the special-environment label, "：", and
            // createtime turned from "yyyy-MM-dd HH:mm:ss" into the 12-digit "yyyyMMddHHmm" form.
            if ("00".equals(dataBean.oneself)) { //自创点
                if (TextUtils.isEmpty(dataBean.title)) {
                    sb.append(mContext.getString(R.string.no_title));
                } else {
                    sb.append(dataBean.title);
                }
            } else {
                if (TextUtils.equals(dataBean.species, "00")) {  //问题
                    sb.append(mContext.getString(R.string.problem_point) + "：");
                } else if (TextUtils.equals(dataBean.species, "01")) { //特殊环境
                    sb.append(mContext.getString(R.string.special_environment_point) + "：");
                } else {  //其他
                    sb.append(mContext.getString(R.string.other_type_point) + "：");
                }

                if (!StringUtils.isEmptyString(dataBean.description)) { //详情
                    sb.append(dataBean.description);
                } else {
                    sb.append(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss",
                            "yyyyMMddHHmm",
                            dataBean.createtime));
                }
            }
            mTvTitle.setText(sb.toString());

            //地点
            if (!StringUtils.isEmptyString(dataBean.location)) {
                mTvLocation.setText(dataBean.location);
            } else {
                mTvLocation.setText(mContext.getString(R.string.no_location));
            }

            //时间
            mTvTime.setText(TimeUtil.formartTime(mContext, dataBean.updatetime));

            //设备号
            if (!StringUtils.isEmptyString(dataBean.phone)) {
                mTvPhone.setText(dataBean.phone);
            } else {
                mTvPhone.setText(mContext.getString(R.string.no_device_info));
            }

            //类别
            mTvType.setText(TextUtils.equals(dataBean.mode, "00")?
                    mContext.getString(R.string.window_create_point): mContext.getString(R.string.item_mine_dot_text_5));

            //发布状态
            if ("00".equals(dataBean.oneself)) { //自创点
                mTvPublicStatus.setVisibility(View.VISIBLE);
                if ("01".equals(dataBean.hideflg)) {  //未发布
                    mLlParent.setSelected(false);
                    mTvPublicStatus.setSelected(false);
                    mTvPublicStatus.setText(mContext.getString(R.string.item_mine_dot_text_1));
                } else {    //已发布
                    mLlParent.setSelected(true);
                    mTvPublicStatus.setSelected(true);
                    mTvPublicStatus.setText(mContext.getString(R.string.item_mine_dot_text_2));
                }
            } else {
                mLlParent.setSelected(true);
                mTvPublicStatus.setSelected(true);
                mTvPublicStatus.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setMoreOptionsListener(OnMoreOptionsListener l) {
        this.mMoreOptionsListener = l;
    }

    /**
     * Reports only the adapter position, so the receiver must look up the row in its own list.
     */
    public interface OnMoreOptionsListener {
        void onClick(int position);
    }
}
