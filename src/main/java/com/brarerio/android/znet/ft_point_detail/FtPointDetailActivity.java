/*
 * Shows one test point, whose id comes in the "arg_id" intent extra. The screen has a map marker
 * at the point, the point's name, distance, address and description, operator logos, a scrollable
 * strip of scene pictures with dot indicators, and operator tabs that switch a key/value network
 * table. onCreate binds the views, creates empty lists and adapters, asks FtViewModel to load the
 * detail, sets up the map and then registers listeners. Those listeners include the LiveData
 * observer that fills every section once the result arrives. The list fields are shared with their
 * adapters, so they are cleared and refilled in place and then notified rather than replaced.
 */
package com.brarerio.android.znet.ft_point_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.FtTestPointDetailResponse;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.city_page.FtViewModel;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.CommonSubTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles the back button through onClick and takes marker clicks through onMarkerClick. The map
 * view's lifecycle is forwarded from this activity's own lifecycle callbacks.
 */
public class FtPointDetailActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener {

    /**
     * Backs ScenePictureAdapter; the observer adds one indicator dot to mLlIndicator for each
     * entry, so dot index equals picture index.
     */
    private List<PhotoWallListBean> mScenePictureList;
    /**
     * Operator logo URLs backing OperatorLogoAdapter, filled in operator order by the observer.
     */
    private List<String> mPicList;
    private RecyclerView mRvOperatorLogo;
    private ImageView mIvBack;
    private RecyclerView mRvScenePicture;
    private RecyclerView mRvBaseStationNetwork;
    private LinearLayout mLlIndicator;
    private OperatorLogoAdapter mAdapter;
    private ScenePictureAdapter mScenePictureAdapter;
    private LinearLayout mLlScrollTabs;
    /**
     * Operators from the latest result; its index matches both the tab's child index in
     * mLlScrollTabs and the row list's index in mAllNetWorkList.
     */
    private List<FtTestPointDetailResponse.OperatorInfoListBean> mBaseStationNetworkList;
    private int curPos = 0; // tab当前点击的位置
    /**
     * Rows the table currently shows, copied from mAllNetWorkList.get(curPos) whenever a result
     * arrives or a tab is clicked.
     */
    private List<KeyValueBean> mNetWorkList;
    private TextView mTvNetworkUpdateTime;
    private StripeKeyValueTableAdapter mStripeKeyValueTableAdapter;
    /**
     * One row list per operator, built by getNetWorkList in the same order as
     * mBaseStationNetworkList.
     */
    private List<List<KeyValueBean>> mAllNetWorkList;
    /**
     * Assigned at the end of onCreate but read only inside the observer, scroll and click
     * callbacks, which all run after onCreate returns.
     */
    private Context mContext;
    /**
     * Index of the indicator dot that is currently highlighted; it is reset to 0 whenever the dots
     * are rebuilt, because the first dot is created highlighted.
     */
    private int lastPosition;
    private EditText mEditText;
    private LinearLayout mLlEditTextWrap;
    private TextView mTvPointName;
    private TextView mTvPointDistance;
    private TextView mTvPointAddress;
    private TextView mTvPointDesc;
    private TextView mTvUpdateTime;
    private CommonSubTitle mCstScenePicture;
    private CommonSubTitle mCstBaseStationNetwork;
    private LinearLayout mLlBaseStationNetwork;
    private TableLayout mTlBaseStationNetwork;
    private String mFtPointDetailId;
    private FtViewModel ftViewModel;
    private TextureMapView mapView;
    private AMap aMap;
    private TextView mTvCityName;
    /**
     * Boxed coordinates from the result, unboxed when the marker is placed and the camera is
     * moved.
     */
    private Double mPointLat;
    private Double mPointLng;
    public MyLocationStyle locationStyle;
    /**
     * 声明mLocationOption对象
     */
    private AMapLocationClientOption mLocationOption = null;
    /**
     * 声明mLocationClient对象
     */
    private AMapLocationClient mLocationClient = null;

