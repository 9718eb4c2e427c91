/*
 * Shows one person's work logs in a list with pull-to-refresh and paging, and inserts a date-gap
 * row wherever two consecutive logs are more than one day apart. Intent extras from start() fill
 * the header and supply the uid used for every WorkLogViewModel query. Results arrive through the
 * getStaffWorkLog observer, which appends them to the raw list mDataList and extends the display
 * list mDataListNew that the adapter shows. The load-more listener, the observer and refreshData
 * all share the counters loadTime and loadmore, so a refresh must reset them before its request
 * goes out.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.StaffWorkLogListResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.work_log.log_detail.LogDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SinglePersonListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.rv_log_list)
    RecyclerView mRvData;
    @BindView(R.id.tv_empty_view)
    protected TextView mTvEmptyView;
    @BindView(R.id.srl_refresh)
    protected SmartRefreshLayout smartRefreshLayout;

    private SinglePersonListAdapter mAdapter;
    private WorkLogViewModel mViewModel;
    /**
     * Raw logs from every page received since the last refresh, in the order the server sent them;
     * the gap check compares neighbours in this list.
     */
    private List<StaffWorkLogListResponse.ListBean> mDataList;
    /**
     * What the adapter displays: the logs from mDataList plus the inserted gap rows, so its
     * indices drift from mDataList once any gap exists.
     */
    private List<StaffWorkLogListResponse.ListBean> mDataListNew;
    private String uid;
    /**
     * Number of load-more requests made since the last refresh; 0 means only the first page has
     * been asked for.
     */
    private int loadTime;
    /**
     * Index in mDataList where the observer starts on a newly arrived page. It is 1 for the first
     * page, since item 0 is added separately, and loadTime * 20 for later pages, so the second
     * page starts at 20.
     */
    private int loadmore;
    /**
     * Label of the most recent gap row, overwritten for each gap the loop finds.
     */
    private String dayDistance = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_person_list);
        ButterKnife.bind(this);
        mViewModel = new ViewModelProvider(this).get(WorkLogViewModel.class);
        addBaseObserver(mViewModel);

        initData();
        initListener();
        refreshData();
        // Turned on after the first request is sent, and turned off at the end of the observer
        // when any result arrives.
        mViewModel.showLoading(true);

        setStatusBarColor(R.color.znet_color_003,false);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mDataListNew = new ArrayList<>();

        CommonUtils.initVerticalRecycleView(this, mRvData, R.drawable.recycler_view_divider_bg_height_10);
        mRvData.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 50)));

        uid = getIntent().getStringExtra("arg_id");

        mTvName.setText(getIntent().getStringExtra("arg_name"));
        PicassoUtil.showImageWithDefault(this, getIntent().getStringExtra("arg_upic"), mIvAvatar, R.mipmap.default_avatar);
        // Shows only the text before the first '/', so "A/B" shows "A"; an extra that StringUtils
        // treats as empty shows an empty string.
        String companyid = StringUtils.isEmptyString(getIntent().getStringExtra("arg_companyid")) ? "" : getIntent().getStringExtra("arg_companyid").split("/")[0];
        mTvCompany.setText(companyid);

        // The adapter holds mDataListNew itself, so the observer changes that list in place and
        // then calls notifyDataSetChanged.
        mAdapter = new SinglePersonListAdapter(this, mDataListNew);
        mRvData.setAdapter(mAdapter);

        loadmore = 1;
        loadTime = 0;
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page size is fixed at 20 here and in refreshData, which makes loadTime * 20 the
                // first index of the new page. With loadTime 2 the loop begins at index 40 and
                // compares it with index 39 from the previous page, so gaps across page borders
                // are still found.
                loadTime++;
                loadmore = loadTime * 20;
                mViewModel.queryStaffWorkLogList(true, 20, uid);
            }
        });

        mViewModel.getStaffWorkLog().observe(this, result -> {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            if (result.isSuccess) {
                // A refresh result replaces both lists, while a load-more result appends to what
                // is already kept.
                if (!result.isLoadMore) {
                    mDataList.clear();
                    mDataListNew.clear();
                }

                // An empty page leaves the display untouched unless nothing has been loaded at
                // all, in which case the empty view replaces the list.
                if (CommonUtils.isListEmpty(result.listData)) {
                    // 没有数据
                    if (mDataList.isEmpty()) {
                        mRvData.setVisibility(View.GONE);
                        mTvEmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 获取到数据
                    mDataList.addAll(result.listData);
                    mRvData.setVisibility(View.VISIBLE);
                    mTvEmptyView.setVisibility(View.GONE);

                    // A single log has no neighbour to compare with, so it is shown alone at
                    // position 0.
                    if (mDataList.size() == 1) {
                        mDataListNew.add(0,mDataList.get(0));
                    } else {
                        // Each pass compares item i with item i-1, and starting at loadmore keeps
                        // items from earlier pages from being added twice.
                        for (int i = loadmore;i < mDataList.size();i++){
                            // 第一页时先加入第一条数据
                            if (loadmore == 1&&i == 1){
                                mDataListNew.add(mDataList.get(0));
                            }

                            // 判断当前item时间和上一个item是否相差不超过一天
                            if (TimeUtil.getDistanceDays(mDataList.get(i).tztime,mDataList.get(i-1).tztime)<=1){
                                mDataListNew.add(mDataList.get(i));
                            }else {
                                // 插入一条表示中间间隔日期的条目
                                StaffWorkLogListResponse.ListBean dayBean = new StaffWorkLogListResponse.ListBean();

                                // For a gap, item i's time is shifted by 1 and item i-1's by -1
                                // through getNextDateNoYear. If the two labels are equal, that
                                // single label is used; otherwise both are joined into a range
                                // with the to_1 format string.
                                if (TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i).tztime), 1, 0).equals(TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i - 1).tztime), -1, 0))) {
                                    dayDistance = TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i).tztime), 1, 0);
                                } else {
                                    dayDistance = dayBean.dayDistance =String.format(getString(R.string.to_1),TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i).tztime), 1, 0),TimeUtil.getNextDateNoYear(TimeUtil.getTime(mDataList.get(i -1).tztime), -1, 0));
                                }

                                dayBean.dayDistance = dayDistance;
                                // The gap row is placed before item i, between it and item i-1.
                                mDataListNew.add(dayBean);
                                mDataListNew.add(mDataList.get(i));
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                }
            } else {
                smartRefreshLayout.setNoMoreData(true);
                mViewModel.showToast(result.message);
                // Failures carry isLoadMore false, and loadTime is 0 after a refresh, so a
                // positive loadTime marks a failed load-more.
                if (loadTime > 0) loadTime--;
            }

            // A load-more result either ends paging or turns it on again. A refresh result, the
            // branch that failures also take, sets the no-more-data flag from result.noMoreData,
            // replacing the value set in the failure branch.
            if (result.isLoadMore) {
                if (result.noMoreData) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.setNoMoreData(false);
                    smartRefreshLayout.finishLoadMore(result.isSuccess);
                }
            } else {
                smartRefreshLayout.finishRefresh(result.isSuccess);
                smartRefreshLayout.setNoMoreData(result.noMoreData);
            }

            mViewModel.showLoading(false);
        });

        mAdapter.setMoreOptionsListener(new SinglePersonListAdapter.OnMoreOptionsListener() {
            @Override
            public void jumpToDetail(int index) {
                // Reads from mDataListNew rather than mDataList, because the adapter's positions
                // count the gap rows.
                StaffWorkLogListResponse.ListBean bean = mDataListNew.get(index);
                LogDetailActivity.start(SinglePersonListActivity.this, bean.id, bean.createuid, bean.upicurl, bean.uname, RequestCode.DELETE_LOG);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<StaffWorkLogListResponse.ListBean>() {
            @Override
            public void onItemClick(StaffWorkLogListResponse.ListBean item, int index) {
                LogDetailActivity.start(SinglePersonListActivity.this, item.id, item.createuid, item.upicurl, item.uname, RequestCode.DELETE_LOG);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void refreshData() {
        // Resetting the counters makes the next result start at index 1, with the first item added
        // specially. Clearing the no-more-data flag lets load-more fire again after paging had
        // ended.
        loadmore = 1;
        loadTime = 0;
        smartRefreshLayout.setNoMoreData(false);
        mViewModel.queryStaffWorkLogList(false, 20,uid);
    }

    /**
     * The extra keys match the ones read in initData; ucompany is later cut to the part before the
     * first '/'.
     */
    public static void start(Context context, String uid, String upic, String uname, String ucompany) {
        Intent intent = new Intent(context, SinglePersonListActivity.class);
        intent.putExtra("arg_id", uid);
        intent.putExtra("arg_upic", upic);
        intent.putExtra("arg_name", uname);
        intent.putExtra("arg_companyid", ucompany);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page only when a result for the DELETE_LOG request code comes
        // back with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == RequestCode.DELETE_LOG) refreshData();
    }
}
