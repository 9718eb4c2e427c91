/*
 * Turns a user's mixed activity records (UserZoneAllRecordListBean.DataBean) into timeline rows,
 * all built from the single item_ft_zone_all layout. The adapter only supplies the layout and
 * creates the holder. The holder's refresh(listData, position) then fills, in order, the time,
 * type label, text, picture, location, timeline line and like/comment counts. A final branch on
 * type "09" versus every other type rewrites the content text and image views set earlier, so the
 * order of steps decides what is shown. refresh also writes localized city and country names back
 * into the bound item, which changes the list data as rows are shown.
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

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.UserZoneAllRecordListBean;
import com.brarerio.android.znet.punch_in.CreatePunchInActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class FTZoneAllAdapter extends BaseRecyclerviewAdapter {
    public FTZoneAllAdapter(Context context, List listData) {
        super(context, listData);
    }

    /**
     * Every row uses the same layout, so itemType is ignored.
     */
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_ft_zone_all;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<UserZoneAllRecordListBean.DataBean> {
        private final Context mContext;

        private final View mVLine;
        /**
         * Original layout params of the vertical timeline line, captured once so that a recycled
         * holder that was last bound as the final row can get its normal line back.
         */
        private final ViewGroup.LayoutParams mLineParams;
        public TextView timeText;
        public TextView typeText;
        public TextView staticsText;
        public TextView locationText;
        public TextView contentText;
        public TextView imageCountText;
        public CardView picCard;
        public ImageView imageView;
        public ImageView selectIcon;
        public ImageView typeIcon;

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
            selectIcon = view.findViewById(R.id.iv_select);
            imageCountText = view.findViewById(R.id.tv_image_count);
            picCard = view.findViewById(R.id.cv_pic);
            typeIcon = itemView.findViewById(R.id.iv_type);
        }

        @Override
        public void refresh(List<UserZoneAllRecordListBean.DataBean> listData, int position) {
            super.refresh(listData, position);
            UserZoneAllRecordListBean.DataBean item = listData.get(position);
            //时间
            if (!StringUtils.isEmptyString(item.createtime)) {
                timeText.setText(TimeUtil.formartTime(mContext, item.createtime));
            } else {
                timeText.setText(mContext.getString(R.string.no_publish_time));
            }

            //类型
            if (item.mold.equals("00")) {
                typeText.setText("00".equals(item.type) ? CreatePunchInActivity.PUNCH_TYPE_TRAVEL_STRING :
                        CreatePunchInActivity.PUNCH_TYPE_TEST_STRING);
            } else {
                // Form "00" gives the create labels and any other form gives the modify labels.
                // Within each, type "08" and "09" pick the two route labels, and anything else
                // picks the point label.
                if (item.form.equals("00")) {
                    if (item.type.equals("08")) {
                        typeText.setText(mContext.getString(R.string.create_ft_route));
                    } else if (item.type.equals("09")) {
                        typeText.setText(mContext.getString(R.string.create_nfc_route));
                    } else {
                        typeText.setText(mContext.getString(R.string.create_point));
                    }
                } else {
                    if (item.type.equals("08")) {
                        typeText.setText(mContext.getString(R.string.modify_ft_route));
                    } else if (item.type.equals("09")) {
                        typeText.setText(mContext.getString(R.string.modify_nfc_route));
                    } else {
                        typeText.setText(mContext.getString(R.string.modify_test_point));
                    }
                }
            }

            //文字
            if (item.mold.equals("00")) {
                // This text is only provisional: both branches at the end of refresh set
                // contentText again.
                contentText.setText(item.description);
            } else {
                contentText.setText(item.title);
            }

            //图片
            String picurl;
            // A non-empty cpicurl wins over picurl. The chosen value is a comma-separated list,
            // e.g. "a.jpg,b.jpg" gives two entries, shows the count text "2" plus the pics string,
            // and loads a.jpg.
            if (StringUtils.isEmptyString(item.cpicurl)) {
                picurl = StringUtils.handleString(item.picurl);
            } else {
                picurl = item.cpicurl;
            }

            if (!StringUtils.isEmptyString(picurl)) {
                List<String> picurls = Arrays.asList(picurl.split(","));
                imageCountText.setVisibility(picurls.size() > 1 ? View.VISIBLE : View.GONE);
                imageCountText.setText(picurls.size() + mContext.getString(R.string.pics));
                imageView.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(mContext, picurls.get(0), imageView);
                picCard.setVisibility(View.VISIBLE);
            } else {
                picCard.setVisibility(View.GONE);
                imageCountText.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            // The select icon appears only for records that are not mold "00", are not type "08"
            // or "09", and have a cpicurl.
            if (item.mold.equals("00") ||  //打卡
                    item.type.equals("08") ||  //FT考察路线
                    item.type.equals("09") ||   //NFC考察路线
                    StringUtils.isEmptyString(item.cpicurl)) {
                selectIcon.setVisibility(View.GONE);
            } else {
                selectIcon.setVisibility(View.VISIBLE);
            }
            if (OsUtils.isZh()) {
                // The converted name is stored back into the item, so binding the same item again
                // converts a value that was already converted.
                item.city = GeoRepository.getInstance().getCityEnToZH(item.city);
            } else {
                item.city = GeoRepository.getInstance().getCityZHToEn(item.city);
            }
            if (OsUtils.isZh()) {
                item.country = GeoRepository.getInstance().getCountryName(item.country);
            } else {
                item.country = GeoRepository.getInstance().getCountryToEn(item.country);
            }
            String address = CommonUtils.getLocationInfo(item.country, item.province,
                    item.city, item.district);
            if (!StringUtils.isEmptyString(address)) {
                // Mold "00" rows prefer the district. A district containing 自治 is shown as
                // district, a full-width comma, and the province with 省 removed; e.g. "X自治县" with
                // "Y省" gives "X自治县，Y". In that case item.province must be non-null.
                if ("00".equals(item.mold)) {
                    //打卡，显示区县
                    if (!TextUtils.isEmpty(item.district)) {
                        if (!item.district.contains("自治")) {
                            locationText.setText(address);
                        } else {
                            //区县为自治县时，显示为 区县，省份名，去掉省字
                            locationText.setText(item.district + "，" + item.province.replace("省", ""));
                        }
                    } else {
                        //没有区县的，显示所有信息
                        locationText.setText(address);
                    }
                } else {
                    //非打卡，显示市
                    if (!item.city.contains("自治")) {
                        locationText.setText(address);
                    } else {
                        locationText.setText(item.city);
                    }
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
            } else if (mLineParams != null && mVLine.getLayoutParams() != mLineParams) {
                mVLine.setLayoutParams(mLineParams);
            }

            //点赞、评论数
            int praisenum = item.praisenum <= 0 ? 0 : item.praisenum;
            int commonnum = item.commonnum <= 0 ? 0 : item.commonnum;
            staticsText.setText(FTZonePunchInAdapter.formatStaticsText(praisenum, commonnum));


            //处理带nfctestline的数据
            if ("09".equals(item.type)) {
                //根据交通方式添加图标
                String transporttype = R.mipmap.subway + "";
                String nfctestLinePicurl = "[]";
                if (item.nfcTestLine != null) {
                    nfctestLinePicurl = item.nfcTestLine.picurl;
                    // Transport "01" shows the subway label with the title, "02" the bus label
                    // with the stop names, and any other value the other label with the title.
                    if ("01".equals(item.nfcTestLine.transporttype)) {
                        contentText.setText(mContext.getString(R.string.subway_type) + "：" + item.title);
                        transporttype = R.mipmap.subway + "";
                    } else if ("02".equals(item.nfcTestLine.transporttype)) {
                        // Stop names are joined with "、": names A, B, C give "A、B、C". A null or
                        // empty pos list leaves the text after the colon empty.
                        String pos = "";
                        if (item.nfcTestLine.pos != null && item.nfcTestLine.pos.size() > 0) {
                            pos += item.nfcTestLine.pos.get(0).posname;
                            for (int i = 1; i < item.nfcTestLine.pos.size(); i++) {
                                pos += "、" + item.nfcTestLine.pos.get(i).posname;
                            }
                        }
                        contentText.setText(mContext.getString(R.string.bus_type) + "：" + pos);

                        transporttype = R.mipmap.bus + "";
                    } else {
                        contentText.setText(mContext.getString(R.string.other_type_t) + "：" + item.title);
                        transporttype = R.mipmap.othermethods + "";
                    }
                }

                Gson gson = new Gson();
                // The NFC line's picurl is parsed as a JSON string array. If that field is null,
                // Gson returns null and the icon branch is taken.
                String[] picturls = gson.fromJson(nfctestLinePicurl, String[].class);

                // When there is a first image, it replaces the earlier Picasso load. Otherwise
                // imageView becomes INVISIBLE, keeping its space, and typeIcon shows the transport
                // drawable parsed back from the string id.
                if (picturls != null && picturls.length != 0 && picturls[0] != null) {
                    typeIcon.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(picturls[0])
                            .thumbnail(0.8f)
                            .centerCrop()
                            .into(imageView);
                } else {
                    typeIcon.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    typeIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    typeIcon.setImageResource(Integer.parseInt(transporttype));
                }
            } else {
                //文字
                if (item.mold.equals("00")) {
                    contentText.setText(item.description);
                } else {
                    contentText.setText(item.title);
                }

                // For every type other than "09", imageView is forced visible and typeIcon hidden,
                // even when the picture block above hid the image.
                imageView.setVisibility(View.VISIBLE);
                typeIcon.setVisibility(View.GONE);
                // A cpicurl is a single image loaded via Glide with no count. Otherwise the first
                // picurl entry is loaded, and an empty picurl splits into one empty entry.
                if (!StringUtils.isEmptyString(item.cpicurl)) {
                    Glide.with(mContext)
                            .load(item.cpicurl)
                            .thumbnail(0.8f)
                            .centerCrop()
                            .into(imageView);
                    imageCountText.setVisibility(View.GONE);
                } else {
                    List<String> picurls = Arrays.asList(picurl.split(","));
                    Glide.with(mContext)
                            .load(picurls.get(0))
                            .thumbnail(0.8f)
                            .centerCrop()
                            .into(imageView);
                    // The count text is shown only when there is more than one picture URL.
                    if (picurls.size() > 1) {
                        imageCountText.setVisibility(View.VISIBLE);
                        imageCountText.setText(picurls.size() + mContext.getString(R.string.pics));
                    } else {
                        imageCountText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
