/*
 * Drives the colleague track list and picks one row kind for the whole adapter from pageType,
 * which is fixed at construction. A pageType of 0 pairs the track layout with
 * HasPunchInViewHolder, and any other value pairs the no-punch-in layout with NoPunchInViewHolder.
 * The base adapter calls getLayoutId and createBaseViewHolder; both test pageType the same way and
 * ignore viewType, which keeps layout and holder matched. Each holder's refresh reads one ListBean
 * by position and fills avatar, name and company, plus either location and times or location and
 * track counts. Avatar taps go through the shared onAvatarClickListener, and name taps dial the
 * bean's phone.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.TrajectoryStaffListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * 同事轨迹页面中列表的 adapter
 */
public class ColleagueTrackAdapter extends BaseRecyclerviewAdapter<TrajectoryStaffListResponse.ListBean, BaseViewHolder<TrajectoryStaffListResponse.ListBean>> {
    /**
     * Read on every layout and holder request and never changed afterwards, so all rows in one
     * adapter are the same kind.
     */
    private final int pageType;
    private final Context mContext;

    public ColleagueTrackAdapter(Context context, List<TrajectoryStaffListResponse.ListBean> dataList,int pageType) {
        super(context, dataList);
        this.pageType=pageType;
        mContext = context;
    }

    @Override
    public BaseViewHolder<TrajectoryStaffListResponse.ListBean> createBaseViewHolder(View view, int viewType) {
        // viewType is not consulted, so this test must stay identical to the one in getLayoutId;
        // otherwise a holder would be bound to a layout without the ids it expects.
        if (pageType==0) {
            return new HasPunchInViewHolder(view, this);
        }else {
            return new NoPunchInViewHolder(view, this);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (pageType==0) {
            return R.layout.list_item_colleague_track;
        }else {
            return R.layout.list_item_colleague_no_punch_in;
        }
    }

    /**
     * Adds location, a first-to-last time range and a duration to the avatar, name and company
     * shown by both row kinds.
     */
    public class HasPunchInViewHolder extends BaseViewHolder<TrajectoryStaffListResponse.ListBean> {
        @BindView(R.id.iv_label)
        RoundImageViewEdge mIvLabel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_project)
        TextView mTvProject;
        @BindView(R.id.fl_name)
        LinearLayout mFlName;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.tv_start_time)
        TextView mTvStartTime;
        @BindView(R.id.tv_to)
        TextView mTvTo;
        @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
        @BindView(R.id.ll_time)
        LinearLayout mLlTime;
        @BindView(R.id.tv_duration)
        TextView mTvDuration;

