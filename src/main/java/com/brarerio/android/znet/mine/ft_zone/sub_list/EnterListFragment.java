/*
 * Shows the UserZoneEnterRecordListBean records for the uid given to newInstance in a RecyclerView
 * that supports pull-to-refresh and load more. onCreateView wires the views, the adapter and the
 * FtZoneDetailViewModel taken from the host activity, then asks for the first page. Requests go
 * out through queryUserZoneEnterRecord, and results come back through a LiveData this fragment
 * observes, so sending and receiving are separate paths. Refresh and load more differ only in the
 * boolean sent with the query. The observer then either replaces or extends mDataList and notifies
 * the adapter. Tapping a row opens one of three detail activities, chosen by the record's type.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.UserZoneEnterRecordListBean;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.mine.ft_zone.FtZoneDetailViewModel;
import com.brarerio.android.znet.mine.ft_zone.sub_list.adapter.FTZoneEnterAdapter;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnterListFragment extends BaseFragment {
    private View rootView;
    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    public SmartRefreshLayout refreshLayout;
    private LinearLayout mLlrefresh;
    private FTZoneEnterAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction; the observer clears it on a
     * non-load-more result, appends each successful page, and then calls notifyDataSetChanged.
     */
    private List<UserZoneEnterRecordListBean.DataBean> mDataList;
    /**
     * Obtained with the host activity as owner, so any fragment of that activity asking for
     * FtZoneDetailViewModel gets this same instance and its LiveData.
     */
    private FtZoneDetailViewModel mViewModel;
    /**
     * Read from the arguments in onCreate and sent unchanged with every query; it stays null if no
     * arguments were set.
     */
    private String uid;

    /**
     * Stores uid under the key "mUid" that onCreate reads back; arguments are restored by the
     * system when the fragment is recreated.
     */
    public static EnterListFragment newInstance(String uid) {
        EnterListFragment fragment = new EnterListFragment();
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
        // The inflated view is kept and reused if onCreateView runs again, but the init steps
        // below still run each time, building a new list, adapter and observers tied to the new
        // view lifecycle.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enter_list, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        // The first page is requested last, after the observer in initListener is in place to
        // receive it.
        refreshData();
        return rootView;
    }

    private void initView(View rootView) {
        mRvData = rootView.findViewById(R.id.rv_ft_zone_enter_list);
        mTvEmptyView = rootView.findViewById(R.id.tv_empty_view);
        mLlrefresh = rootView.findViewById(R.id.ll_refresh);
        // This loading placeholder stays visible until the first result of any kind reaches the
        // observer.
        mLlrefresh.setVisibility(View.VISIBLE);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new FTZoneEnterAdapter(getContext(), mDataList);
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
                // Requests the next page with true, where refreshData passes false, so the
                // observer appends to the rows already shown.
                mViewModel.queryUserZoneEnterRecord(uid, 20, true);
            }
        });
        mViewModel.getmUserZoneEnterRecordList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<UserZoneEnterRecordListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<UserZoneEnterRecordListBean.DataBean>> result) {
                // Both finish calls run on every result, because a result may answer either a
                // pull-down refresh or a load more; the placeholder is then hidden for good.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mLlrefresh.setVisibility(View.GONE);
                // Clearing happens before success is checked, so a failed refresh leaves an empty
                // list with the empty view shown, while a failed load more keeps the earlier rows.
                if (!result.isLoadMore) {
                    mDataList.clear();
                }
                if (result.isSuccess) {
                    mDataList.addAll(result.listData);
                    mAdapter.notifyDataSetChanged();
                    // For example, successful pages of 20 and then 7 rows give 27 rows and hide
                    // the empty view, while a first page of 0 rows shows it.
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (result.noMoreData) {
                        // SmartRefreshLayout ends load more after 300 ms as a success and marks
                        // that no data remains, which stops further load-more calls until
                        // refreshData clears the flag.
                        refreshLayout.finishLoadMore(300, true, true);
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Whenever the view model delivers a "contribution_add_event" event, the list reloads from
        // the first page.
        mViewModel.registerEvent("contribution_add_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<UserZoneEnterRecordListBean.DataBean>() {
            @Override
            public void onItemClick(UserZoneEnterRecordListBean.DataBean item, int pos) {
                // A null item is ignored. Type "08" and type "09" each open their own activity,
                // and any other type opens MyReleaseDotDetailActivity, always passing the item id.
                if (item != null) {
                    if (item.type.equals("08")) {
                        FtTestLineActivity.start(EnterListFragment.this, item.id);
                    } else if (item.type.equals("09")) {
                        NfcTestLineActivity.start(EnterListFragment.this, item.id);
                    } else {
                        MyReleaseDotDetailActivity.start(EnterListFragment.this, item.id);
                    }
                }
            }
        });
    }
    /**
     * Shared by the first load, the refresh listener and the event observer. Clearing the
     * no-more-data flag first lets load more work again after an earlier last page.
     */
    public void refreshData(){
        refreshLayout.setNoMoreData(false);
        mViewModel.queryUserZoneEnterRecord(uid, 20, false);
    };
}
