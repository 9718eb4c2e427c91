/*
 * Shows the details of one NFC test point, chosen by an id in the launching intent, with a map,
 * text fields and a horizontal strip of scene pictures. onCreate reads the id, binds the views,
 * asks NfcViewModel to query the detail, configures the map and then registers listeners,
 * including an observer on the view model's detail result. Each result fills the text fields,
 * rebuilds the picture list and its row of indicator dots, clears the map, adds one marker at the
 * point and centres the camera on it. The activity's lifecycle callbacks are forwarded to the map
 * view. The scroll listener and the observer share lastPosition, which tracks the highlighted dot.
 */
package com.brarerio.android.znet.nfc_point_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.NfcTestPointDetailResponse;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.city_page.NfcViewModel;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.ft_point_detail.ScenePictureAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.CommonSubTitle;

import java.util.ArrayList;
import java.util.List;

public class NfcPointDetailActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener {

    private TextureMapView mapView;
    private AMap aMap;

    private ImageView mIvBack;
    private TextView mTvCityName, mTvPointName, mTvPointTag1, mTvPointTag2, mTvCardDevice, mTvPointDistance, mTvPointAddress, mTvPointDesc, mTvUpdateTime;
    private RecyclerView mRvScenePicture;
    private CommonSubTitle mCstScenePicture;
    private LinearLayout mLlIndicator;

    /**
     * Read from the "arg_id" extra and passed straight to the view model query; getStringExtra
     * gives null if the activity was started without that extra.
     */
    private String mNfcPointDetailId;
    /**
     * Boxed values that stay null until the first result arrives; the observer sets them before
     * unboxing them into LatLng objects.
     */
    private Double mPointLat;
    private Double mPointLng;

    // 场景图片数据
    private ScenePictureAdapter mScenePictureAdapter;
    /**
     * Handed to the ScenePictureAdapter constructor and never reassigned afterwards; the observer
     * only clears and refills it.
     */
    private List<PhotoWallListBean> mScenePictureList;

    private NfcViewModel nfcViewModel;

