/*
 * Shows the current user's punch-in location records as a pull-to-refresh, paged list in which
 * each entry holds its own list of check-ins. onCreateView finds the views, then builds the list,
 * adapter and activity-scoped PunchInViewModel, then attaches listeners and LiveData observers.
 * Finally it either asks the view model to load the preference cache or requests the first page of
 * 20. Cache, network and delete paths all change mDataList, the one list the adapter renders, in
 * place. A pull-down, or a "punch_in_change_evevt" event, restarts paging from the first page.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.PunchInLocationListBean;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationRecordFragment extends BaseFragment {

    private final String TAG = LocationRecordFragment.class.getSimpleName();
    /**
     * Kept across view recreation: onCreateView inflates it only once, and onDestroyView detaches
     * it so the same view can be returned again.
     */
    private View rootView;
    private TextView mTvYear;
    private RecyclerView.OnScrollListener mScrollListener;
    private TextView mTvName;
    private RecyclerView mRvData;
    /**
     * The adapter is given this same instance, so later updates clear, add to or remove from it in
     * place rather than replacing it.
     */
    private List<PunchInLocationListBean.DataBean> mDataList;
    public SmartRefreshLayout refreshLayout;
    private PunchInViewModel mViewModel;
    private LocationRecordAdapter mAdapter;
    private TextView mTvEmptyView;
    /**
     * Preferences key for the cached list, under the current user's uid.
     */
    private static String cacheKey() {
        // The uid is part of the key, so each signed-in user reads and writes a separate cached
        // list.
        return "/cjMap/getZNetLocationRecord" + UserRepository.getInstance().getUid();
    }
    private LinearLayout mLlRefresh;

    public LocationRecordFragment() {
        // Required empty public constructor
    }

    public static LocationRecordFragment newInstance() {
        LocationRecordFragment fragment = new LocationRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        // A short name wins. Otherwise, when both inside and sea flags are set, the family name's
        // letters decide the order: realName "Anna" with familyName "Smith" shows "Anna Smith",
        // while a family name with no Latin letter goes first with no space. Any other case shows
        // the handled real name.
        if (TextUtils.isEmpty(UserRepository.getInstance().getShortName())) {
            if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() &&
                    UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                this.mTvName.setText(UserRepository.getInstance().getRealName() + " " + UserRepository.getInstance().familyName());
            } else if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() &&
                    !UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                this.mTvName.setText(UserRepository.getInstance().familyName() + UserRepository.getInstance().getRealName());
            } else {
                this.mTvName.setText(StringUtils.handleString(UserRepository.getInstance().getRealName()));
            }
        } else {
            this.mTvName.setText(UserRepository.getInstance().getShortName());
        }
        mDataList = new ArrayList<>();
        CommonUtils.initVerticalRecycleView(getActivity(), mRvData,
                R.drawable.recycler_view_divider_bg_height_24,
                R.drawable.recycler_view_divider_bg_height_6);
        mAdapter = new LocationRecordAdapter(getActivity(),
                mDataList);
        mRvData.setAdapter(mAdapter);
        // The view model is scoped to the activity, so it outlives this fragment's view and is
        // shared with anything else in the activity that uses the same scope.
        mViewModel = new ViewModelProvider(getActivity()).get(PunchInViewModel.class);
        addBaseObserver(mViewModel);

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
                // Passing true marks the request as load-more, so the network observer appends the
                // next 20 rows instead of clearing the list.
                mViewModel.getPunchInLocationListData(20, true);
            }
        });
        //滑动完成后显示年份
        if (mScrollListener != null) {
            // onCreateView can run again on the kept rootView and RecyclerView, so the old
            // listener is removed first to stop listeners piling up.
            mRvData.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mRvData.getLayoutManager();
                // The first visible position indexes mDataList directly. The year label appears
                // only when that entry's year differs from the current year; an entry from an
                // earlier year shows its year followed by the year suffix string.
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                if (!CommonUtils.isListEmpty(mDataList)) {
                    String year = TimeUtil.getYear(mDataList.get(firstVisibleItemPosition).time);
                    if (!TimeUtil.getCurrentYear().equals(year)) {
                        mTvYear.setVisibility(View.VISIBLE);
                        mTvYear.setText(year + getString(R.string.timepicker_year));
                    } else {
                        mTvYear.setVisibility(View.GONE);
                    }
                }
            }
        };
        mRvData.addOnScrollListener(mScrollListener);
        //打卡点长按
        mAdapter.setItemClickListener(new LocationRecordAdapter.ItemClickListener() {
            @Override
            public void onItemLongClick(PunchInLocationListBean.DataBean data, int pos, PunchInLocationListBean.DataBean.CheckinListBean content, int childPos, View view) {
                View tvView = view.findViewById(R.id.tv_type);
                // The popup is anchored on the row's tv_type view, and a row without one ignores
                // the long press.
                if (tvView == null) return;
                //长按打卡点删除
                DialogUtil.showDeleteFloatPopwindow(getActivity(), tvView, 0, -tvView.getHeight(), new DialogUtil.ContentClickCallback() {
                    @Override
                    public void onContentClick() {
                        // The check-in is removed first; its parent entry goes too once no
                        // check-ins are left, so no empty group stays on screen. Any exception
                        // here is printed and swallowed, and the server delete and cache write
                        // below still run.
                        try {
                            mDataList.get(pos).checkinList.remove(childPos);
                            if (CommonUtils.isListEmpty(mDataList.get(pos).checkinList)) {
                                mDataList.remove(pos);
                            }
                            mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mViewModel.deletePunchIn(content.id);
                        // The cache is rewritten after the removal so that a later cached load
                        // does not bring back the deleted check-in.
                        PreferenceUtil.put(cacheKey(), new Gson().toJson(mDataList));
                    }
                });
            }

            @Override
            public void onItemClick(PunchInLocationListBean.DataBean data, int pos, PunchInLocationListBean.DataBean.CheckinListBean content, int childPos, View view) {

            }
        });
        //缓存
        mViewModel.getPunchInLocationCache().observe(getViewLifecycleOwner(), new Observer<List<PunchInLocationListBean.DataBean>>() {
            @Override
            public void onChanged(List<PunchInLocationListBean.DataBean> listBeans) {
                // An empty cached list is ignored and the list already on screen stays.
                if (!CommonUtils.isListEmpty(listBeans)) {
                    mDataList.clear();
                    mDataList.addAll(listBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //网络回调
        mViewModel.getPunchInLocationList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<PunchInLocationListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<PunchInLocationListBean.DataBean>> listData) {
                // Both finish calls run on every response because the request may have come from
                // either a refresh or a load-more; the separate refresh row is hidden as well.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                // On failure the current rows are kept and only redrawn, but a noMoreData flag can
                // still close the load-more footer.
                if (!listData.isSuccess) {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (listData.noMoreData) {
                        // Finishes the load-more after 300 ms as successful and marks that no more
                        // data exists, so the footer stops asking for pages.
                        refreshLayout.finishLoadMore(300, true, true);
                    }
                    return;
                }
                // A refresh replaces the list with the first page, while a load-more appends the
                // new page to the end.
                if (!listData.isLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(listData.listData);
                //日期
                if (!listData.isLoadMore) {
                    // The year label is recomputed from the first entry only after a refresh,
                    // because the list then starts at its top. After a load-more the scroll
                    // listener keeps it up to date.
                    if (!CommonUtils.isListEmpty(mDataList)) {
                        String year = TimeUtil.getYear(mDataList.get(0).time);
                        if (!TimeUtil.getCurrentYear().equals(year)) {
                            mTvYear.setVisibility(View.VISIBLE);
                            mTvYear.setText(year + getString(R.string.timepicker_year));
                        } else {
                            mTvYear.setVisibility(View.GONE);
                        }
                    } else {
                        mTvYear.setVisibility(View.GONE);
                    }
                }
                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                if (listData.noMoreData) {
                    refreshLayout.finishLoadMore(300, true, true);
                }
            }
        });
        //刷新打卡点
        mViewModel.registerEvent("punch_in_change_evevt", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });
    }

    private void initView(View rootView) {
        mTvYear = rootView.findViewById(R.id.tv_year);
        mTvName = rootView.findViewById(R.id.tv_name);
        mRvData = rootView.findViewById(R.id.rv_data_list);
        mTvEmptyView = rootView.findViewById(R.id.tv_empty_view);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
        mLlRefresh = rootView.findViewById(R.id.ll_refresh);
        // Starts the header's refresh state as soon as the views are bound; the network observer
        // later ends it with finishRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated once, but initView, initData and initListener run on every call,
        // so adapter, listeners and observers are rebuilt for each new view lifecycle.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_punch_in_record, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        //第一次拉去缓存数据
        if (PreferenceUtil.contains(cacheKey())) {
            mViewModel.getPunchInLocationListCache();
        } else {
            refreshData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the kept view from its old parent avoids the framework's "child already has a
        // parent" error when onCreateView returns it again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 下啦刷新
     */
    public void refreshData() {
        // Clears the no-more-data state so load-more works again after an earlier last page, then
        // asks for the first 20 rows with isLoadMore false.
        refreshLayout.setNoMoreData(false);
        mViewModel.getPunchInLocationListData(20, false);
    }

}