        public HasPunchInViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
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
                    // A phone of 13800001234 with no name shows the user string followed by 1234.
                    mTvName.setText(mContext.getString(R.string.user) + bean.phone.substring(bean.phone.length() - 4));
                }
            }
            // This row dials with a plus sign and the area code in front of the phone, unlike
            // NoPunchInViewHolder, which dials the phone alone.
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.phone)) {
                        CommonUtils.doCallPhone("+"+StringUtils.handleString(bean.areacode) +bean.phone, itemView.getContext());
                    }
                }
            });

            /***********************地址信息处理-begin*********************/
            String locationInfo= CommonUtils.getLocationInfo(bean.country,bean.province,bean.city,bean.district);
            if(!StringUtils.isEmptyString(locationInfo)){
                mTvLocation.setText(locationInfo);
            }else {
                // Holders are recycled, so clearing the text keeps an empty location from showing
                // the previous row's place.
                mTvLocation.setText("");
            }
            /***********************地址信息处理-end*********************/

            if(!OsUtils.isZh() && bean.company != null){
                bean.company=bean.company.replace("项目","");
            }
            mTvProject.setText(StringUtils.handleString(bean.company));
            // position is captured at this refresh, while the listener field is read only when the
            // avatar is tapped.
            mIvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到作者空间
                    onAvatarClickListener.jumpToZone(position);
                }
            });

            /***********************时间相关-begin*********************/
            //如果开始时间存在的情况
            if(!StringUtils.isEmptyString(bean.firsttime)){
                // Times are parsed as yyyy-MM-dd HH:mm:ss and shown as HH:mm only, so a firsttime
                // ending in 08:30:00 shows 08:30.
                mTvStartTime.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", bean.firsttime));
                if(!StringUtils.isEmptyString(bean.createtime)){
                    // With both times the row reads start, the to view, then end; with only
                    // firsttime the to view is hidden and the end is cleared so no recycled value
                    // remains.
                    mTvTo.setVisibility(View.VISIBLE);
                    mTvEndTime.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", bean.createtime));
                }else {
                    mTvTo.setVisibility(View.GONE);
                    mTvEndTime.setText("");
                }
            }else {
                // Without firsttime, the start is cleared and createtime alone is formatted into
                // the end slot.
                mTvStartTime.setText("");
                mTvTo.setVisibility(View.GONE);
                mTvEndTime.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", bean.createtime));
            }

            // A duration needs both ends, so it is cleared if either is empty. Otherwise both
            // strings are parsed with the same pattern and passed to getDurationText, createtime
            // first and firsttime second.
            if(StringUtils.isEmptyString(bean.createtime)||StringUtils.isEmptyString(bean.firsttime)){
                mTvDuration.setText("");
            }else {
                mTvDuration.setText(TimeUtil.getDurationText(TimeUtil.getDate(bean.createtime,"yyyy-MM-dd HH:mm:ss"),TimeUtil.getDate(bean.firsttime,"yyyy-MM-dd HH:mm:ss")));
            }
            /***********************时间相关-end*********************/
        }
    }
    /**
     * Shows location and track counts instead of times, tinted with the colors bound from
     * resources.
     */
    public class NoPunchInViewHolder extends BaseViewHolder<TrajectoryStaffListResponse.ListBean> {
        @BindView(R.id.iv_label)
        RoundImageViewEdge mIvLabel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_project)
        TextView mTvProject;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        /**
         * These two ints are filled by the generated binding from color resources, not by view
         * lookup, and are used as label and count colors in the span text.
         */
        @BindColor(R.color.common_grey)
        int color_grey;
        @BindColor(R.color.common_blue)
        int color_blue;

        public NoPunchInViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<TrajectoryStaffListResponse.ListBean> dataModels, final int position) {
            super.refresh(dataModels, position);
            final TrajectoryStaffListResponse.ListBean bean = dataModels.get(position);
            PicassoUtil.showImageWithDefault(itemView.getContext(),bean.picurl,mIvLabel, R.mipmap.default_avatar);
            if (!TextUtils.isEmpty(bean.uname)) {//如果姓名存在就使用，如果不存在就以手机号后四位显示
                mTvName.setText(bean.uname);
            } else {
                if (TextUtils.isEmpty(bean.phone)) {
                    mTvName.setText(itemView.getContext().getString(R.string.user));
                } else {
                    // Same fallback as the other holders, but the user string comes from the
                    // view's context instead of mContext.
                    mTvName.setText(itemView.getContext().getString(R.string.user) + bean.phone.substring(bean.phone.length() - 4));
                }
            }
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.phone)) {
                        // Unlike the track row, this dials the phone alone, with no plus sign or
                        // area code.
                        CommonUtils.doCallPhone(bean.phone, itemView.getContext());
                    }
                }
            });

            if(!OsUtils.isZh() && bean.company != null){
                bean.company=bean.company.replace("项目","");
            }
            mTvProject.setText(StringUtils.handleString(bean.company));
            mIvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到作者空间
                    onAvatarClickListener.jumpToZone(position);
                }
            });
            // Labels are grey and numbers blue, and each text array pairs one to one with its
            // color array, so adding a part means adding a color at the same index. With
            // locationnum 3 and trajectorynum 5, the text is the location label, then 3, then a
            // slash with the track label, then 5.
            if(!StringUtils.isEmptyString(bean.locationnum)){
                //如果定位人数和轨迹人数都有
                if(!StringUtils.isEmptyString(bean.trajectorynum)){
                    TextViewUtil.setSpanColorText(new String[]{itemView.getContext().getString(R.string.location_str),bean.locationnum,"/"+itemView.getContext().getString(R.string.track),bean.trajectorynum},new int[]{color_grey,color_blue,color_grey,color_blue},mTvNum);
                }else {
                    //只有定位人数
                    TextViewUtil.setSpanColorText(new String[]{itemView.getContext().getString(R.string.location_str),bean.locationnum},new int[]{color_grey,color_blue},mTvNum);
                }
            }else {
                //如果定位人数没有
                //轨迹人数存在的情况下
                if(!StringUtils.isEmptyString(bean.trajectorynum)){
                    //显示轨迹人数
                    TextViewUtil.setSpanColorText(new String[]{itemView.getContext().getString(R.string.track),bean.trajectorynum},new int[]{color_grey,color_blue},mTvNum);
                }else {
                    //否则直接赋空
                    mTvNum.setText("");
                }
            }
        }
    }
    /**
     * Shared by both holder kinds; null until set, and read only when an avatar is tapped.
     */
    private SetOnAvatarClickListener onAvatarClickListener;

    public interface SetOnAvatarClickListener {
        void jumpToZone(int position);
    }

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one, because their
     * click handlers read this field at tap time.
     */
    public void setSetOnAvatarClickListener(SetOnAvatarClickListener onAvaterClickListenner) {
        this.onAvatarClickListener = onAvaterClickListenner;
    }
}
