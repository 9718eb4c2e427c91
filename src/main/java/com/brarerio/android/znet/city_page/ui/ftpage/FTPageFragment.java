/*
 * Shows a city's test lines and test points on one page. newInstance stores the location in
 * arguments, and onCreateView reads them back before initView, initData and initListener run in
 * that order. initData starts the first queries on FtViewModel, and initListener registers
 * LiveData observers that turn the results into the horizontal line list (with indicator dots) and
 * the vertical point list. Sort header taps, pull-to-refresh, load-more and bus events all go back
 * through queryFtSpecialLocationList, and refreshData reloads both lists. The sort order strings
 * and the two backing lists are state shared by all of these paths.
 */
package com.brarerio.android.znet.city_page.ui.ftpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.FtSpecialLocationListResponse;
import com.brarerio.android.znet.bean.FtTestLineDetailResponse;
import com.brarerio.android.znet.bean.FtTestLineListResponse;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.TestLineBean;
import com.brarerio.android.znet.city_page.FtViewModel;
import com.brarerio.android.znet.city_page.ui.TestLineAdapter;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ft_test_line.CreateFtTestLineActivity;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.MyDotMainActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.CommonSubTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FTPageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreateView reads back, so the two must stay in
     * step.
     */
    private static final String AGR_CITY = "arg_city";
    private static final String AGR_COUNTRY = "arg_country";
    private static final String AGR_REGION = "arg_region";
    private static final String AGR_LNG = "arg_lng";
    private static final String AGR_LAT = "arg_lat";
    private static final String AGR_YLIMIT = "arg_ylimit";

    private View rootView;
    private String mSelectedCity;
    private String mSelectedCountry;
    private String mSelectedRegion;
    private double mSelectedLng;
    private double mSelectedLat;
    private String mYlimit;
    private RecyclerView mRvTestLine;
    private LinearLayout mLlIndicator;
    /**
     * Index of the indicator dot currently drawn as selected, so the scroll listener can reset it
     * when the first visible test line changes.
     */
    private int lastPosition;

    private RecyclerView mRvTestPoint;
    private TextView mTvSortLeft, mTvSortLevel, mTvSortRight;
    /**
     * Only one of these is non-empty at a time: "" means that column is not sorting, otherwise
     * "desc" or "asc". Level starts as "desc", which matches the selected level header set up in
     * initView.
     */
    public String leftSortOrder = "", rightSortOrder = "", levelSortOrder = "desc";

    private FtViewModel ftViewModel;
    public DotViewModel dotViewModel;
    public SmartRefreshLayout refreshLayout;
    private CommonSubTitle mCstTestLine, mCstTestPoint;
    private TestLineAdapter mTestLineAdapter;
    private LinearLayout mLlTestLine, mLlTestPoint;

    /**
     * Filled only by the test line observer, which appends rows, so anything that re-queries the
     * lines must clear this list first, as refreshData does.
     */
    private List<TestLineBean> mTestLineList;

    private FTPointAdapter mFTPointAdapter;
    private TextView mTvNoTestLine;
    private TextView mTvNoTestPoint;
    /**
     * Backing rows for the point adapter; the item click handler indexes into it by adapter
     * position.
     */
    private ArrayList<FtSpecialLocationListResponse.ListBean> mTestPointList;
    private TextView mTvAddTestLine;
    private TextView mTvAddTestPoint;
    private LinearLayout mLlRefresh;

    /**
     * Use this factory rather than the constructor: onCreateView reads every value from these
     * arguments and would fail on a fragment without them.
     */
    public static FTPageFragment newInstance(String city, String country, String region, double lng, double lat, String ylimit){
        FTPageFragment fragment = new FTPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AGR_CITY, city);
        bundle.putString(AGR_COUNTRY, country);
        bundle.putString(AGR_REGION, region);
        bundle.putDouble(AGR_LNG, lng);
        bundle.putDouble(AGR_LAT, lat);
        bundle.putString(AGR_YLIMIT, ylimit);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles the three sort headers as a mutually exclusive group. The tapped header is selected,
     * and the other two are deselected with their arrows and sort strings reset. The point list is
     * then emptied and queried again with only the active order.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_sort_left) {
            mTvSortLeft.setSelected(true);
            mTvSortRight.setSelected(false);
            mTvSortLevel.setSelected(false);
            mTvSortRight.getCompoundDrawables()[2].setLevel(0);
            mTvSortLevel.getCompoundDrawables()[2].setLevel(0);
            // Index 2 is the end/right compound drawable. Its level goes 0→1, then alternates
            // 1→2→1, so level 1 pairs with "desc" and 2 with "asc", while 0 means unsorted.
            if (mTvSortLeft.getCompoundDrawables()[2].getLevel() == 0) {
                mTvSortLeft.getCompoundDrawables()[2].setLevel(1);
            } else {
                mTvSortLeft.getCompoundDrawables()[2].setLevel(mTvSortLeft
                        .getCompoundDrawables()[2].getLevel() == 1 ? 2 : 1);
            }
            rightSortOrder="";
            // From "" the toggle yields "desc", because "desc".equals("") is false; taps then go
            // "desc"→"asc"→"desc".
            leftSortOrder="desc".equals(leftSortOrder) ? "asc" : "desc";
            rightSortOrder = "";
            levelSortOrder = "";
            // Rows are dropped and the adapter redrawn before the re-sorted query.
            mTestPointList.clear();
            mFTPointAdapter.notifyDataSetChanged();
            // The three order arguments are left, right and level in the same positions as in
            // initData; the inactive ones are passed as "".
            ftViewModel.queryFtSpecialLocationList(false, 20, mSelectedCity, mSelectedCountry, leftSortOrder, "", "");
        } else if ((viewId == R.id.tv_sort_level)) {
            mTvSortLevel.setSelected(true);
            mTvSortLeft.setSelected(false);
            mTvSortRight.setSelected(false);
            mTvSortRight.getCompoundDrawables()[2].setLevel(0);
            mTvSortLeft.getCompoundDrawables()[2].setLevel(0);
            if (mTvSortLevel.getCompoundDrawables()[2].getLevel() == 0) {
                mTvSortLevel.getCompoundDrawables()[2].setLevel(1);
            } else {
                mTvSortLevel.getCompoundDrawables()[2].setLevel(mTvSortLevel
                        .getCompoundDrawables()[2].getLevel() == 1 ? 2 : 1);
            }
            leftSortOrder = "";
            rightSortOrder = "";
            // Starts at "desc", so the first tap on the already selected level header gives "asc"
            // and moves its arrow from level 1 to level 2.
            levelSortOrder = "desc".equals(levelSortOrder) ? "asc" : "desc";
            mTestPointList.clear();
            mFTPointAdapter.notifyDataSetChanged();
            ftViewModel.queryFtSpecialLocationList(false, 20, mSelectedCity, mSelectedCountry, "", "", levelSortOrder);
        } else if (viewId == R.id.tv_sort_right) {
            mTvSortLeft.setSelected(false);
            mTvSortLevel.setSelected(false);
            mTvSortRight.setSelected(true);
            mTvSortLeft.getCompoundDrawables()[2].setLevel(0);
            mTvSortLevel.getCompoundDrawables()[2].setLevel(0);
            if (mTvSortRight.getCompoundDrawables()[2].getLevel() == 0) {
                mTvSortRight.getCompoundDrawables()[2].setLevel(1);
            } else {
                mTvSortRight.getCompoundDrawables()[2].setLevel(mTvSortRight
                        .getCompoundDrawables()[2].getLevel() == 1 ? 2 : 1);
            }
            leftSortOrder = "";
            levelSortOrder = "";
            // Right-column toggle; left and level were cleared just above, so only this order
            // reaches the query.
            rightSortOrder = "desc".equals(rightSortOrder) ? "asc" : "desc";
            leftSortOrder = "";
            mTestPointList.clear();
            mFTPointAdapter.notifyDataSetChanged();
            ftViewModel.queryFtSpecialLocationList(false, 20, mSelectedCity, mSelectedCountry, "", rightSortOrder, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, but the three init
        // steps below still run each time. They create new lists and adapters and register
        // observers on the new view lifecycle.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ft_page_fragment, container, false);
        }

        // Assumes the fragment was built by newInstance; a fragment without arguments would throw
        // on the next line.
        Bundle arguments = getArguments();
        mSelectedCity = arguments.getString(AGR_CITY);
        mSelectedCountry = arguments.getString(AGR_COUNTRY);
        mSelectedRegion = arguments.getString(AGR_REGION);
        mSelectedLng = arguments.getDouble(AGR_LNG);
        mSelectedLat = arguments.getDouble(AGR_LAT);
        mYlimit = arguments.getString(AGR_YLIMIT);

        // initListener needs the adapters and view models that initData creates, and initData
        // needs the views found by initView, so this order must hold.
        initView(rootView);
        initData();
        initListener();

        return rootView;
    }


    private void initView(@NonNull View rootView) {
        mRvTestLine = rootView.findViewById(R.id.rv_test_line);
        mLlIndicator = rootView.findViewById(R.id.ll_indicator);
        mCstTestLine = rootView.findViewById(R.id.cst_test_line);
        mCstTestPoint = rootView.findViewById(R.id.cst_test_point);
        mTvAddTestLine = mCstTestLine.findViewById(R.id.tv_add);
        mTvAddTestPoint = mCstTestPoint.findViewById(R.id.tv_add);
        mLlTestLine = rootView.findViewById(R.id.ll_test_line);
        mLlTestPoint = rootView.findViewById(R.id.ll_test_point);
        mTvNoTestLine = rootView.findViewById(R.id.tv_no_test_line);
        mTvNoTestPoint = rootView.findViewById(R.id.tv_no_test_point);

        mRvTestPoint = rootView.findViewById(R.id.rv_test_point);
        mTvSortLeft = rootView.findViewById(R.id.tv_sort_left);
        mTvSortLevel = rootView.findViewById(R.id.tv_sort_level);
        mTvSortRight = rootView.findViewById(R.id.tv_sort_right);

        // Initial header state matches the field defaults: level selected with arrow level 1
        // ("desc"), left and right unselected at level 0.
        mTvSortLeft.setSelected(false);
        mTvSortLevel.setSelected(true);
        mTvSortLeft.getCompoundDrawables()[2].setLevel(0);
        mTvSortLevel.getCompoundDrawables()[2].setLevel(1);

        mTvSortRight.setSelected(false);
        mTvSortRight.getCompoundDrawables()[2].setLevel(0);

        refreshLayout = rootView.findViewById(R.id.srl_refresh);
        mLlRefresh = rootView.findViewById(R.id.ll_refresh);
    }


    private void initData() {
        // The factory passes mYlimit into FtViewModel. Scoping to this fragment gives back the
        // same ViewModel instance when the view is recreated.
        ftViewModel = new ViewModelProvider(this, new FtViewModel.ViewModelFactory(mYlimit)).get(FtViewModel.class);
        addBaseObserver(ftViewModel);
        // Queries go out before the observers exist. Results reach the lists through LiveData
        // observers registered later in initListener, which get the latest value once they become
        // active.
        ftViewModel.queryFtTestLineList(1, 50, mSelectedCity, mSelectedCountry, "00");
        ftViewModel.queryFtSpecialLocationList(true, 20, mSelectedCity, mSelectedCountry, leftSortOrder, rightSortOrder, levelSortOrder);
        mTestLineList = new ArrayList<>();
        lastPosition = 0;
        // The cast holds because mTestLineList was just created as an ArrayList. The fragment
        // mutates both lists in place and calls notifyDataSetChanged itself.
        mTestLineAdapter = new TestLineAdapter((ArrayList<TestLineBean>) mTestLineList, getContext());
        CommonUtils.initHorizontalRecycleView(getContext(), mRvTestLine, com.brarerio.android.znet.R.drawable.recycler_view_divider_bg_width_10,
                com.brarerio.android.znet.R.drawable.recycler_view_divider_bg_width_15);
        mRvTestLine.setAdapter(mTestLineAdapter);
        mTestPointList = new ArrayList<>();
        mFTPointAdapter = new FTPointAdapter(mTestPointList, getContext());
        CommonUtils.initVerticalRecycleView(getContext(), mRvTestPoint, com.brarerio.android.znet.R.drawable.recycler_view_divider_bg_height_12);
        mRvTestPoint.setAdapter(mFTPointAdapter);
        dotViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(dotViewModel);
    }

    private void initListener() {
        // Keeps the indicator dots under the horizontal test line list in step with scrolling by
        // highlighting the dot for the first visible item.
        mRvTestLine.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int index;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvTestLine.getLayoutManager();
                // If no item fits entirely, for example when one wide card straddles the edge,
                // fall back to the first partly visible item. With item 2 cut off and item 3 fully
                // shown, index is 3.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == -1) {
                    index = linearLayoutManager.findFirstVisibleItemPosition();
                } else {
                    index = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                }
                if (mLlIndicator != null && mLlIndicator.getChildAt(index) != null) {
                    mLlIndicator.getChildAt(index).setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                }
                // Only the previous dot is reset. getChildAt returns null for an index outside the
                // child range, which covers index -1 on an empty list.
                if (index != lastPosition) {
                    if (mLlIndicator.getChildAt(lastPosition) != null) {
                        mLlIndicator.getChildAt(lastPosition).setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                    }
                }
                lastPosition = index;
            }
        });
        mTvSortLeft.setOnClickListener(this);
        mTvSortLevel.setOnClickListener(this);
        mTvSortRight.setOnClickListener(this);
        mTvAddTestLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateFtTestLineActivity.start(getActivity(), mSelectedCountry, mSelectedCity, mSelectedRegion, new FtTestLineDetailResponse.FtTestLineBean());
            }
        });
        mTvAddTestPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the user's own dots for this city and country. With none, it opens the
                // create-dot screen; otherwise it opens the user's dot list.
                dotViewModel.getMineDot(2, "", mSelectedCity, mSelectedCountry, new CommonCallback<List<MineDotBean.DataBean>>() {
                    @Override
                    public void onError(String errorInfo) {
                        Debug.log(TAG, "" + errorInfo);
                    }

                    @Override
                    public void onSuccess(List<MineDotBean.DataBean> data) {
                        if (data == null || data.isEmpty()) {
                            // The two slot lists are read from LiveDataBus channels and handed to
                            // the create screen as they are. Neither value is checked here.
                            CopyOnWriteArrayList slot1Data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot1_data").getValue();
                            CopyOnWriteArrayList slot2Data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot2_data").getValue();
                            CreateDotActivity.startActivity(getActivity(), RequestCode.RECORD_DOT, slot1Data, slot2Data, mSelectedCity, mSelectedCountry);
                        } else {
                            MyDotMainActivity.start(getActivity(), mSelectedCity, mSelectedCountry);
                        }
                    }
                });
            }
        });
        mFTPointAdapter.setOnItemClickListener(new FTPointAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String id) {
                // Prefers the row's dotid when it is present and falls back to the id the adapter
                // passes in.
                if (TextUtils.isEmpty(mTestPointList.get(position).dotid)) {
                    MyReleaseDotDetailActivity.start(FTPageFragment.this.getActivity(), id);
                } else {
                    MyReleaseDotDetailActivity.start(FTPageFragment.this.getActivity(), mTestPointList.get(position).dotid);
                }
            }
        });
        mTestLineAdapter.setOnItemClickListener(new TestLineAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String id) {
                FtTestLineActivity.start(FTPageFragment.this.getActivity(), id);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both lists rather than only the points.
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current sort strings, so later pages follow the order
                // picked in onClick.
                ftViewModel.queryFtSpecialLocationList(true, 20, mSelectedCity, mSelectedCountry, leftSortOrder, rightSortOrder,levelSortOrder);
            }
        });
        // Builds one TestLineBean per returned line, appends them, and rebuilds one indicator dot
        // per entry in mTestLineList. A null result or null listData is ignored, leaving the page
        // unchanged.
        ftViewModel.getFtTestLineListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<FtTestLineListResponse.ListBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<FtTestLineListResponse.ListBean>> listBeans) {
                if (listBeans == null || listBeans.listData == null) {
                    return;
                }
                mCstTestLine.setNum(listBeans.totalRows);
                if (listBeans.listData.isEmpty()){
                    mLlTestLine.setVisibility( View.GONE);
                    mTvNoTestLine.setVisibility(View.VISIBLE);
                }else{
                    mLlTestLine.setVisibility( View.VISIBLE);
                    mTvNoTestLine.setVisibility(View.GONE);
                }
                // Rows are appended, not replaced. A second delivery without a prior clear would
                // duplicate lines and dots.
                for (FtTestLineListResponse.ListBean listBean : listBeans.listData) {
                    // 拨测线
                    String[] urls = new Gson().fromJson(listBean.getPicurl(), String[].class);
                    // picurl holds a JSON array of image URLs and only the first is shown. A null
                    // or empty array gives "", since Gson returns null for a null string.
                    String url = urls == null || urls.length == 0 ? "" : urls[0];
                    String operators = "";
                    String networks = "";
                    // With more than one operator, names are joined by "、" and networks stay "".
                    // Example: A, B, C gives "A、B、C". With one operator and at least one network,
                    // networks are joined by ",": A with 4G and 5G gives "A" and "4G,5G". With one
                    // operator and no networks, both stay "".
                    if (listBean.getOperaterBean().size() > 1) {
                        int i = 0;
                        for (; i < listBean.getOperaterBean().size() - 1; i++) {
                            FtTestLineListResponse.ListBean.operaterBean operaterBean = listBean.getOperaterBean().get(i);
                            operators = operators + operaterBean.getNewOperator() + "、";
                        }
                        operators = operators + listBean.getOperaterBean().get(i).getNewOperator();
                    } else if (listBean.getOperaterBean().size() > 0 && listBean.getWorkNetBean().size() > 0) {
                        int j = 0;
                        operators = operators + listBean.getOperaterBean().get(0).getNewOperator();
                        for (; j < listBean.getWorkNetBean().size() - 1; j++) {
                            String network = listBean.getWorkNetBean().get(j).getNewNetWork() + ",";
                            networks = networks + network;
                        }
                        networks = networks + listBean.getWorkNetBean().get(j).getNewNetWork();
                    }
                    TestLineBean testLineBean = new TestLineBean(url, listBean.getLinename(), operators, listBean.getId(), networks);
                    mTestLineList.add(testLineBean);
                }
                // Dots are rebuilt from scratch with the first one selected and a 4dp end margin.
                // The list is then scrolled back to the start to match that dot.
                mLlIndicator.removeAllViews();
                for (int i = 0; i < mTestLineList.size(); i++) {
                    ImageView indicatorIv = new ImageView(getContext());
                    if (i == 0) {
                        indicatorIv.setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                    } else {
                        indicatorIv.setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMarginEnd(SizeUtil.dip2px(getContext(), 4));
                    indicatorIv.setLayoutParams(lp);
                    mLlIndicator.addView(indicatorIv);
                }
                mTestLineAdapter.notifyDataSetChanged();
                mRvTestLine.scrollToPosition(0);
            }
        });
        ftViewModel.getFtSpecialLocationListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<FtSpecialLocationListResponse.ListBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<FtSpecialLocationListResponse.ListBean>> listBeans) {
                // Both spinners are stopped first so a refresh or load-more never stays running,
                // whatever the result holds.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A non-load-more result replaces the list, while a load-more result is added to
                // the end.
                if (!listBeans.isLoadMore) {
                    mTestPointList.clear();
                }
                mCstTestPoint.setNum(listBeans.totalRows);
                mTestPointList.addAll(listBeans.listData);
                mFTPointAdapter.notifyDataSetChanged();
                // Ends the load-more after 300 ms as successful with no more data, which stops
                // further load-more calls until refreshData calls setNoMoreData(false).
                if (listBeans.noMoreData) {
                    refreshLayout.finishLoadMore(300, true, true);
                }
                // The list and its empty label are shown as opposites based on the combined row
                // count, not just this page.
                mLlTestPoint.setVisibility(mTestPointList.size() > 0 ? View.VISIBLE : View.GONE);
                mTvNoTestPoint.setVisibility(mTestPointList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Changes published for dots, levels or test lines elsewhere all lead to a full reload of
        // this page.
        dotViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });
        dotViewModel.registerEvent("refresh_level", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });

        ftViewModel.registerEvent("ft_test_line_event", BaseEvent.class).observe(getViewLifecycleOwner(), (BaseEvent event) -> {
            refreshData();
        });
        ftViewModel.registerEvent("edit_ft_test_line_event", BaseEvent.class).observe(getViewLifecycleOwner(), (BaseEvent event) -> {
            refreshData();
        });
    }

    /**
     * Empties both lists and redraws before querying, because the test line observer only appends.
     * Without the clear, each refresh would duplicate every line.
     */
    public void refreshData() {
        mTestPointList.clear();
        mTestLineList.clear();
        mFTPointAdapter.notifyDataSetChanged();
        mTestLineAdapter.notifyDataSetChanged();
        // Re-enables load-more, which a previous last page had turned off with noMoreData.
        refreshLayout.setNoMoreData(false);
        ftViewModel.queryFtTestLineList(1, 50, mSelectedCity, mSelectedCountry, "00");
        // Reloads the points from the first page with the current sort strings, so a refresh keeps
        // the chosen order.
        ftViewModel.queryFtSpecialLocationList(false, 20, mSelectedCity, mSelectedCountry, leftSortOrder, rightSortOrder,levelSortOrder);
    }
}