    /**
     * Index of the indicator dot that currently has the selected background; it starts at 0
     * because the first dot is created selected.
     */
    private int lastPosition;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_point_detail);

        mNfcPointDetailId = getIntent().getStringExtra("arg_id");

        //获取地图控件引用
        mapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // Order matters: initView binds mRvScenePicture before initData uses it, initData creates
        // nfcViewModel before initListener observes it, and mapView.onCreate has already run
        // before initMapView calls getMap.
        initView();
        initData();
        initMapView();
        initListener();
        mContext = this;
    }

    /**
     * Puts the id under the same "arg_id" key that onCreate reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, NfcPointDetailActivity.class);
        intent.putExtra("arg_id", id);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvCityName = findViewById(R.id.tv_city_name);
        mRvScenePicture = findViewById(R.id.rv_scene_picture);
        mLlIndicator = findViewById(R.id.ll_indicator);
        mTvPointName = findViewById(R.id.tv_name);
        mTvPointTag1 = findViewById(R.id.tv_point_1);
        mTvPointTag2 = findViewById(R.id.tv_point_2);
        mTvCardDevice = findViewById(R.id.tv_card_device);
        mTvPointDistance = findViewById(R.id.tv_point_distance);
        mTvPointAddress = findViewById(R.id.tv_point_address);
        mTvPointDesc = findViewById(R.id.tv_point_desc);
        mTvUpdateTime = findViewById(R.id.tv_update_time);
        mCstScenePicture = findViewById(R.id.cst_scene_picture);
    }

    private void initData() {
        nfcViewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        nfcViewModel.queryNfcTestPointDetail(mNfcPointDetailId);
        mScenePictureList = new ArrayList<>();
        lastPosition = 0;
        mScenePictureAdapter = new ScenePictureAdapter(mScenePictureList, this);
        CommonUtils.initHorizontalRecycleView(this, mRvScenePicture, R.drawable.recycler_view_divider_bg_width_10, R.drawable.recycler_view_divider_bg_width_15);
        mRvScenePicture.setAdapter(mScenePictureAdapter);
    }

    private void initMapView() {
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // 不显示定位蓝点
        aMap.setMyLocationEnabled(false);

        UiSettings settings = aMap.getUiSettings();
        // 禁用旋转
        settings.setRotateGesturesEnabled(false);

        // 禁用倾斜
        settings.setTiltGesturesEnabled(false);

        // 不显示缩放
        settings.setZoomControlsEnabled(false);

        // Buildings are turned off only once the map has loaded, through this callback.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // 不显示3D建筑
                aMap.showBuildings(false);
            }
        });

        // 设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(Constants.MAP_ZOOM_LEVEL));

        // 设置Marker点击
        aMap.setOnMarkerClickListener(this);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);

        // 场景图片滑动监听
        mRvScenePicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvScenePicture.getLayoutManager();
                int position;
                //没有完全可见的条目时，取第一个可见条目的下标；否则取第一个完全可见条目的下标
                if(layoutManager.findFirstCompletelyVisibleItemPosition() == -1){
                    position = layoutManager.findFirstVisibleItemPosition();
                }else{
                    position = layoutManager.findFirstCompletelyVisibleItemPosition();
                }
                // The new dot is highlighted first and the old one is cleared only when it
                // differs. Without that check, an unchanged position would lose its highlight.
                // Example: lastPosition 1 and position 2 select dot 2, unselect dot 1 and store 2.
                mLlIndicator.getChildAt(position).setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                if (position != lastPosition) {
                    mLlIndicator.getChildAt(lastPosition).setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                }
                lastPosition = position;
            }
        });

        // 点详情数据回调
        nfcViewModel.getNfcTestPointDetailResult().observe(this, new Observer<BaseResult<NfcTestPointDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<NfcTestPointDetailResponse> result) {
                NfcTestPointDetailResponse.NfcTestPointBean nfcTestPointBean = result.data.getNfcTestPoint();

                // 城市
                mTvCityName.setText(nfcTestPointBean.getCity());

                // 地址经纬度
                mPointLat = nfcTestPointBean.getLat();
                mPointLng = nfcTestPointBean.getLng();

                // 点名称
                mTvPointName.setText(nfcTestPointBean.getPointname());

                // 设置点类型
                String type = StringUtils.handleString(nfcTestPointBean.getType());
                // String.split drops trailing empty entries, so "01,02" gives two entries and "02"
                // gives one; only the first two entries are shown as tags.
                String[] typeArray = type.split(",");
                if (typeArray.length > 0) {
                    mTvPointTag1.setVisibility(View.VISIBLE);
                    // Only "01" gets the first label and style; any other code, including an
                    // unknown one, gets the second.
                    if ("01".equals(typeArray[0])) {
                        mTvPointTag1.setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_ff455e_tr_bl_radius_4);
                        mTvPointTag1.setTextColor(0xffff455e);
                        mTvPointTag1.setText("易出问题点");
                    } else {
                        mTvPointTag1.setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_4287ff_tr_bl_radius_4);
                        mTvPointTag1.setTextColor(0xff4287ff);
                        mTvPointTag1.setText("钱包消费点");
                    }

                    if (typeArray.length > 1) {
                        mTvPointTag2.setVisibility(View.VISIBLE);
                        if ("01".equals(typeArray[1])) {
                            mTvPointTag2.setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_ff455e_tr_bl_radius_4);
                            mTvPointTag2.setTextColor(0xffff455e);
                            mTvPointTag2.setText("易出问题点");
                        } else {
                            mTvPointTag2.setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_4287ff_tr_bl_radius_4);
                            mTvPointTag2.setTextColor(0xff4287ff);
                            mTvPointTag2.setText("钱包消费点");
                        }
                    } else {
                        mTvPointTag2.setVisibility(View.GONE);
                    }
                } else {
                    mTvPointTag1.setVisibility(View.GONE);
                    mTvPointTag2.setVisibility(View.GONE);
                }

                // 刷卡设备
                mTvCardDevice.setText(new StringBuilder()
                        .append("刷卡设备：")
                        .append(TextUtils.isEmpty(nfcTestPointBean.getDevicemanufacturer()) ? "无" : nfcTestPointBean.getDevicemanufacturer())
                        .toString());

                // 距离
                mTvPointDistance.setText(new StringBuilder()
                        .append("距你")
                        .append(StringUtils.isEmptyString(nfcTestPointBean.getDistance()) ? "暂无"
                                : CommonUtils.getDistance(Double.parseDouble(nfcTestPointBean.getDistance()))));
                // 地址
                mTvPointAddress.setText(nfcTestPointBean.getAddress());

                // 简介
                mTvPointDesc.setText(nfcTestPointBean.getDescription());
                // The description view is hidden when the description is empty, so no blank line
                // is left behind.
                mTvPointDesc.setVisibility(StringUtils.isEmptyString(nfcTestPointBean.getDescription()) ? View.GONE : View.VISIBLE);

                // 更新时间
                String updateTime = TimeUtil.InformationTime2(NfcPointDetailActivity.this, nfcTestPointBean.getUpdatetime(), "yyyy-MM-dd");
                // The formatted update time is appended after the "最后更新 " prefix.
                mTvUpdateTime.setText(new StringBuilder()
                        .append("最后更新 ")
                        .append(updateTime));

                // 场景图片
                List<PhotoWallListBean> photoWallList = result.data.getPhotoWallList();
                // The subtitle shows the count of pictures in this result.
                mCstScenePicture.setNum(photoWallList.size());
                mScenePictureList.clear();
                // The dots are removed and lastPosition is reset together, so the scroll listener
                // never points at a dot from an earlier result.
                mLlIndicator.removeAllViews();
                lastPosition = 0;
                if (CommonUtils.isListEmpty(photoWallList)) {
                    mLlIndicator.setVisibility(View.GONE);
                } else {
                    // The picture list and the indicator row are cleared above on each result, so
                    // they stay one-to-one with the adapter.
                    mScenePictureList.addAll(photoWallList);

                    // 设置图片指示器
                    mLlIndicator.setVisibility(View.VISIBLE);
                    // One dot per picture, with dot 0 selected to match lastPosition = 0 and a 4dp
                    // end margin converted to pixels by SizeUtil.dip2px.
                    for (int i = 0; i < mScenePictureList.size(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        if (i == 0) {
                            imageView.setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                        } else {
                            imageView.setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginEnd(SizeUtil.dip2px(mContext, 4));
                        imageView.setLayoutParams(layoutParams);
                        mLlIndicator.addView(imageView);
                    }
                }
                // Called after every result, including an empty one, so the adapter matches the
                // cleared or refilled list.
                mScenePictureAdapter.notifyDataSetChanged();

                // 添加Marker点
                MarkerOptions markerOptions = new MarkerOptions();
                // The boxed coordinates set above are unboxed here into the marker position.
                markerOptions.position(new LatLng(mPointLat, mPointLng));

                // The marker's layout is inflated without a parent, filled in, and then rendered
                // as the marker icon by BitmapDescriptorFactory.fromView.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_point_detail_marker, null, false);
                TextView tvTop = (TextView) inflate.findViewById(R.id.tv_top);
                TextView tvBottom = (TextView) inflate.findViewById(R.id.tv_bottom);
                // This compares the first split entry, so "01,02" shows the problem-prone label
                // on the marker.
                tvTop.setText("01".equals(typeArray[0]) ? "易出问题点" : "钱包消费点");
                tvBottom.setText(nfcTestPointBean.getPointname());
                markerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
                // aMap.clear removes every overlay first, so repeated results leave exactly one
                // marker on the map.
                aMap.clear();
                aMap.addMarker(markerOptions);

                // 设置地图中心点
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mPointLat, mPointLng)));
            }
        });
    }

    /**
     * Returning true marks the marker click as handled, so the map skips its default reaction to
     * the tap.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
