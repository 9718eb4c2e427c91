/*
 * Binds a list of check-in entries, each row showing a month-and-day date, an overlapping row of
 * avatars, a user name and a check-in count text. BaseRecyclerviewAdapter takes the row layout
 * from getLayoutId and builds holders through createBaseViewHolder. Each holder fills its views in
 * refresh from the item at the given position, resetting every view on each call because holders
 * are recycled.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.AvatarView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CityLocationMonthRecordAdapter extends BaseRecyclerviewAdapter<PunchInImageTextListBean.DataBean.ListBean, CityLocationMonthRecordAdapter.CityLocationMonthRecordViewHolder> {

    public CityLocationMonthRecordAdapter(Context ctx, List<PunchInImageTextListBean.DataBean.ListBean> listData) {
        super(ctx, listData);
    }

    @Override
    public CityLocationMonthRecordAdapter.CityLocationMonthRecordViewHolder createBaseViewHolder(View v, int viewTypes) {
        return new CityLocationMonthRecordAdapter.CityLocationMonthRecordViewHolder(v, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_city_location_month_record;
    }

    public class CityLocationMonthRecordViewHolder extends BaseViewHolder<PunchInImageTextListBean.DataBean.ListBean> {

        private final Context mContext;
        private final LinearLayout mLlSecretary;
        private final TextView mTvDate;
        private final TextView mTvCheckInNum;
        private final TextView mTvName;

        /**
         * Instantiates a new view holder.
         *
         * @param convertView the convert view
         * @param adapter     the adapter
         */
        public CityLocationMonthRecordViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
            super(convertView, adapter);
            // The holder keeps the row's context for inflating avatars, converting dp to pixels
            // and reading format strings.
            mContext = convertView.getContext();
            mLlSecretary = convertView.findViewById(R.id.ll_secretary);
            mTvDate = convertView.findViewById(R.id.tv_date);
            mTvName = convertView.findViewById(R.id.tv_name);
            mTvCheckInNum = convertView.findViewById(R.id.check_in_num);
        }

        @Override
        public void refresh(List<PunchInImageTextListBean.DataBean.ListBean> list, int pos) {
            super.refresh(list, pos);
            PunchInImageTextListBean.DataBean.ListBean bean = list.get(pos);

            if(!StringUtils.isEmptyString(bean.checkintime)){
                // Reformats a yyyy-MM-dd value to MM-dd, so only month and day are shown. An empty
                // time shows a placeholder text instead.
                mTvDate.setText(TimeUtil.changeTimePattern(bean.checkintime, "yyyy-MM-dd","MM-dd"));
            }else{
                mTvDate.setText("暂无时间");
            }

            // 秘书列表
            mLlSecretary.removeAllViews();
            // The length check matters for strings made only of commas: String.split drops
            // trailing empty parts, so "," splits to zero entries and hides the row.
            if (!StringUtils.isEmptyString(bean.picurl)&&bean.picurl.split(",").length>0) {
                mLlSecretary.setVisibility(View.VISIBLE);
                String[] picList = bean.picurl.split(",");
                for (int i = 0; i < picList.length; i++) {
                    AvatarView avatarView = new AvatarView(mContext);
                    // Each avatar sits in a 30 dp square with a 28 dp icon. Every avatar after the
                    // first gets a -6 dp left margin, so they overlap from left to right.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtil.dip2px(mContext, 30), SizeUtil.dip2px(mContext, 30));
                    if (i > 0) {
                        int margin = SizeUtil.dip2px(mContext, -6);
                        lp.setMargins(margin, 0, 0, 0);
                    }
                    avatarView.setLayoutParams(lp);
                    avatarView.setmIconHeight(SizeUtil.dip2px(mContext, 28));
                    avatarView.setmIconWidth(SizeUtil.dip2px(mContext, 28));
                    avatarView.setmIconSrc(picList[i]);
                    mLlSecretary.addView(avatarView);
                }
            } else {
                mLlSecretary.setVisibility(View.GONE);
            }

            // 用户名称
            if(!StringUtils.isEmptyString(bean.uname)){
                mTvName.setVisibility(View.VISIBLE);
                mTvName.setText(CommonUtils.getName(bean.uname));
            }else{
                mTvName.setVisibility(View.GONE);
            }

            // A count above 1 fills the "and others" format with an empty string and the count.
            // Exactly 1 uses the single check-in string. Zero or less hides the text.
            if(bean.peopleNum>0){
                mTvCheckInNum.setVisibility(View.VISIBLE);
                if(bean.peopleNum>1){
                    mTvCheckInNum.setText(String.format(mContext.getString(R.string.and_other_punch_in),"",bean.peopleNum));
                }else{
                    mTvCheckInNum.setText(String.format(mContext.getString(R.string.punch_in_2),""));
                }
            }else{
                mTvCheckInNum.setVisibility(View.GONE);
            }
        }
    }
}
