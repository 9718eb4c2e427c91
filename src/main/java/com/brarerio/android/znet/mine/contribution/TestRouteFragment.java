/*
 * Shows a pull-to-refresh, load-more list of MineLineShareBean.DataBean records in
 * ContributionPointsActivity. The records are queried through LineShareViewModel.queryLineShare
 * and delivered on getLineShareResultResult. After the views are bound, initData creates the view
 * model and adapter, initListener registers the refresh, load-more, result, event and click
 * handlers, and refreshData asks for the first page. startTime and endTime filter every query:
 * choose_time sets them, reset_point clears them, and test_line_change_event reloads with whatever
 * filter is current. Tapping a row opens one of two test-line screens, chosen by the row's type.
 */
package com.brarerio.android.znet.mine.contribution;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.MineLineShareBean;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.MaterialHeader;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestRouteFragment extends BaseFragment {

    /**
     * The adapter holds this same list, so it is edited in place and then notified.
     */
    private final List<MineLineShareBean.DataBean> mDataList = new ArrayList<>();
    private LineShareAdapter mAdapter;
    private LineShareViewModel mViewModel;
    private ContributionPointsActivity parentActivity;
    /**
     * An empty string means unbounded. Both values are sent with every query until choose_time or
     * reset_point changes them.
     */
    public String startTime = "";
    public String endTime = "";

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.srl_header)
    MaterialHeader mHeader;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmpty;

    public TestRouteFragment() {
    }

    public static TestRouteFragment newInstance() {
        TestRouteFragment fragment = new TestRouteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_route, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The views are bound first because initData touches mHeader and mRvData right after.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);

        // The order matters because initListener uses the adapter and view model created in
        // initData.
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        // The host must be ContributionPointsActivity, or this cast fails.
        parentActivity = (ContributionPointsActivity) getActivity();
        mHeader.setColorSchemeColors(Color.parseColor("#FF00C7FF"));

        mViewModel = new ViewModelProvider(this).get(LineShareViewModel.class);
        addBaseObserver(mViewModel);

        mAdapter = new LineShareAdapter(getActivity(), mDataList, 1);
        CommonUtils.initVerticalRecycleView(getActivity(), mRvData);
        mRvData.setNestedScrollingEnabled(true);
        mRvData.setAdapter(mAdapter);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This differs from refreshData only in passing true instead of false and in not
                // resetting no-more-data. Unlike queryDotShareRecord, this call takes startTime
                // before endTime.
                mViewModel.queryLineShare(20, true, startTime, endTime);
            }
        });

        mViewModel.getLineShareResultResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MineLineShareBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MineLineShareBean.DataBean>> result) {
                // Both indicators are closed, whichever one triggered the query.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A non-load-more result replaces the rows and a load-more result appends to them.
                // A refresh with 4 rows followed by a load-more with 0 rows leaves 4, and the
                // empty view stays hidden.
                if (!result.isLoadMore) {
                    mDataList.clear();
                }
                if (result.isSuccess) {
                    mDataList.addAll(result.listData);
                    mAdapter.notifyDataSetChanged();
                    // The empty view follows the total list, so it appears only when the list as a
                    // whole is empty.
                    mTvEmpty.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                    if (result.noMoreData) {
                        // Closes the footer after 300 ms as successful with no more data. This
                        // blocks further load-more until setNoMoreData(false) is called.
                        mRefreshLayout.finishLoadMore(300, true, true);
                    } else {
                        mRefreshLayout.setNoMoreData(false);
                    }
                } else {
                    // The adapter is notified even on failure because a failed refresh has already
                    // emptied mDataList.
                    mAdapter.notifyDataSetChanged();
                    if (result.noMoreData) {
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }
                }
            }
        });

        mViewModel.registerEvent("test_line_change_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                // Reloads with the current time filter kept, unlike reset_point.
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MineLineShareBean.DataBean>() {
            @Override
            public void onItemClick(MineLineShareBean.DataBean item, int index) {
                // While the time chooser is visible, a tap only calls setChooseTime.
                if (parentActivity.timeChooseShowLayout.getVisibility() == View.VISIBLE) {
                    parentActivity.setChooseTime();
                } else {
                    // Type "00" opens FtTestLineActivity and "01" opens NfcTestLineActivity. Any
                    // other value opens nothing, but setChooseTime below still runs.
                    switch (item.type) {
                        case "00":
                            FtTestLineActivity.start(TestRouteFragment.this, item.id);
                            break;
                        case "01":
                            NfcTestLineActivity.start(TestRouteFragment.this, item.id);
                            break;
                    }
                    parentActivity.setChooseTime();

                }
            }
        });

        // Tied to the view lifecycle, so it stops with the view. A reset drops the time filter and
        // reloads page one.
        mViewModel.registerEvent("reset_point", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                startTime = "";
                endTime = "";
                refreshData();
            }
        });

        //时间选择事件监听
        mViewModel.registerEvent("choose_time", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String setTime) {
                if (parentActivity.timeChosen) {
                    // setTime must be at least 20 characters, or substring throws. The first 10
                    // characters become startTime and the next 10 become endTime. The event is
                    // ignored unless timeChosen is set on the activity.
                    startTime = setTime.substring(0, 10);
                    endTime = setTime.substring(10, 20);
                    mRefreshLayout.setNoMoreData(false);
                    mViewModel.queryLineShare(20, false, startTime, endTime);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Re-enables load-more, which an earlier no-more-data result would have disabled.
        mRefreshLayout.setNoMoreData(false);
        mViewModel.queryLineShare(20, false, startTime, endTime);
    }
}
