/*
 * Builds the work-log home screen: a header with today's date and a published/unpublished summary,
 * a pull-to-refresh list of people, and buttons to open all logs or write a log. onCreate binds
 * the views, gets the WorkLogViewModel, builds the adapter and registers the LiveData observers,
 * then calls requestData. requestData fires the summary, person-list and draft queries, and their
 * results come back through the observers, which fill the shared list and the text views. The
 * static workLogDraft and the dataBean field are set by observers and by onActivityResult, and
 * both are read when the write-log button is tapped.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.AllLogSummaryBean;
import com.brarerio.android.znet.bean.WorkLogDetailResponse;
import com.brarerio.android.znet.bean.WorkLogPersonListResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.work_log.all_log.AllLogActivity;
import com.brarerio.android.znet.ftutil.work_log.my_log_list.MyLogListActivity;
import com.brarerio.android.znet.ftutil.work_log.write_log.WriteLogActivity;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作日志首页
 */
public class LogPersonListActivity extends BaseActivity {
    public WorkLogViewModel viewModel;
    @BindView(R.id.fl_today_log)
    FrameLayout mFlLog;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_log_summary)
    TextView mTvSummary;
    @BindView(R.id.rv_person)
    RecyclerView mRvData;
    @BindView(R.id.tv_write_log)
    TextView mTvWriteLog;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_empty_view)
    protected TextView mTvEmptyView;
    @BindView(R.id.srl_refresh)
    protected SmartRefreshLayout smartRefreshLayout;

    private LogPersonListAdapter mAdapter;
    /**
     * Static, so the value outlives one instance of this screen within the process. It is set from
     * the summary's worklogdraft field and from onActivityResult, and read by the write-log click.
     */
    private static String workLogDraft;
    /**
     * Replaced once in initData before the adapter is built. After that it is only cleared or
     * appended to in place, so the adapter keeps seeing the same instance.
     */
    private List<WorkLogPersonListResponse.ListBean> list = new ArrayList<>();
    private WorkLogDetailResponse.DataBean dataBean = new WorkLogDetailResponse.DataBean();//点击写日志保存的数据
    public String pageTitle;

    private void initData() {
        // Must run before the adapter is created, so the adapter and the list observer share this
        // exact instance.
        list = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(manager);
        mAdapter = new LogPersonListAdapter(this, list);
        mRvData.setAdapter(mAdapter);

        // If TimeUtil returns 06 and 03, the text reads "06-03/" followed by the R.string.today
        // text.
        mTvDate.setText(TimeUtil.getCurrentMon() + "-" + TimeUtil.getCurrentDay() + "/" + getString(R.string.today));
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only asks for the next page of people, 20 at a time like requestData;
                // it does not re-query the summary or the draft.
                viewModel.queryWorkLogPersonList(true, 20);
            }
        });
        viewModel.getAllLogSummary().observe(this, result -> {
            AllLogSummaryBean.DataBean data = result.data.getData();
            // With writenum 5 and nowritenum 3, this shows "5" + publish_log + comma + "3" +
            // unpublished_log.
            mTvSummary.setText(data.writenum + getString(R.string.publish_log) + getString(R.string.comma) + data.nowritenum
                    + getString(R.string.unpublished_log));
            workLogDraft = data.worklogdraft;
        });

        // Any "work_log_change_event" delivered through the view model triggers a full reload
        // starting from the first page.
        viewModel.registerEvent("work_log_change_event", BaseEvent.class).observe(this, baseEvent -> {
            requestData(false);
        });

        viewModel.getWorkLogDetail().observe(this, response -> {
            if (response.isSuccess && response.data != null) {
                // A failed or empty response leaves the previous dataBean in place.
                dataBean = response.data.getData();
            }
        });

        viewModel.getWorkLogPersonListResult().observe(this, listBaseResult -> {
            // Both spinners are stopped first, whichever gesture started the request; the branch
            // below then sets the footer's final state.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (listBaseResult.isSuccess) {
                // A refresh replaces the rows, while a load-more appends to them; a failure leaves
                // the rows untouched.
                if (!listBaseResult.isLoadMore) {
                    list.clear();
                }
                if (!CommonUtils.isListEmpty(listBaseResult.listData)) {
                    list.addAll(listBaseResult.listData);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.setNoMoreData(true);
                viewModel.showToast(listBaseResult.message);
            }

            // For load-more, noMoreData shows the end-of-list footer; otherwise the footer is
            // reset so further loads stay possible. For a refresh, the footer state comes straight
            // from the response.
            if (listBaseResult.isLoadMore) {
                if (listBaseResult.noMoreData) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore(listBaseResult.isSuccess);
                    smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                smartRefreshLayout.finishRefresh(listBaseResult.isSuccess);
                smartRefreshLayout.setNoMoreData(listBaseResult.noMoreData);
            }
            // Evaluated after the update, so a failed refresh that kept old rows still hides the
            // empty view.
            mTvEmptyView.setVisibility(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        });
        mAdapter.setOnItemClickListener((WorkLogPersonListResponse.ListBean item, int position) -> {
            // Row 0 opens MyLogListActivity, and the adapter also labels that row with tv_myself;
            // every other row opens SinglePersonListActivity. The two start calls take uid,
            // picurl, uname and company in different orders.
            if (position == 0) {
                MyLogListActivity.start(this, item.uid, item.uname, item.company, item.picurl);
            } else {
                SinglePersonListActivity.start(this, item.uid, item.picurl, item.uname, item.company);
            }
        });
    }

    /**
     * 启动本页面的方法
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LogPersonListActivity.class);
        context.startActivity(intent);
    }

    @OnClick(value = {R.id.fl_today_log, R.id.tv_write_log, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_today_log:
                //所有日志
                AllLogActivity.start(this);
                break;
            case R.id.tv_write_log:
                //写日志
                if (dataBean == null || "00".equals(workLogDraft)) {
                    dataBean = new WorkLogDetailResponse.DataBean();
                }
                // Started with RequestCode.WRITE_LOG so the result comes back to onActivityResult.
                WriteLogActivity.start(this, dataBean, false, RequestCode.WRITE_LOG);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any screen that returns RESULT_OK updates the draft flag
        // and reloads. An "arg_data" of true stores "01"; false or absent stores "00".
        if (resultCode == RESULT_OK) {
            boolean isDraft = data.getBooleanExtra("arg_data", false);
            workLogDraft = isDraft ? "01" : "00";

            requestData(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_person_list);
        // Views must be bound before initData and initListener use them. The view model must exist
        // before observers are registered, and initData must create mAdapter before initListener
        // sets its click listener.
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(WorkLogViewModel.class);
        addBaseObserver(viewModel);
        initData();
        initListener();
        requestData(false);
        viewModel.showLoading(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called with false, it reloads from the first page. Each call fires three separate queries
     * whose results arrive through the observers registered in initListener.
     */
    public void requestData(boolean isLoadMore) {
        //获取最新日志汇总
        viewModel.queryAllLogSummary(TimeUtil.getBuryPointTime());
        //获取工作日志成员列表
        viewModel.queryWorkLogPersonList(isLoadMore, 20);
        //查询工作日志草稿
        viewModel.queryWorkLogDraft();
    }
}
