/*
 * Drives the home map screen. It shows map points for a browsed city as custom markers, a point
 * detail card with previous and next switching, per-category counts and a check-in summary, and it
 * opens the city, search, dot and punch-in screens. User actions, location updates, bus events and
 * connectivity broadcasts call initLocation or refreshData, which fire view-model queries; the
 * LiveData results are observed in initListener and written into views and markers. Two sets of
 * location fields are kept: mCur* for the device's located city and mSelected* for the city being
 * browsed, and most queries use the selected set. mMarkerList and mMarkerDataList are parallel
 * lists indexed by mCurMarkerIndex, where -1 means nothing is selected.
 */
package com.brarerio.android.znet.map;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ExperienceListResponse;
import com.brarerio.android.znet.bean.HomePageCityInfoResponse;
import com.brarerio.android.znet.bean.MapPointCntListResponse;
import com.brarerio.android.znet.bean.MapPointListResponse;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.city_page.CityEntryDataActivity;
import com.brarerio.android.znet.city_page.CityPageActivity;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.location.OnceLocationCallback;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.main.LocationLifeEventObserver;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.map.city_picker.CityPickerActivity;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.MyDotMainActivity;
import com.brarerio.android.znet.map.record_dot.SearchDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.punch_in.CreatePunchInActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordActivity;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PermissionUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.FtItemView;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.TopShadowLayout;
import com.brarerio.android.znet.widget.map.BaseMapFragment;
import com.brarerio.android.znet.widget.map.GeneralMarkerContainer;
import com.brarerio.android.znet.widget.map.MapBoxMap;
import com.brarerio.android.znet.widget.map.MapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页地图页面
 */
public class MapFragment extends BaseMapFragment implements View.OnClickListener{
    private static final String TAG = "MapFragment";
    /**
     * Point data currently on the map, with secondary type "51" already removed. It is kept in the
     * same order as mMarkerList so one index addresses both a marker and its data.
     */
    private ArrayList<MapPointListResponse.DataBean> mMarkerDataList;
    /**
     * Marker containers added in onNext of the point-list pipeline, one per entry of
     * mMarkerDataList and in the same order.
     */
    private List<GeneralMarkerContainer> mMarkerList;
    /**
     * Active time filter. It starts as TWO, so the view model factory in initData receives "2";
     * setFilterBtn later resets it according to the user type.
     */
    private MapPointFilterType mMapFilter = MapPointFilterType.TWO;
    /**
     * Index of the selected marker, or -1 when none is selected; mLastMarkerIndex holds the
     * previous one so revertLastMarker can shrink it. Example: clicking index 3 while index 1 is
     * selected sets last to 1 and current to 3.
     */
    private int mCurMarkerIndex = -1, mLastMarkerIndex = -1;
    public View anchorView = null;
    /**
     * Count from the type "05" entry of the count list. It is combined with the two check-in
     * counters from getNum into one statistics line, so whichever result arrives second shows all
     * three current values.
     */
    private int localExperienceNum = 0;
    private int checkinPersonNum = 0, checkinNum = 0;
    /**
     * Host callback captured in onAttach. It stays null when the host does not implement the
     * interface, and every use checks for that.
     */
    private MapFragmentInterface mMapFragmentInterface;
    /**
     * Created in initListener and registered in onViewCreated, so initListener must run first; the
     * receiver is unregistered in onDestroyView.
     */
    public IntentFilter intentFilter;
    public NetworkChangeReceiver networkChangeReceiver;
    /**
     * Once true, the location observer stops moving the camera; only the locate button sets it
     * back to false.
     */
    private boolean isUserTouched = false;//用户是否已触摸地图
    /**
     * Monotonic timestamp taken when the instance is constructed, so wall-clock changes do not
     * affect it.
     */
    public long createdAtMillis = SystemClock.elapsedRealtime();//创建时间戳

    /**
     * Factory that attaches an empty argument bundle; nothing in this class reads the arguments.
     */
    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement MapFragmentInterface for open, close and the punch-in dialog to
        // reach it; otherwise those calls are skipped.
        if (context instanceof MapFragmentInterface) {
            mMapFragmentInterface = (MapFragmentInterface) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflated once and reused when the view is recreated. onDestroyView detaches it from its old
     * parent so it can be returned again.
     */
    private View rootView;
    private FrameLayout mMapContainer;
    private TopShadowLayout mTlBottom;
    private ImageView mIvClose;
    private FrameLayout mFlPunchInfo, mFlSeeDetail, mFlAsk, mFlNeedToModify, mFlNeedToDelete;
    private RoundShadowLayout mRslGlobalRank, mRslLocation, mRslFilter, mRslPrevNext;
    private FtItemView mItemFtTest, mItemNFCTest, mItemNetworks, mItemFtTFAT, mItemLocalExperience;
    private TextView mTvFilter, mTvChangeToLeft, mTvChangeToRight, mTvCurCity, mTvSearch, mTvAddCircle,
            mTvNoData, mTvCancel;
    private LinearLayout mLlBottomCard, mLlMenu, mLlPointDetail, mLlDetail, mLlSeeDetail, mLlModifyOrDelete;
    private TextView mTvCheckInStatistics, mTvLatestExperience, mTvCheckIn,
            mTvCityName, mTvPointName, mTvPointDistance, mTvPointAddress, mTvPointDesc;
    private LinearLayout mLlPointName;
    /**
     * mCur* describe the device's located city and mSelected* the city being browsed. They are
     * equal after initLocation and can differ after a city change event. mCurMapPointType is not
     * assigned anywhere in this class, so every point-list query passes null for it.
     */
    private String mCurCity, mSelectedCity, mCurProvince, mSelectedProvince,
            mCurCountry, mSelectedCountry, mCurRegion, mSelectedRegion, mCurMapPointType;
    private double mCurLat, mCurLng, mSelectedLat, mSelectedLng;
    public PunchInViewModel punchInViewModel;
    public TrackViewModel trackViewModel;
    public MapPointViewModel mapPointViewModel;
    public ExperienceViewModel experienceViewModel;
    private DotViewModel dotViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflation happens only the first time. initView still runs on every call and rebinds all
        // view fields and click listeners to the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_map, container, false);
        }
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onViewCreated, so each view creation registers
        // the receiver once and each view destruction unregisters it once.
        getActivity().unregisterReceiver(networkChangeReceiver);
        if (null != rootView) {
            // Removing the cached root from its parent lets the next onCreateView return it into a
            // new container.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For users without the inside flag, the auth count is fetched again. A filter other than
        // TWO, chosen earlier through the limited dialog, is reset to TWO by setFilterBtn and the
        // data is reloaded.
        if (!UserRepository.getInstance().isInsideFlg()) {
            mapPointViewModel.getOutOfCompanyMapPointAuthCnt();
            if (!mMapFilter.equals(MapPointFilterType.TWO)) {
                setFilterBtn();
                refreshData();
            }
        }
        // onPause hides the map container with alpha 0 and INVISIBLE; the container is restored
        // here.
        mMapContainer.setAlpha(1);
        mMapContainer.setVisibility(View.VISIBLE);
        // These three queries run on every resume with the selected city, so counts and the latest
        // experience refresh after the user returns from other screens.
        mapPointViewModel.getNum(mSelectedCity,mSelectedCountry);
        experienceViewModel.queryExperienceList(false, 20, mSelectedCity, mSelectedCountry, null);
        mapPointViewModel.queryMapPointCntList(mSelectedCity,mSelectedCountry,mSelectedRegion,mMapFilter.getParamValue());
    }

    /**
     * The container is hidden before super.onPause, the reverse of the order used in onResume.
     */
    @Override
    public void onPause() {
        mMapContainer.setAlpha(0);
        mMapContainer.setVisibility(View.INVISIBLE);
        super.onPause();
    }

