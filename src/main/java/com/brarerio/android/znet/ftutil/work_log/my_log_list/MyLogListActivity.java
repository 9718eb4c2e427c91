/*
 * Shows one staff member's work logs under a collapsing header, with pull-to-refresh and paging in
 * pages of 20 entries. start() puts the person's id, name, company and avatar into the intent, and
 * onCreate() shows them in both the expanded header and the collapsed toolbar. It then wires
 * observers on WorkLogViewModel and asks for the first page. Each page result is appended to a raw
 * list, and a display list is rebuilt from it with marker rows wherever neighbouring entries are
 * more than one day apart; the adapter renders that display list. A reload is triggered by
 * pull-down, by a work_log_change_event, or by any RESULT_OK return from the write or detail
 * screens.
 */
package com.brarerio.android.znet.ftutil.work_log.my_log_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.StaffWorkLogListResponse;
import com.brarerio.android.znet.bean.WorkLogAuthorityResponse;
import com.brarerio.android.znet.bean.WorkLogDetailResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.work_log.SinglePersonListAdapter;
import com.brarerio.android.znet.ftutil.work_log.WorkLogViewModel;
import com.brarerio.android.znet.ftutil.work_log.log_detail.LogDetailActivity;
import com.brarerio.android.znet.ftutil.work_log.write_log.WriteLogActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个员工的工作日志列表页面
 */
public class MyLogListActivity extends BaseActivity {

    /**
     * The header views here are mirrored by the toolbar views further down. Every status change in
     * the list observer is applied to both sets, so they agree whichever one is visible.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_write_or_not)
    TextView mTvWriteOrNot;
    @BindView(R.id.tv_write_log_again)
    TextView mTvWriteAgain;
    @BindView(R.id.fl_write_log)
    FrameLayout mFlWriteLog;
    @BindView(R.id.tv_write_log)
    TextView mTvWriteLog;
    @BindView(R.id.fl_title)
    FrameLayout mFlTitle;
    @BindView(R.id.iv_toolbar_avatar)
    RoundImageViewEdge mIvToolbarAvatar;
    @BindView(R.id.tv_toolbar_name)
    TextView mTvToolbarName;
    @BindView(R.id.tv_toolbar_company)
    TextView mTvToolbarCompany;
    @BindView(R.id.tv_toolbar_write_log_again)
    TextView mTvToolbarWriteAgain;
    @BindView(R.id.tv_toolbar_write_log)
    TextView mTvToolbarWriteLog;
    @BindView(R.id.fl_toolbar_write_log)
    FrameLayout mFlToolbarWriteLog;
    @BindView(R.id.iv_toolbar_back)
    ImageView mIvToolbarBack;
    @BindView(R.id.fl_nav)
    FrameLayout mFlNav;
    /**
     * Shown only while the app bar is fully collapsed; see the offset listener in initListener.
     */
    @BindView(R.id.tb_nav)
    Toolbar mToolbarNav;
    @BindView(R.id.rv_log_list)
    RecyclerView mRvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    private final Boolean showNav = false;

    private WorkLogViewModel mViewModel;
    private SinglePersonListAdapter mAdapter;
    /**
     * Raw entries as returned by the server, accumulated across pages since the last refresh; gap
     * detection and the today check read this list.
     */
    private List<StaffWorkLogListResponse.ListBean> mDataList;
    /**
     * Display list owned by the adapter: raw entries plus gap-marker beans. Adapter positions
     * index this list, not mDataList.
     */
    private List<StaffWorkLogListResponse.ListBean> mDataListNew;
    /**
     * Number of load-more requests since the last refresh.
     */
    private int loadTime;
    /**
     * Index in mDataList from which the list observer starts building display rows: 1 after a
     * refresh, 20 * loadTime after a load-more.
     */
    private int loadmore;
    private String uid;
    private String uname;
    private String company;
    private String upic;
    /**
     * Static, so its value is shared by every instance of this screen. It is set from the
     * authority result and from the write screen's result.
     */
    private static String worklogdraft;
    /**
     * Passed to WriteLogActivity; replaced by each successful work-log detail result whose data is
     * not null.
     */
    private WorkLogDetailResponse.DataBean dataBean = new WorkLogDetailResponse.DataBean();
    /**
     * Label of the most recently built gap marker; it is copied into the marker bean before reuse.
     */
    private String dayDistance = "";

