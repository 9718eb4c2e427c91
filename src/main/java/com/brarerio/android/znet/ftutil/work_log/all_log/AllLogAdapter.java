/*
 * Lists a day's work-log entries, one ListBean per row. BaseRecyclerviewAdapter builds each row
 * from list_item_all_log and wraps it in the inner ViewHolder, whose refresh() binds the entry at
 * position p. Tapping the avatar opens the current user's own log list or that person's log list.
 * Up to two images appear in a nested grid, and tapping one passes the row position to the
 * listener from setMoreOptionsListener. That listener is called without a null check, so it should
 * be set before rows with images can be tapped.
 */
package com.brarerio.android.znet.ftutil.work_log.all_log;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ExactDayWorkLogListResponse;
import com.brarerio.android.znet.ftutil.work_log.SinglePersonListActivity;
import com.brarerio.android.znet.ftutil.work_log.my_log_list.MyLogListActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllLogAdapter extends BaseRecyclerviewAdapter<ExactDayWorkLogListResponse.ListBean, com.brarerio.android.znet.widget.list.ViewHolder> {

    /**
     * Callback to the screen; jumpToDetail receives the outer row position, not the index of the
     * tapped image.
     */
    public interface OnMoreOptionsListener{
        void jumpToDetail(int position);
    }

    private OnMoreOptionsListener mMoreOptionsListener;

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }

    public AllLogAdapter(Context context, List<ExactDayWorkLogListResponse.ListBean> listData) {
        super(context, listData);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_all_log;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        // Passes this adapter to the holder's base class along with the inflated row view.
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<ExactDayWorkLogListResponse.ListBean>{

        /**
         * Content line cap chosen in refresh() from whether the row also shows a location and
         * images.
         */
        private int maxLine;

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.stv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.tv_pic_num)
        TextView mTvPicNum;
        @BindView(R.id.tv_local_time)
        TextView mTvLocalTime;
        @BindView(R.id.ll_pic_num)
        LinearLayout mLlPicNum;
        @BindView(R.id.rv_image)
        RecyclerView mRvImage;
        @BindView(R.id.ll_item)
        LinearLayout mLlItem;
        @BindView(R.id.ll_location)
        LinearLayout mLlLocation;
        @BindColor(R.color.znet_color_001)
        public int grey333333;

        private final Context mContext;


        private PunchInRecordImageAdapter mAdapter;

        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mContext = view.getContext();
            // Fills the @BindView and @BindColor fields through the generated binding class.
            ButterKnife.bind(this, view);
        }

        @Override
        public void refresh(List<ExactDayWorkLogListResponse.ListBean> listBeans, int p) {
            super.refresh(listBeans, p);

            ExactDayWorkLogListResponse.ListBean item = listBeans.get(p);
            PicassoUtil.showImageWithDefault(itemView.getContext(),item.upicurl,
                    mIvAvatar,R.mipmap.default_avatar);
            mIvAvatar.setOnClickListener(v -> {
                // The current user's own entries open MyLogListActivity, and everyone else's open
                // SinglePersonListActivity; the two start methods take the same values in a
                // different argument order.
                if (item.createuid.equals(UserRepository.getInstance().getUid())) {
                    //我的工作日志
                    MyLogListActivity.start(mContext, item.createuid, item.uname, item.company, item.upicurl);
                } else {
                    //单人工作日志
                    SinglePersonListActivity.start(mContext,item.createuid,item.upicurl,item.uname,item.company);
                }
            });
            mTvName.setText(item.uname);
            mTvTime.setText(TimeUtil.getRegularlyLogTime(mContext,item.tztime));
            if(!StringUtils.isEmptyString(item.address)){
                mTvLocation.setText(item.address);
                mLlLocation.setVisibility(View.VISIBLE);
            }else{
                mLlLocation.setVisibility(View.GONE);
            }

            // When oneself is "01" the label is the self-visible-only string. Otherwise firstparty
            // is used, or the no-customer string when it is empty, and a non-empty company then
            // takes precedence over both.
            String defCompanyName;
            if (item.oneself.equals("01")) {
                //只自己可见
                defCompanyName = mContext.getString(R.string.self_visible_only);
            } else {
                //显示所属客户
                defCompanyName = StringUtils.isEmptyString(item.firstparty) ?
                        mContext.getString(R.string.no_customer_selected) : item.firstparty;

                // Outside a Chinese locale the word is removed from company on the bean itself, so
                // later refreshes of the same item see the already stripped value.
                if (!OsUtils.isZh()) {
                    //如果系统语言不是中文
                    //把"项目"去掉
                    item.company = item.company.replace("项目", "");
                }
                // If stripping leaves company empty, the firstparty-based label is kept.
                defCompanyName = StringUtils.isEmptyString(item.company) ? defCompanyName : item.company;
            }
            mTvCompany.setText(defCompanyName);

            if(!StringUtils.isEmptyString(item.content)){
                mTvContent.setVisibility(View.VISIBLE);
                // Rows with less other content allow more text. Address plus images allows 3
                // lines, address only 7, images only 4, and neither 8.
                if (!StringUtils.isEmptyString(item.address) && !StringUtils.isEmptyString(item.picurl)){
                    maxLine = 3;
                }else if (!StringUtils.isEmptyString(item.address) && StringUtils.isEmptyString(item.picurl)){
                    maxLine = 7;
                }else if (StringUtils.isEmptyString(item.address) && !StringUtils.isEmptyString(item.picurl)){
                    maxLine = 4;
                }else {
                    maxLine = 8;
                }
                mTvContent.setMaxLines(maxLine);
                mTvContent.setText(item.content);
            }else{
                mTvContent.setVisibility(View.GONE);
            }

            // The full picurl list is preferred, and the simplified picurlsimple list is used only
            // when picurl is empty.
            String realPicurl = "";
            if(StringUtils.isEmptyString(item.picurl)){
                //只获取"picurlsimple"的数据
                realPicurl = StringUtils.handleString(item.picurlsimple);
            }else{
                //获取"picurl"的数据
                realPicurl = item.picurl;
            }
            if(!StringUtils.isEmptyString(realPicurl)){
                List<String> originPicList = new ArrayList<>();
                List<String> shownPicList = new ArrayList<>();
                originPicList.addAll(Arrays.asList(realPicurl.split(",")));
                // At most the first two URLs are shown. For "a,b,c", shownPicList is [a, b] and
                // originPicList keeps all three for the count.
                if (originPicList.size() <= 2) {
                    shownPicList.addAll(Arrays.asList(realPicurl.split(",")));
                } else {
                    //显示前两张，最后显示图片总数
                    shownPicList.add(originPicList.get(0));
                    shownPicList.add(originPicList.get(1));
                }
                mRvImage.setVisibility(View.VISIBLE);

                // The total-count badge appears only for more than two images and only when the
                // list came from picurl. "a,b,c" from picurl gives 3 followed by the pics string.
                if (originPicList.size() > 2 && !StringUtils.isEmptyString(item.picurl)) {
                    mLlPicNum.setVisibility(View.VISIBLE);
                    mTvPicNum.setText(originPicList.size() + mContext.getString(R.string.pics));
                } else {
                    mLlPicNum.setVisibility(View.GONE);
                }
                // shownPicList holds one or two entries here, so this branch is the one taken.
                if (shownPicList.size() <= 2) {

                    //归一化
                    if (shownPicList.size() % 2 != 0) {
                        // Pads an odd count to fill the two-column row. One image gives 2-1=1
                        // empty entry, making [a, ""].
                        int lessThanOne = Math.max(2-shownPicList.size()%2, 0);
                        for (int i = 0; i < lessThanOne; i++) {
                            shownPicList.add("");
                        }
                    }
                    // A recycled holder may still carry a decoration from an earlier bind, so it
                    // is removed before the grid is set up again.
                    if (mRvImage.getItemDecorationCount() > 0) {
                        mRvImage.removeItemDecorationAt(0);
                    }
                    CommonUtils.initHorizontalGridViewRecycleView(mContext, mRvImage, 2, SizeUtil.dip2px(mContext, 3));
                    mAdapter = new PunchInRecordImageAdapter(mContext, 2, 30, 30, 3, true);
                } else {
                    //归一化
                    if (shownPicList.size() % 3 != 0) {
                        int lessThanOne = Math.max(3-shownPicList.size()%3, 0);
                        for (int i = 0; i < lessThanOne; i++) {
                            shownPicList.add("");
                        }
                    }
                    if (mRvImage.getItemDecorationCount() > 0) {
                        mRvImage.removeItemDecorationAt(0);
                    }
                    CommonUtils.initHorizontalGridViewRecycleView(mContext, mRvImage, 3, SizeUtil.dip2px(mContext, 3));
                    mAdapter = new PunchInRecordImageAdapter(mContext, 3, 30, 30, 3, true);
                }
                mAdapter.setImageRadius(4);
                ((SimpleItemAnimator) mRvImage.getItemAnimator()).setSupportsChangeAnimations(false);
                // Stable ids must be enabled before setAdapter, because RecyclerView rejects the
                // change once the adapter has observers.
                mAdapter.setHasStableIds(true);
                mRvImage.setAdapter(mAdapter);
                mAdapter.setListData(shownPicList);
                // Any image tap reports the enclosing row's position p, not position1.
                mAdapter.setOnItemClickListener((t, position1) -> mMoreOptionsListener.jumpToDetail(p));

            }else{
                //不显示图片
                mRvImage.setVisibility(View.GONE);
                mLlPicNum.setVisibility(View.GONE);
            }
        }
    }

}
