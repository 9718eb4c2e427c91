/*
 * Shows a paged list of change records in a pull-to-refresh list backed by DotViewModel.
 * onViewCreated binds the views, then initData creates the view model and adapter, initListener
 * wires the observers and clicks, and refreshData requests the first page. That order is needed
 * because the listeners and refreshData use mViewModel and mAdapter. Pages of 20 rows arrive
 * through one LiveData: a result without the load-more flag replaces mDataList, a load-more result
 * appends to it, and the adapter reads that same list instance. Taps open the FT line, NFC line or
 * point detail screen by record type, and a "publish_dot_info_change" event reloads from the first
 * page.
 */
package com.brarerio.android.znet.mine.contribution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.DotChangeRecordListResponse;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DotCorrectedFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared with the adapter by reference, so the clear and addAll calls in the list observer
     * change the rows the adapter displays.
     */
    private final List<DotChangeRecordListResponse.DataBean> mDataList = new ArrayList<>();
    private final String mKeywords = "";
    private CorrectedDotAdapter mAdapter;
    private ContributionActivity parentActivity;
    private DotViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        // The host activity must be a ContributionActivity or this cast throws; it receives the
        // total row count after each successful load.
        parentActivity = (ContributionActivity) getActivity();
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);


        mAdapter = new CorrectedDotAdapter(getActivity(), mDataList);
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
                // Asks for the next 20 rows with the load-more flag set, so the result is appended
                // rather than replacing the list.
                mViewModel.getChangeDotRecordList(20, true);
            }
        });
        mViewModel.getDotChangeRecordList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<DotChangeRecordListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<DotChangeRecordListResponse.DataBean>> baseListResult) {
                // Both the refresh and load-more spinners are stopped whichever request produced
                // the result, and the ll_refresh view is hidden.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                // Clearing happens before the success check, so a failed refresh leaves the list
                // empty and shows the empty view, while a failed load-more keeps the rows already
                // shown.
                if (!baseListResult.isLoadMore) {
                    mDataList.clear();
                }
                if (baseListResult.isSuccess) {
                    mDataList.addAll(baseListResult.listData);
                    mAdapter.notifyDataSetChanged();

                    mTvEmptyView.setVisibility(mDataList.size() <= 0 ? View.VISIBLE : View.GONE);
                    if (parentActivity != null) {
                        parentActivity.setDotChangedNum(baseListResult.totalRows);
                    }
                    if (baseListResult.noMoreData) {
                        mRefreshLayout.finishLoadMore(300, true, true);//将不会再次触发加载更多事件
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() <= 0 ? View.VISIBLE : View.GONE);
                    if (baseListResult.noMoreData) {
                        mRefreshLayout.finishLoadMore(300, true, true);//将不会再次触发加载更多事件
                    }
                }
            }
        });

        mViewModel.getDotDetailResult().observe(getViewLifecycleOwner(), new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean dataBean) {
                // The detail bean is marked with editFlag and handed to CompleteDotActivity under
                // the COMPLETE_DOT request code.
                dataBean.editFlag = true;
                CompleteDotActivity.startActivity(getActivity(), RequestCode.COMPLETE_DOT, dataBean);
            }
        });

        //点位信息变更后刷新列表
        mViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<DotChangeRecordListResponse.DataBean>() {
            @Override
            public void onItemClick(DotChangeRecordListResponse.DataBean contributionDotBean, int position) {
                // FT and NFC records open their line screens by id, while all other records open
                // the point detail screen by newid rather than id.
                if (contributionDotBean.type.equals("08")) {//FT
                    FtTestLineActivity.start(DotCorrectedFragment.this, contributionDotBean.id);
                } else if (contributionDotBean.type.equals("09")) {//NFC
                    NfcTestLineActivity.start(DotCorrectedFragment.this, contributionDotBean.id);
                } else {
                    //查看详情
                    MyReleaseDotDetailActivity.startFromContribution(getActivity(), contributionDotBean.newid);
                }
            }
        });
    }

    public static DotCorrectedFragment newInstance() {
        Bundle args = new Bundle();

        // An empty arguments bundle is attached, and nothing in this class reads it.
        DotCorrectedFragment fragment = new DotCorrectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshData() {
        // Clearing the no-more-data state re-enables load-more after finishLoadMore(300, true,
        // true) has turned it off, before the first 20 rows are fetched without the load-more
        // flag.
        mRefreshLayout.setNoMoreData(false);
        mViewModel.getChangeDotRecordList(20, false);
    }

}
