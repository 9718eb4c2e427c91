/*
 * Shows a recycler list of staff, one TrajectoryStaffListResponse.ListBean per row, using the
 * no-punch-in row layout. The base adapter asks getLayoutId for the layout and
 * createBaseViewHolder for a ViewHolder, then calls the holder's refresh with the whole list and a
 * position to fill avatar, name and company. Taps go two ways: the name dials the staff phone, and
 * the avatar forwards the row position to the listener given through setSetOnAvatarClickListener.
 * That listener is read only when a tap happens, so it must be set before any avatar is tapped but
 * may be set after rows are bound.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.TrajectoryStaffListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * 未打卡员工列表的 adapter
 */
public class ColleagueNoPunchInAdapter extends BaseRecyclerviewAdapter<TrajectoryStaffListResponse.ListBean, ColleagueNoPunchInAdapter.ViewHolder> {
    private final Context mContext;

    public ColleagueNoPunchInAdapter(Context context, List<TrajectoryStaffListResponse.ListBean> dataList) {
        super(context, dataList);
        mContext = context;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        // viewType is ignored, so every row gets this one holder type.
        return new ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        // A single layout serves every viewType, matching the single holder type above.
        return R.layout.list_item_colleague_no_punch_in;
    }

    public class ViewHolder extends BaseViewHolder<TrajectoryStaffListResponse.ListBean> {
        @BindView(R.id.iv_label)
        RoundImageViewEdge mIvLabel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_project)
        TextView mTvProject;
        @BindView(R.id.tv_num)
        TextView mTvNum;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // ButterKnife.bind runs the generated binding, filling the four @BindView fields
            // before refresh can touch them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<TrajectoryStaffListResponse.ListBean> dataModels, int position) {
            super.refresh(dataModels, position);
            final TrajectoryStaffListResponse.ListBean bean = dataModels.get(position);
            PicassoUtil.showImageWithDefault(itemView.getContext(),bean.picurl,mIvLabel, R.mipmap.default_avatar);
            if (!TextUtils.isEmpty(bean.uname)) {//如果姓名存在就使用，如果不存在就以手机号后四位显示
                mTvName.setText(bean.uname);
            } else {
                if (TextUtils.isEmpty(bean.phone)) {
                    mTvName.setText(mContext.getString(R.string.user));
                } else {
                    // The fallback appends the phone's last four characters to the user string, so
                    // a phone of 13800001234 shows the user string followed by 1234.
                    mTvName.setText(mContext.getString(R.string.user) + bean.phone.substring(bean.phone.length() - 4));
                }
            }
            // The listener is replaced on each refresh, so a recycled row always dials the bean it
            // now shows; an empty phone makes the tap do nothing. The number is a plus sign, then
            // areacode passed through handleString, then phone, so areacode 86 and phone
            // 13800001234 give +8613800001234 when handleString leaves 86 unchanged.
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.phone)) {
                        CommonUtils.doCallPhone("+"+StringUtils.handleString(bean.areacode) +bean.phone, itemView.getContext());
                    }
                }
            });

            mTvProject.setText(StringUtils.handleString(bean.company));
            // position is the one captured at this refresh, while the listener field is looked up
            // only when the avatar is tapped.
            mIvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到作者空间
                    onAvatarClickListener.jumpToZone(position);
                }
            });
        }
    }

    /**
     * Receives avatar taps for every row; stays null until setSetOnAvatarClickListener is called.
     */
    private SetOnAvatarClickListener onAvatarClickListener;

    public interface SetOnAvatarClickListener {
        void jumpToZone(int position);
    }

    public void setSetOnAvatarClickListener(SetOnAvatarClickListener onAvaterClickListenner) {
        this.onAvatarClickListener = onAvaterClickListenner;
    }
}
