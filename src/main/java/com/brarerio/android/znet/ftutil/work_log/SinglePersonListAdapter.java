/*
 * Shows one staff member's work log as a list with two kinds of row: a real log entry, and a
 * placeholder row for a span with no log, chosen by whether the entry's dayDistance is empty.
 * setViewType picks the kind, and getLayoutId and createBaseViewHolder map that kind to the
 * matching layout and holder. ViewHolder fills in the date, time, location, customer line, the
 * text trimmed to a line limit, and a small image grid that shows at most two pictures plus a
 * total count. Taps on the grid go to the listener given through setMoreOptionsListener, so that
 * listener must be set before rows with pictures are tapped.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.StaffWorkLogListResponse;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单人工作日志列表
 */
public class SinglePersonListAdapter extends BaseRecyclerviewAdapter<StaffWorkLogListResponse.ListBean, BaseViewHolder> {


    /**
     * 工作日志类型
     */
    public static final int HAVE_LOG_TYPE = 0;
    /**
     * Row kind for a placeholder with no log; setViewType returns it whenever dayDistance holds
     * any text.
     */
    public static final int NO_LOG_TYPE = 1;

    /**
     * Called by ViewHolder image taps; stays null until setMoreOptionsListener is called.
     */
    private OnMoreOptionsListener mMoreOptionsListener;


    public SinglePersonListAdapter(Context mContext, List<StaffWorkLogListResponse.ListBean> mData) {
        super(mContext, mData);
    }

    @Override
    public int setViewType(int position) {
        // An empty dayDistance marks a real log entry. Any non-empty value turns the row into the
        // placeholder that shows that text.
        return StringUtils.isEmptyString(mListData.get(position).dayDistance) ? HAVE_LOG_TYPE : NO_LOG_TYPE;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The layout must match the holder chosen in createBaseViewHolder, because each holder
        // looks up its view ids in the layout inflated here.
        return viewType == HAVE_LOG_TYPE ? R.layout.item_single_person_log_list : R.layout.item_single_person_no_log_list;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view, int viewType) {
        // The holder type follows the same viewType test as getLayoutId, so ViewHolder is only
        // built over item_single_person_log_list.
        return viewType == HAVE_LOG_TYPE ? new SinglePersonListAdapter.ViewHolder(view, this) : new SinglePersonListAdapter.ViewHolderNoLog(view, this);
    }

    public void setMoreOptionsListener(OnMoreOptionsListener listener) {
        mMoreOptionsListener = listener;
    }

    public interface OnMoreOptionsListener {
        /**
         * Receives the adapter position of the row whose image was tapped, not the index of the
         * image inside the grid.
         */
        void jumpToDetail(int position);

    }


    /**
     * Holder for a real log entry; refresh rebuilds every part of the row on each bind, so a
     * recycled holder keeps nothing from its last entry.
     */
    public class ViewHolder extends BaseViewHolder<StaffWorkLogListResponse.ListBean> {
        private final Context mContext;
        /**
         * The content line limit, chosen again on each bind from whether address and picurl are
         * present.
         */
        private int maxLine;
        /**
         * A new image adapter is created and attached on every bind that has pictures.
         */
        private PunchInRecordImageAdapter mAdapter;

        public TextView tvDate;
        public TextView tvWeek;
        public TextView tvTime;
        public TextView tvCustomer;
        public TextView tvLocation;
        public LinearLayout llPicNum;
        public LinearLayout llLocation;
        public TextView tvPicNum;
        public ImageView ivLocation;
        public TextView stvContent;
        public RecyclerView rvImage;
        public LinearLayout llSinglePersonLog;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();

