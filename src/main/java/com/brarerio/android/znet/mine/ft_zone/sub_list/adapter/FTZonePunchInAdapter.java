/*
 * Binds punch-in records to the rows of a timeline list, one layout per row. For each row the
 * holder shows the formatted time, a type label, the description, the first picture with a count
 * badge, a location in the system language and like and comment totals. The holder keeps the
 * timeline line's original layout params from inflation so that it can shorten the line for the
 * last row and restore it on recycled rows. formatStaticsText is static, so the totals text can be
 * built without an adapter.
 */
package com.brarerio.android.znet.mine.ft_zone.sub_list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.UserPunchInRecordListBean;
import com.brarerio.android.znet.punch_in.CreatePunchInActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class FTZonePunchInAdapter extends BaseRecyclerviewAdapter {

    public FTZonePunchInAdapter(Context context, List mListData) {
        super(context, mListData);
    }

    /**
     * Holder for one record row; the generic type fixes the element type that refresh reads from
     * the shared list.
     */
    public class ViewHolder extends BaseViewHolder<UserPunchInRecordListBean.DataBean>{

        private final View mVLine;
        private final ViewGroup.LayoutParams mVLineLp;
        public TextView timeText;
        public TextView typeText;
        public TextView locationText;
        public TextView contentText;
        public TextView staticsText;
        public ImageView imageView;
        public TextView imageCountText;
        public CardView picCard;
        private final Context mContext;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            mVLine = itemView.findViewById(R.id.v_line);
            // Kept from the inflated layout so that refresh can put the normal line height back
            // after the holder has drawn a last row.
            mVLineLp = mVLine.getLayoutParams();
            timeText = itemView.findViewById(R.id.tv_time);
            typeText = itemView.findViewById(R.id.tv_type);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            staticsText = (TextView) itemView.findViewById(R.id.tv_statics);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            imageCountText = (TextView) itemView.findViewById(R.id.tv_image_count);
            picCard = (CardView) itemView.findViewById(R.id.cv_pic);
        }

        @Override
        public void refresh(List<UserPunchInRecordListBean.DataBean> list, int position) {
            super.refresh(list, position);
            UserPunchInRecordListBean.DataBean bean = list.get(position);
            // An empty createtime shows fixed placeholder text instead of being passed to the time
            // formatter.
            if(!StringUtils.isEmptyString(bean.createtime))
            timeText.setText(TimeUtil.formartTime(mContext, bean.createtime));
            else
            {
                timeText.setText("暂无发布时间");
            }
            // Type "00" shows the travel label followed by a suffix; any other value, null
            // included, shows the test label as it is.
            typeText.setText("00".equals(bean.type) ? CreatePunchInActivity.PUNCH_TYPE_TRAVEL_STRING + "打卡": CreatePunchInActivity.PUNCH_TYPE_TEST_STRING);
            contentText.setText(bean.description);
            String pics = "";
            // picurl wins when it is set; otherwise picurlsimple, passed through
            // StringUtils.handleString, is used as the picture list.
            if (StringUtils.isEmptyString(bean.picurl)) {
                pics = StringUtils.handleString(bean.picurlsimple);
            } else {
                pics = bean.picurl;
            }

            //图片数量
            if (!StringUtils.isEmptyString(pics)) {
                // The picture field is a comma-separated list, e.g. "a.jpg,b.jpg,c.jpg" gives
                // three entries: the badge shows with the count and "图", and only a.jpg is loaded.
                // A single picture hides the badge.
                List<String> picsList = Arrays.asList(pics.split(","));
                imageCountText.setVisibility(picsList.size() > 1 ? View.VISIBLE : View.GONE);
                imageCountText.setText(picsList.size() + "图");
                imageView.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(mContext, picsList.get(0), imageView);
                picCard.setVisibility(View.VISIBLE);
            } else {
                // All three picture views are hidden together so that a recycled holder shows no
                // stale image from an earlier row.
                picCard.setVisibility(View.GONE);
                imageCountText.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            //城市、国家按系统语言转换
            bean.cityname = OsUtils.isZh() ? GeoRepository.getInstance().getCityEnToZH(bean.cityname) : GeoRepository.getInstance().getCityZHToEn(bean.cityname);
            bean.country = OsUtils.isZh() ? GeoRepository.getInstance().getCountryName(bean.country) : GeoRepository.getInstance().getCountryToEn(bean.country);
            String locationInfo = CommonUtils.getLocationInfo(bean.country, bean.province, bean.cityname, bean.district);
            if(!StringUtils.isEmptyString(locationInfo)){
                // A district containing "自治" replaces the combined location with the district and
                // the province, with "省" removed from the province.
                if(!TextUtils.isEmpty(bean.district)){
                    if(!bean.district.contains("自治")) {
                        locationText.setText(locationInfo);
                    }else{
                        locationText.setText(bean.district + "，" + bean.province.replace("省",""));
                    }
                }else{
                    locationText.setText(locationInfo);
                }
            }else {
                locationText.setText("");
            }
            //最后一项缩短时间线
            if(position == list.size() - 1){
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtil.dip2px(mContext, 2), SizeUtil.dip2px(mContext, 104));
                lp.setMargins(SizeUtil.dip2px(mContext, 23), 0, 0, 0);
                mVLine.setLayoutParams(lp);
            } else if (mVLine.getLayoutParams() != mVLineLp) {
                mVLine.setLayoutParams(mVLineLp);
            }

            int praise = 0;
            int comment = 0;
            // Counts of zero or below stay 0, so a negative server value never reaches the text.
            if(bean.praisenum > 0){
                praise = bean.praisenum;
            }
            if(bean.commonnum > 0){
                comment = bean.commonnum;
            }

            staticsText.setText(formatStaticsText(praise,comment));
        }

    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_ft_zone_enter;
    }

    /**
     * Picks the wording by system language; e.g. 3 and 5 give "Likes 3,Comments 5" in English or
     * the Chinese form with the same two numbers.
     */
    public static String formatStaticsText(int likeCount, int commentCount){
        if(OsUtils.isZh()){
            return likeCount + "赞，" + commentCount + "评论";
        }
        return "Likes " + likeCount + ",Comments " + commentCount;
    }
}
