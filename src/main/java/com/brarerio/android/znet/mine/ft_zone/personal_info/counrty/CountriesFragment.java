/*
 * Shows a paged list of countries with pull-to-refresh. onCreateView keeps one inflated root, then
 * looks up views, builds the adapter and the view model, wires listeners and requests page 1. That
 * order matters because initListener and refreshData both use the view model made in initData.
 * Refresh and load-more gestures call queryCountry, and a single LiveData observer receives every
 * result. The observer ends the spinner, replaces or extends mDataList (the list the adapter
 * holds) and toggles the empty view.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.counrty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.brarerio.android.znet.bean.FTCountriesListResponse;
import com.brarerio.android.znet.util.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class CountriesFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * This same instance is handed to the adapter and is only cleared and appended, never
     * replaced, so the adapter always sees the current rows.
     */
    private List<FTCountriesListResponse.DataBean> mDataList;
    private CountriesAdapter countriesAdapter;
    private TextView mTvEmptyView;

    private CountryFragmentViewModel mCountryFragmentViewModel;
    public View rootView;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The root is kept across view recreation, so a second onCreateView reuses it instead of
        // inflating again, while the init steps still run each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_countries, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        refreshData();
        return rootView;
    }

    private void initView(View mView) {
        mRecyclerView = mView.findViewById(R.id.rlv_countries);
        refreshLayout = mView.findViewById(R.id.srl_refresh);
        mTvEmptyView = mView.findViewById(R.id.tv_empty_view);
    }

    private void refreshData() {
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        mCountryFragmentViewModel.queryCountry(false);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        countriesAdapter = new CountriesAdapter(getContext(), mDataList);
        mRecyclerView.setAdapter(countriesAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The view model is scoped to the hosting activity, so it and its page counter outlive
        // this fragment's view.
        mCountryFragmentViewModel = new ViewModelProvider(getActivity()).get(CountryFragmentViewModel.class);
        addBaseObserver(mCountryFragmentViewModel);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                mCountryFragmentViewModel.queryCountry(true);
            }
        });
        // Observing with the view lifecycle owner ties the observer to the current view, so it is
        // removed when that view is destroyed.
        mCountryFragmentViewModel.getFTCountryListResponse().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<FTCountriesListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<FTCountriesListResponse.DataBean>> listBaseListResult) {
                // A load-more result ends the footer and may lock further loading; a refresh
                // result ends the header and sets the no-more-data state from the result.
                if (listBaseListResult.isLoadMore) {
                    refreshLayout.finishLoadMore(listBaseListResult.isSuccess);
                    if (listBaseListResult.noMoreData) refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh(listBaseListResult.isSuccess);
                    refreshLayout.setNoMoreData(listBaseListResult.noMoreData);
                }
                // A refresh replaces the rows and a load-more appends. On failure the view model
                // posts an empty listData, so a failed refresh leaves the list empty and the empty
                // view appears.
                if (!listBaseListResult.isLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(listBaseListResult.listData);
                countriesAdapter.notifyDataSetChanged();
                // The empty view follows the list actually held after the update, not the size of
                // this one result.
                mTvEmptyView.setVisibility(CommonUtils.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
            }
        });
    }

}