    /**
     * Only looks up views and binds this fragment as their click listener; every bound view is
     * handled by a case in onClick.
     */
    private void initView(View rootView) {
        mLlMenu = rootView.findViewById(R.id.ll_menu);
        mLlPointDetail = rootView.findViewById(R.id.ll_point_detail);
        mIvClose = rootView.findViewById(R.id.iv_close);

        mFlPunchInfo = rootView.findViewById(R.id.fl_punch_info);
        mRslGlobalRank = rootView.findViewById(R.id.rsl_global_rank);
        mRslLocation = rootView.findViewById(R.id.rsl_location);
        mRslFilter = rootView.findViewById(R.id.rsl_filter);
        mTvFilter = rootView.findViewById(R.id.tv_filter);
        mTvChangeToLeft = rootView.findViewById(R.id.tv_change_to_left);
        mTvChangeToRight = rootView.findViewById(R.id.tv_change_to_right);
        mTvCurCity = rootView.findViewById(R.id.tv_cur_city);
        mTvSearch = rootView.findViewById(R.id.tv_search);
        mTvAddCircle = rootView.findViewById(R.id.tv_add_circle);
        mTvNoData = rootView.findViewById(R.id.tv_no_data);
        mRslPrevNext = rootView.findViewById(R.id.rsl_prev_next);
        //点钱信息item
        mItemFtTest = rootView.findViewById(R.id.item_ft_test);
        mItemNFCTest = rootView.findViewById(R.id.item_nfc_test);
        mItemNetworks = rootView.findViewById(R.id.item_network);
        mItemFtTFAT = rootView.findViewById(R.id.item_tfat);
        mItemLocalExperience = rootView.findViewById(R.id.item_local_experience);


        mLlBottomCard = rootView.findViewById(R.id.ll_bottom_card);
        mTvCheckInStatistics = rootView.findViewById(R.id.tv_title);
        mTvLatestExperience = rootView.findViewById(R.id.tv_content);
        mTvCheckIn = rootView.findViewById(R.id.tv_check_in);
        mTvCityName = rootView.findViewById(R.id.tv_city_name);
        mLlPointName = rootView.findViewById(R.id.ll_point_name);
        mTvPointName = rootView.findViewById(R.id.tv_point_name);
        mTvPointDistance = rootView.findViewById(R.id.tv_point_distance);
        mTvPointAddress = rootView.findViewById(R.id.tv_point_address);
        mTvPointDesc = rootView.findViewById(R.id.tv_point_desc);
        mFlSeeDetail = rootView.findViewById(R.id.fl_see_detail);
        mLlDetail = rootView.findViewById(R.id.ll_detail);
        mLlSeeDetail = rootView.findViewById(R.id.ll_see_detail);
        mLlModifyOrDelete = rootView.findViewById(R.id.ll_modify_or_delete);
        mFlAsk = rootView.findViewById(R.id.fl_ask);
        mFlNeedToModify = rootView.findViewById(R.id.fl_need_to_modify);
        mFlNeedToDelete = rootView.findViewById(R.id.fl_need_to_delete);
        mTvCancel = rootView.findViewById(R.id.tv_cancel);
        mMapContainer = rootView.findViewById(R.id.map);
        // Must run after mFlPunchInfo is found above, because it changes that view's layout
        // parameters.
        setTranslucentForWindow(getActivity());
        mRslFilter.setOnClickListener(this);
        mRslGlobalRank.setOnClickListener(this);
        mRslLocation.setOnClickListener(this);
        mTvChangeToLeft.setOnClickListener(this);
        mTvChangeToRight.setOnClickListener(this);
        mTvCurCity.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvAddCircle.setOnClickListener(this);
        mItemFtTest.setOnClickListener(this);
        mItemNFCTest.setOnClickListener(this);
        mItemNetworks.setOnClickListener(this);
        mItemFtTFAT.setOnClickListener(this);
        mItemLocalExperience.setOnClickListener(this);
        mLlBottomCard.setOnClickListener(this);
        mTvCheckIn.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvCityName.setOnClickListener(this);
        mFlSeeDetail.setOnClickListener(this);
        mLlDetail.setOnClickListener(this);
        mFlAsk.setOnClickListener(this);
        mFlNeedToDelete.setOnClickListener(this);
        mFlNeedToModify.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    /**
     * Pushes the top info panel below the status bar: the top margin equals the status bar height
     * and the side margins are 15 dp. The panel's layout params must be
     * RelativeLayout.LayoutParams or the cast throws. The method returns early when there is no
     * activity.
     */
    public void setTranslucentForWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = SizeUtil.getStatusBarHeight(activity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlPunchInfo.getLayoutParams();
        layoutParams.setMargins(SizeUtil.dip2px(activity, 15), statusBarHeight,
                SizeUtil.dip2px(activity, 15), 0);
        mFlPunchInfo.setLayoutParams(layoutParams);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location styling waits for the map load callback; aMap comes from the base class.
        initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationType(4);
                // Replaces the default location marker with the app's location bitmap.
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
                myLocationStyle.radiusFillColor(0);//定位蓝点圆圈透明
                myLocationStyle.strokeColor(0);//定位蓝点圈线透明
                aMap.needShowLocation(true);
                aMap.setMyLocationStyle(myLocationStyle);
            }
        }, rootView);
        // initData must come first, because initListener observes the view models it creates and
        // also creates the network receiver that the next line registers.
        initData();
        initListener();
        getActivity().registerReceiver(networkChangeReceiver, intentFilter);
        // initLocation seeds mCur* and mSelected* from the location manager's saved values and
        // fires the first queries before the camera moves there.
        initLocation();
        moveToSomeLocation(mCurLat, mCurLng, new OnMoveCameraFinishListener() {
            @Override
            public void onMoveFinish() {
                // The marker click listener is installed only after the first camera move
                // finishes, so clicks during that move are not handled.
                setOnMarkerClickListener(new GeneralMarkerContainer.OnGeneralMarkerClickListener() {
                    @Override
                    public void onMarkerClick(GeneralMarkerContainer marker) {
                        // On a click, the old index is saved, the clicked marker is selected
                        // (enlarged, camera moved, detail card filled) and then the old marker is
                        // shrunk. A marker that is not in mMarkerList is ignored.
                        mLastMarkerIndex = mCurMarkerIndex;
                        if (mMarkerList.contains(marker)) {
                            open();
                            showSwitchButton();
                            clickMaker = marker;
                            mCurMarkerIndex = mMarkerList.indexOf(marker);
                            setMarkerSelected(marker);
                            revertLastMarker();
                            mLastMarkerIndex = mCurMarkerIndex;
                        }
                    }
                });
            }
        });

        // Shows the cached location at once and then asks for one new location result, which
        // startOnceLocation handles.
        updateLocation(ZNetLocationManager.getInstance().getCurLocation());
        startOnceLocation();

        getViewLifecycleOwner().getLifecycle().addObserver(new LocationLifeEventObserver());
    }

    /**
     * Steps the selection back with wrap-around and opens the detail card in view mode. Example
     * with 5 markers: index 0 goes to 4; with nothing selected (-1) it goes to -2 and wraps to 4,
     * the last marker. An empty list does nothing.
     */
    private void moveToPrevMarker() {
        if (CommonUtils.isListEmpty(mMarkerList)) return;
        mLastMarkerIndex = mCurMarkerIndex;
        mCurMarkerIndex--;
        if (mCurMarkerIndex < 0) {
            mCurMarkerIndex = mMarkerList.size() - 1;
        }
        setMarkerSelected(mMarkerList.get(mCurMarkerIndex));
        // revertLastMarker runs after the new selection so it can compare against the new index.
        // It skips the shrink when the same marker is chosen again, as with a single marker where
        // previous and next both land on 0.
        revertLastMarker();
        open();
        toggleCorrect(false);
    }

    /**
     * Forward counterpart of moveToPrevMarker: index 4 of 5 becomes 5 and wraps to 0, and -1
     * becomes 0, the first marker.
     */
    private void moveToNextMarker() {
        if (CommonUtils.isListEmpty(mMarkerList)) return;
        mLastMarkerIndex = mCurMarkerIndex;
        mCurMarkerIndex++;
        if (mCurMarkerIndex > (mMarkerList.size() - 1)) {
            mCurMarkerIndex = 0;
        }
        setMarkerSelected(mMarkerList.get(mCurMarkerIndex));
        revertLastMarker();
        open();
        toggleCorrect(false);
    }

    /**
     * Requests a single location. On failure, the camera goes to the last known mCurLat and
     * mCurLng, and the cached AMapLocation, if there is one, is overwritten with those coordinates
     * before it is shown. On success, the device coordinates and saved city are taken, and the map
     * follows the device only when no marker is selected.
     */
    private void startOnceLocation() {
        ZNetLocationManager.getInstance().startOnceLocation(new OnceLocationCallback() {
            @Override
            public void onLocationFailed(@NonNull String errorMsg) {
                moveToSomeLocation(mCurLat, mCurLng, new OnMoveCameraFinishListener() {
                    @Override
                    public void onMoveFinish() {
                        AMapLocation location = ZNetLocationManager.getInstance().getCurLocation();
                        if (location != null) {
                            location.setLatitude(mCurLat);
                            location.setLongitude(mCurLng);
                        }
                        updateLocation(location);
                        // mCurCity must be non-null, which initLocation ensures by calling replace
                        // on the saved city. Calling initLocation again resets mSelected* to the
                        // located city.
                        if (!mCurCity.equals(mSelectedCity)) {
                            initLocation();
                        }
                    }
                });
            }

            @Override
            public void onLocationSuccess(@NonNull AMapLocation aMapLocation) {
                mCurLat = aMapLocation.getLatitude();
                mCurLng = aMapLocation.getLongitude();
                mCurCity = ZNetLocationManager.getInstance().getSaveCity();
                // When OsUtils.isZh() is true the city is shown as stored; otherwise it is
                // converted through GeoRepository.
                if (OsUtils.isZh()) {
                    mTvCurCity.setText(mCurCity);
                } else {
                    mTvCurCity.setText(GeoRepository.getInstance().getCityZHToEn(mCurCity));
                }
                // While a marker is selected the camera stays where it is, and the new location is
                // not applied to the map.
                if (mCurMarkerIndex < 0) {
                    updateLocation(aMapLocation);
                    // If the location lands in a city other than the browsed one, the camera moves
                    // first and initLocation then switches the browsed city to the located one and
                    // reloads.
                    if (!mCurCity.equals(mSelectedCity)) {
                        moveToSomeLocation(mCurLat, mCurLng, new OnMoveCameraFinishListener() {
                            @Override
                            public void onMoveFinish() {
                                initLocation();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Creates the view models scoped to this fragment and the two parallel marker lists, then sets
     * the initial filter. addBaseObserver comes from the base class and is given only the punch-in
     * and map-point models.
     */
    private void initData() {
        trackViewModel = new ViewModelProvider(this).get(TrackViewModel.class);
        mapPointViewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        // The factory receives the filter value at this moment, which is "2" because mMapFilter
        // starts as TWO. ViewModelProvider uses the factory only when no ExperienceViewModel is
        // stored yet for this fragment.
        experienceViewModel = new ViewModelProvider(this,
                new ExperienceViewModel.ViewModelFactory(mMapFilter.getParamValue()))
                .get(ExperienceViewModel.class);
        punchInViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        dotViewModel =  new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(punchInViewModel);
        addBaseObserver(mapPointViewModel);
        mMarkerList = new ArrayList<>();
        mMarkerDataList = new ArrayList<>();
        setFilterBtn();
    }

    /**
     * Resets the filter to the default for the user type and shows its label: ALL for users with
     * the inside flag, TWO otherwise. Example: an outside user who picked ALL gets TWO back on the
     * next resume.
     */
    private void setFilterBtn() {
        if (UserRepository.getInstance().isInsideFlg()) {
            mMapFilter = MapPointFilterType.ALL;
        } else {
            mMapFilter = MapPointFilterType.TWO;
        }
        mTvFilter.setText(mMapFilter.toString());
    }

    /**
     * Registers every LiveData and bus observer against the view lifecycle, so they stop with the
     * view, and prepares the connectivity receiver. The observers only write views or state; the
     * queries that feed them are fired from initLocation, refreshData, onResume and the filter
     * dialog.
     */
    private void initListener() {
        //监听地图触摸事件
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                Debug.log(TAG,"用户已触摸");
                isUserTouched = true;
            }
        });
        // Handles continuous location updates. A result with error code 0 always updates mCurLat
        // and mCurLng. When its city differs from mCurCity, the current and selected cities are
        // both reset to it and everything is reloaded. After that, the camera follows the location
        // only if the user has not touched the map, no marker is selected and the browsed city is
        // still the located one.
        ZNetLocationManager.getInstance().observe(getViewLifecycleOwner(), new Observer<AMapLocation>() {
            @Override
            public void onChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    mCurLat = aMapLocation.getLatitude();
                    mCurLng = aMapLocation.getLongitude();
                    //定位城市变化时，更新城市信息
                    if (!StringUtils.isEmptyString(aMapLocation.getCity()) && !aMapLocation.getCity().replace("市", "").equals(mCurCity)) {
                        mCurLat = aMapLocation.getLatitude();
                        mCurLng = aMapLocation.getLongitude();
                        // For points inside China, the suffix 市 is removed to match stored city
                        // names, and when the reported city ends in 省 the district is used
                        // instead. Outside China the city name is kept unchanged.
                        if (!MapUtils.isForeignLatLng(new LatLng(mCurLat, mCurLng))) {//当前定位是在国内时，更新中国大陆地区的城市
                            if (aMapLocation.getCity().endsWith("省")) {
                                mCurCity = aMapLocation.getDistrict().replace("市", "");
                            } else {
                                mCurCity = aMapLocation.getCity().replace("市", "");
                            }
                        } else {//在国外时
                            mCurCity = aMapLocation.getCity();
                        }
                        mCurProvince = aMapLocation.getProvince();
                        mCurCountry = aMapLocation.getCountry();
                        // The region comes from the country name and the city converted to its
                        // Chinese name, the same method used in initLocation and
                        // onChangeCityEvent.
                        mCurRegion = CommonUtils.getRegion(GeoRepository.getInstance().getCountryName(mCurCountry), GeoRepository.getInstance().getCityEnToZH(mCurCity));
                        mSelectedLat = mCurLat;
                        mSelectedLng = mCurLng;
                        mSelectedCity = mCurCity;
                        mSelectedProvince = mCurProvince;
                        mSelectedCountry = mCurCountry;
                        mSelectedRegion = mCurRegion;
                        mTvCurCity.setText(ZNetLocationManager.getInstance().getSaveCity());
                        // 当获取不到经纬度时，不显示位置信息
                        if (ZNetLocationManager.getInstance().getCurLocation() == null) {
                            mTvCurCity.setText("");
                        }
                        // Sends the same five requests as initLocation, because the browsed city
                        // has just been reset to the located one.
                        mapPointViewModel.queryMapPointList(mCurCity, "01",
                                mCurLng, mCurLat, "desc", mCurMapPointType, mMapFilter.getParamValue());
                        mapPointViewModel.queryMapPointCntList(mCurCity,mCurCountry,mCurRegion,mMapFilter.getParamValue());
                        mapPointViewModel.queryHomePageCityInfo(mCurCity, mCurCountry);
                        experienceViewModel.queryExperienceList(false, 20, mCurCity, mCurCountry, null);
                        mapPointViewModel.getNum(mSelectedCity,mSelectedCountry);//点的和打卡的数字
                    }
                    //如果用户触摸了地图，不移动位置
                    if(isUserTouched){
                        Debug.log(TAG,"用户已触摸，不移动位置");
                        return;
                    }
                    if (mCurMarkerIndex >= 0) {
                        //如果当前有选中的marker，不移动位置
                        Debug.log(TAG,"当前有marker已被选中，不移动位置");
                        return;
                    }
                    //如果当前选择的城市不是定位所在城市，不移动地图位置，更新location值
                    if (!GeoRepository.getInstance().getCityEnToZH(mCurCity).equals(GeoRepository.getInstance().getCityEnToZH(mSelectedCity))) {
                        Debug.log(TAG,"当前已选择城市，不移动位置");
                        return;
                    }
                    // Reached only when all three checks pass. A city change above sets
                    // mSelectedCity equal to mCurCity, so the city check passes in that case.
                    updateLocation(aMapLocation);
                }
            }
        });
        // Point-list result: entries with secondary type "51" are dropped, the rest are stored,
        // the map is cleared and one custom marker is built per point. Both lists come from the
        // same filtered dataList in the same order, which lets one index address a marker and its
        // data.
        mapPointViewModel.getMapPointListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MapPointListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MapPointListResponse.DataBean>> listBaseListResult) {
                if (listBaseListResult == null || listBaseListResult.listData == null) return;
                List<MapPointListResponse.DataBean> dataList = listBaseListResult.listData.stream()
                        .filter(item -> !"51".equals(item.getSecondarytype()))
                        .collect(Collectors.toList());
                mMarkerDataList.clear();
                mMarkerDataList.addAll(dataList);
                // clearMap removes the previous markers from the map; mMarkerList itself is
                // replaced only in onNext.
                aMap.clearMap();
                // Marker views are built in map() on the computation scheduler set by subscribeOn.
                // toList collects them in input order, and onNext runs on the main thread, where
                // aMap.addMarker is called.
                Observable.from(dataList)
                        .map(dataBean -> {
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.title(getInfoWindowTitle(dataBean));
                            markerOption.snippet("");
                            markerOption.position(new LatLng(dataBean.getLat(), dataBean.getLng()));
                            View markerView = View.inflate(requireContext(), R.layout.layout_marker_icon, null);
                            TextView tvContent = markerView.findViewById(R.id.tv_content);
                            View ivInvertedTriangle = markerView.findViewById(R.id.iv_inverted_triangle);
                            // The background level selects the colour variant for the secondary
                            // type; getMarkerBackgroundLevel lists the values.
                            tvContent.getBackground().setLevel(getMarkerBackgroundLevel(dataBean.getSecondarytype()));
                            tvContent.setText(getInfoWindowTitle(dataBean));
                            ivInvertedTriangle.getBackground().setLevel(getMarkerBackgroundLevel(dataBean.getSecondarytype()));
                            markerOption.icon(BitmapDescriptorFactory.fromView(markerView));
                            markerOption.setInfoWindowOffset(0, 15);
                            return markerOption;
                        })
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribe(new Subscriber<List<MarkerOptions>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error while building any marker view ends the pipeline here
                                // and is only logged.
                                Debug.log(TAG, "onError: " + e.getLocalizedMessage());
                            }

                            @Override
                            public void onNext(List<MarkerOptions> markerOptions) {
                                mMarkerList.clear();
                                for (MarkerOptions options : markerOptions) {
                                    GeneralMarkerContainer marker = aMap.addMarker(options);
                                    mMarkerList.add(marker);
                                }
                                // A new marker set always starts with nothing selected.
                                mCurMarkerIndex = -1;
                                // The no-data hint appears only when the list is empty under the
                                // ALL filter; an empty result under a narrower filter hides it.
                                if (CommonUtils.isListEmpty(mMarkerList) && mMapFilter.equals(MapPointFilterType.ALL)) {
                                    mTvNoData.setVisibility(View.VISIBLE);
                                    showFilterButton();
                                    aMap.moveCamera(mSelectedLat, mSelectedLng);
                                } else {
                                    mTvNoData.setVisibility(View.GONE);
                                    showFilterButton();
                                    if (mCurMarkerIndex < 0) return;
                                    GeneralMarkerContainer marker = mMarkerList.get(mCurMarkerIndex);
                                    if (marker == null) {
                                        return;
                                    }
                                    aMap.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude);
                                    marker.setToTop();
                                }
                            }
                        });
            }
        });
        mapPointViewModel.getMapPointCntListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MapPointCntListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MapPointCntListResponse.DataBean>> listBaseListResult) {
                if(listBaseListResult == null || listBaseListResult.listData == null){
                    return;
                }
                // Each entry is matched by type code: "01" to "04" feed the four category items
                // and "05" feeds the statistics line. With no cached location and an empty city
                // label, every count is shown as zero.
                for (MapPointCntListResponse.DataBean bean : listBaseListResult.listData) {
                    if (bean.getType().equals("01")) {
                        // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                        if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                                StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                            mItemFtTest.setItemCount("0");
                        } else {
                            mItemFtTest.setItemCount(String.valueOf(bean.getNum()));
                            // The city label shows the browsed city when it is set and the located
                            // city otherwise.
                            if (mSelectedCity != null) {
                                if (OsUtils.isZh()) {
                                    mTvCurCity.setText(mSelectedCity);
                                } else {
                                    mTvCurCity.setText(GeoRepository.getInstance().getCityZHToEn(mSelectedCity));
                                }
                            } else {
                                if (OsUtils.isZh()) {
                                    mTvCurCity.setText(mCurCity);
                                } else {
                                    mTvCurCity.setText(GeoRepository.getInstance().getCityZHToEn(mCurCity));
                                }
                            }
                        }
                    } else if (bean.getType().equals("02")) {
                        // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                        if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                                StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                            mItemNFCTest.setItemCount("0");
                        } else {
                            mItemNFCTest.setItemCount("" + bean.getNum());
                        }
                        // The attention flag selects the label code passed to the item: "06" when
                        // set and "00" otherwise.
                        if (bean.getAttention()) {
                            mItemNFCTest.setItemLabel("06");
                        } else {
                            mItemNFCTest.setItemLabel("00");
                        }
                    } else if (bean.getType().equals("03")) {
                        // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                        if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                                StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                            mItemNetworks.setItemCount("0");
                        } else {
                            mItemNetworks.setItemCount(String.valueOf(bean.getNum()));
                        }
                    } else if (bean.getType().equals("04")) {
                        // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                        if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                                StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                            mItemFtTFAT.setItemCount("0");
                        } else {
                            mItemFtTFAT.setItemCount(String.valueOf(bean.getNum()));
                        }
                    } else if (bean.getType().equals("05")) {
                        // Stored before the zero check so that a later getNum result can still use
                        // the real value.
                        localExperienceNum = bean.getNum();
                        // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                        if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                                StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                            mTvCheckInStatistics.setText(String.format(getString(R.string.check_in_num_exp_num), 0, 0, 0));
                        } else {
                            mTvCheckInStatistics.setText(String.format(getString(R.string.check_in_num_exp_num),
                                    checkinPersonNum, checkinNum, localExperienceNum));
                        }
                    }
                }
            }
        });
        // City info only sets the speed label, and only when OsUtils.isZh() is true; a missing
        // value falls back to code "00".
        mapPointViewModel.getHomePageCityInfoResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<HomePageCityInfoResponse>>() {
            @Override
            public void onChanged(BaseResult<HomePageCityInfoResponse> result) {
                if (result == null || result.data == null || !OsUtils.isZh()) return;
                mItemFtTFAT.setItemLabel((result.data.getNetworkspeed() != null ?
                        result.data.getNetworkspeed() : "00"));
            }
        });
        // Per-city numbers. numBean and numBean.data must be non-null, because their fields are
        // read without checks. Besides the counts, this pushes the operator-edit and prohibit
        // flags into UserRepository and sends the edit flag as an event.
        mapPointViewModel.getNumResult().observe(getViewLifecycleOwner(), new Observer<NumBean>() {
            @Override
            public void onChanged(NumBean numBean) {
                mapPointViewModel.sendEvent("is_carrier_administrator", numBean.data.editoperator);
                Log.e(TAG, "走接口获取权限标志");
                UserRepository.getInstance().setOperatorEdit(numBean.data.editoperator);
                UserRepository.getInstance().setProhibit(numBean.data.prohibit);
                checkinPersonNum = numBean.data.peopleNum;
                checkinNum = numBean.data.cityPunchNum;
                // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                        StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                    mTvCheckInStatistics.setText(String.format(getString(R.string.check_in_num_exp_num), 0, 0, 0));
                } else {
                    mTvCheckInStatistics.setText(String.format(getString(R.string.check_in_num_exp_num),
                            checkinPersonNum, checkinNum, localExperienceNum));
                }
                // dotNum is shown even when no location is cached, unlike the other counts.
                mItemLocalExperience.setItemCount("" + numBean.data.dotNum);
            }
        });
        // Shows the content of the first experience as the latest one. A null result, an empty
        // list and the no-location case all show the same fallback string.
        experienceViewModel.getExperienceListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<ExperienceListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<ExperienceListResponse.DataBean>> baseListResult) {
                if (baseListResult == null || baseListResult.listData == null) {
                    mTvLatestExperience.setText(getString(R.string.fragment_map_text_10));
                    return;
                }
                if (!baseListResult.listData.isEmpty()) {
                    // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                    if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                            StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                        mTvLatestExperience.setText(getString(R.string.fragment_map_text_10));
                    } else {
                        mTvLatestExperience.setText(baseListResult.listData.get(0).getContent());
                    }
                } else {
                    mTvLatestExperience.setText(getString(R.string.fragment_map_text_10));
                }
            }
        });
        // The change_city_event bus event triggers onChangeCityEvent, which reads the new city
        // from ZNetLocationManager.
        mapPointViewModel.registerEvent("change_city_event", BaseEvent.class)
                .observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent baseEvent) {
                        onChangeCityEvent();
                    }
                });

        //--------------------------------------------点的
        //返回点详细信息结果
        dotViewModel.getDotDetailResult().observe(getViewLifecycleOwner(), new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean dataBean) {
                // Marks the fetched dot as editable and opens the completion screen with request
                // code COMPLETE_DOT; this is the second half of the modify button's flow.
                dataBean.editFlag = true;
                CompleteDotActivity.startActivity(getActivity(), RequestCode.COMPLETE_DOT, dataBean);
            }
        });
        //删除操作结果
        dotViewModel.getDeleteDotResult().observe(getViewLifecycleOwner(), new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData stringResponseData) {
                // Only a successful delete request closes the card and reloads; otherwise nothing
                // happens here.
                if (stringResponseData.isSuccess()) {
                    ToastUtil.toastCenter(getActivity(),"提交成功");
                    close();
                    refreshData();
                }
            }
        });
        //发布点信息发生变化
        dotViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                // Any change to published dot info closes the detail card, which clears the
                // selection, before the data reloads.
                close();
                refreshData();
            }
        });

        //---------------------------------------------------------网络变化的
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
    }


    /**
     * Reloads the browsed city's data when a connectivity broadcast arrives and an active network
     * is available. The host activity must be MainActivity, because the code casts to it to get
     * the connectivity service.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) ((MainActivity) getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                refreshData();
            }
        }
    }


    /**
     * Resets both mCur* and mSelected* to the location manager's saved city, province, country and
     * coordinates, then fires five queries: point list, counts, city info, experiences and
     * numbers. The saved city must be non-null because replace is called on it. When no location
     * is cached the city label is blanked, and the observers test that empty label to show zero
     * counts.
     */
    private void initLocation() {
        mCurLat = ZNetLocationManager.getInstance().getLatitude();
        mCurLng = ZNetLocationManager.getInstance().getLongitude();
        mCurCity = ZNetLocationManager.getInstance().getSaveCity().replace("市", "");
        mCurProvince = ZNetLocationManager.getInstance().getSaveProvince();
        mCurCountry = ZNetLocationManager.getInstance().getSaveCountry();
        mCurRegion = CommonUtils.getRegion(GeoRepository.getInstance().getCountryName(mCurCountry), GeoRepository.getInstance().getCityEnToZH(mCurCity));
        mSelectedLat = mCurLat;
        mSelectedLng = mCurLng;
        mSelectedCity = mCurCity;
        mSelectedProvince = mCurProvince;
        mSelectedCountry = mCurCountry;
        mSelectedRegion = mCurRegion;
        mTvCurCity.setText(ZNetLocationManager.getInstance().getSaveCity());
        // 当获取不到经纬度时，不显示位置信息
        if (ZNetLocationManager.getInstance().getCurLocation() == null) {
            mTvCurCity.setText("");
        }
        // Passes type "01", order "desc" and the device coordinates, the same fixed arguments
        // every point-list call uses.
        mapPointViewModel.queryMapPointList(mCurCity, "01",
                mCurLng, mCurLat, "desc", mCurMapPointType, mMapFilter.getParamValue());
        mapPointViewModel.queryMapPointCntList(mCurCity,mCurCountry,mCurRegion,mMapFilter.getParamValue());//热点数量
        mapPointViewModel.queryHomePageCityInfo(mCurCity, mCurCountry);

        experienceViewModel.queryExperienceList(false, 20, mCurCity, mCurCountry, null);

        mapPointViewModel.getNum(mSelectedCity,mSelectedCountry);//点的和打卡的数字
    }
    //---------------------------------------------------------
    private void onChangeCityEvent() {
        mSelectedLat = ZNetLocationManager.getInstance().getSelectedCityLatitude();
        mSelectedLng = ZNetLocationManager.getInstance().getSelectedCityLongitude();
        mSelectedCity = ZNetLocationManager.getInstance().getSelectedCity();
        mSelectedProvince = ZNetLocationManager.getInstance().getSelectedProvince();
        mSelectedCountry = ZNetLocationManager.getInstance().getSelectedCountry();
        mSelectedRegion = CommonUtils.getRegion(GeoRepository.getInstance().getCountryName(mSelectedCountry), GeoRepository.getInstance().getCityEnToZH(mSelectedCity));
        Debug.log(TAG, "当前城市更新:" + mSelectedCity + "\nlatlng:" + mSelectedLat + "," + mSelectedLng);

        if (!TextUtils.equals(mSelectedCity, mCurCity)) {
            ZNetLocationManager.getInstance().stopLocation();
        } else {
            ZNetLocationManager.getInstance().needAddress(true);
            ZNetLocationManager.getInstance().startLocation(5000);
        }
        mTvCurCity.setText(OsUtils.isZh() ? mSelectedCity : GeoRepository.getInstance().getCityZHToEn(mSelectedCity));
        moveToSomeLocation(mSelectedLat, mSelectedLng, new OnMoveCameraFinishListener() {
            @Override
            public void onMoveFinish() {
                // setFilterBtn drops any filter picked earlier, so each new city starts at the
                // default for the user type.
                setFilterBtn();
                refreshData();
            }
        });
    }


    //-------------------------------------------------------------
    private void refreshData() {
        mapPointViewModel.queryMapPointList(mSelectedCity, "01", mCurLng,
                mCurLat, "desc", mCurMapPointType, mMapFilter.getParamValue());
        mapPointViewModel.queryMapPointCntList(mSelectedCity,mSelectedCountry,mSelectedRegion,mMapFilter.getParamValue());
        mapPointViewModel.queryHomePageCityInfo(mSelectedCity, mSelectedCountry);
        experienceViewModel.queryExperienceList(false, 20, mSelectedCity, mSelectedCountry, null);
        mapPointViewModel.getNum(mSelectedCity,mSelectedCountry);
    }

    /**
     * Brings the marker to the top, enlarges it using the data at the same index, zooms the camera
     * to it at the point-click level and fills the detail card. mCurMarkerIndex must already point
     * at this marker, because setPointDetail reads the data by that index rather than by the
     * marker.
     */
    private void setMarkerSelected(GeneralMarkerContainer marker) {
        if (marker == null) return;
        marker.setToTop();
        int index = mMarkerList.indexOf(marker);
        Marker netMarker = marker.marker;
        if (netMarker != null) {
            enlargeMarker(netMarker, mMarkerDataList.get(index));
        }
        aMap.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude,
                Constants.Map_POINT_CLICK_ZOOM_LEVEL);
        setPointDetail();
    }

    //上一个选中的marker还原
    private void revertLastMarker() {
        // The bounds check is needed because a new point list can shrink mMarkerList while
        // mLastMarkerIndex still holds an old index. An index equal to the current one is skipped
        // so the newly enlarged marker is not shrunk again.
        if (mLastMarkerIndex >= 0 && mLastMarkerIndex < mMarkerList.size()) {
            if (mLastMarkerIndex != mCurMarkerIndex && mMarkerList.get(mLastMarkerIndex).marker != null) {
                Marker marker = mMarkerList.get(mLastMarkerIndex).marker;
                marker.hideInfoWindow();
                marker.setZIndex(0);
                shrinkMarker(marker, mMarkerDataList.get(mLastMarkerIndex));
            }
        }
    }

    //放大当前点击的marker
    private void enlargeMarker(Marker marker, MapPointListResponse.DataBean dataBean) {
        //获取当前marker的参数
        MarkerOptions markerOption = marker.getOptions();
        //自定义样式
        Context context = getContext();
        // A new marker view is inflated and turned into the icon, with 15 sp text in a 93 x 42 dp
        // label, and written back into the marker's own options. getContext must be non-null here.
        View markerView = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_marker_icon, null, false);
        TextView tvContent = (TextView) markerView.findViewById(R.id.tv_content);
        View ivInvertedTriangle = markerView.findViewById(R.id.iv_inverted_triangle);
        ImageView ivOvalShadow = markerView.findViewById(R.id.iv_oval_shadow);
        tvContent.getBackground().setLevel(getMarkerBackgroundLevel(dataBean.getSecondarytype()));
        tvContent.setText(getInfoWindowTitle(dataBean));
        ivInvertedTriangle.getBackground().setLevel(getMarkerBackgroundLevel(dataBean.getSecondarytype()));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.dip2px(context,93), SizeUtil.dip2px(context,42)));
        markerOption.icon(BitmapDescriptorFactory.fromView(markerView));
        //重新设置marker
        marker.setMarkerOptions(markerOption);
    }

    //当marker还原
    private void shrinkMarker(Marker marker, MapPointListResponse.DataBean dataBean) {
        //获取当前marker的参数
        MarkerOptions markerOption = marker.getOptions();
        //自定义样式
        Context context = getContext();
        // Same steps as enlargeMarker at 10 sp and 62 x 28 dp. The title and colour level are
        // computed again from the data so they match the enlarged marker.
        View markerView = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_marker_icon, null, false);
        TextView tvContent = (TextView) markerView.findViewById(R.id.tv_content);
        View ivInvertedTriangle = markerView.findViewById(R.id.iv_inverted_triangle);
        ImageView ivOvalShadow = markerView.findViewById(R.id.iv_oval_shadow);
        tvContent.getBackground().setLevel(getMarkerBackgroundLevel(dataBean.getSecondarytype()));
        tvContent.setText(getInfoWindowTitle(dataBean));
        ivInvertedTriangle.getBackground().setLevel(getMarkerBackgroundLevel(dataBean.getSecondarytype()));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvContent.setLayoutParams(new LinearLayout.LayoutParams(SizeUtil.dip2px(context,62), SizeUtil.dip2px(context,28)));
        markerOption.icon(BitmapDescriptorFactory.fromView(markerView));
        //重新设置marker
        marker.setMarkerOptions(markerOption);
    }

    /**
     * Fills the detail card from mMarkerDataList at mCurMarkerIndex and returns without changes
     * when the list is empty or the index is out of range. It also records mDotId (the dot id, or
     * the id if that is empty) and mId, which the modify and delete buttons use later.
     */
    private void setPointDetail() {
        if (CommonUtils.isListEmpty(mMarkerDataList)) return;
        if (mMarkerDataList.size() <= mCurMarkerIndex) return;
        if (mCurMarkerIndex < 0) return;
        MapPointListResponse.DataBean dataBean = mMarkerDataList.get(mCurMarkerIndex);
        mDotId = dataBean.getDotid();
        if(StringUtils.isEmptyString(mDotId)){
            mDotId = dataBean.getId();
        }
        mId =  dataBean.getId();

        mTvCityName.setText(OsUtils.isZh() ? dataBean.getCity() : GeoRepository.getInstance().getCityZHToEn(dataBean.getCity()));
        // Only secondary type "11" shows the operator logo row; getSecondarytype must be non-null
        // here.
        if (dataBean.getSecondarytype().equals("11")) {
            mLlPointName.setVisibility(View.VISIBLE);
            addOperatorLogo(dataBean);
        } else {
            mLlPointName.setVisibility(View.GONE);
        }

        mTvPointName.setText(getPointName(dataBean));
        // getDistance must be a numeric string, because Double.parseDouble throws otherwise;
        // CommonUtils.getDistance formats the number into the distance text.
        mTvPointDistance.setText(String.format(getString(R.string.away_from_you), CommonUtils.getDistance(Double.parseDouble(dataBean.getDistance()))));
        if (!StringUtils.isEmptyString(dataBean.getAddress())) {
            mTvPointAddress.setVisibility(View.VISIBLE);
            mTvPointAddress.setText(dataBean.getAddress());
        } else {
            mTvPointAddress.setVisibility(View.GONE);
        }

        mTvPointDesc.setText(getDesc(dataBean));
    }

    /**
     * Rebuilds the logo row from a comma-separated URL list, one 20 dp image per URL with a 5 dp
     * end margin. Example: "a,b" gives two images. An empty value leaves the row empty, because
     * the old views are removed first.
     */
    private void addOperatorLogo(MapPointListResponse.DataBean dataBean) {
        mLlPointName.removeAllViews();
        if (StringUtils.isEmptyString(dataBean.getOperatorpicurl())) return;
        String[] operatorPicurls = dataBean.getOperatorpicurl().split(",");
        for (String url : operatorPicurls) {
            ImageView ivLogo = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtil.dip2px(getContext(), 20),
                    SizeUtil.dip2px(getContext(), 20));
            layoutParams.setMarginEnd(SizeUtil.dip2px(getContext(), 5));
            ivLogo.setLayoutParams(layoutParams);
            PicassoUtil.showImageWithDefault(getContext(), url, ivLogo, R.mipmap.pre_default_image);
            mLlPointName.addView(ivLogo);
        }
    }

    /**
     * Maps a secondary type to an icon resource, or 0 for unknown types. The type must be
     * non-null, because equals is called on it.
     */
    private int getMarkerResource(String type) {
        return type.equals("11") ? R.mipmap.ft :
                type.equals("21") ? R.mipmap.nfc :
                        type.equals("32") ? R.mipmap.sim :
                                type.equals("41") ? R.mipmap.zuche :
                                        type.equals("42") ? R.mipmap.zhusu :
                                                type.equals("43") ? R.mipmap.chuxing :
                                                        type.equals("44") ? R.mipmap.meishi :
                                                                type.equals("51") ? R.mipmap.jingyan : 0;
    }

    /**
     * Maps a secondary type to a drawable level: "11" is 0, "21" is 1, "32" is 2, "41" to "44" are
     * 3, and anything else, including null, is 0. So "11" and unknown types share a colour.
     */
    private int getMarkerBackgroundLevel(String type) {
        return "11".equals(type) ? 0 :
                "21".equals(type) ? 1 :
                        "32".equals(type) ? 2 :
                                "41".equals(type) ||
                                        "42".equals(type) ||
                                        "43".equals(type) ||
                                        "44".equals(type) ? 3 : 0;
    }

    /**
     * Returns the first non-empty value from nine description fields in a fixed order, scene
     * description first and dot description last; if all are empty it returns a fixed placeholder.
     */
    private String getDesc(MapPointListResponse.DataBean dataBean) {
        return !StringUtils.isEmptyString(dataBean.getScenedescription()) ? dataBean.getScenedescription() :
                !StringUtils.isEmptyString(dataBean.getDescription()) ? dataBean.getDescription() :
                        !StringUtils.isEmptyString(dataBean.getContent()) ? dataBean.getContent() :
                                !StringUtils.isEmptyString(dataBean.getExcontent()) ? dataBean.getExcontent() :
                                        !StringUtils.isEmptyString(dataBean.getAccexcontent()) ? dataBean.getAccexcontent() :
                                                !StringUtils.isEmptyString(dataBean.getFexcontent()) ? dataBean.getFexcontent() :
                                                        !StringUtils.isEmptyString(dataBean.getTpexcontent()) ? dataBean.getTpexcontent() :
                                                                !StringUtils.isEmptyString(dataBean.getBackup()) ? dataBean.getBackup() :
                                                                        !StringUtils.isEmptyString(dataBean.getDotdescription()) ? dataBean.getDotdescription() :
                                                                                "暂无";
    }

    /**
     * Name precedence: mtitle, then the title when a dot id is present, then a field chosen by
     * secondary type. Type "51" falls back to a fixed label when its title is empty, and unknown
     * types give an empty string.
     */
    private String getPointName(MapPointListResponse.DataBean dataBean) {
        if (!StringUtils.isEmptyString(dataBean.mtitle)) {
            return dataBean.mtitle;
        }
        if (!StringUtils.isEmptyString(dataBean.getDotid())) {
            return dataBean.getTitle();
        }
        return dataBean.getSecondarytype().equals("11") ? dataBean.getNetworkscene() :
                dataBean.getSecondarytype().equals("21") ? dataBean.getPointname() :
                        dataBean.getSecondarytype().equals("32") ? dataBean.getOperator() :
                                dataBean.getSecondarytype().equals("41") ? dataBean.getTitle() :
                                        dataBean.getSecondarytype().equals("42") ? dataBean.getAcctitle() :
                                                dataBean.getSecondarytype().equals("43") ? dataBean.getTptitle() :
                                                        dataBean.getSecondarytype().equals("44") ? dataBean.getFtitle() :
                                                                dataBean.getSecondarytype().equals("51") ? StringUtils.isEmptyString(dataBean.getExptitle()) ? "当地经验" :  dataBean.getExptitle() : "";
    }

    /**
     * Builds the marker label in the same order as getPointName, except that type "21" gets a
     * prefix chosen by type "01" or "02", and an empty title for any other type.
     */
    private String getInfoWindowTitle(MapPointListResponse.DataBean dataBean) {
        String title;
        if (!StringUtils.isEmptyString(dataBean.mtitle)) {
            title = dataBean.mtitle;
        } else if (!StringUtils.isEmptyString(dataBean.getDotid())) {
            title = dataBean.getTitle();
        } else if (dataBean.getSecondarytype().equals("11")) {
            title = dataBean.getNetworkscene();
        } else if (dataBean.getSecondarytype().equals("21")) {
            if (dataBean.getType().equals("01")) {
                title = "易出问题点：" + dataBean.getPointname();
            } else if (dataBean.getType().equals("02")) {
                title = "钱包消费点：" + dataBean.getPointname();
            } else {
                title = "";
            }
        } else if (dataBean.getSecondarytype().equals("32")) {
            title = dataBean.getOperator();
        } else if (dataBean.getSecondarytype().equals("41")) {
            title = dataBean.getTitle();
        } else if (dataBean.getSecondarytype().equals("42")) {
            title = dataBean.getAcctitle();
        } else if (dataBean.getSecondarytype().equals("43")) {
            title = dataBean.getTptitle();
        } else if (dataBean.getSecondarytype().equals("44")) {
            title = dataBean.getFtitle();
        } else if (dataBean.getSecondarytype().equals("51")) {
            title = StringUtils.isEmptyString(dataBean.getExptitle()) ? "当地经验" : dataBean.getExptitle();
        } else {
            title = "";
        }
        // Titles longer than 23 characters are cut: a 30-character title keeps its first 23
        // characters and gains "...", 26 in total. Titles of 23 characters or fewer are unchanged.
        String handledTitle = StringUtils.handleString(title);
        if (handledTitle.length() > 23) {
            handledTitle = handledTitle.substring(0, 23) + "...";
        }
        return handledTitle;
    }

    /**
     * Replaces the menu with the detail card and tells the host; used on marker clicks and on
     * previous and next.
     */
    private void open() {
        mLlPointDetail.setVisibility(View.VISIBLE);
        mLlMenu.setVisibility(View.GONE);
        if (mMapFragmentInterface != null) {
            mMapFragmentInterface.open();
        }
    }

    /**
     * Shows either the modify and delete row (true) or the see-detail row (false), never both.
     */
    private void toggleCorrect(boolean isModifying) {
        mLlModifyOrDelete.setVisibility(isModifying ? View.VISIBLE : View.GONE);
        mLlSeeDetail.setVisibility(isModifying ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the screen to menu mode: notifies the host, hides the card, resets the zoom, brings
     * back the filter button, leaves correction mode, shrinks the selected marker and clears the
     * selection. The DESTROYED check stops it after the fragment is gone. The host is told before
     * the view null check, so it is notified even when there is no view.
     */
    public void close() {
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        if (mMapFragmentInterface != null) {
            mMapFragmentInterface.close();
        }
        if (mLlPointDetail == null) return;
        mLlPointDetail.setVisibility(View.GONE);
        mLlMenu.setVisibility(View.VISIBLE);
        aMap.moveCamera(Constants.MAP_ZOOM_LEVEL);
        showFilterButton();
        toggleCorrect(false);
        if (!CommonUtils.isListEmpty(mMarkerList)) {
            // mCurMarkerIndex must be in range for both lists here; it is set to -1 whenever a new
            // list arrives.
            if (mCurMarkerIndex > -1 && mMarkerList.get(mCurMarkerIndex).marker != null) {
                shrinkMarker(mMarkerList.get(mCurMarkerIndex).marker, mMarkerDataList.get(mCurMarkerIndex));
            }
        }
        mCurMarkerIndex = -1;
    }

    /**
     * The filter button and the previous and next switcher share one spot; these two methods keep
     * exactly one of them visible.
     */
    private void showFilterButton() {
        mRslPrevNext.setVisibility(View.GONE);
        mRslFilter.setVisibility(View.VISIBLE);
    }

    private void showSwitchButton() {
        mRslPrevNext.setVisibility(View.VISIBLE);
        mRslFilter.setVisibility(View.GONE);
    }

    /**
     * Called by both the detail frame and the detail row.
     */
    private void seeDetail() {
        // Nothing happens unless mCurMarkerIndex points into mMarkerDataList. It opens the detail
        // page by dotid when present, otherwise by id.
        if (mCurMarkerIndex < 0 || mCurMarkerIndex >= mMarkerDataList.size()) return;
        MapPointListResponse.DataBean dataBean = mMarkerDataList.get(mCurMarkerIndex);
        if(!TextUtils.isEmpty(dataBean.dotid)){
            MyReleaseDotDetailActivity.start(getActivity(),dataBean.dotid);
        }else {
            MyReleaseDotDetailActivity.start(getActivity(),dataBean.getId());
        }
    }

    /**
     * clickMaker is set on a marker click. mId and mDotId are filled by setPointDetail, and mDotId
     * falls back to the id when the point has no dot id.
     */
    private GeneralMarkerContainer clickMaker;
    private String mId;
    private String mDotId;

    /**
     * One handler for every view bound in initView, dispatched by view id. The two prompt lists
     * are the permission explanations passed to PermissionUtils for the locate and check-in
     * buttons.
     */
    @Override
    public void onClick(View v) {
        List<String> locationPrompt = Arrays.asList("位置", "用于获取最新位置信息，在地图中展示");
        List<String> checkInLocationPrompt = Arrays.asList("位置", "用于获取用户定位，确认打卡位置");
        switch (v.getId()) {
            case R.id.iv_close:
                close();
                break;
            case R.id.rsl_location:
                // After permission is granted, camera following is turned back on and the card is
                // closed. If a location is cached, the browsed city switches back to the located
                // city (reloading only if it differed) and the map moves there; without a cached
                // location only a toast is shown.
                PermissionUtils.checkLocationPermission(getActivity(), () -> {
                    isUserTouched = false;
                    close();
                    if (ZNetLocationManager.getInstance().getCurLocation() != null) {
                        if (!TextUtils.equals(mSelectedCity, mCurCity)) {
                            mSelectedCity = mCurCity;
                            mSelectedProvince = mCurProvince;
                            mSelectedCountry = mCurCountry;
                            mSelectedRegion = mCurRegion;
                            if (OsUtils.isZh()) {
                                mTvCurCity.setText(mCurCity);
                            } else {
                                mTvCurCity.setText(GeoRepository.getInstance().getCityZHToEn(mCurCity));
                            }
                            refreshData();
                        }
                        mCurLat = ZNetLocationManager.getInstance().getLatitude();
                        mCurLng = ZNetLocationManager.getInstance().getLongitude();
                        moveToSomeLocation(mCurLat, mCurLng, new OnMoveCameraFinishListener() {
                            @Override
                            public void onMoveFinish() {
                                // Installs the marker click handling again once the move finishes.
                                setOnMarkerClickListener(new GeneralMarkerContainer.OnGeneralMarkerClickListener() {
                                    @Override
                                    public void onMarkerClick(GeneralMarkerContainer marker) {
                                        mLastMarkerIndex = mCurMarkerIndex;
                                        if (mMarkerList.contains(marker)) {
                                            open();
                                            showSwitchButton();
                                            clickMaker = marker;
                                            mCurMarkerIndex = mMarkerList.indexOf(marker);
                                            setMarkerSelected(marker);
                                            revertLastMarker();
                                        }
                                    }
                                });
                            }
                        });
                        mTvCityName.setText(ZNetLocationManager.getInstance().getSaveCity());
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.no_location), Toast.LENGTH_SHORT).show();
                    }
                }, locationPrompt);
                break;
            case R.id.tv_change_to_left:
                moveToPrevMarker();
                break;
            case R.id.tv_change_to_right:
                moveToNextMarker();
                break;
            case R.id.tv_add_circle:
                // Reads the current values of the two slot bus entries and passes them to the
                // create-dot screen; each value must be a CopyOnWriteArrayList or null for the
                // casts to succeed.
                CopyOnWriteArrayList slot1Data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot1_data").getValue();
                CopyOnWriteArrayList slot2Data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot2_data").getValue();
                CreateDotActivity.startActivity(getActivity(), RequestCode.RECORD_DOT,slot1Data,slot2Data);
                break;
            // When checkOperateAllow() passes, the city picker opens with flag 1 if the browsed
            // city is outside the mainland region returned by getRegion, and 0 otherwise. The
            // break sits inside the if.
            case R.id.tv_cur_city:
                //判断权限
                if (checkOperateAllow()) {
                    //进入判断，是否为中国
                    int popAuthDialog = !"中国大陆".equals(CommonUtils.getRegion(GeoRepository.getInstance().getCountryName(mSelectedCountry),
                            GeoRepository.getInstance().getCityEnToZH(mSelectedCity))) ? 1 : 0;
                    CityPickerActivity.start(getActivity(), popAuthDialog, "01");
                    break;
                }
                // 无权限时继续进入搜索
            case R.id.tv_search:
                SearchDotActivity.startActivity(getActivity(),mSelectedCity,mSelectedCountry,mSelectedProvince,mSelectedRegion,mSelectedLat,mSelectedLng);
                break;
            // The four category items differ only in the index passed to CityEntryDataActivity: 0
            // for item_ft_test, 1 for item_nfc_test, 2 for item_network and 3 for item_tfat. Each
            // is refused with a toast when no location is cached and the city label is empty.
            case R.id.item_ft_test:
                // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                        StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.no_get_location), Toast.LENGTH_SHORT).show();
                    break;
                }
                CityEntryDataActivity.start(getActivity(), 0, mSelectedCity, mSelectedCountry,
                        mSelectedRegion, mSelectedLng, mSelectedLat, mMapFilter.getParamValue());
                break;
            case R.id.item_nfc_test:
                // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                        StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.no_get_location), Toast.LENGTH_SHORT).show();
                    break;
                }
                CityEntryDataActivity.start(getActivity(), 1, mSelectedCity, mSelectedCountry,
                        mSelectedRegion, mSelectedLng, mSelectedLat, mMapFilter.getParamValue());
                break;
            case R.id.item_network:
                // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                        StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.no_get_location), Toast.LENGTH_SHORT).show();
                    break;
                }
                CityEntryDataActivity.start(getActivity(), 2, mSelectedCity, mSelectedCountry,
                        mSelectedRegion, mSelectedLng, mSelectedLat, mMapFilter.getParamValue());
                break;
            case R.id.item_tfat:
                // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                        StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.no_get_location), Toast.LENGTH_SHORT).show();
                    break;
                }
                CityEntryDataActivity.start(getActivity(), 3, mSelectedCity, mSelectedCountry,
                        mSelectedRegion, mSelectedLng, mSelectedLat, mMapFilter.getParamValue());
                break;
            case R.id.item_local_experience:
                MyDotMainActivity.start(getActivity());
                break;
            // The bottom card opens the city page for the browsed city, with the same no-location
            // check.
            case R.id.ll_bottom_card:
                // 当获取不到经纬度时，网络质量检测点为0，本地体验无位置信息
                if (ZNetLocationManager.getInstance().getCurLocation() == null &&
                        StringUtils.isEmptyString(mTvCurCity.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.no_get_location), Toast.LENGTH_SHORT).show();
                    break;
                }
                CityPageActivity.start(getActivity(), mSelectedCity, mSelectedCountry,
                        mSelectedRegion, mSelectedProvince, mSelectedLng, mSelectedLat, mMapFilter.getParamValue());
                break;
            case R.id.tv_city_name:
                close();
                break;
            case R.id.fl_see_detail:
                seeDetail();
                break;
            // Check-in needs location permission, and the host shows the dialog; onActivityResult
            // runs this case again through onClick(mTvCheckIn).
            case R.id.tv_check_in:
                PermissionUtils.checkLocationPermission(getActivity(), () -> {
                    if (mMapFragmentInterface != null) {
                        mMapFragmentInterface.onShowPunchInDialog();
                    }
                }, checkInLocationPrompt);
                break;
            case R.id.ll_detail:
                seeDetail();
                break;
            // Correction mode needs a valid selection, no pending delete request, and either the
            // inside flag or being the point's creator.
            case R.id.fl_ask:
                if (CommonUtils.isListEmpty(mMarkerDataList)) {
                    return;
                }
                if (mCurMarkerIndex < 0 || mCurMarkerIndex >= mMarkerDataList.size()) {
                    return;
                }
                if(mMarkerDataList.get(mCurMarkerIndex).isDeleteSubmitted()){
                    ToastUtil.toastCenter(getActivity(),"该点删除申请待审核");
                    return;
                }
                if (UserRepository.getInstance().isInsideFlg() ||
                        UserRepository.getInstance().getUid().equals(mMarkerDataList.get(mCurMarkerIndex).getCreateuid())) {
                    toggleCorrect(true);
                }else {
                    ToastUtil.toastCenter(getActivity(),getString(R.string.no_auth_hint));
                }
                break;
            // Fetches the dot by mDotId, or by mId if that is empty; the detail observer then
            // opens the completion screen in edit mode.
            case R.id.fl_need_to_modify:

                //---------------------------------------------------------
                if(!StringUtils.isEmptyString(mDotId)){
                    dotViewModel.getDotDetail(mDotId);
                }else {
                    dotViewModel.getDotDetail(mId);
                }

                break;
            case R.id.fl_need_to_delete:
                //-----------------------------添加申请删除弹框------------------------------
                if (CommonUtils.isListEmpty(mMarkerDataList)) {
                    return;
                }
                if (mCurMarkerIndex < 0 || mCurMarkerIndex >= mMarkerDataList.size()) {
                    return;
                }
                final MapPointListResponse.DataBean bean = mMarkerDataList.get(mCurMarkerIndex);
                // Refused only when all three conditions hold: the user did not create the point,
                // its distance value is above 500, and TimeUtil.getDaysFromNow gives under 90 for
                // its creation time. Example: a non-creator at distance 800 on a point 30 days old
                // is refused; the same point at 120 days is allowed. getDistance must parse as a
                // float.
                if (!UserRepository.getInstance().getUid().equals(mMarkerDataList.get(mCurMarkerIndex).getCreateuid()) &&
                        bean != null && Float.parseFloat(bean.getDistance()) > 500 && TimeUtil.getDaysFromNow(getActivity(),bean.getCreatetime(),null) < 90){
                    ToastUtil.toastCenter(getActivity(), getString(R.string.no_auth_hint));
                    return;
                }
                DialogUtil.showCommonBackDialog(getActivity(), getString(R.string.dialog_edittext_text_0), "确定申请删除该点？"
                        , getString(R.string.cancel), getString(R.string.submit_delete_confirm), 0, new DialogUtil.OnInputConfirmCallback() {
                    @Override
                    public void onConfirm(String inputStr,String reason) {
                        // The request uses mDotId and the reason text from the dialog; on success
                        // the delete result observer closes the card and reloads.
                        dotViewModel.deleteReleaseDot(mDotId, reason);
                    }

                    @Override
                    public void onDeleteFile() {
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            case R.id.tv_cancel:
                toggleCorrect(false);
                break;
            // Users without the inside flag can choose between ALL and TWO only while the view
            // model's auth count is above zero, and choosing anything but TWO uses one count
            // through reduceAuthCnt. With no count left, they get a toast if they have contributed
            // data and a guidance dialog otherwise. Users with the inside flag choose among four
            // filters and no count is used.
            case R.id.rsl_filter:
                if (!UserRepository.getInstance().isInsideFlg()) {
                    //出圈数据
                    if (mapPointViewModel.getOutOfCompanyAuthCnt() > 0) {
                        List<MapPointFilterType> mapPointFilterTypes = Arrays.asList(MapPointFilterType.ALL, MapPointFilterType.TWO);
                        DialogUtil.showListDialog(getActivity(), null, mapPointFilterTypes.size(), mapPointFilterTypes, index -> {
                            // The chosen label string is mapped back through value. Choosing the
                            // current filter again does nothing, so it uses no count.
                            MapPointFilterType newValue = MapPointFilterType.value(index);
                            if (newValue.equals(mMapFilter)) return;
                            mMapFilter = newValue;
                            mTvFilter.setText(newValue.toString());
                            mapPointViewModel.showLoading(true);
                            if(!mMapFilter.equals(MapPointFilterType.TWO)){
                                mapPointViewModel.reduceAuthCnt();
                            }
                            // Only the counts and the point list are reloaded for a new filter;
                            // the other three requests take no filter argument.
                            mapPointViewModel.queryMapPointCntList(mSelectedCity, mSelectedCountry, mSelectedRegion, mMapFilter.getParamValue());
                            mapPointViewModel.queryMapPointList(mSelectedCity, "01", mCurLng,
                                    mCurLat, "desc", mCurMapPointType, mMapFilter.getParamValue());
                        });
                    } else {
                        if (mapPointViewModel.isHadContribution()) {
                            //存在出圈权限
                            ToastUtil.toastCenter(requireContext(), "当日共享数据点已使用完毕，请继续录入数据点或明天再来");
                        } else {
                            //引导增加数据
                            DialogUtil.showIknowDialog(requireActivity(), "由于您尚未贡献数据，无法查看最新数据", "您可以通过发布有效的测试点增加查看次数", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.dismiss();
                                }
                            });
                        }
                    }
                } else {
                    //入圈数据
                    List<MapPointFilterType> mapPointFilterTypes = Arrays.asList(MapPointFilterType.ALL, MapPointFilterType.TWO,
                            MapPointFilterType.ONE, MapPointFilterType.IN_ONE);
                    DialogUtil.showListDialog(getActivity(), null, mapPointFilterTypes.size(), mapPointFilterTypes, index -> {
                        MapPointFilterType newValue = MapPointFilterType.value(index);
                        if (newValue.equals(mMapFilter)) return;
                        mMapFilter = newValue;
                        mTvFilter.setText(newValue.toString());
                        mapPointViewModel.showLoading(true);
                        mapPointViewModel.queryMapPointCntList(mSelectedCity, mSelectedCountry, mSelectedRegion, mMapFilter.getParamValue());
                        mapPointViewModel.queryMapPointList(mSelectedCity, "01", mCurLng,
                                mCurLat, "desc", mCurMapPointType, mMapFilter.getParamValue());
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the daily punch-in dialog for the given info. Choosing to punch in opens
     * CreatePunchInActivity for a result, which onActivityResult handles.
     */
    private void showPunchInDialog(PersonalPunchInInfoBean.DataBean punchInInfo) {
        DialogUtil.showDailyPunchInDialog(false, true, getActivity(), punchInInfo, new DialogUtil.OnPunchInCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onPunchIn() {
                Debug.log(TAG, "地图页面进打卡页面");
                CreatePunchInActivity.start(MapFragment.this, CreatePunchInActivity.REQUEST_CODE_PUNCH_IN_SUCCESS, punchInInfo);
            }

            @Override
            public void onNextRemind(String flag) {
            }
        });
    }

    /**
     * A successful punch-in shows the success dialog; dismissing it posts the punch_in_success
     * event, and its more-records action opens the history. A result code of Integer.MAX_VALUE on
     * the same request repeats the check-in button flow instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CreatePunchInActivity.REQUEST_CODE_PUNCH_IN_SUCCESS) {
            DialogUtil.showPunchInSuccessDialog(
                    getActivity(), new DialogUtil.PunchInSuccessCallBack() {
                @Override
                public void onDismiss() {
                    punchInViewModel.sendEvent("punch_in_success",
                            new BaseEvent<>("打卡成功"));
                }

                @Override
                public void onShowMoreRecord() {
                    PunchInRecordActivity.start(getActivity());
                }
            });
        }
        if (resultCode == Integer.MAX_VALUE && requestCode == CreatePunchInActivity.REQUEST_CODE_PUNCH_IN_SUCCESS)
            onClick(mTvCheckIn);
    }

    /**
     * Hook from the base map class; this screen returns true.
     */
    @Override
    public boolean isShowMapContentApprovalNumber() {
        return true;
    }

    /**
     * Time filter for map points. value maps a label to a constant, toString gives the label and
     * getParamValue gives the request argument. The labels round-trip through value for all four
     * constants.
     */
    public enum MapPointFilterType {
        ALL,
        TWO,
        ONE,
        IN_ONE;

        /**
         * Any unknown label, as well as the TWO label, gives TWO; a null name throws, as any
         * switch on a String does.
         */
        public static MapPointFilterType value(String name) {
            switch (name) {
                case "全部历史数据":
                    return ALL;
                case "一年以前":
                    return ONE;
                case "一年内":
                    return IN_ONE;
                case "两年以前":
                default:
                    return TWO;
            }
        }

        /**
         * TWO is "2", ONE is "1", IN_ONE is "-1", and ALL sends null, so requests under ALL carry
         * no filter value.
         */
        public String getParamValue() {
            switch (this) {
                case TWO:
                    return "2";
                case ONE:
                    return "1";
                case IN_ONE:
                    return "-1";
                case ALL:
                default:
                    return null;
            }
        }

        /**
         * Labels shown on the filter button and in the dialog; value(String) parses the same
         * strings.
         */
        @NonNull
        @Override
        public String toString() {
            switch (this) {
                case TWO:
                    return "两年以前";
                case ONE:
                    return "一年以前";
                case IN_ONE:
                    return "一年内";
                case ALL:
                    return "全部历史数据";
                default:
                    return "";
            }
        }
    }

    /**
     * Points the base map class at the same FrameLayout stored as mMapContainer, which onResume
     * shows and onPause hides.
     */
    @Override
    public int getMapContainerResID() {
        return R.id.map;
    }

}
