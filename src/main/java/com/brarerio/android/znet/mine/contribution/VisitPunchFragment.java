/*
 * Shows a paged, refreshable list of visit check-in records and keeps it in step with date filters
 * chosen in the parent ContributionPointsActivity. Every query goes through
 * LineShareViewModel.queryVisitPunch with the current startDate and endDate. Its single LiveData
 * result is observed once and either replaces or extends mDataList before the adapter is notified.
 * Pull-to-refresh, load-more and three named view-model events (reset, time choice, deletion) all
 * start new queries. Views must be bound and initData run before initListener, because the
 * listeners use the adapter, view model and refresh layout.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.VisitPunchListResponse.DataBean;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.VisitPunchDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.MaterialHeader;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VisitPunchFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.srl_header)
    MaterialHeader mHeader;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmpty;

    /**
     * Owned here and handed to the adapter; the result observer clears it or appends to it, then
     * notifies.
     */
    private final List<DataBean> mDataList = new ArrayList<>();
    private VisitPunchAdapter mAdapter;
    private LineShareViewModel mViewModel;
    /**
     * Set in initData; the host activity must be a ContributionPointsActivity or the cast fails.
     */
    private ContributionPointsActivity parentActivity;
    /**
     * Both dates are empty until a time is chosen, and reset_point sets them back to empty. Every
     * query passes both.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static VisitPunchFragment newInstance() {
        Bundle args = new Bundle();
        VisitPunchFragment fragment = new VisitPunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visit_punch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first because initData and initListener use the bound views.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        // The initial load is issued after the result observer has been registered in
        // initListener.
        refreshData();
    }

    private void initData() {
        parentActivity = (ContributionPointsActivity) getActivity();
        mHeader.setColorSchemeColors(Color.parseColor("#FF00C7FF"));
        // Scoped to this fragment, so the view model and its result stream belong to this fragment
        // instance.
        mViewModel = new ViewModelProvider(this).get(LineShareViewModel.class);
        addBaseObserver(mViewModel);
        mAdapter = new VisitPunchAdapter(getActivity(), mDataList);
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
                // Same arguments as refreshData except the third, which is true here and false in
                // refreshData and in the time-choice handler.
                mViewModel.queryVisitPunch(endDate, 20, true, startDate);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<DataBean>() {
            @Override
            public void onItemClick(DataBean item, int pos) {
                // While the parent's time chooser is showing, a row tap calls setChooseTime
                // instead of opening the detail screen.
                if (parentActivity.timeChooseShowLayout.getVisibility() == View.VISIBLE) {
                    parentActivity.setChooseTime();
                } else {
                    // The record is taken from mDataList by position rather than from the item
                    // argument.
                    VisitPunchDetailActivity.start(getActivity(), mDataList.get(pos));
                }
            }
        });

        // 到访打卡列表
        mViewModel.queryVisitPunch().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<DataBean>> rs) {
                // Both indicators are finished on every result, whichever action started the
                // query.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Any result that is not load-more replaces the list, so a failed refresh still
                // empties it.
                if (!rs.isLoadMore) {
                    mDataList.clear();
                }
                // On failure the empty view is not updated and the integral total is not pushed to
                // the parent.
                if (!rs.isSuccess) {
                    mAdapter.notifyDataSetChanged();
                    if (rs.noMoreData) {
                        // Ends load-more after a 300 ms delay, marked successful, and shows the
                        // no-more-data state.
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }
                    return;
                }
                mDataList.addAll(rs.listData);
                mAdapter.notifyDataSetChanged();
                mTvEmpty.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                //设置积分
                if (parentActivity != null) parentActivity.setDotSharedNum(mViewModel.getTintegral());
                if (rs.noMoreData) {
                    mRefreshLayout.finishLoadMore(300, true, true);
                } else {
                    // Clears any no-more-data state left by an earlier result so paging can
                    // continue.
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        });

        mViewModel.registerEvent("reset_point", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The next query then sends empty dates.
                startDate = "";
                endDate = "";
                refreshData();
            }
        });

        mViewModel.registerEvent("choose_time", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Ignored unless the parent reports that a time was chosen.
                if (parentActivity.timeChosen) {
                    // The event string holds two 10-character dates back to back: characters 0 to
                    // 9 are the start and 10 to 19 the end, so it needs at least 20 characters.
                    startDate = s.substring(0, 10);
                    endDate = s.substring(10, 20);
                    mRefreshLayout.setNoMoreData(false);
                    // Same as refreshData, but with the newly parsed dates.
                    mViewModel.queryVisitPunch(endDate, 20, false, startDate);
                }
            }
        });

        mViewModel.registerEvent("delete_visit_punch_success", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Re-enables load-more before a fresh query, since an earlier result may have set the
        // no-more-data state.
        mRefreshLayout.setNoMoreData(false);
        mViewModel.queryVisitPunch(endDate, 20, false, startDate);
    }


}
