/*
 * Shows a paged list of staff trajectory entries for one selected date and opens a month track or
 * zone screen when an entry or avatar is tapped. Data flows through a MonthTrackViewModel scoped
 * to the activity: this fragment asks it for pages, and the results come back on one of two
 * LiveData streams chosen by the page type. onViewCreated must run initData before initListener,
 * because the listeners use the ViewModel, page type and adapter set up there. It then makes the
 * first request only after the observers are attached.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.TrajectoryStaffListResponse;
import com.brarerio.android.znet.ftutil.colleague_track.monthtrack.MonthTrackActivity;
import com.brarerio.android.znet.ftutil.colleague_track.monthtrack.MonthTrackViewModel;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public class ColleagueTrackFragment extends BaseFragment {


    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;

    @BindView(R.id.fl_empty_view)
    FrameLayout mFlEmptyView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Backing rows for the adapter; after initData it is only cleared and appended in place, and
     * avatar clicks index into it by adapter position.
     */
    private List<TrajectoryStaffListResponse.ListBean> list = new ArrayList();

    private ColleagueTrackAdapter mAdapter;
    /**
     * 0 selects the "00" check-in flag and the punch-in stream; any other value selects "01" and
     * the no-punch-in stream.
     */
    private int pageType;
    private String keyword;
    private String mSelectDate;
    /**
     * End time captured by the last refresh of today's date, reused by load-more so every page is
     * queried against the same upper bound.
     */
    private long mRefreshTime;
    private String checkinflg="00";
    private Unbinder mUnbinder;

    public MonthTrackViewModel monthTrackViewModel;

    private void initData() {
        // Scoped to the activity, so this fragment shares the instance, its selected date and ids
        // with the activity and its other fragments.
        monthTrackViewModel = new ViewModelProvider(getActivity()).get(MonthTrackViewModel.class);
        addBaseObserver(monthTrackViewModel);
        // A fresh list each time the view is created, so a recreated view starts empty before the
        // adapter is built on it.
        list = new ArrayList();
        // Requires arguments set by newInstance; getArguments() is null otherwise and this line
        // throws.
        pageType = getArguments().getInt("page_type", 0);

        if (pageType == 0) {
            checkinflg = "00";
        } else {
            checkinflg = "01";
        }
        // Today is the default date until the ViewModel publishes another one.
        mSelectDate = TimeUtil.getDateString(new Date(), null);

        CommonUtils.initVerticalRecycleView(getActivity(), mRvRecord,
                R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_15);
        mAdapter = new ColleagueTrackAdapter(getActivity(), list, pageType);
        mRvRecord.setAdapter(mAdapter);
    }

    private void initListener() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears a no-more-data state left by an earlier page, so that paging can resume
                // after a refresh.
                refreshlayout.setNoMoreData(false);
                requestData(false);
            }
        });

        // Tied to the fragment view's lifecycle. A new date resets paging by
        // refreshing.
        monthTrackViewModel.getRefreshLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String selectData) {
                // A null date is ignored and keeps the previous mSelectDate.
                if (selectData == null) {
                    return;
                }
                mSelectDate = selectData;
                requestData(false);
            }
        });
        LiveData<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>> liveData;
        if (pageType == 0) {
            liveData = monthTrackViewModel.getPunchInResult();
        } else {
            liveData = monthTrackViewModel.getNoPunchInResult();
        }
        liveData.observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<TrajectoryStaffListResponse.ListBean>> result) {

                // A refresh replaces the rows while a load-more appends them; an empty or missing
                // listData still triggers a redraw.
                if (result.isSuccess) {
                    if (!result.isLoadMore) {
                        list.clear();
                    }

                    if (!CommonUtils.isListEmpty(result.listData)) {
                        list.addAll(result.listData);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A failure disables further loading until the next refresh resets it.
                    mSmartRefreshLayout.setNoMoreData(true);
                    monthTrackViewModel.showToast(result.message);
                }

                // For example, a successful load-more with noMoreData true ends loading and shows
                // the no-more footer, while a refresh just copies noMoreData onto the layout.
                if (result.isLoadMore) {
                    mSmartRefreshLayout.finishLoadMore(result.isSuccess);
                    if (result.noMoreData) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                } else {
                    mSmartRefreshLayout.finishRefresh(result.isSuccess);
                    mSmartRefreshLayout.setNoMoreData(result.noMoreData);
                }
                // Checked after every result, so a failed first refresh with no rows also shows
                // the empty view.
                mFlEmptyView.setVisibility(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TrajectoryStaffListResponse.ListBean>() {
            @Override
            public void onItemClick(TrajectoryStaffListResponse.ListBean item, int position) {
                // Passes the currently selected date, not today, so the month screen opens on the
                // date being viewed.
                MonthTrackActivity.start(getActivity(), item,mSelectDate);
            }
        });
        mAdapter.setSetOnAvatarClickListener(new ColleagueTrackAdapter.SetOnAvatarClickListener() {
            @Override
            public void jumpToZone(int position) {
                TrajectoryStaffListResponse.ListBean bean = list.get(position);
                FTZoneActivity.start(getActivity(), bean.uid);
            }
        });
    }

    /**
     * The only path that sets the "page_type" argument that initData reads.
     */
    public static ColleagueTrackFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("page_type", type);
        ColleagueTrackFragment instance = new ColleagueTrackFragment();
        instance.setArguments(args);
        return instance;
    }


    private void requestData(boolean isLoadMore) {
        TimeUtil.getRawTime(mSelectDate, "yyyy-MM-dd");
        // Index 0 is used as the start of the selected day and index 1 as its end.
        long[] rawTimeLongs = TimeUtil.getRawTimeLong(mSelectDate, "yyyy-MM-dd");
        long start = rawTimeLongs[0];
        long minTime = rawTimeLongs[1];
        long endms = minTime;
        boolean isToday = TimeUtil.isToday(mSelectDate);
        // For today, a refresh ends at the current time and stores it; a load-more reuses it when
        // one was stored (mRefreshTime > 0), otherwise it falls back to the day's end.
        if (isToday) {
            if (!isLoadMore) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"), Locale.CHINA);
                endms = calendar.getTimeInMillis();
                mRefreshTime = endms;
            } else if (mRefreshTime > 0) {
                endms = mRefreshTime;
            }
        }

        if (!isLoadMore) {//刷新，获取签到、未签到两种数据
            // Each flag's result arrives on its own LiveData, so a refresh also updates the list
            // shown for the other page type.
            monthTrackViewModel.getPersonTrackListInfo(keyword, isLoadMore, "00", mSelectDate, start, endms, monthTrackViewModel.getIds());

            monthTrackViewModel.getPersonTrackListInfo(keyword, isLoadMore, "01", mSelectDate, start, endms, monthTrackViewModel.getIds());

        } else {//加载更多,根据类型判断
            // Paging only concerns this fragment's own list, so only its own flag is requested.
            monthTrackViewModel.getPersonTrackListInfo(keyword, isLoadMore, checkinflg, mSelectDate, start, endms, monthTrackViewModel.getIds());

        }
    }
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_colleague_track_list, container, false);
        // The returned Unbinder must be released in onDestroyView before the views go away.
        mUnbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulling it stops a second onDestroyView from unbinding twice, which the binding
            // rejects with an exception.
            mUnbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        requestData(false);
    }

}