    /**
     * The extra keys must match the ones read back in initData.
     */
    public static void start(Context context, String uid, String name, String company, String upic) {
        Intent intent = new Intent(context, MyLogListActivity.class);
        intent.putExtra("arg_id", uid);
        intent.putExtra("arg_name", name);
        intent.putExtra("arg_companyid", company);
        intent.putExtra("arg_upic", upic);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_log_list);
        ButterKnife.bind(this);
        mViewModel = new ViewModelProvider(this).get(WorkLogViewModel.class);
        addBaseObserver(mViewModel);
        //初始化布局
        initData();
        // Must run after initData, because it registers listeners on mAdapter, which initData
        // creates.
        initListener();
        //刷新的逻辑
        refreshData();
        // The loading indicator stays up until the staff-log observer ends with
        // showLoading(false).
        mViewModel.showLoading(true);
        setStatusBarColor(R.color.znet_color_003, false);
    }

    @OnClick({R.id.fl_write_log, R.id.fl_toolbar_write_log, R.id.iv_back, R.id.iv_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_write_log:
            case R.id.fl_toolbar_write_log:
                // getData() from a detail result may be null, so an empty bean is substituted
                // before launching the writer.
                if (dataBean == null) {
                    dataBean = new WorkLogDetailResponse.DataBean();
                }
                // Launched for a result; onActivityResult handles RequestCode.WRITE_LOG.
                WriteLogActivity.start(this, dataBean, false, RequestCode.WRITE_LOG);
                break;
            case R.id.iv_back:
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mDataListNew = new ArrayList<>();
        CommonUtils.initVerticalRecycleView(this, mRvData, R.drawable.recycler_view_divider_bg_height_10);
        mRvData.setNestedScrollingEnabled(true);
        // The adapter holds mDataListNew itself, so later edits to that list need
        // notifyDataSetChanged to appear.
        mAdapter = new SinglePersonListAdapter(this, mDataListNew);
        mRvData.setAdapter(mAdapter);
        mRvData.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 50)));
        uid = getIntent().getStringExtra("arg_id");
        uname = getIntent().getStringExtra("arg_name");
        company = getIntent().getStringExtra("arg_companyid");
        // Keeps only the text before the first slash, e.g. "Sales/East" becomes "Sales"; null or
        // empty becomes "".
        company = StringUtils.isEmptyString(company) ? "" : company.split("/")[0];
        upic = getIntent().getStringExtra("arg_upic");
        mTvName.setText(uname);
        mTvToolbarName.setText(uname);
        mTvCompany.setText(company);
        mTvToolbarCompany.setText(company);
        PicassoUtil.showImageWithDefault(this, upic, mIvAvatar, R.mipmap.default_avatar);
        PicassoUtil.showImageWithDefault(this, upic, mIvToolbarAvatar, R.mipmap.default_avatar);
        // Same paging state that refreshData sets, matching the first request issued from
        // onCreate.
        loadmore = 1;
        loadTime = 0;
    }

    private void initListener() {
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offsets are zero or negative while collapsing, so with a total range of 300 the
                // toolbar appears at an offset of -300.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mToolbarNav.setVisibility(View.VISIBLE);
                } else {
                    mToolbarNav.setVisibility(View.GONE);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The first load-more gives loadTime 1 and loadmore 20, the index where the second
                // page's entries begin in mDataList. This assumes every earlier page held exactly
                // 20 entries.
                loadTime++;
                loadmore = 20 * loadTime;
                // true marks the result as load-more, so the observer appends instead of clearing.
                mViewModel.queryStaffWorkLogList(true, 20, uid);
            }
        });
        mViewModel.getWorkLogAuthority().observe(this, new Observer<BaseResult<WorkLogAuthorityResponse>>() {
            @Override
            public void onChanged(BaseResult<WorkLogAuthorityResponse> workLogAuthorityResponseBaseResult) {
                // Failed or empty results leave the previous worklogdraft value in place.
                if (workLogAuthorityResponseBaseResult.isSuccess && workLogAuthorityResponseBaseResult.data != null) {
                    worklogdraft = workLogAuthorityResponseBaseResult.data.data.worklogdraft;
                }
            }
        });
        mViewModel.getWorkLogDetail().observe(this, new Observer<BaseResult<WorkLogDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<WorkLogDetailResponse> workLogDetailResponseBaseResult) {
                if (workLogDetailResponseBaseResult.isSuccess && workLogDetailResponseBaseResult.data != null) {
                    dataBean = workLogDetailResponseBaseResult.data.getData();
                }
            }
        });
        mViewModel.getStaffWorkLog().observe(this, new Observer<BaseListResult<List<StaffWorkLogListResponse.ListBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<StaffWorkLogListResponse.ListBean>> listBaseListResult) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (listBaseListResult.isSuccess) {
                    // A refresh result replaces everything, so both lists start empty before the
                    // rebuild.
                    if (!listBaseListResult.isLoadMore) {
                        mDataList.clear();
                        mDataListNew.clear();
                    }
                    // An empty refresh result shows the empty view, while an empty load-more page
                    // keeps the entries already shown. Both still reach the paging-state updates
                    // and the loading hide below.
                    if (CommonUtils.isListEmpty(listBaseListResult.listData) && !listBaseListResult.isLoadMore) {
                        mTvWriteOrNot.setSelected(true);
                        mTvWriteOrNot.setText(getString(R.string.activity_my_log_list_text_6));
                        mTvWriteLog.setVisibility(View.VISIBLE);
                        mTvWriteAgain.setVisibility(View.GONE);
                        mTvToolbarWriteLog.setVisibility(View.VISIBLE);
                        mTvToolbarWriteAgain.setVisibility(View.GONE);
                        mFlWriteLog.setSelected(false);
                        mFlToolbarWriteLog.setSelected(false);

                        mDataListNew.clear();
                        mRvData.setVisibility(View.GONE);
                        mTvEmptyView.setVisibility(View.VISIBLE);
                    } else if (!CommonUtils.isListEmpty(listBaseListResult.listData)) {
                        // mDataList now holds every page in server order, so page two starts at
                        // index 20.
                        mDataList.addAll(listBaseListResult.listData);
                        mRvData.setVisibility(View.VISIBLE);
                        mTvEmptyView.setVisibility(View.GONE);
                        // Header status depends only on the first raw entry: if its tztime
                        // (yyyy-MM-dd) is today, the "finished today" state and the write-again
                        // labels are shown.
                        if (TimeUtil.isToday(mDataList.get(0).tztime, "yyyy-MM-dd")) {
                            mTvWriteOrNot.setSelected(false);
                            mTvWriteOrNot.setText(R.string.have_finished_work_log_today);
                            mTvWriteLog.setVisibility(View.GONE);
                            mTvWriteAgain.setVisibility(View.VISIBLE);
                            mTvToolbarWriteLog.setVisibility(View.GONE);
                            mTvToolbarWriteAgain.setVisibility(View.VISIBLE);
                            mFlWriteLog.setSelected(true);
                            mFlToolbarWriteLog.setSelected(true);
                        } else {
                            mTvWriteOrNot.setSelected(true);
                            mTvWriteOrNot.setText(getString(R.string.activity_my_log_list_text_6));
                            mTvWriteLog.setVisibility(View.VISIBLE);
                            mTvWriteAgain.setVisibility(View.GONE);
                            mTvToolbarWriteLog.setVisibility(View.VISIBLE);
                            mTvToolbarWriteAgain.setVisibility(View.GONE);
                            mFlWriteLog.setSelected(false);
                            mFlToolbarWriteLog.setSelected(false);
                        }
                        // One entry has no neighbour to compare with, so it is shown alone.
                        if (mDataList.size() == 1) {
                            mDataListNew.add(0, mDataList.get(0));
                        } else {
                            // Each entry i is compared with entry i-1. After a refresh this starts
                            // at i = 1. After a load-more it starts at i = loadmore, e.g. 20, so
                            // the boundary between pages is also checked for a gap.
                            for (int i = loadmore; i < mDataList.size(); i++) {
                                // The first entry has no predecessor, so it is added just before
                                // entry 1 is processed, and only on a refresh pass.
                                if (loadmore == 1) {
                                    if (i == 1) {
                                        mDataListNew.add(mDataList.get(0));
                                    }
                                }
                                // Entries one day apart or less follow each other with no marker.
                                if (TimeUtil.getDistanceDays(mDataList.get(i).tztime, mDataList.get(i - 1).tztime) <= 1) {
                                    mDataListNew.add(mDataList.get(i));
                                } else {
                                    // The marker bean carries only dayDistance; the adapter
                                    // renders it in place of a log row.
                                    StaffWorkLogListResponse.ListBean listBean = new StaffWorkLogListResponse.ListBean();
                                    // Entry i's date is shifted by 1 and entry i-1's by -1 through
                                    // getNextDateNoYear. If the two results are equal, that one
                                    // date labels the gap; otherwise both are formatted into
                                    // R.string.to_1.
                                    if (TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i).tztime), 1, 0).equals(TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i - 1).tztime), -1, 0))) {
                                        dayDistance = TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i).tztime), 1, 0);
                                    } else {
                                        dayDistance = String.format(getString(R.string.to_1), TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i).tztime), 1, 0), TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i - 1).tztime), -1, 0));
                                    }
                                    listBean.dayDistance = dayDistance;
                                    mDataListNew.add(listBean);
                                    mDataListNew.add(mDataList.get(i));
                                }
                            }
                        }
                        // Full rebind, since rows may have been inserted anywhere after index
                        // loadmore.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure no entries change; paging is stopped and the server message is
                    // shown.
                    smartRefreshLayout.setNoMoreData(true);
                    mViewModel.showToast(listBaseListResult.message);
                }
                // A load-more page flagged noMoreData disables further paging. Otherwise paging
                // stays open only if the request succeeded.
                if (listBaseListResult.isLoadMore) {
                    if (listBaseListResult.noMoreData) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore(listBaseListResult.isSuccess);
                        smartRefreshLayout.setNoMoreData(!listBaseListResult.isSuccess);
                    }
                } else {
                    // After a refresh, paging is disabled when the server reports no more data or
                    // the request failed.
                    smartRefreshLayout.finishRefresh(listBaseListResult.isSuccess);
                    smartRefreshLayout.setNoMoreData(listBaseListResult.noMoreData || !listBaseListResult.isSuccess);
                }
                // Hides the indicator raised in onCreate for every outcome, success or failure.
                mViewModel.showLoading(false);
            }
        });
        // A work_log_change_event reloads from page one.
        mViewModel.registerEvent("work_log_change_event", BaseEvent.class)
                .observe(this, new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent event) {
                        refreshData();
                    }
                });
        mAdapter.setMoreOptionsListener(new SinglePersonListAdapter.OnMoreOptionsListener() {
            @Override
            public void jumpToDetail(int position) {
                // The position counts gap-marker rows, so it is looked up in mDataListNew.
                StaffWorkLogListResponse.ListBean listBean = mDataListNew.get(position);
                LogDetailActivity.start(MyLogListActivity.this, listBean.id, listBean.createuid, listBean.upicurl, listBean.uname, RequestCode.DELETE_LOG);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<StaffWorkLogListResponse.ListBean>() {
            @Override
            public void onItemClick(StaffWorkLogListResponse.ListBean data, int type) {
                // DELETE_LOG is the request code; any RESULT_OK from the detail screen reloads the
                // list in onActivityResult.
                LogDetailActivity.start(MyLogListActivity.this, data.id, data.createuid, data.upicurl, data.uname, RequestCode.DELETE_LOG);
            }
        });


    }

    /**
     * 重新加载列表，并重新查询日志权限和草稿
     */
    private void refreshData() {
        // Resets paging so the next result is built from index 1 of a fresh list.
        loadmore = 1;
        loadTime = 0;
        // false marks this as a refresh, so the observer clears both lists before adding the first
        // 20 entries.
        mViewModel.queryStaffWorkLogList(false, 20, uid);
        mViewModel.queryWorkLogAuthority();
        mViewModel.queryWorkLogDraft();
        // Scrolls back to the top so the reloaded list is seen from its newest entry with the
        // header expanded.
        resetTopOffset();
    }

    /**
     * 重置列表到顶部的偏移量
     */
    private void resetTopOffset() {
        mRvData.scrollToPosition(0);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppbarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // The offset can only be read and reset through AppBarLayout.Behavior; other behaviors are
        // left alone.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appbarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appbarLayoutBehavior.getTopAndBottomOffset();
            // Expands with animation only when the header is not already at offset 0.
            if (topAndBottomOffset != 0) {
                appbarLayoutBehavior.setTopAndBottomOffset(0);
                mAppbarLayout.setExpanded(true, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result, from the write screen or the detail screen, triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            //写日志页面返回
            if (requestCode == RequestCode.WRITE_LOG) {
                // The writer's boolean arg_data becomes "01" when true and "00" when false or
                // absent.
                worklogdraft = data.getBooleanExtra("arg_data", false) ? "01" : "00";
            }
            refreshData();
        }
    }
}
