/*
 * Shows a paged, pull-to-refresh list of followed users backed by FocusFragmentViewModel.
 * onCreateView calls initView, initData and initListener in that order, because initData needs the
 * looked-up views and initListener needs the adapter and view model, and then asks for page one.
 * Query results arrive through a LiveData observer that either replaces or extends mDataList,
 * which is the same list instance the adapter draws from, and the observer also ends the refresh
 * or load-more animation. Follow taps ask the view model to send the change and then flip the
 * entry's flag locally, and a "refresh_focus_page" event reloads from page one.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.focus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.FTFocusListResponse;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    private FocusFragmentViewModel mFocusFragmentViewModel;
    public View rootView;
    private TextView mTvEmptyView;
    /**
     * Backing list shared with the adapter. It is only ever cleared and refilled, never replaced,
     * so the adapter always sees the current rows.
     */
    private List<FTFocusListResponse.DataBean> mDataList;
    private FocusAdapter mMyAdapter;

    private void initData() {

        mDataList = new ArrayList<>();
        mMyAdapter = new FocusAdapter(getContext(), mDataList);
        mRecyclerView.setAdapter(mMyAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The view model is scoped to the host activity, so this fragment shares one instance,
        // including its page counter, with anything else in that activity that asks for the same
        // class.
        mFocusFragmentViewModel = new ViewModelProvider(getActivity()).get(FocusFragmentViewModel.class);
        addBaseObserver(mFocusFragmentViewModel);
    }

    private void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks the view model to advance its page counter; pull-to-refresh goes
                // through refreshData, which starts again at page one.
                mFocusFragmentViewModel.queryFocus(true);
            }
        });

        mFocusFragmentViewModel.getFTFocusListResponse().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<FTFocusListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<FTFocusListResponse.DataBean>> result) {
                // The empty text depends only on totalRows and is read before isSuccess, so it
                // shows whenever the result reports zero rows, on success or on failure.
                mTvEmptyView.setVisibility(result.totalRows > 0 ? View.INVISIBLE : View.VISIBLE);
                // Each path ends its own animation. A refresh also resets the no-more-data footer
                // from the result, while load-more only sets that footer once the last page has
                // arrived.
                if (result.isLoadMore) {
                    refreshLayout.finishLoadMore(result.isSuccess);
                    if (result.noMoreData) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishRefresh(result.isSuccess);
                    refreshLayout.setNoMoreData(result.noMoreData);
                }

                // A refresh drops the old rows before the success check, so a failed refresh
                // leaves the list empty, while a failed load-more keeps the rows already shown.
                if (!result.isLoadMore)  {
                    mDataList.clear();
                }
                if (!result.isSuccess) {
                    mMyAdapter.notifyDataSetChanged();
                    return;
                }
                mDataList.addAll(result.listData);
                mMyAdapter.notifyDataSetChanged();
            }
        });

        mMyAdapter.setMoreOptionsListener(new FocusAdapter.OnMoreOptionsListener() {

            @Override
            public void doConcern(int position) {
                FTFocusListResponse.DataBean bean = mDataList.get(position);
                // Sends the entry's current flag as the status, together with concernuid and the
                // source "00"; the request runs asynchronously.
                mFocusFragmentViewModel.doConcern(bean.concernflg, bean.concernuid, "00");
                // The flag flips locally without waiting for the reply: "01" becomes "00", and any
                // other value becomes "01".
                bean.concernflg = "01".equals(bean.concernflg) ? "00" : "01";
                // Redraws only this row, tagged with a payload, instead of rebinding the whole
                // list.
                mMyAdapter.notifyDataItemChanged(position, "payloads_concern");

            }

            @Override
            public void doTopRefresh() {}

            @Override
            public void jumpToZone(int position) {
                FTFocusListResponse.DataBean bean = mDataList.get(position);
                // Opens the zone page using the entry's uid, which is a different field from the
                // concernuid used when following.
                FTZoneActivity.start(FocusFragment.this, bean.uid);
            }
        });

        mFocusFragmentViewModel.registerEvent("refresh_focus_page", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });
    }

    private void initView(View rootView) {

        mRecyclerView = rootView.findViewById(R.id.rlv_focus);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
        mTvEmptyView = rootView.findViewById(R.id.tv_empty_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (rootView == null) {
            // rootView is kept and reused when the view is recreated, but the views, adapter,
            // observers and listeners are set up again each time.
            rootView = inflater.inflate(R.layout.fragment_focus, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        refreshData();
        return rootView;
    }

    public void refreshData() {
        // Clears the no-more-data state first so that load-more works again after an earlier load
        // reached the end.
        refreshLayout.setNoMoreData(false);
        mFocusFragmentViewModel.queryFocus(false);
    }
}
