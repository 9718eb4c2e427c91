/*
 * Binds dot records to list rows for the track dot screen. The adapter supplies one row layout and
 * builds a holder per row. Each holder's refresh reads the record at its position and fills the
 * title, location, time, track label and public-status views. refresh sets the red point, type
 * label and public-status visibility and the row and label selected state on every call, so a
 * recycled row never keeps state from the record it showed before.
 */
package com.brarerio.android.znet.map.record_dot.track_dot;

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

public class TraceDotAdapter extends BaseRecyclerviewAdapter<MineDotBean.DataBean, TraceDotAdapter.MineDotViewHolder> {

    /**
     * Kept for string lookups; the holders are inner classes and reach it through the outer
     * adapter.
     */
    private final Context mContext;
    private OnMoreOptionsListener mMoreOptionsListener;

    public TraceDotAdapter(Context context, List<MineDotBean.DataBean> listData) {
        super(context, listData);
        mContext = context;
    }

    @Override
    public MineDotViewHolder createBaseViewHolder(View view, int viewType) {
        // Passes this adapter to the base holder. The holder is a non-static inner class, so it is
        // also created on this adapter instance.
        return new MineDotViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every item type uses the same row layout, and the holder looks up its ids.
        return R.layout.item_mine_dot;
    }

    public void setMoreOptionsListener(OnMoreOptionsListener listener) {
        mMoreOptionsListener = listener;
    }

    /**
     * Non-static so that refresh can read the adapter's mContext.
     */
    public class MineDotViewHolder extends BaseViewHolder<MineDotBean.DataBean> {

        private final LinearLayout mLlParent;
        private final View mViewRedPoint;
        private final TextView mTvTitle, mTvLocation, mTvType, mTvTime, mTvPhone, mTvPublicStatus;

        /**
         * Looks up each row view once when the holder is built; refresh only sets their content.
         */
        public MineDotViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mLlParent = view.findViewById(R.id.ll_parent);
            mViewRedPoint = view.findViewById(R.id.v_red_point);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvLocation = view.findViewById(R.id.tv_location);
            mTvType = view.findViewById(R.id.tv_type);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvPhone = view.findViewById(R.id.tv_phone);
            mTvPublicStatus = view.findViewById(R.id.tv_public_status);
        }

        @Override
        public void refresh(List<MineDotBean.DataBean> listData, int position) {
            // The base refresh runs first. The record is then read from listData at position, so
            // position must be inside the list.
            super.refresh(listData, position);
            final MineDotBean.DataBean dataBean = listData.get(position);
            // The red point shows only while readflg is "00"; the fragment sets it to "01" when
            // the row is tapped.
            mViewRedPoint.setVisibility("00".equals(dataBean.readflg) ? View.VISIBLE : View.GONE);
            StringBuilder builder = new StringBuilder();
            // Own dots ("00") show their title, or the no_title string when the title is empty.
            if ("00".equals(dataBean.oneself)) {
                if (TextUtils.isEmpty(dataBean.title)) {
                    builder.append(mContext.getString(R.string.no_title));
                } else {
                    builder.append(dataBean.title);
                }
            } else {
                // Other dots get a prefix chosen by species, then the description, or the
                // reformatted create time when the description is empty. For example, species "01"
                // with no description gives the special environment label, a full-width colon and
                // the formatted time.
                if (TextUtils.equals(dataBean.species, "00")) {
                    builder.append(mContext.getString(R.string.problem_point) + "：");
                } else if (TextUtils.equals(dataBean.species, "01")) {
                    builder.append(mContext.getString(R.string.special_environment_point) + "：");
                } else {
                    builder.append(mContext.getString(R.string.other_type_point) + "：");
                }
                if (!StringUtils.isEmptyString(dataBean.description)) {
                    builder.append(dataBean.description);
                } else {
                    builder.append(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmm", dataBean.createtime));
                }
            }

            mTvTitle.setText(builder.toString());
            if (!StringUtils.isEmptyString(dataBean.location)) {
                mTvLocation.setText(dataBean.location);
            } else {
                mTvLocation.setText(mContext.getString(R.string.no_location));
            }
            // The relative time text comes from calculateClassTime applied to the raw createtime.
            mTvTime.setText(TimeUtil.calculateClassTime(dataBean.createtime));
            // A record with a track id shows its track document name; without one, a fixed
            // in-progress label is shown.
            if (!StringUtils.isEmptyString(dataBean.trid)) {
                mTvPhone.setText(dataBean.trdocname);
            } else {
                mTvPhone.setText("轨迹录制中");
            }


            // The type label is hidden for every record.
            mTvType.setVisibility(View.GONE);
            // Only own dots show the public status. hideflg "01" clears the selected state of the
            // row and label and uses text_1; any other value selects both and uses text_2. Other
            // people's dots are selected, with the label hidden.
            if ("00".equals(dataBean.oneself)) {
                mTvPublicStatus.setVisibility(View.VISIBLE);
                if ("01".equals(dataBean.hideflg)) {
                    mLlParent.setSelected(false);
                    mTvPublicStatus.setSelected(false);
                    mTvPublicStatus.setText(mContext.getString(R.string.item_mine_dot_text_1));
                } else {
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
     * Callback that receives the position of the row whose options were requested.
     */
    public interface OnMoreOptionsListener {
        void onClick(int position);
    }
}
