/*
 * Shows a city's list of entries, filtered by one of five category tabs, with pull-to-refresh,
 * paging, a network speed badge and a button for adding a dot. onCreateView reads the city and
 * country from the arguments, then binds views, builds two view models and wires listeners, in
 * that order, since each step uses fields set by the one before. Every list query sends the shared
 * type field, which setCurrentPage derives from the tab position. Results come back through one
 * LiveData observer that fills mCszxList, stores the category counts and makes the first tab
 * selection. The refresh gesture and a dot-change event both reload through refreshData.
 */
package com.brarerio.android.znet.city_page.ui.cszx_page;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.CszxListResponse;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.city_page.CszxViewModel;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.MyDotMainActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements View.OnClickListener so that a single onClick handles all five category tabs.
 */
public class ExpPageFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_CITY = "arg_city";
    private static final String ARG_COUNTRY = "arg_country";
    private static final String ARG_REGION = "arg_region";
    private static final String ARG_LNG = "arg_lng";
    private static final String ARG_LAT = "arg_lat";
    /**
     * The ylimit value is never kept in a field; initData reads it from the arguments only to
     * build the CszxViewModel factory.
     */
    private static final String ARG_YLIMIT = "arg_ylimit";

    private View rootView;
    private ConstraintLayout mClAll;
    private ConstraintLayout mClRentCar;
    private ConstraintLayout mClAccommodation;
    private ConstraintLayout mClTrip;
    private ConstraintLayout mClFood;
    private TextView mTvAll;
    private TextView mTvRentCar;
    private TextView mTvAccommodation;
    private TextView mTvTrip;
    private TextView mTvFood;
    private TextView mTvNoData;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvCszx;
    private CszxViewModel cszxViewModel;
    private ArrayList<CszxListResponse.DataBean> mCszxList;
    private CszxAdapter mCszxAdapter;
    /**
     * Index of the selected tab, from 0 to 4. It stays -1 until the first list result arrives, and
     * that result then selects tab 0.
     */
    private int curPos = -1;
    /**
     * Sum of the four category counts from the latest result. A zero count disables the matching
     * tab the next time setCurrentPage runs.
     */
    private int allCnt = 0;
    private int transportationCnt = 0;
    private int accommodationCnt = 0;
    private int tripCnt = 0;
    private int foodCnt = 0;

    private String mSelectedCity;
    private String mSelectedCountry;
    private String mSelectedRegion;
    private double mSelectedLng;
    private double mSelectedLat;

    /**
     * Raw speed code from the latest result. "00" hides the badge.
     */
    private String networkspeed = "00";
    private TextView mTvNetSpeed;

    /**
     * Category code sent with every list query. The empty string stands for all categories, and
     * only setCurrentPage changes it.
     */
    private String type = "";

    private TextView mTvAddTestPoint;
    public DotViewModel dotViewModel;

    public ExpPageFragment() {
    }

    /**
     * Everything the fragment needs goes into the argument Bundle, so the values come back when
     * the system recreates the fragment.
     */
    public static ExpPageFragment newInstance(String city, String country,String region , double lng, double lat, String ylimit) {
        ExpPageFragment fragment = new ExpPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CITY, city);
        args.putString(ARG_COUNTRY, country);
        args.putString(ARG_REGION,region);
        args.putDouble(ARG_LNG, lng);
        args.putDouble(ARG_LAT, lat);
        args.putString(ARG_YLIMIT, ylimit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and a kept view is returned again. The arguments are
        // still re-read, and the init steps still rerun against that view on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.exp_page_fragment, container, false);
        }
        // getArguments is dereferenced without a check, so instances must be made through
        // newInstance. initView must run before initData, which uses mRvCszx. initData must run
        // before initListener, which uses cszxViewModel and mCszxAdapter.
        Bundle bundle = getArguments();
        mSelectedCity = bundle.getString(ARG_CITY);
        mSelectedCountry = bundle.getString(ARG_COUNTRY);
        mSelectedRegion = bundle.getString(ARG_REGION);
        mSelectedLng = bundle.getDouble(ARG_LNG);
        mSelectedLat = bundle.getDouble(ARG_LAT);

        //初始化view
        initView(rootView);
        //请求接口
        initData();
        //注册监听
        initListener();
        return rootView;
    }


    /**
     * The view model is scoped to this fragment through a factory that carries ylimit. A second
     * pass through onCreateView gets back the same instance rather than a new one.
     */
    private void initData() {
        String ylimit = getArguments().getString(ARG_YLIMIT);
        CszxViewModel.CszxViewModelFactory factory = new CszxViewModel.CszxViewModelFactory(ylimit);
        cszxViewModel = new ViewModelProvider(this, factory).get(CszxViewModel.class);
        addBaseObserver(cszxViewModel);
        // The first query goes out before the list and adapter exist. Its result is handled only
        // once initListener observes the LiveData, which hands a newly added observer the latest
        // value.
        cszxViewModel.queryCszxList(true, 20, mSelectedCity, mSelectedCountry,type);
        mCszxList = new ArrayList<>();
        mCszxAdapter = new CszxAdapter(mCszxList, getContext());
        CommonUtils.initVerticalRecycleView(getContext(), mRvCszx, R.drawable.recycler_view_divider_bg_height_12, R.drawable.recycler_view_divider_bg_height_12);
        mRvCszx.setAdapter(mCszxAdapter);

        // Uses the default factory. This view model serves both the dot-change event and the
        // getMineDot lookup for the add button.
        dotViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(dotViewModel);
    }

    /**
     * Only binds fields. Every later step dereferences them, so this must run first.
     */
    private void initView(View v) {
        mClAll = v.findViewById(R.id.cl_all);
        mClRentCar = v.findViewById(R.id.cl_zuche);
        mClAccommodation = v.findViewById(R.id.cl_zhusu);
        mClTrip = v.findViewById(R.id.cl_chuxing);
        mClFood = v.findViewById(R.id.cl_food);
        mTvAll = v.findViewById(R.id.tv_all);
        mTvRentCar = v.findViewById(R.id.tv_zuche);
        mTvAccommodation = v.findViewById(R.id.tv_zhusu);
        mTvTrip = v.findViewById(R.id.tv_chuxing);
        mTvFood = v.findViewById(R.id.tv_food);
        mTvNoData = v.findViewById(R.id.tv_no_data);
        mRefreshLayout = v.findViewById(R.id.srl_refresh);
        mRvCszx = v.findViewById(R.id.rv_cszx);
        mTvNetSpeed = v.findViewById(R.id.tv_net_speed);
        mTvAddTestPoint = v.findViewById(R.id.tv_add);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and a dot change share this path, so both reset the footer the
                // same way.
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current type and passes true, the same flag the first query
                // in initData uses.
                cszxViewModel.queryCszxList(true, 20, mSelectedCity, mSelectedCountry,type);
            }
        });
        // The item at pos is read from mCszxList. Its dotid is preferred when present and
        // non-empty; otherwise publishUrl goes to the same start method.
        mCszxAdapter.setOnItemClickListener(new CszxAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, String publishUrl, String type) {
                //列表项有dotid时优先使用dotid
                if (mCszxList.get(pos) != null && !TextUtils.isEmpty(mCszxList.get(pos).dotid)){
                    MyReleaseDotDetailActivity.start(getActivity(), mCszxList.get(pos).dotid);
                }else{
                    MyReleaseDotDetailActivity.start(getActivity(), publishUrl);
                }
            }
        });
        // Bound to the view lifecycle, so the observer stops once the view is destroyed.
        cszxViewModel.getCszxListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResultWithOtherData<CszxListResponse, List<CszxListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResultWithOtherData<CszxListResponse, List<CszxListResponse.DataBean>> result) {

                // Both spinners are stopped first, whichever gesture started the request, so
                // neither keeps spinning even when the result is empty.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                transportationCnt = result.commonData.getTransportationcnt();
                foodCnt = result.commonData.getFoodcnt();
                accommodationCnt = result.commonData.getAccommodationcnt();
                tripCnt = result.commonData.getTripcnt();
                // For example, counts of transportation 3, food 0, accommodation 2 and trip 1 give
                // allCnt 6. The food tab is then disabled on the next setCurrentPage.
                allCnt = transportationCnt + foodCnt + accommodationCnt + tripCnt;

                networkspeed = result.commonData.getNetworkspeed();
                // The badge is updated only when OsUtils.isZh() returns true. Codes "01" to "04"
                // show it with background levels 3 down to 0; for example, "02" sets level 2. Any
                // other code leaves the visibility and level as they were.
                if (OsUtils.isZh()) {
                    mTvNetSpeed.setText(CommonUtils.getNetworkSpeed(networkspeed, getActivity()));
                    switch (networkspeed) {
                        case "00":
                            mTvNetSpeed.setVisibility(View.GONE);
                            break;
                        case "01":
                            mTvNetSpeed.setVisibility(View.VISIBLE);
                            mTvNetSpeed.getBackground().setLevel(3);
                            break;
                        case "02":
                            mTvNetSpeed.setVisibility(View.VISIBLE);
                            mTvNetSpeed.getBackground().setLevel(2);
                            break;
                        case "03":
                            mTvNetSpeed.setVisibility(View.VISIBLE);
                            mTvNetSpeed.getBackground().setLevel(1);
                            break;
                        case "04":
                            mTvNetSpeed.setVisibility(View.VISIBLE);
                            mTvNetSpeed.getBackground().setLevel(0);
                            break;
                    }
                }
                // A result that is not a load-more replaces the list; a load-more result is
                // appended to it.
                if (!result.isLoadMore) {
                    mCszxList.clear();
                }
                mCszxList.addAll(result.listData);
                mCszxAdapter.notifyDataSetChanged();
                // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends loading
                // after 300 ms and marks the end of the data. The footer then stays inactive until
                // refreshData or setCurrentPage calls setNoMoreData(false).
                if (result.noMoreData)
                    mRefreshLayout.finishLoadMore(300, true, true);
                // An empty list hides the whole refresh layout and shows the no-data text instead.
                // Pull-to-refresh cannot be used while the list is empty.
                mRefreshLayout.setVisibility(mCszxList.size() > 0 ? View.VISIBLE : View.GONE);
                mTvNoData.setVisibility(mCszxList.size() > 0 ? View.GONE : View.VISIBLE);

                // Only the first result selects a tab here, so the tab styling uses the counts
                // just stored. Later results leave the tab styling alone until a tab is tapped.
                if (curPos == -1) {
                    setCurrentPage(0);
                }
            }
        });

        //标注有变化，刷新数据
        dotViewModel.registerEvent("publish_dot_info_change", BaseEvent.class)
                .observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
                    // Any publish_dot_info_change event reloads the list from scratch with the
                    // current type.
                    @Override
                    public void onChanged(BaseEvent baseEvent) {
                        refreshData();
                    }
                });

        // All five tabs go to this fragment's onClick, which tells them apart by view id.
        mClAll.setOnClickListener(this);
        mClRentCar.setOnClickListener(this);
        mClAccommodation.setOnClickListener(this);
        mClTrip.setOnClickListener(this);
        mClFood.setOnClickListener(this);

        //添加标注
        mTvAddTestPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the user's existing dots for this city and country first. onError only
                // logs, so a failed lookup leaves the screen unchanged.
                dotViewModel.getMineDot(2, "", mSelectedCity, mSelectedCountry, new CommonCallback<List<MineDotBean.DataBean>>() {
                    @Override
                    public void onError(String msg) {
                        Debug.log(TAG,""+msg);
                    }

                    @Override
                    public void onSuccess(List<MineDotBean.DataBean> data) {
                        // A non-empty result opens the dot list screen. A null or empty result
                        // opens the create screen instead.
                        if (data != null && !data.isEmpty()) {
                            MyDotMainActivity.start(getActivity(), mSelectedCity, mSelectedCountry);
                        } else {
                            // Reads the current values of two LiveDataBus channels once, without
                            // observing them, and passes them to the create screen.
                            CopyOnWriteArrayList slot1 = (CopyOnWriteArrayList) LiveDataBus.get().with("slot1_data").getValue();
                            CopyOnWriteArrayList slot2 = (CopyOnWriteArrayList) LiveDataBus.get().with("slot2_data").getValue();

                            CreateDotActivity.startActivity(getActivity(),RequestCode.RECORD_DOT, slot1, slot2, mSelectedCity, mSelectedCountry);
                        }
                    }
                });
            }
        });
    }

    /**
     * Empties the list, turns the footer back on after a no-more-data state, then queries with the
     * false flag and the current type.
     */
    public void refreshData() {
        mCszxList.clear();
        mRefreshLayout.setNoMoreData(false);
        cszxViewModel.queryCszxList(false, 20, mSelectedCity, mSelectedCountry,type);
    }

    /**
     * setCurrentPage runs before each query because it sets type. For example, tapping cl_food
     * gives position 4, so the query sends "02". Tapping the tab that is already selected skips
     * setCurrentPage's work but still sends the query. The list is not cleared here; the observer
     * replaces it when the result is not a load-more.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_all:
                setCurrentPage(0);
                cszxViewModel.queryCszxList(false, 20, mSelectedCity, mSelectedCountry,type);
                break;
            case R.id.cl_chuxing:
                setCurrentPage(3);
                cszxViewModel.queryCszxList(false, 20, mSelectedCity, mSelectedCountry,type);
                break;
            case R.id.cl_food:
                setCurrentPage(4);
                cszxViewModel.queryCszxList(false, 20, mSelectedCity, mSelectedCountry,type);
                break;
            case R.id.cl_zhusu:
                setCurrentPage(2);
                cszxViewModel.queryCszxList(false, 20, mSelectedCity, mSelectedCountry,type);
                break;
            case R.id.cl_zuche:
                setCurrentPage(1);
                cszxViewModel.queryCszxList(false, 20, mSelectedCity, mSelectedCountry,type);
                break;
        }
    }

    /**
     * Returns early when pos is already selected, so a repeat tap neither resets the footer nor
     * restyles the tabs.
     */
    private void setCurrentPage(int pos) {
        //------------------------刷新列表处理------------------
        if (pos == curPos) {
            return;
        }
        curPos = pos;
        mRefreshLayout.setNoMoreData(false);
        mCszxAdapter.setPos(curPos);
        // Positions map to codes out of order: 1 gives "01", 2 gives "03", 3 gives "04" and 4
        // gives "02". A pos outside 0 to 4 leaves type unchanged.
        if (curPos == 0) {
            type = "";
        } else if (curPos == 1) {
            type = "01";
        } else if (curPos == 2) {
            type = "03";
        } else if (curPos == 3) {
            type = "04";
        } else if (curPos == 4) {
            type = "02";
        }
        //------------------------滑动tablayout处理--------------
        //全部
        if (allCnt == 0) {
            mClAll.setEnabled(false);
            mTvAll.setTextColor(0xFFBBBBBB);
            mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        } else {
            mClAll.setSelected(curPos == 0);
            mClAll.setEnabled(true);
            mTvAll.setTypeface(curPos == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvAll.setTextColor(curPos == 0 ? 0xFF00C7FF : 0xFF505050);
            mTvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP,curPos == 0 ? 15 : 13);
        }
        //租车
        if (transportationCnt == 0) {
            mClRentCar.setEnabled(false);
            mTvRentCar.setTextColor(0xFFBBBBBB);
            mTvRentCar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvRentCar.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        } else {
            mClRentCar.setSelected(curPos == 1);
            mClRentCar.setEnabled(true);
            mTvRentCar.setTypeface(curPos == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvRentCar.setTextColor(curPos == 1 ? 0xFF00C7FF : 0xFF505050);
            mTvRentCar.setTextSize(TypedValue.COMPLEX_UNIT_SP,curPos == 1 ? 15 : 13);
        }
        //住宿
        if (accommodationCnt == 0) {
            mClAccommodation.setEnabled(false);
            mTvAccommodation.setTextColor(0xFFBBBBBB);
            mTvAccommodation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvAccommodation.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        } else {
            mClAccommodation.setSelected(curPos == 2);
            mClAccommodation.setEnabled(true);
            mTvAccommodation.setTypeface(curPos == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvAccommodation.setTextColor(curPos == 2 ? 0xFF00C7FF : 0xFF505050);
            mTvAccommodation.setTextSize(TypedValue.COMPLEX_UNIT_SP,curPos == 2 ? 15 : 13);
        }
        //出行
        if (tripCnt == 0) {
            mClTrip.setEnabled(false);
            mTvTrip.setTextColor(0xFFBBBBBB);
            mTvTrip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvTrip.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        } else {
            mClTrip.setSelected(curPos == 3);
            mClTrip.setEnabled(true);
            mTvTrip.setTypeface(curPos == 3 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvTrip.setTextColor(curPos == 3 ? 0xFF00C7FF : 0xFF505050);
            mTvTrip.setTextSize(TypedValue.COMPLEX_UNIT_SP,curPos == 3 ? 15 : 13);
        }
        //餐饮
        if (foodCnt == 0) {
            mClFood.setEnabled(false);
            mTvFood.setTextColor(0xFFBBBBBB);
            mTvFood.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvFood.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        } else {
            mClFood.setSelected(curPos == 4);
            mClFood.setEnabled(true);
            mTvFood.setTypeface(curPos == 4 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvFood.setTextColor(curPos == 4 ? 0xFF00C7FF : 0xFF505050);
            mTvFood.setTextSize(TypedValue.COMPLEX_UNIT_SP,curPos == 4 ? 15 : 13);
        }
    }
}
