/*
 * Shows the work logs recorded for one day, as a pull-to-refresh list with paging, plus a header
 * with the date and the published and unpublished counts. The date starts as the device's current
 * day, and the back and forward arrows shift it by one day. refreshData asks WorkLogViewModel for
 * the first page of logs and for the summary of that date. The answers arrive through LiveData
 * observers registered in initListener: the summary observer sets the header and may replace
 * queryDate, and the list observer merges pages into mDataList. The summary observer also sets the
 * selected state of the date bar, which the forward arrow reads to decide whether it may move
 * ahead.
 */
package com.brarerio.android.znet.ftutil.work_log.all_log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.AllLogSummaryBean;
import com.brarerio.android.znet.bean.ExactDayWorkLogListResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.work_log.UnPublishListActivity;
import com.brarerio.android.znet.ftutil.work_log.WorkLogViewModel;
import com.brarerio.android.znet.ftutil.work_log.log_detail.LogDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllLogActivity extends BaseActivity{
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_last_day)
    ImageView mIvLastDay;
    @BindView(R.id.iv_next_day)
    ImageView mIvNextDay;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_published)
    TextView mTvPubNum;
    @BindView(R.id.tv_unpublished)
    TextView mTvUnpubNum;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.rv_person)
    RecyclerView mRvData;
    @BindView(R.id.fl_top)
    FrameLayout mFlTop;
    @BindView(R.id.ll_unpublished)
    LinearLayout mLlUnpublished;
    @BindView(R.id.ll_data)
    LinearLayout mLlDate;
    @BindView(R.id.fl_empty_view)
    protected FrameLayout mFlEmptyView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts as the device's current day in yyyy-MM-dd form. It is the date that refreshes, page
     * loads, day stepping and the unpublished screen all use.
     */
    private String queryDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final String lastDate = "";
    /**
     * Set by the summary observer: true only when the latest summary reported a nonzero
     * unpublished count. The ll_unpublished click opens the unpublished list only while this is
     * true.
     */
    private boolean noWriteFlag;
    private List<ExactDayWorkLogListResponse.ListBean> mDataList;
    private AllLogAdapter mAdapter;
    private WorkLogViewModel mWorkLogViewModel;


    private void initData() {
        mDataList = new ArrayList<>();
        CommonUtils.initVerticalRecycleView(this, mRvData, R.drawable.recycler_view_divider_bg_height_10);
        // The adapter and the item-click handlers both work from mDataList, so the list observer
        // changes only this list and then notifies the adapter.
        mAdapter = new AllLogAdapter(this, mDataList);
        mRvData.setAdapter(mAdapter);
        mRvData.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 50)));
    }

    private void initListener() {

        // Pull-to-refresh reloads the first page and the summary. Load-more passes true where
        // refreshData passes false, asking for the next 20 items of the same date.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData(queryDate));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mWorkLogViewModel.queryExactDayWorkLogList(true, 20, queryDate);
        });

        // Assumes the result carries a non-null data bean.
        mWorkLogViewModel.getAllLogSummary().observe(this, allLogSummaryBeanBaseResult -> {
            AllLogSummaryBean.DataBean summaryBean = allLogSummaryBeanBaseResult.data.getData();
            mTvPubNum.setText((summaryBean.writenum == 0 ? "0" : summaryBean.writenum) + getString(R.string.publish_log));
            if (summaryBean.nowritenum != 0) {
                mTvUnpubNum.setText(summaryBean.nowritenum + getString(R.string.unpublished_log));
                mIvRightArrow.setVisibility(View.VISIBLE);
                noWriteFlag = true;
            } else {
                mTvUnpubNum.setText("0" + getString(R.string.unpublished_log));
                mIvRightArrow.setVisibility(View.GONE);
                noWriteFlag = false;
            }
            // From here on, the date the server reports replaces the locally computed one.
            queryDate = summaryBean.date;

            // Adds a today or yesterday label after the month and day, for example "03-14/"
            // followed by the today string.
            if (TimeUtil.isToday(summaryBean.date, "yyyy-MM-dd")) {
                mTvTitle.setText(TimeUtil.getMonthAndDay(summaryBean.date) + "/" + getString(R.string.today));
            } else if (TimeUtil.isYesterday(summaryBean.date)) {
                mTvTitle.setText(TimeUtil.getMonthAndDay(summaryBean.date) + "/" + getString(R.string.yesterday));
            } else {
                mTvTitle.setText(TimeUtil.getMonthAndDay(summaryBean.date));
            }

            // A selected date bar blocks moving on to the next day
            if (TimeUtil.isAfterToday(TimeUtil.getDate(summaryBean.date).getTime())
                    || TimeUtil.isToday(summaryBean.date, "yyyy-MM-dd")) {
                mLlDate.setSelected(CommonUtils.isListEmpty(summaryBean.nextday) || summaryBean.nextday == null);
            } else {
                mLlDate.setSelected(false);
            }
        });

        // Any work log change event reloads the current date, so the list and the counts stay in
        // step with edits made elsewhere.
        mWorkLogViewModel.registerEvent("work_log_change_event", BaseEvent.class)
                .observe(this, baseEvent -> refreshData(queryDate));

        mWorkLogViewModel.getExactDayWorkLog().observe(this, listBeans -> {
            // Both indicators are stopped first, whichever of refresh or load-more started the
            // request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (listBeans.isSuccess){
                // A refresh replaces the list and a load-more appends to it. For example, a first
                // page of 20 and then a load-more reply of 5 flagged noMoreData give 25 rows and a
                // no-more-data footer.
                if (!listBeans.isLoadMore){
                    mDataList.clear();
                }
                if (!CommonUtils.isListEmpty(listBeans.listData)){
                    mDataList.addAll(listBeans.listData);
                }
                mAdapter.notifyDataSetChanged();
            }else{
                // On failure the current rows stay, further loading is switched off, and the
                // server message is shown.
                smartRefreshLayout.setNoMoreData(true);
                mWorkLogViewModel.showToast(listBeans.message);
            }

            if (listBeans.isLoadMore){
                if (listBeans.noMoreData){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    smartRefreshLayout.setNoMoreData(true);
                }else{
                    smartRefreshLayout.setNoMoreData(false);
                    smartRefreshLayout.finishLoadMore(listBeans.isSuccess);
                }
            }else{
                smartRefreshLayout.finishRefresh(listBeans.isSuccess);
                smartRefreshLayout.setNoMoreData(listBeans.noMoreData);
            }
            // The empty view follows the merged list, so a failed first load with no rows also
            // shows it.
            mFlEmptyView.setVisibility(CommonUtils.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
            mWorkLogViewModel.showLoading(false);
        });

        mAdapter.setMoreOptionsListener(new AllLogAdapter.OnMoreOptionsListener() {
            @Override
            public void jumpToDetail(int index) {
                ExactDayWorkLogListResponse.ListBean bean = mDataList.get(index);
                // Uses the DELETE_LOG request code, so onActivityResult reloads the day when the
                // detail screen returns RESULT_OK.
                LogDetailActivity.start(AllLogActivity.this, bean.id, bean.createuid,
                        bean.upicurl, bean.uname, RequestCode.DELETE_LOG);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ExactDayWorkLogListResponse.ListBean>() {
            @Override
            public void onItemClick(ExactDayWorkLogListResponse.ListBean o, int position) {
                ExactDayWorkLogListResponse.ListBean bean = o;
                LogDetailActivity.start(AllLogActivity.this, bean.id, bean.createuid,
                        bean.upicurl, bean.uname, RequestCode.DELETE_LOG);
            }
        });
    }

    /**
     * Clears the no-more-data state so that load-more works again for the new date, then requests
     * the first page of 20 and the summary together.
     */
    private void refreshData(String queryDate) {
        smartRefreshLayout.setNoMoreData(false);
        mWorkLogViewModel.queryExactDayWorkLogList(false, 20, queryDate);
        mWorkLogViewModel.queryAllLogSummary(queryDate);
    }

    @OnClick({R.id.iv_back, R.id.iv_last_day, R.id.iv_next_day, R.id.ll_unpublished})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_last_day:
                // Shifts queryDate by -1 through TimeUtil.getNextDate and reloads. The summary
                // reply may then overwrite queryDate at 104.
                queryDate = TimeUtil.getNextDate(TimeUtil.getTime(queryDate), -1, 0);
                mWorkLogViewModel.showLoading(true);
                refreshData(queryDate);
                break;
            case R.id.iv_next_day:
                // The selected state, set by the summary observer, disables this arrow.
                if (!mLlDate.isSelected()){
                    queryDate = TimeUtil.getNextDate(TimeUtil.getTime(queryDate), 1, 0);
                    mWorkLogViewModel.showLoading(true);
                    refreshData(queryDate);
                }
                break;
            case R.id.ll_unpublished:
                if (noWriteFlag){
                    UnPublishListActivity.start(this, queryDate);
                }
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllLogActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen was opened with DELETE_LOG and reports success.
        if (resultCode == RESULT_OK && requestCode == RequestCode.DELETE_LOG){
            refreshData(queryDate);
        }
    }

    /**
     * The order matters. Views must be bound before initData uses mRvData. The ViewModel must
     * exist before initListener observes it. initData must run first because initListener sets
     * listeners on mAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_log);
        ButterKnife.bind(this);
        mWorkLogViewModel = new ViewModelProvider(this).get(WorkLogViewModel.class);
        addBaseObserver(mWorkLogViewModel);
        initData();
        initListener();
        refreshData(queryDate);
        mWorkLogViewModel.showLoading(true);
        setStatusBarColor(R.color.znet_color_003, false);
    }
}
