/*
 * Shows the UserZoneAllRecordListBean records for the uid given to newInstance as a paged list
 * with pull-to-refresh and load more. Queries go to the FtZoneDetailViewModel shared through the
 * host activity. Results arrive through its getmUserZoneAllRecordList LiveData, where each one
 * either replaces or extends mDataList before the adapter is notified. Two view-model events
 * trigger a reload from the first page: one through the refresh animation and one directly. A tap
 * branches first on the record's mold, then on its type, to choose which detail activity to open.
 */
package com.brarerio.android.znet.mine.ft_zone.sub_list;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.UserZoneAllRecordListBean;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.mine.ft_zone.FtZoneDetailViewModel;
import com.brarerio.android.znet.mine.ft_zone.sub_list.adapter.FTZoneAllAdapter;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FTZoneAllFragment extends BaseFragment {
    private View rootView;
    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    public SmartRefreshLayout refreshLayout;
    private LinearLayout mLlrefresh;
    private FTZoneAllAdapter mAdapter;
    /**
     * Filled only by the observer: cleared when a result is not a load more, and extended by each
     * successful page before notifyDataSetChanged.
     */
    private List<UserZoneAllRecordListBean.DataBean> mDataList;
    /**
     * Scoped to the host activity rather than this fragment, so its LiveData and events are shared
     * with other fragments created under the same activity.
     */
    private FtZoneDetailViewModel mViewModel;
    /**
     * Set in onCreate from the "mUid" argument written by newInstance; remains null when the
     * fragment has no arguments.
     */
    private String uid;

    public static FTZoneAllFragment newInstance(String uid) {
        FTZoneAllFragment fragment = new FTZoneAllFragment();
        Bundle args = new Bundle();
        args.putString("mUid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            uid = bundle.getString("mUid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view inflated earlier if there is one, yet initView, initData and
        // initListener run again on every call and replace the list, adapter and observers.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zone_all_list, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        // Runs after initListener, so the observer is already attached when the first page is
        // requested.
        refreshData();
        return rootView;
    }

    private void initView(View rootView) {
        mRvData = rootView.findViewById(R.id.rv_ft_zone_enter_list);
        mTvEmptyView = rootView.findViewById(R.id.tv_empty_view);
        mLlrefresh = rootView.findViewById(R.id.ll_refresh);
        // The loading placeholder is hidden by the first result, whether that result succeeded or
        // failed.
        mLlrefresh.setVisibility(View.VISIBLE);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new FTZoneAllAdapter(getContext(), mDataList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(mLinearLayoutManager);
        mRvData.setNestedScrollingEnabled(true);
        mRvData.setAdapter(mAdapter);
        mViewModel = new ViewModelProvider(getActivity()).get(FtZoneDetailViewModel.class);
        addBaseObserver(mViewModel);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes true to ask for the next page, where refreshData passes false; the
                // matching result extends the list instead of replacing it.
                mViewModel.queryUserZoneAllRecord(uid, 20, true);
            }
        });
        mViewModel.getmUserZoneAllRecordList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<UserZoneAllRecordListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<UserZoneAllRecordListBean.DataBean>> result) {
                // One result may close either a pull-down refresh or a load more, so both are
                // finished every time.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mLlrefresh.setVisibility(View.GONE);
                // The list is cleared before success is checked. A failed refresh therefore
                // empties the screen and shows the empty view, while a failed load more keeps what
                // was already loaded.
                if (!result.isLoadMore) {
                    mDataList.clear();
                }
                if (result.isSuccess) {
                    mDataList.addAll(result.listData);
                    mAdapter.notifyDataSetChanged();
                    // For example, a 20-row refresh followed by a 3-row load more leaves 23 rows
                    // and the empty view hidden; an empty refresh leaves 0 rows and shows it.
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (result.noMoreData) {
                        // Finishes load more after a 300 ms delay, reports success, and sets the
                        // no-more-data state that blocks load more until refreshData resets it.
                        refreshLayout.finishLoadMore(300, true, true);
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        mViewModel.registerEvent("contribution_add_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                // autoRefresh plays the pull-down animation and fires the OnRefreshListener above,
                // which ends in refreshData.
                refreshLayout.autoRefresh();
            }
        });

        mViewModel.registerEvent("punch_in_change_evevt", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                // This event reloads at once through refreshData, without the refresh animation.
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<UserZoneAllRecordListBean.DataBean>() {
            @Override
            public void onItemClick(UserZoneAllRecordListBean.DataBean item, int pos) {
                // Mold "00" rows open PunchInDetailActivity, but only when there is a description
                // or a picture URL; a row with neither does nothing. Every other mold is routed by
                // type below, with the item id.
                if (item.mold.equals("00")) {
                    if (!StringUtils.isEmptyString(item.description) || !StringUtils.isEmptyString(item.picurl)) {//带着内容或者图片
                        PunchInDetailActivity.start(FTZoneAllFragment.this, item.id);
                    }
                } else {
                    if (item.type.equals("08")) {
                        //考察线
                        FtTestLineActivity.start(FTZoneAllFragment.this, item.id);
                    } else if (item.type.equals("09")) {
                        // Type "09" has its own activity; types other than "08" and "09" fall
                        // through to the dot detail screen.
                        NfcTestLineActivity.start(FTZoneAllFragment.this, item.id);
                    } else {
                        //转为点记录
                        MyReleaseDotDetailActivity.start(FTZoneAllFragment.this, item.id);
                    }
                }
            }
        });
    }
    /**
     * Clears the no-more-data flag before asking for the first page, so load more is possible
     * again after a previous last page.
     */
    public void refreshData(){
        refreshLayout.setNoMoreData(false);
        mViewModel.queryUserZoneAllRecord(uid, 20, false);
    };
}
