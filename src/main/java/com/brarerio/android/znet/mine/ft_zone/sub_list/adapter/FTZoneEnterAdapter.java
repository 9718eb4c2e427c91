/*
 * Turns a user's entered or updated point and route records (UserZoneEnterRecordListBean.DataBean)
 * into timeline rows built from item_ft_zone_enter. refresh(listData, position) sets the time, a
 * label chosen from form and type, the title, the picture, a city/country location, the timeline
 * line and the counts. A branch on type "09" versus every other type then revisits the content
 * text and image views. Along with the label, refresh records a numeric Type for the bound record.
 * A caller can store an OnMoreOptionsListener whose three detail callbacks each take a distid.
 * Like the all-records adapter, refresh writes localized city and country names back into the
 * item.
 */
package com.brarerio.android.znet.mine.ft_zone.sub_list.adapter;

import android.content.Context;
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
import com.brarerio.android.znet.bean.UserZoneEnterRecordListBean;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Lists a user's entered or updated points and routes. A row opens its detail through the item
 * click listener set by the owner.
 */
public class FTZoneEnterAdapter extends BaseRecyclerviewAdapter {

    /**
     * Null until setMoreOptionsListener is called.
     */
    private OnMoreOptionsListener mMoreOptionsListener;

    public FTZoneEnterAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_ft_zone_enter;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }

    /**
     * One callback per detail kind (point, FT route, NFC route), each given the record's distid.
     */
    public interface OnMoreOptionsListener {
        void jumpToPointDetail(int distid);

        void jumpToFtTestLineDetail(int distid);

        void jumpToNfcTestLineDetail(int distid);
    }

    public class ViewHolder extends BaseViewHolder<UserZoneEnterRecordListBean.DataBean> {
        private final Context mContext;

        public TextView timeText;
        public TextView typeText;
        public TextView locationText;
        public TextView contentText;
        public TextView staticsText;
        public ImageView imageView;
        public CardView picCard;
        public TextView imageCountText;
        public ImageView selectIcon;
        public ImageView typeIcon;
        public LinearLayout itemLayout;

        private final View mVLine;
        /**
         * Original line params from the layout, saved so that rows which are not last can be reset
         * after serving as the last row.
         */
        private final ViewGroup.LayoutParams mLineParams;

        /**
         * Set on every refresh, so it reflects only the most recently bound item: 1/2 for
         * entered/updated points, 3/4 for FT routes, and 5/6 for NFC routes.
         */
        private int Type;

        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mContext = itemView.getContext();
            mVLine = view.findViewById(R.id.v_line);
            mLineParams = mVLine.getLayoutParams();
            timeText = view.findViewById(R.id.tv_time);
            typeText = view.findViewById(R.id.tv_type);
            locationText = view.findViewById(R.id.tv_location);
            contentText = view.findViewById(R.id.tv_content);
            staticsText = view.findViewById(R.id.tv_statics);
            imageView = view.findViewById(R.id.iv_image);
            imageCountText = view.findViewById(R.id.tv_image_count);
            selectIcon = view.findViewById(R.id.iv_select);
            itemLayout = view.findViewById(R.id.ll_item);
            picCard = view.findViewById(R.id.cv_pic);
            typeIcon = itemView.findViewById(R.id.iv_type);
        }

        @Override
        public void refresh(List<UserZoneEnterRecordListBean.DataBean> listData, int position) {
            super.refresh(listData, position);
            UserZoneEnterRecordListBean.DataBean item = listData.get(position);
            //时间
            if (!StringUtils.isEmptyString(item.createtime)) {
                timeText.setText(TimeUtil.formartTime(mContext, item.createtime));
            } else {
                timeText.setText(mContext.getString(R.string.no_publish_time));
            }

            //类型
            if (item.form.equals("00")) {
                if (item.type.equals("08")) {
                    typeText.setText(mContext.getString(R.string.enter_ft_test_route));
                    Type = 3;
                } else if (item.type.equals("09")) {
                    typeText.setText(mContext.getString(R.string.enter_nfc_test_route));
                    Type = 5;
                } else {
                    typeText.setText(mContext.getString(R.string.enter_test_point));
                    Type = 1;
                }
            } else {
                if (item.type.equals("08")) {
                    typeText.setText(mContext.getString(R.string.update_ft_test_line));
                    Type = 4;
                } else if (item.type.equals("09")) {
                    typeText.setText(mContext.getString(R.string.update_nfc_test_line));
                    Type = 6;
                } else {
                    typeText.setText(mContext.getString(R.string.update_test_point));
                    Type = 2;
                }
            }

            //文字
            contentText.setText(item.title);

            //图片
            String picurl;
            // A non-empty cpicurl wins over picurl. The chosen value is split on commas: the first
            // URL is loaded, and the count text appears only for two or more.
            if (StringUtils.isEmptyString(item.cpicurl)) {
                picurl = StringUtils.handleString(item.picurl);
            } else {
                picurl = item.cpicurl;
            }

            if (!StringUtils.isEmptyString(picurl)) {
                List<String> picurls = Arrays.asList(picurl.split(","));
                picCard.setVisibility(View.VISIBLE);
                imageCountText.setVisibility(picurls.size() > 1 ? View.VISIBLE : View.GONE);
                imageCountText.setText(picurls.size() + mContext.getString(R.string.pics));
                imageView.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(mContext, picurls.get(0), imageView);
            } else {
                picCard.setVisibility(View.GONE);
                imageCountText.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            // The select icon appears only for records that are not type "08" or "09" and that
            // have a cpicurl.
            if (item.type.equals("08") ||  //FT考察路线
                    item.type.equals("09") ||   //NFC考察路线
                    StringUtils.isEmptyString(item.cpicurl)) {
                selectIcon.setVisibility(View.GONE);
            } else {
                selectIcon.setVisibility(View.VISIBLE);
            }

            if (OsUtils.isZh()) {
                // The converted names are stored into the item, so a later bind of the same item
                // converts an already converted value.
                item.city = GeoRepository.getInstance().getCityEnToZH(item.city);
            } else {
                item.city = GeoRepository.getInstance().getCityZHToEn(item.city);
            }
            if (OsUtils.isZh()) {
                item.country = GeoRepository.getInstance().getCountryName(item.country);
            } else {
                item.country = GeoRepository.getInstance().getCountryToEn(item.country);
            }


            String address;
            // Only city and country are used. Equal values collapse to one, e.g.
            // "Singapore"/"Singapore" gives "Singapore", while "Paris"/"France" gives
            // "Paris，France".
            if (StringUtils.handleString(item.country).equals(StringUtils.handleString(item.city))) {
                address = StringUtils.handleString(item.city);
            } else {
                address = StringUtils.handleString(item.city) + "，" + StringUtils.handleString(item.country);
            }

            if (!StringUtils.isEmptyString(address)) {
                locationText.setText(address);
                // item.city must be non-null here. A city containing 自治 is shown as city, a
                // full-width comma, and country, even when the two are equal.
                if (!item.city.contains("自治")) {
                    locationText.setText(address);
                } else {
                    locationText.setText(item.city + "，" + item.country);
                }
            } else {
                locationText.setText("");
            }

            //最后一个item虚线位置
            if (position == listData.size() - 1) {
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(SizeUtil.dip2px(mContext, 2),
                        SizeUtil.dip2px(mContext, 104));
                mParams.setMargins(SizeUtil.dip2px(mContext, 23), 0, 0, 0);
                mVLine.setLayoutParams(mParams);
            } else {
                mVLine.setLayoutParams(mLineParams);
            }

            //点赞、评论数
            int praisenum = item.praisenum <= 0 ? 0 : item.praisenum;
            int commonnum = item.commonnum <= 0 ? 0 : item.commonnum;
            staticsText.setText(FTZonePunchInAdapter.formatStaticsText(praisenum, commonnum));


            //处理带nfctestline的数据
            if ("09".equals(item.type)) {
                //默认图片时显示交通方式图标
                if (item.picurl != null && item.picurl.contains("http://images.example/crop_view_default.jpg")) {
                    typeIcon.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                } else {
                    typeIcon.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
                // Without nfcTestLine, the content stays as the title and typeIcon keeps whatever
                // background it already had.
                if (item.nfcTestLine != null) {
                    //根据交通方式添加图标
                    if ("01".equals(item.nfcTestLine.transporttype)) {
                        contentText.setText(mContext.getString(R.string.subway_type) + "：" + item.title);
                        typeIcon.setBackgroundResource(R.mipmap.subway);
                    } else if ("02".equals(item.nfcTestLine.transporttype)) {
                        String pos = "";
                        if (item.nfcTestLine.pos != null && item.nfcTestLine.pos.size() > 0) {
                            pos += item.nfcTestLine.pos.get(0).posname;
                            for (int i = 1; i < item.nfcTestLine.pos.size(); i++) {
                                pos += "、" + item.nfcTestLine.pos.get(i).posname;
                            }
                        }
                        contentText.setText(mContext.getString(R.string.bus_type) + "：" + pos);

                        typeIcon.setBackgroundResource(R.mipmap.bus);
                    } else {
                        contentText.setText(mContext.getString(R.string.other_type_t) + "：" + item.title);
                        typeIcon.setBackgroundResource(R.mipmap.othermethods);
                    }
                }
            } else {
                // For types other than "09", the picture is chosen again with the same
                // cpicurl-over-picurl rule and loaded again through Picasso. An empty result hides
                // the card, count and image.
                typeIcon.setVisibility(View.GONE);
                //文字
                contentText.setText(item.title);

                String silderpicurl;
                if (StringUtils.isEmptyString(item.cpicurl)) {
                    silderpicurl = StringUtils.handleString(item.picurl);
                } else {
                    silderpicurl = item.cpicurl;
                }

                if (!StringUtils.isEmptyString(silderpicurl)) {
                    List<String> picurls = Arrays.asList(silderpicurl.split(","));
                    imageCountText.setVisibility(picurls.size() > 1 ? View.VISIBLE : View.GONE);
                    imageCountText.setText(picurls.size() + mContext.getString(R.string.pics));
                    imageView.setVisibility(View.VISIBLE);
                    PicassoUtil.showImage(mContext, picurls.get(0), imageView);
                } else {
                    picCard.setVisibility(View.GONE);
                    imageCountText.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
                if (item.type.equals("08") ||  //FT考察路线
                        item.type.equals("09") ||   //NFC考察路线
                        StringUtils.isEmptyString(item.cpicurl)) {
                    selectIcon.setVisibility(View.GONE);
                } else {
                    selectIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
