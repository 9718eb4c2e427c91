/*
 * Shows the user's published dots as a pull-to-refresh, paged list backed by DotViewModel.
 * onViewCreated binds the views, builds the view model and adapter, then wires the listeners and
 * observers, and finally requests data. This order matters because the listeners and observers use
 * the view model and adapter built first. Refresh and load-more both call getPublishDotList with a
 * page size of 20. One observer merges each result into mDataList, updates the empty view and
 * reports the total to the parent ContributionActivity.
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
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DotSharedFragment extends BaseFragment {
    private final String mKeywords="";
    private SharedDotAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter notified, never
     * replaced.
     */
    private final List<MineDotBean.DataBean> mDataList=new ArrayList<>();
    private DotViewModel mViewModel;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    private ContributionActivity parentActivity;
    public static DotSharedFragment newInstance() {
        DotSharedFragment fragment = new DotSharedFragment();
        Bundle bundle = new Bundle();
        // The bundle is empty because newInstance takes no parameters.
        fragment.setArguments(bundle);
        return fragment;
    }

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
        // Binding must come first because initData and initListener use the bound views.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        parentActivity=(ContributionActivity)getActivity();
        // ViewModelProvider(this) scopes the view model to this fragment, not to the host
        // activity.
        mViewModel= new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);
        mAdapter = new SharedDotAdapter(getActivity(), mDataList);
        CommonUtils.initVerticalRecycleView(getActivity(), mRvData);
        mRvData.setNestedScrollingEnabled(true);
        mRvData.setAdapter(mAdapter);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing true marks the result as load-more, so the observer appends to the list
                // instead of clearing it.
                mViewModel.getPublishDotList(20, true, mKeywords);
            }
        });
        //请求我的发布点回调
        mViewModel.getPublishDotList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MineDotBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MineDotBean.DataBean>> result) {
                // Both finish calls run for every result because the observer cannot tell which
                // gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                // A result that is not load-more clears the list even when it failed. A failed
                // refresh therefore empties the list and shows the empty view.
                if (!result.isLoadMore) {
                    mDataList.clear();
                }
                if (result.isSuccess) {
                    mDataList.addAll(result.listData);
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (parentActivity!=null){
                        parentActivity.setDotSharedNum(result.totalRows);
                    }
                    if (result.noMoreData) {
                        // The arguments are a 300 ms delay, success and no-more-data, so the
                        // footer stops offering more pages until refreshData resets it.
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (result.noMoreData) {
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }
                }
            }
        });
        mViewModel.getDotDetailResult().observe(getViewLifecycleOwner(), new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean data) {
                // editFlag is set before the record goes to CompleteDotActivity under the
                // COMPLETE_DOT request code.
                data.editFlag=true;
                CompleteDotActivity.startActivity(getActivity(), RequestCode.COMPLETE_DOT, data);
            }
        });
        // Any event on this key reloads the list, and the event's content is ignored.
        mViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent event) {
                refreshData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemClick(MineDotBean.DataBean item, int position) {
                // The detail screen receives only the dot id, not the loaded record.
                MyReleaseDotDetailActivity.start(getActivity(), item.dotid);
            }
        });
    }

    private void refreshData() {
        // Resetting the no-more-data flag lets load-more work again after an earlier page reported
        // the end.
        mRefreshLayout.setNoMoreData(false);
        mViewModel.getPublishDotList(20, false,mKeywords);
    }
}
