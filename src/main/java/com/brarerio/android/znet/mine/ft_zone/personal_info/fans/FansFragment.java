/*
 * Shows a paged list of the user's fans with pull-to-refresh, handles follow toggles and opens a
 * fan's zone. onCreateView inflates the root once, then runs initView, initData, initListener and
 * refreshData in that order, since each step uses fields set by the step before. The
 * activity-scoped FanFragmentViewModel answers refresh and load-more through one LiveData. The
 * observer updates the spinner, the empty view and mBeanList, which the adapter reads directly.
 * Row clicks return through FansAdapter.OnMoreOptionsListener, and a "refresh_fans_page" event
 * carrying a user id flips the follow flag of the matching row.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.fans;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.brarerio.android.znet.bean.FTFanListResponse;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private FansAdapter mMyAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * The same instance is given to the adapter and is only cleared and appended, so positions
     * reported by the adapter index into it directly.
     */
    private List<FTFanListResponse.DataBean> mBeanList;
    public View rootView;
    private TextView mTvEmptyView;

    private FanFragmentViewModel mFanFragmentViewModel;
    /**
     * Total fan count from the last result; it is used only to choose the empty-view visibility.
     */
    private int fansOnNum = 0;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The root is kept across view recreation and reused, while the init steps still run every
        // time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_ft_mydatafans, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        refreshData();
        return rootView;
    }

    private void initView(View root) {
        mRecyclerView = root.findViewById(R.id.rlv_fans);
        refreshLayout = root.findViewById(R.id.srl_refresh);
        mTvEmptyView = root.findViewById(R.id.tv_empty_view);
    }

    private void refreshData() {
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        mFanFragmentViewModel.queryFans(false);
    }

    private void initData() {
        mBeanList = new ArrayList<>();
        mMyAdapter = new FansAdapter(getContext(), mBeanList);
        mRecyclerView.setAdapter(mMyAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mFanFragmentViewModel = new ViewModelProvider(getActivity()).get(FanFragmentViewModel.class);
        addBaseObserver(mFanFragmentViewModel);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshData();
                // A pull-to-refresh also sends "reduce_fans_num" with true, whereas clearing a
                // single row's new-fan flag sends it with false.
                mFanFragmentViewModel.sendEvent("reduce_fans_num",true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                mFanFragmentViewModel.queryFans(true);
            }
        });

        mFanFragmentViewModel.getFTFanListResponse().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<FTFanListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<FTFanListResponse.DataBean>> listBaseListResult) {
                fansOnNum = listBaseListResult.totalRows;
                // The empty view is driven by the result's totalRows rather than by the size of
                // mBeanList.
                mTvEmptyView.setVisibility(fansOnNum > 0 ? View.INVISIBLE : View.VISIBLE);
                if (listBaseListResult.isLoadMore) {
                    refreshLayout.finishLoadMore(listBaseListResult.isSuccess);
                    if (listBaseListResult.noMoreData) refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh(listBaseListResult.isSuccess);
                    refreshLayout.setNoMoreData(listBaseListResult.noMoreData);
                }
                // A refresh clears the list even when it failed, so a failed refresh leaves it
                // empty, while a failed load-more keeps the rows already shown.
                if (!listBaseListResult.isLoadMore) {
                    mBeanList.clear();
                }
                // On failure listData is not read; the adapter is still notified so that a cleared
                // list is redrawn.
                if (!listBaseListResult.isSuccess) {
                    mMyAdapter.notifyDataSetChanged();
                    return;
                }
                mBeanList.addAll(listBaseListResult.listData);
                mMyAdapter.notifyDataSetChanged();
            }
        });

        mMyAdapter.setMoreOptionsListener(new FansAdapter.OnMoreOptionsListener() {
            @Override
            public void doConcern(int pos) {
                FTFanListResponse.DataBean bean = mBeanList.get(pos);
                // The request gets the flag as it stood before the toggle, with push flag "00".
                // Example: "01" is sent and the row becomes "00" at once, without waiting for the
                // response. Only this row is then redrawn, with the "payloads_concern" payload.
                mFanFragmentViewModel.doConcern(bean.concernflg,bean.createuid,"00");
                bean.concernflg = "01".equals(bean.concernflg) ? "00" : "01";
                mMyAdapter.notifyDataItemChanged(pos, "payloads_concern");
                //减少红点显示数量
                newFansReduceNum(bean);
            }

            @Override
            public void jumpToZone(int pos) {
                FTFanListResponse.DataBean bean = mBeanList.get(pos);
                // The new-fan flag is cleared before the zone opens, so the row's tag stays hidden
                // when the user comes back.
                newFansReduceNum(bean);
                FTZoneActivity.start(FansFragment.this, bean.createuid);
            }
        });

        mFanFragmentViewModel.registerEvent("refresh_fans_page", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String concernedUid) {
                // Only the first row whose createuid matches is flipped; a uid not in the list
                // changes nothing.
                for (int i = 0; i < mBeanList.size(); i++) {
                    FTFanListResponse.DataBean bean = mBeanList.get(i);
                    if (TextUtils.equals(bean.createuid, concernedUid)) {
                        mBeanList.get(i).concernflg = "01".equals(bean.concernflg) ? "00" : "01";
                        mMyAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });

    }

    /**
     * Only rows whose nfansflg is "01" send the reduce event. The flag is then cleared, so each
     * row sends the event at most once.
     */
    private void newFansReduceNum(FTFanListResponse.DataBean dataBean) {
        if (TextUtils.equals(dataBean.nfansflg, "01")) {
            //减少红点显示数量
            mFanFragmentViewModel.sendEvent("reduce_fans_num", false);
            // Clearing the flag also keeps the tag hidden on later binds, since the adapter hides
            // it for "00".
            dataBean.nfansflg = "00";
        }
    }
}