    /**
     * Starts without an id, so getStringExtra("arg_id") returns null and that null is what reaches
     * queryFtTestPointDetail.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FtPointDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes the point id under "arg_id", the key onCreate reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, FtPointDetailActivity.class);
        intent.putExtra("arg_id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_point_detail);
        Intent intent = getIntent();
        mFtPointDetailId = intent.getStringExtra("arg_id");
        //获取地图控件引用
        mapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        // Order matters: initView binds the views that initData and initListener use, initData
        // creates ftViewModel before initListener observes it, and initMapView sets aMap before
        // the observer draws on it. LiveData only delivers to a started owner, so the observer
        // cannot run before mContext is set below.
        initView();
        initData();
        initMapView();
        initLocation();
        initListener();
        mContext = this;
    }

    private void initData() {
        // The query publishes its outcome through getFtTestPointDetailResult, which initListener
        // observes; this call only starts the load.
        ftViewModel = new ViewModelProvider(this).get(FtViewModel.class);
        ftViewModel.queryFtTestPointDetail(mFtPointDetailId);
        mPicList = new ArrayList<>();
        //初始化 Operator Logo
        mAdapter = new OperatorLogoAdapter(mPicList, this);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvOperatorLogo.setLayoutManager(ll);
        mRvOperatorLogo.setAdapter(mAdapter);
        mScenePictureList = new ArrayList<>();
        //初始化观察图片
        lastPosition = 0;
        mScenePictureAdapter = new ScenePictureAdapter(mScenePictureList, this);
        // The scroll listener in initListener casts this list's layout manager to
        // LinearLayoutManager.
        CommonUtils.initHorizontalRecycleView(this, mRvScenePicture, R.drawable.recycler_view_divider_bg_width_10, R.drawable.recycler_view_divider_bg_width_15);
        mRvScenePicture.setAdapter(mScenePictureAdapter);
        mBaseStationNetworkList = new ArrayList<>();
        mNetWorkList = new ArrayList<>();
        mAllNetWorkList = new ArrayList<>();
        //初始化网络信息二维表
        mStripeKeyValueTableAdapter = new StripeKeyValueTableAdapter(mNetWorkList, this);
        CommonUtils.initVerticalRecycleView(this, mRvBaseStationNetwork);
        mRvBaseStationNetwork.setAdapter(mStripeKeyValueTableAdapter);
    }

    private void initListener() {
        // Keeps the highlighted dot in step with the picture strip. It takes the first fully
        // visible item, or the first partly visible one when no item is fully visible (-1). For
        // example, scrolling from picture 1 to picture 2 highlights dot 2, clears dot 1 and sets
        // lastPosition to 2.
        mRvScenePicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager ll = (LinearLayoutManager) mRvScenePicture.getLayoutManager();
                int index = 0;
                // 获取第一个完全显示的ItemPosition
                if (ll.findFirstCompletelyVisibleItemPosition() == -1) {
                    index = ll.findFirstVisibleItemPosition();
                    // 获取第一个可见的ItemPosition
                } else {
                    index = ll.findFirstCompletelyVisibleItemPosition();
                }
                //获取当前位置的指示器
                View view = mLlIndicator.getChildAt(index);
                view.setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                // When the index has not changed, the clear step is skipped, so the dot
                // highlighted just above is not switched off again.
                if (index != lastPosition) {
                    mLlIndicator.getChildAt(lastPosition).setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                }
                lastPosition = index;
            }
        });
        // Touching the comment wrapper makes it focusable and gives it focus, which draws focus
        // away from the EditText inside it. Returning false lets the touch go on to normal
        // handling.
        mLlEditTextWrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLlEditTextWrap.setFocusable(true);
                mLlEditTextWrap.setFocusableInTouchMode(true);
                mLlEditTextWrap.requestFocus();
                return false;
            }
        });
        mIvBack.setOnClickListener(this);
        // Rebuilds every section from each delivered result: logos, point text, pictures and dots,
        // operator tabs with the table, and the map marker.
        ftViewModel.getFtTestPointDetailResult().observe(this, new Observer<BaseResult<FtTestPointDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<FtTestPointDetailResponse> ftTestPointDetailResponseBaseResult) {
                //operator logo
                mPicList.clear();
                for (FtTestPointDetailResponse.OperatorInfoListBean operatorInfo : ftTestPointDetailResponseBaseResult.data.getOperatorInfoList()) {
                    // Uses a variant logo URL by replacing the first "/0_" with "/1_", so
                    // ".../0_x.png" becomes ".../1_x.png"; the pattern has no regex
                    // metacharacters.
                    mPicList.add(operatorInfo.getOperatorpicurl().replaceFirst("/0_", "/1_"));
                }
                //point info
                FtTestPointDetailResponse.FtSpecialLocationBean bean = ftTestPointDetailResponseBaseResult.data.getFtSpecialLocation();
                mTvCityName.setText(bean.getCity());
                mPointLat = bean.getLat();
                mPointLng = bean.getLng();
                mTvPointName.setText(bean.getNetworkscene());
                mAdapter.notifyDataSetChanged();
                // The distance arrives as text. A missing one shows "暂无".
                mTvPointDistance.setText("距你" + (StringUtils.isEmptyString(bean.getDistance()) ? "暂无"
                        : CommonUtils.getDistance(Double.parseDouble(bean.getDistance()))));
                mTvPointAddress.setText(bean.getAddress());
                mTvPointDesc.setText(bean.getScenedescription());
                // The description view is hidden when the text is empty, so no blank line is left.
                mTvPointDesc.setVisibility(StringUtils.isEmptyString(bean.getScenedescription()) ? View.GONE : View.VISIBLE);
                mTvUpdateTime.setText("最后更新 " + TimeUtil.InformationTime2(FtPointDetailActivity.this, bean.getUpdatetime(), "yyyy-MM-dd"));
                //add scene picture
                List<PhotoWallListBean> pictureList = ftTestPointDetailResponseBaseResult.data.getPhotoWallList();
                mCstScenePicture.setNum(pictureList.size());
                mScenePictureList.clear();
                mLlIndicator.removeAllViews();
                // The dots are rebuilt below with the first one highlighted, so the tracked
                // position restarts at 0 to match.
                lastPosition = 0;
                if (!CommonUtils.isListEmpty(pictureList)) {
                    // Lists and indicator views are cleared above, so a result delivered again
                    // does not add to what is already shown.
                    mScenePictureList.addAll(pictureList);
                    mLlIndicator.setVisibility(View.VISIBLE);
                    // 创建指示器的布局
                    for (int i = 0; i < mScenePictureList.size(); i++) {
                        // Creates one dot per picture, with a 4dp end margin; the first dot starts
                        // selected and the rest start unselected.
                        View view = new ImageView(mContext);
                        if (i == 0) // 第一个position默认高亮
                            view.setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                        else
                            view.setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParam.setMarginEnd(SizeUtil.dip2px(mContext, 4));
                        view.setLayoutParams(layoutParam);
                        mLlIndicator.addView(view);
                    }
                } else {
                    mLlIndicator.setVisibility(View.GONE);
                }
                mScenePictureAdapter.notifyDataSetChanged();
                //基站网络
                mBaseStationNetworkList.clear();
                mAllNetWorkList.clear();
                mLlScrollTabs.removeAllViews();
                mBaseStationNetworkList.addAll(ftTestPointDetailResponseBaseResult.data.getOperatorInfoList());
                mCstBaseStationNetwork.setNum(mBaseStationNetworkList.size());
                // Joins the operator names with "/" in list order; operators A, B and C give
                // "A/B/C". The text goes on the marker's bottom line, which is hidden when no
                // operators exist and the text stays empty.
                String networkType = "";
                int i2 = 0;
                for (FtTestPointDetailResponse.OperatorInfoListBean operatorInfo : mBaseStationNetworkList) {
                    i2 += 1;
                    if (i2 == 1)
                        networkType = operatorInfo.getOperator();
                    else
                        networkType = networkType + "/" + operatorInfo.getOperator();
                    // Adding rows in the same loop keeps mAllNetWorkList index i paired with
                    // operator i.
                    mAllNetWorkList.add(getNetWorkList(operatorInfo));
                }
                // Tabs are built after mAllNetWorkList is filled, because each tab click reads row
                // lists by index from it.
                createOperatorTabs(mBaseStationNetworkList);
                if (!CommonUtils.isListEmpty(mAllNetWorkList)) {
                    mNetWorkList.clear();
                    // Shows the rows and update time for the tab at curPos, which
                    // createOperatorTabs has just styled as selected.
                    mNetWorkList.addAll(mAllNetWorkList.get(curPos));
                    mTvNetworkUpdateTime.setText("更新时间 " + TimeUtil.InformationTime2(FtPointDetailActivity.this, mBaseStationNetworkList.get(curPos).getUpdatetime(), "yyyy-MM-dd"));
                    mStripeKeyValueTableAdapter.notifyDataSetChanged();
                }
                // 创建添加Marker覆盖物
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(mPointLat.doubleValue(), mPointLng.doubleValue()));
                // 加载自定义的view
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View inflate = inflater.inflate(R.layout.layout_point_detail_marker, null, false);
                TextView tvTop = inflate.findViewById(R.id.tv_top);
                TextView tvBottom = inflate.findViewById(R.id.tv_bottom);
                // 设置Marker的标题和内容
                tvTop.setText(bean.getNetworkscene());
                // Only the visibility is switched here; the empty text is still set below.
                if (TextUtils.isEmpty(networkType))
                    tvBottom.setVisibility(View.GONE);
                tvBottom.setText(networkType);
                markerOption.icon(BitmapDescriptorFactory.fromView(inflate));
                aMap.clear();
                aMap.addMarker(markerOption);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mPointLat.doubleValue(), mPointLng.doubleValue())));
            }
        });
    }

    private void initLocation() {

    }

    /**
     * Fetches the map once, turns off the my-location layer, rotation, tilt and zoom buttons, and
     * hides 3D buildings once the map has loaded. It then applies Constants.MAP_ZOOM_LEVEL and
     * routes marker clicks to onMarkerClick.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setMyLocationEnabled(false);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//旋转手势
        uiSettings.setTiltGesturesEnabled(false);//俯冲手势
        uiSettings.setZoomControlsEnabled(false);//放大缩小按钮
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.showBuildings(false);//关闭3D楼块
            }
        });
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(Constants.MAP_ZOOM_LEVEL);
        aMap.moveCamera(cameraUpdate);
        aMap.setOnMarkerClickListener(this);
    }

    //Lifecycle methods
    //Map view lifecycle methods must be called.

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume (),实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause (),实现地图生命周期管理
        mapView.onPause();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Looks up every widget the other init methods and the observer use; it must run before them.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvCityName = findViewById(R.id.tv_city_name);
        mRvOperatorLogo = findViewById(R.id.rv_operator_logo);
        mRvScenePicture = findViewById(R.id.rv_scene_picture);
        mLlIndicator = findViewById(R.id.ll_indicator);
        mLlScrollTabs = findViewById(R.id.ll_scroll_tabs);
        mTvNetworkUpdateTime = findViewById(R.id.tv_network_update_time);
        mRvBaseStationNetwork = findViewById(R.id.rv_base_station_network);
        mEditText = findViewById(R.id.et_comment);
        mLlEditTextWrap = findViewById(R.id.ll_comment_wrap);
        mTvPointName = findViewById(R.id.tv_name);
        mTvPointDistance = findViewById(R.id.tv_point_distance);
        mTvPointAddress = findViewById(R.id.tv_point_address);
        mTvPointDesc = findViewById(R.id.tv_point_desc);
        mTvUpdateTime = findViewById(R.id.tv_update_time);
        mCstScenePicture = findViewById(R.id.cst_scene_picture);
        mCstBaseStationNetwork = findViewById(R.id.cst_base_station_network);
        mLlBaseStationNetwork = findViewById(R.id.ll_base_station_network);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; clicking it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Adds one TextView tab per operator to mLlScrollTabs, so each tab's child index equals its
     * operator index, and styles the tab at curPos as selected. The caller removes the old tabs
     * first. With an empty list the whole network section is hidden instead.
     */
    private void createOperatorTabs(List<FtTestPointDetailResponse.OperatorInfoListBean> input) {
        if (CommonUtils.isListEmpty(input)) { // 如果运营商列表为空，则隐藏小标题和无线网络条目
            mLlBaseStationNetwork.setVisibility(View.GONE);
        } else { // 不为空则对应创建小标题和无线网络条目，当前将首条作为默认选中
            mLlBaseStationNetwork.setVisibility(View.VISIBLE);
            TextView mOperatorName;
            for (int i = 0; i < input.size(); i++) {
                mOperatorName = new TextView(this);
                if (curPos == i) { // 处理默认显示
                    mOperatorName.setBackgroundResource(R.drawable.shape_bg_1a00c7ff_radius_14);
                    mOperatorName.setTextColor(getResources().getColor(R.color.common_blue));
                    mOperatorName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mOperatorName.setTextColor(getResources().getColor(R.color.znet_color_002));
                }

                String text;
                FtTestPointDetailResponse.OperatorInfoListBean bean = input.get(i);
                // The label is the operator name plus the network type when there is one; operator
                // "X" with type "5G" gives "X5G", and a null type gives just "X".
                text = (null == bean.getNetworktype()) ? (bean.getOperator()) : (bean.getOperator() + bean.getNetworktype());
                mOperatorName.setText(text);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the first tab gets the 15dp start margin, which indents the row of tabs as
                // a whole.
                if (i == 0) {
                    layoutParams.setMarginStart(SizeUtil.dip2px(this, 15));
                }
                mOperatorName.setLayoutParams(layoutParams);

                mOperatorName.setPadding(SizeUtil.dip2px(this, 14), SizeUtil.dip2px(this, 5), SizeUtil.dip2px(this, 14), SizeUtil.dip2px(this, 5));
                mOperatorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                //防止内部类对外部类变量使用，将variable变量赋值给final实例，并使用该final实例
                final int index = i;
                // A click selects the clicked tab, restores the default style of the tab found at
                // child index curPos, moves curPos to this tab, then swaps in its rows and update
                // time.
                mOperatorName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView view = (TextView) v;
                        view.setBackgroundResource(R.drawable.shape_bg_1a00c7ff_radius_14);
                        view.setTextColor(mContext.getResources().getColor(R.color.common_blue));
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Clicking the tab that is already selected skips the restore, so its
                        // highlight is not cleared.
                        if (curPos != index) { // 上一个位置的View恢复默认显示
                            TextView Temp = (TextView) mLlScrollTabs.getChildAt(curPos);
                            Temp.setBackgroundResource(0);
                            Temp.setTextColor(mContext.getResources().getColor(R.color.znet_color_002));
                            Temp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        curPos = index;
                        mNetWorkList.clear();
                        mNetWorkList.addAll(mAllNetWorkList.get(curPos));
                        mTvNetworkUpdateTime.setText("更新时间 " + TimeUtil.InformationTime2(FtPointDetailActivity.this, mBaseStationNetworkList.get(curPos).getUpdatetime(), "yyyy-MM-dd"));
                        mStripeKeyValueTableAdapter.notifyDataSetChanged();
                    }
                });
                mLlScrollTabs.addView(mOperatorName);
            }
        }
    }

    /**
     * 运营商首列及其详细网络数据组装
     */
    private List<KeyValueBean> getNetWorkList(FtTestPointDetailResponse.OperatorInfoListBean operatorInfoListBean) {
        // The first row is always the network type, shown as an empty string when the type is
        // null. It is followed by one row per key of the operatorinfo JSON object, in the map's
        // own order, skipping values whose text is empty. For example, {"a":"1","b":""} adds only
        // the row a = 1.
        List<KeyValueBean> result = new ArrayList<>();
        String tmpNetWorkType = "";
        if (null != operatorInfoListBean.getNetworktype())
            tmpNetWorkType = operatorInfoListBean.getNetworktype();
        result.add(new KeyValueBean("网络类型", tmpNetWorkType));
        if (null != operatorInfoListBean.getOperatorinfo()) {
            Object obj = JSON.parse(operatorInfoListBean.getOperatorinfo());
            // JSON that parses to an array or a plain value adds no rows, which leaves only the
            // network type row.
            if (obj instanceof Map<?, ?>) {
                Map<?, ?> map = (Map<?, ?>) obj;
                if (null != map && null != map.entrySet()) {
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        if (String.valueOf(entry.getValue()).isEmpty()) continue;
                        result.add(new KeyValueBean(String.valueOf(entry.getKey()), String.valueOf(entry.getValue())));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
