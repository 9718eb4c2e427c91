/*
 * Binds each join-request entry to a list row showing the applicant's avatar, name, contact,
 * request time, optional remarks and a status badge. The activity supplies the list and calls
 * setMoreOptionsListener. getLayoutId and createBaseViewHolder give BaseRecyclerviewAdapter the
 * row layout and a GroupApplicationViewHolder, whose refresh fills the views. Tapping the badge of
 * a pending request forwards the row position to OnMoreOptionsListener.
 */
package com.brarerio.android.znet.mine.group.apply.GroupApplication;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupApplicationListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GroupApplicationAdapter extends BaseRecyclerviewAdapter<GroupApplicationListResponse.DataBean, GroupApplicationAdapter.GroupApplicationViewHolder> {

    /**
     * Receiver for taps on pending rows; it must be set before such a tap, since the click handler
     * calls it without a null check.
     */
    private OnMoreOptionsListener mMoreOptionsListener;

    public GroupApplicationAdapter(Context context, List<GroupApplicationListResponse.DataBean> listData) {
        super(context, listData);
    }

    @Override
    public GroupApplicationViewHolder createBaseViewHolder(View itemView, int viewType) {
        return new GroupApplicationViewHolder(itemView, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_group_application;
    }

    /**
     * Inner rather than static, so the click handler can reach the adapter's mMoreOptionsListener.
     */
    public class GroupApplicationViewHolder extends BaseViewHolder<GroupApplicationListResponse.DataBean> {


        public Context context;
        public ImageView labelView;
        public TextView timeView, nameView, phoneView, solveView, remarkView;
        public LinearLayout statusLayout;
        /**
         * Holds the last joined remark text; it is kept across binds of this holder and only
         * replaced when the entry has backups.
         */
        private String mBackString;

        public GroupApplicationViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            labelView = itemView.findViewById(R.id.iv_label);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            phoneView = itemView.findViewById(R.id.tv_phone);
            solveView = itemView.findViewById(R.id.tv_to_solve);
            remarkView = itemView.findViewById(R.id.tv_mTvRemark);
            statusLayout = itemView.findViewById(R.id.ll_concern_status);
            context = itemView.getContext();
        }
        @Override
        public void refresh(List<GroupApplicationListResponse.DataBean> list, int position) {
            super.refresh(list, position);
            GroupApplicationListResponse.DataBean dataBean = list.get(position);
            List<String> re = new ArrayList<>();

            // Each backup becomes one labelled line, and the lines are separated by a blank line.
            // For example, backups [a, b] give label:a, an empty line, then label:b.
            if (!CommonUtils.isListEmpty(dataBean.backups)) {
                for (int i = 0; i < dataBean.backups.size(); i++) {
                    re.add(i, context.getString(R.string.activity_backup) + ":" + dataBean.backups.get(i));
                }

                mBackString = TextUtils.join("\n\n", re);
                remarkView.setVisibility(View.VISIBLE);
            } else {
                remarkView.setVisibility(View.GONE);
            }
            remarkView.setText(mBackString);

            nameView.setText(dataBean.applyuname);
            // Date part from formartTimeGroup, a space, then the hour and minute of createtime
            // after getZoneTime converts it.
            timeView.setText(TimeUtil.formartTimeGroup(context, dataBean.createtime) + " " + TimeUtil.getHMTime(TimeUtil.getZoneTime(dataBean.createtime)));
            // Contact falls back from phone to email to empty text; the empty case matters because
            // a recycled holder would otherwise keep the previous row's contact.
            String phone = dataBean.applyphone;
            if (phone != null) {
                phoneView.setText(phone);
            } else {
                Object email = dataBean.applyemail;
                if (email != null) {
                    phoneView.setText(email.toString());
                } else {
                    phoneView.setText("");
                }

            }

            PicassoUtil.showImageWithDefault(context, dataBean.applypicurl, labelView, R.mipmap.default_avatar);
            // handle must be non-null here because equals is called on it. "00" is shown as
            // pending, "02" as rejected, and every other value as passed.
            if (dataBean.handle.equals("00")){
                solveView.setText(R.string.group_application_to_solve);
                solveView.setTextColor(context.getResources().getColor(R.color.text_color_white));
                statusLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_ff455e_radius_to_solve_15));
            }else if (dataBean.handle.equals("02")){
                solveView.setText(R.string.rejected);
                solveView.setTextColor(context.getResources().getColor(R.color.text_color_group));
                statusLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_18));
            }else {
                solveView.setText(R.string.passed);
                solveView.setTextColor(context.getResources().getColor(R.color.common_blue));
                statusLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_18));
            }
            // The listener is set again on every bind and captures this bind's dataBean and
            // position. Only pending entries (handle "00") open the details, using the
            // null-tolerant "00".equals form.
            statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("00".equals(dataBean.handle)) {
                        mMoreOptionsListener.jumpToDetails(position);
                    }
                }
            });
        }
    }

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }
    /**
     * Implemented by the activity to open the detail screen for the row at the given position.
     */
    public interface OnMoreOptionsListener {
        void jumpToDetails(int position);
    }
}
