/*
 * Shows a paged, pull-to-refresh list of requests to join a group and opens the detail screen for
 * a pending request. onCreate binds the views, builds the list, the adapter and
 * GroupApplicationViewModel, wires the listeners and then asks for page one. Pulling down calls
 * refreshData, and pulling up asks the ViewModel for the next page. Results come back through the
 * ViewModel's LiveData, whose observer settles the refresh layout and rewrites or extends
 * mDataList, the list the adapter was built with. A "processing_complete" event from the ViewModel
 * reloads the list from page one.
 */
package com.brarerio.android.znet.mine.group.apply.GroupApplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GroupApplicationListResponse;
import com.brarerio.android.znet.mine.group.apply.ApplicationDetails.ApplicationDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请加入群组列表
 */
public class GroupApplicationActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backIcon;
    private RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    private GroupApplicationViewModel mGroupApplicationViewModel;
    /**
     * Backing rows for the adapter; emptied on each first-page result and extended on each
     * load-more result.
     */
    private List<GroupApplicationListResponse.DataBean> mDataList;
    private GroupApplicationAdapter mMyAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GroupApplicationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_application);
        setStatusBarColor(R.color.text_color_join, false);
        // The order matters: initData needs the views from initview, initListener needs the
        // adapter and ViewModel from initData, and refreshData needs both the ViewModel and the
        // refresh layout.
        initview();
        initData();
        initListener();
        refreshData();
    }

    public void refreshData() {
        // Clears any earlier no-more-data state so pull-up works again after a reload that starts
        // back at page one.
        refreshLayout.setNoMoreData(false);
        mGroupApplicationViewModel.queryGroupApplyList(false);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mMyAdapter = new GroupApplicationAdapter(this, mDataList);
        mRecyclerView.setAdapter(mMyAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mGroupApplicationViewModel = new ViewModelProvider(this).get(GroupApplicationViewModel.class);
        addBaseObserver(mGroupApplicationViewModel);
    }

    private void initListener() {
        backIcon.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mGroupApplicationViewModel.queryGroupApplyList(true);
            }
        });
        mGroupApplicationViewModel.getGroupApplyListResponse().observe(this, new Observer<BaseListResult<List<GroupApplicationListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<GroupApplicationListResponse.DataBean>> listBaseListResult) {
                // A load-more result ends the pull-up animation and, when the server reports the
                // last page, locks further load-more. A first-page result ends the pull-down
                // animation and sets the no-more-data flag either way.
                if (listBaseListResult.isLoadMore) {
                    refreshLayout.finishLoadMore(listBaseListResult.isSuccess);
                    if (listBaseListResult.noMoreData) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishRefresh(listBaseListResult.isSuccess);
                    refreshLayout.setNoMoreData(listBaseListResult.noMoreData);
                }
                // Clearing happens before the success check, so a first-page result with isSuccess
                // false leaves the list empty rather than showing stale rows.
                if (!listBaseListResult.isLoadMore) {
                    mDataList.clear();
                }
                if (!listBaseListResult.isSuccess) {
                    mMyAdapter.notifyDataSetChanged();
                    return;
                }
                mDataList.addAll(listBaseListResult.listData);
                mMyAdapter.notifyDataSetChanged();
            }
        });
        // When the ViewModel emits the "processing_complete" event, the list is reloaded from page
        // one so the statuses reflect the handled request.
        mGroupApplicationViewModel.<Boolean>registerEvent("processing_complete", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshData();
            }
        });
        mMyAdapter.setMoreOptionsListener(new GroupApplicationAdapter.OnMoreOptionsListener() {
            @Override
            public void jumpToDetails(int position) {
                // position is the adapter position captured when the row was bound, and it indexes
                // mDataList directly.
                GroupApplicationListResponse.DataBean dataBean = mDataList.get(position);
                ApplicationDetailsActivity.start(GroupApplicationActivity.this, dataBean);
            }
        });

    }

    private void initview() {
        backIcon = findViewById(R.id.iv_back);
        mRecyclerView = findViewById(R.id.rlv_apply);
        refreshLayout = findViewById(R.id.srl_refresh);
    }
}
