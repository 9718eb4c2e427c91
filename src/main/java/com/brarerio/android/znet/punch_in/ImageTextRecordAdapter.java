/*
 * Binds punch-in records into timeline-style rows. Each row has a node dot with connecting lines,
 * a praise/comment count, a party and time line, a type label, collapsible description text, a
 * horizontal strip of images and a location. The adapter uses one layout for every row and creates
 * one holder per row. Each holder builds its nested image adapter once in its constructor and
 * refills that adapter's list on every refresh. A tap on the description that does not expand it,
 * or a near-stationary tap on the image strip, reaches the item click listener with the row's bean
 * and position.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.mine.ft_zone.sub_list.adapter.FTZonePunchInAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.ShowAllTextView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageTextRecordAdapter extends BaseRecyclerviewAdapter<PunchInImageTextListBean.DataBean, ImageTextRecordAdapter.ImageTextRecordViewHolder> {

    public ImageTextRecordAdapter(Context context, List<PunchInImageTextListBean.DataBean> listData) {
        super(context, listData);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_image_text_record;
    }

    @Override
    public ImageTextRecordViewHolder createBaseViewHolder(View view, int viewType) {
        // The holder is an inner class, so its listeners can reach the enclosing adapter's click
        // listener and list data directly.
        return new ImageTextRecordViewHolder(view, this);
    }

    public class ImageTextRecordViewHolder extends BaseViewHolder<PunchInImageTextListBean.DataBean> {
        private final Context mContext;
        public FrameLayout topLineLayout;
        public View ovalView;
        public FrameLayout bottomLineLayout;
        public TextView zanText;
        public TextView targetText;
        public TextView typeText;
        public ShowAllTextView contentText;
        public RecyclerView imageRecyclerView;
        public TextView imageCountText;
        public TextView locationText;
        public View spaceView;

        /**
         * Backing list handed to mAdapter once; refresh clears and refills it in place, so the
         * nested adapter keeps the same list reference for the holder's whole life.
         */
        private final List<String> mDataList;
        private final PunchInRecordImageAdapter mAdapter;

        public ImageTextRecordViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            topLineLayout = itemView.findViewById(R.id.fl_top_line);
            ovalView = itemView.findViewById(R.id.v_oval);
            bottomLineLayout = itemView.findViewById(R.id.fl_bottom_line);
            zanText = itemView.findViewById(R.id.tv_zan);
            targetText = itemView.findViewById(R.id.tv_service_target);
            typeText = itemView.findViewById(R.id.tv_type);
            contentText = itemView.findViewById(R.id.tv_content);
            imageRecyclerView = itemView.findViewById(R.id.rv_image);
            imageCountText = itemView.findViewById(R.id.tv_image_count);
            locationText = itemView.findViewById(R.id.tv_location);
            spaceView = itemView.findViewById(R.id.v_space);

            mDataList = new ArrayList<>();
            // The horizontal layout and divider are set up before the nested adapter is attached.
            CommonUtils.initHorizontalRecycleView(mContext, imageRecyclerView, R.drawable.recycler_view_divider_bg_width_3);
            mAdapter = new PunchInRecordImageAdapter(mContext, mDataList);
            mAdapter.setImageRadius(4);
            imageRecyclerView.setAdapter(mAdapter);
        }

        @Override
        public void refresh(List<PunchInImageTextListBean.DataBean> listData, final int position) {
            super.refresh(listData, position);

            PunchInImageTextListBean.DataBean bean = listData.get(position);

            // The layout params are mutated in place, and both branches assign all four fields so
            // a recycled holder carries no size from its previous position.
            RelativeLayout.LayoutParams ovalParams = (RelativeLayout.LayoutParams) ovalView.getLayoutParams();
            // The first row gets an 11dp dot with 4/3dp margins; every other row gets an 8dp dot
            // with 6/6dp margins.
            if(position==0){
                ovalParams.width= SizeUtil.dip2px(mContext,11);
                ovalParams.height=SizeUtil.dip2px(mContext,11);
                ovalParams.topMargin=SizeUtil.dip2px(mContext,4);
                ovalParams.bottomMargin=SizeUtil.dip2px(mContext,3);
            }else {
                ovalParams.width= SizeUtil.dip2px(mContext,8);
                ovalParams.height=SizeUtil.dip2px(mContext,8);
                ovalParams.topMargin=SizeUtil.dip2px(mContext,6);
                ovalParams.bottomMargin=SizeUtil.dip2px(mContext,6);
            }

            // INVISIBLE keeps the top line's space on the first row so the dot stays aligned; the
            // dot is selected only on that row.
            topLineLayout.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            ovalView.setSelected(position == 0);

            RelativeLayout.LayoutParams bottomLineParams = (RelativeLayout.LayoutParams) bottomLineLayout.getLayoutParams();
            // Only the last row gets a 24dp bottom margin under its line; the others reset to 0 so
            // recycling cannot leak the gap.
            if (position == listData.size() - 1) {
                bottomLineParams.bottomMargin = SizeUtil.dip2px(mContext, 24);
            } else {
                bottomLineParams.bottomMargin = SizeUtil.dip2px(mContext, 0);
            }

            // Negative counts are clamped to 0, and text appears only if either count is positive;
            // e.g. praise 3 and comments -1 gives formatStaticsText(3, 0), while 0 and 0 clears
            // the text.
            int zanNum = bean.praisenum > 0 ? bean.praisenum : 0;
            int numContent = bean.commonnum>0 ? bean.commonnum:0;
            if(zanNum>0||numContent>0){
                zanText.setText(FTZonePunchInAdapter.formatStaticsText(zanNum,numContent));
            }else {
                zanText.setText("");
            }
            // The party and time each default to empty, and "/" is added only when both are
            // present; e.g. parties "A,B" with time T gives "A、B/T", and time alone gives just
            // "T".
            String time = "";
            if (!StringUtils.isEmptyString(bean.createtime)) {
                time = TimeUtil.formartTime(mContext, bean.createtime);
            }
            String firstParty = "";
            if (!StringUtils.isEmptyString(bean.firstparty)) {
                firstParty = bean.firstparty.replace(",", "、");
            }
            targetText.setText(firstParty + ((!firstParty.isEmpty() && !time.isEmpty()) ? "/" : "") + time);
            // The constant-first equals also handles a null type: "00" picks the travel label, and
            // any other value picks the test label.
            typeText.setText("00".equals(bean.type) ? CreatePunchInActivity.PUNCH_TYPE_TRAVEL_LABEL_STRING :
                    CreatePunchInActivity.PUNCH_TYPE_TEST_LABEL_STRING);
            if (!StringUtils.isEmptyString(bean.description)) {
                contentText.setVisibility(View.VISIBLE);
                // Limits the text to 3 lines; the expanded state lives on the bean, so it survives
                // holder recycling.
                contentText.setTextContent(bean.description, 3, bean.showAll);
                // A fresh listener is made on each bind, and bind() stores the current bean and
                // position in its fields before it is returned.
                contentText.setOnClickListener(new View.OnClickListener() {

                    private int position;
                    private PunchInImageTextListBean.DataBean item;

                    private void dispatchItemClick(View view) {
                        if (onItemClickListener != null && mListData != null) {
                            // The size check skips dispatch when the stored position is past the
                            // end of a list that has since shrunk.
                            if (mListData.size() > position) {
                                onItemClickListener.onItemClick(mListData.get(position), position);
                            }
                        }
                    }

                    public View.OnClickListener bind(final PunchInImageTextListBean.DataBean item, final int position) {
                        this.item = item;
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View v) {
                        // The first tap on collapsed, overflowing text expands it and records
                        // showAll on the bean; once expanded, or if it never overflowed, taps
                        // become item clicks, so this path never collapses the text.
                        if (contentText.isOverflow() && !item.showAll) {
                            item.showAll = !item.showAll;
                            contentText.setShowAll(item.showAll);
                        } else {
                            dispatchItemClick(v);
                        }
                    }

                }.bind(bean,position));
            }else {
                contentText.setVisibility(View.GONE);
            }

            // The full picurl is preferred; otherwise picurlsimple is used, passed through
            // handleString.
            String imgUrls = "";
            if (StringUtils.isEmptyString(bean.picurl)) {
                imgUrls = StringUtils.handleString(bean.picurlsimple);
            } else {
                imgUrls = bean.picurl;
            }

            if (StringUtils.isEmptyString(imgUrls)) {
                imageCountText.setVisibility(View.GONE);
                imageRecyclerView.setVisibility(View.GONE);
            } else {
                // Comma-separated URLs are counted; the count label is always filled but shown
                // only above 3 images, e.g. 5 URLs show "5" plus the pics string, while 3 URLs
                // hide it.
                List<String> images = Arrays.asList(imgUrls.split(","));
                imageCountText.setVisibility(images.size() > 3 ? View.VISIBLE : View.GONE);
                imageCountText.setText(images.size() + mContext.getString(R.string.pics));

                imageRecyclerView.setVisibility(View.VISIBLE);
                // Clear, addAll, then notify updates the nested list in place for this row's
                // images.
                mDataList.clear();
                mDataList.addAll(images);
                mAdapter.notifyDataSetChanged();

                // A touch listener that returns false is used so the nested RecyclerView still
                // scrolls. A tap counts only if down and up differ by at most 5px on both axes:
                // down (100,40) and up (103,42) dispatch, while up (120,40) does not.
                imageRecyclerView.setOnTouchListener(new View.OnTouchListener() {

                    private int position;
                    private float startX = -1, startY = -1; // 屏幕原点在左上角，x右y下

                    private void dispatchItemClick(View viewIfSmall) {
                        if (onItemClickListener != null && mListData != null) {
                            if (mListData.size() > position) {
                                onItemClickListener.onItemClick(mListData.get(position), position);
                            }
                        }
                    }

                    public View.OnTouchListener bind(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下屏幕 开始记录初始位置
                            startX = event.getX();
                            startY = event.getY();
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            // Nothing is dispatched for a view whose id is 0.
                            if (v.getId() != 0) {
                                if ((Math.abs(startX - event.getX()) <= 5) && (Math.abs(startY - event.getY()) <= 5)) {
                                    dispatchItemClick(v);
                                }
                            }
                        }
                        return false;
                    }
                }.bind(position));
            }

            // A null or empty district is normalised to "" on the bean itself so the contains()
            // call below has a non-null string.
            if (TextUtils.isEmpty(bean.district)) {
                bean.district = "";
            }
            String locationString;
            // A district containing "自治" is shown alone; any other goes through getLocationInfo
            // with country, province and city.
            if (!bean.district.contains("自治")) {
                locationString = CommonUtils.getLocationInfo(bean.country, bean.province, bean.cityname, bean.district);
            } else {
                locationString = bean.district;
            }
            // The text is cleared when there is no location so a recycled row cannot show a stale
            // one.
            if (!StringUtils.isEmptyString(locationString)) {
                locationText.setText(locationString);
            } else {
                locationText.setText("");
            }
        }
    }
}