            tvDate = itemView.findViewById(R.id.tv_date);
            tvWeek = itemView.findViewById(R.id.tv_week);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCustomer = itemView.findViewById(R.id.tv_customer);
            tvLocation = itemView.findViewById(R.id.tv_location);
            llPicNum = itemView.findViewById(R.id.ll_pic_num);
            llLocation = itemView.findViewById(R.id.ll_location);
            tvPicNum = itemView.findViewById(R.id.tv_pic_num);
            ivLocation = itemView.findViewById(R.id.iv_location);
            stvContent = itemView.findViewById(R.id.stv_content);
            rvImage = itemView.findViewById(R.id.rv_image);
            llSinglePersonLog = itemView.findViewById(R.id.ll_single_person_log);
        }

        @Override
        public void refresh(final List<StaffWorkLogListResponse.ListBean> list, final int position) {
            super.refresh(list, position);
            List<String> urlData = new ArrayList<>();
            List<String> recyclerData = new ArrayList<>();
            StaffWorkLogListResponse.ListBean listBean = list.get(position);
            // The year is left out for entries from the current year. An entry from an earlier
            // year shows the year, a space, then the month-day text.
            if (TimeUtil.getYear(listBean.tztime).equals(TimeUtil.getCurrentYear())) {
                tvDate.setText(TimeUtil.getMDTime(listBean.tztime));
            } else {
                tvDate.setText(TimeUtil.getYear(listBean.tztime) + " " + TimeUtil.getMDTime(listBean.tztime));
            }
            // The weekday follows the date after a slash, so the two read as one label.
            tvWeek.setText("/" + TimeUtil.getWeekStringByDate(mContext, listBean.tztime));
            tvTime.setText(TimeUtil.getHMTime(listBean.tztime) + " " + mContext.getString(R.string.local_time));
            if (!StringUtils.isEmptyString(listBean.address)) {
                llLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(listBean.address);
            } else {
                llLocation.setVisibility(View.GONE);
            }
            //甲方
            if (listBean.displayfirstparty.equals("00")) {
                if (listBean.oneself.equals("01")) {
                    tvCustomer.setText(mContext.getString(R.string.self_visible_only));
                } else {
                    tvCustomer.setText(StringUtils.isEmptyString(listBean.firstparty) ? mContext.getString(R.string.no_customer_selected) :
                            mContext.getString(R.string.customer) + listBean.firstparty);
                }
            } else {
                tvCustomer.setText("");
            }
            if (!StringUtils.isEmptyString(listBean.content)) {
                stvContent.setVisibility(View.VISIBLE);
                // The line limit trades text for space: with an address and pictures it is 3, with
                // an address only 7, with pictures only 4, with neither 8. Only picurl is checked
                // here, so an entry whose pictures come from picurlsimple gets the no-picture
                // limit.
                if (!StringUtils.isEmptyString(listBean.address) &&
                        !StringUtils.isEmptyString(listBean.picurl)) {
                    maxLine = 3;
                } else if (!StringUtils.isEmptyString(listBean.address) && StringUtils.isEmptyString(listBean.picurl)) {
                    maxLine = 7;
                } else if (StringUtils.isEmptyString(listBean.address) && !StringUtils.isEmptyString(listBean.picurl)) {
                    maxLine = 4;
                } else {
                    maxLine = 8;
                }
                stvContent.setMaxLines(maxLine);
                stvContent.setText(listBean.content);
            } else {
                stvContent.setVisibility(View.GONE);
            }
            //图片视频展示
            String url = StringUtils.isEmptyString(listBean.picurl) ? StringUtils.handleString(listBean.picurlsimple) : listBean.picurl;
            // url is picurl, or the handled picurlsimple when picurl is empty. With both empty,
            // the grid and the count are hidden in the else branch.
            if (!StringUtils.isEmptyString(url)) {
                urlData.clear();
                // URLs are comma separated. For example, "a,b,c" gives three entries, and Java's
                // split drops trailing empty pieces, so "a,b," gives two.
                String[] urls = url.split(",");
                urlData.addAll(Arrays.asList(urls));
                // Up to two URLs are all shown and the count is hidden. With more, only the first
                // two go to the grid, and the count shows the full total, for example 5 followed
                // by the pics text.
                if (urlData.size() <= 2) {
                    recyclerData.addAll(Arrays.asList(url.split(",")));
                    llPicNum.setVisibility(View.GONE);
                } else {
                    recyclerData.add(urlData.get(0));
                    recyclerData.add(urlData.get(1));
                    llPicNum.setVisibility(View.VISIBLE);
                    tvPicNum.setText(urlData.size() + mContext.getString(R.string.pics));
                }
                rvImage.setVisibility(View.VISIBLE);
                // recyclerData holds one or two items at this point. A single image is padded with
                // one "" (2 - 1 % 2 = 1) so the two-column grid always gets an even number of
                // cells. Two images need no padding.
                if (recyclerData.size() <= 2) {
                    if (recyclerData.size() % 2 != 0) {
                        int differenceValue = Math.max(2 - recyclerData.size() % 2, 0);
                        for (int i = 0; i < differenceValue; i++) {
                            recyclerData.add("");
                        }
                    }
                    // Only the decoration at index 0 is removed, so at most one decoration left
                    // from an earlier bind of this recycled holder is cleared before the grid is
                    // set up again.
                    if (rvImage.getItemDecorationCount() > 0) {
                        rvImage.removeItemDecorationAt(0);
                    }
                    //列数2 分割线宽度3
                    CommonUtils.initHorizontalGridViewRecycleView(mContext, rvImage, 2, SizeUtil.dip2px(mContext, 3));
                    // The column count 2 passed here matches the two-column grid set up just
                    // above.
                    mAdapter = new PunchInRecordImageAdapter(mContext, 2, 30, 30, 3, false);

                } else {
                    if (recyclerData.size() % 3 != 0) {
                        int differenceValue = Math.max(3 - recyclerData.size() % 3, 0);
                        for (int i = 0; i < differenceValue; i++) {
                            recyclerData.add("");
                        }
                    }
                    if (rvImage.getItemDecorationCount() > 0) {
                        rvImage.removeItemDecorationAt(0);
                    }
                    //列数3 分割线宽度3
                    CommonUtils.initHorizontalGridViewRecycleView(mContext, rvImage, 3, SizeUtil.dip2px(mContext, 3));
                    mAdapter = new PunchInRecordImageAdapter(mContext, 3, 30, 30, 3, false);
                }
                mAdapter.setImageRadius(4);
                ((SimpleItemAnimator) rvImage.getItemAnimator()).setSupportsChangeAnimations(false);
                // Stable ids and the disabled change animation, set on the line above, are applied
                // before the adapter is attached and filled.
                mAdapter.setHasStableIds(true);
                rvImage.setAdapter(mAdapter);
                mAdapter.setListData(recyclerData);
                // Every image tap reports the row position captured when this row was bound, which
                // is the value jumpToDetail receives.
                mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int index) {
                        mMoreOptionsListener.jumpToDetail(position);
                    }
                });
            } else {
                // With no URL at all, both the count badge and the grid are hidden, so no images
                // from a previous bind stay visible.
                llPicNum.setVisibility(View.GONE);
                rvImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holder for a placeholder row; it fills only the no-log text.
     */
    public class ViewHolderNoLog extends BaseViewHolder<StaffWorkLogListResponse.ListBean> {

        public TextView tvNoLog;
        private final Context mContext;

        public ViewHolderNoLog(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            this.mContext = itemView.getContext();
            tvNoLog = itemView.findViewById(R.id.tv_no_log);
        }

        @Override
        public void refresh(List<StaffWorkLogListResponse.ListBean> list, int position) {
            super.refresh(list, position);
            StaffWorkLogListResponse.ListBean listBean = list.get(position);
            // The no_log string is a format pattern, and dayDistance is substituted into it as
            // given.
            tvNoLog.setText(String.format(mContext.getString(R.string.no_log), listBean.dayDistance));
        }
    }

}
