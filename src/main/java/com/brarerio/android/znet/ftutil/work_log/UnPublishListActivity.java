/*
 * Screen that lists the staff who have not published a work log for one date. start passes that
 * date under the "arg_data" key. onCreate binds the views, creates the WorkLogViewModel, builds
 * the adapter and title in initData, wires refresh, load-more and the result observer in
 * initListener, and then asks for the first page. Every page comes back through
 * getUnpubLogListResult. The observer merges it into the list shared with the adapter, updates the
 * refresh layout's footer state, and shows the empty view when the merged list has no items.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.UnpubWorkLogListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Describe:未发送的日志员工列表
 */

public class UnPublishListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is usable only after that call.
     */
    @BindView(R.id.rv_person)
    RecyclerView mRvData;

    @BindView(R.id.tv_empty_view)
    protected TextView mTvEmptyView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.srl_refresh)
    protected SmartRefreshLayout smartRefreshLayout;

    /**
     * The date read from the intent in initData and sent with every page request.
     */
    private String date;
    private List<UnpubWorkLogListResponse.ListBean> list = new ArrayList<>();

    private UnPublishListAdapter mAdapter;

    /**
     * Created in onCreate before initListener, which observes it.
     */
    public WorkLogViewModel viewModel;

    /**
     * 弹出当前页面
     *
     * @param date 日期
     */
    public static void start(Context context, String date) {
        Intent intent = new Intent(context, UnPublishListActivity.class);
        // initData reads this key back. The value is expected in yyyy-MM-dd form, because isToday
        // parses it with that pattern.
        intent.putExtra("arg_data", date);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon is the only bound click, and it behaves like the system back key.
                onBackPressed();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpub_person_list);
        // Binding must happen before initData and initListener, which use the bound views.
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(WorkLogViewModel.class);
        addBaseObserver(viewModel);
        // initData replaces list and builds the adapter on it before initListener registers the
        // observer that mutates that same list.
        initData();
        initListener();
        // The first request is a fresh load, not a load-more, so the observer clears the list
        // before it adds results.
        requestData(false);
        viewModel.showLoading(true);

        setStatusBarColor(R.color.znet_color_003, false);
    }

    private void initData() {
        // A fresh list is made before the adapter is built, so the adapter and the observer share
        // this one instance.
        list = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(linearLayoutManager);
        mAdapter = new UnPublishListAdapter(this, list);
        mRvData.setAdapter(mAdapter);
        date = getIntent().getStringExtra("arg_data");
        // The title reads today or yesterday when it applies. Otherwise it uses the month and day,
        // with 月/日 suffixes in Chinese and an English month name followed by the day in other
        // locales.
        if (TimeUtil.isToday(date, "yyyy-MM-dd")) {
            mTvTitle.setText(getString(R.string.today_1) + getString(R.string.unpublished));
        } else if (TimeUtil.isYesterday(date)) {
            mTvTitle.setText(getString(R.string.yesterday) + getString(R.string.unpublished));
        } else {
            // Integer.valueOf strips leading zeros, so a month text of "05" is shown as 5.
            int month = Integer.valueOf(TimeUtil.getMonth(date));
            int day = Integer.valueOf(TimeUtil.getDay(date));
            if (OsUtils.isZh()) {
                mTvTitle.setText(month + "月" + day + "日" + getString(R.string.unpublished));
            } else {
                mTvTitle.setText(TimeUtil.mouthToEn(month) + " " + day + getString(R.string.unpublished));
            }

        }

    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh asks again for the first page.
                requestData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });

        // Each result is handled here for both a refresh and a load-more, told apart by
        // result.isLoadMore.
        viewModel.getUnpubLogListResult().observe(this, new Observer<BaseListResult<List<UnpubWorkLogListResponse.ListBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<UnpubWorkLogListResponse.ListBean>> result) {
                // Both indicators are stopped first, whichever request produced this result.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (result.isSuccess) {
                    // A refresh replaces the list, while a load-more adds to its end. An empty
                    // listData still triggers the notify, so a cleared list is drawn.
                    if (!result.isLoadMore)
                        list.clear();
                    if (!CommonUtils.isListEmpty(result.listData)) {
                        list.addAll(result.listData);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On failure, load-more is turned off and the server message is shown as a
                    // toast.
                    smartRefreshLayout.setNoMoreData(true);
                    viewModel.showToast(result.message);
                }

                // For a load-more, noMoreData ends the footer for good. Otherwise load-more is
                // finished with the success flag and turned back on. For a refresh, the noMoreData
                // flag decides whether load-more stays available.
                if (result.isLoadMore) {
                    if (result.noMoreData) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore(result.isSuccess);
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else {
                    //判断是否能加载更多数据
                    smartRefreshLayout.finishRefresh(result.isSuccess);
                    smartRefreshLayout.setNoMoreData(result.noMoreData);
                }

                // The empty view depends on the merged list, not on this page, so an empty
                // load-more page keeps the earlier rows visible.
                mTvEmptyView.setVisibility(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<UnpubWorkLogListResponse.ListBean>() {
            @Override
            public void onItemClick(UnpubWorkLogListResponse.ListBean listBean, int position) {
            }
        });
    }


    public void requestData(boolean isLoadMore) {
        // Each page asks for 20 rows for the intent date, and isLoadMore tells the view model
        // whether to fetch the next page or start over.
        viewModel.queryUnpubLogList(isLoadMore, 20, date);

    }
}
