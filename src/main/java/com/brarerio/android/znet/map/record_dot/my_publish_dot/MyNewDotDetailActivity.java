/*
 * Shows the details of one submitted map point. It reads the point id, title, review state, form
 * type and delete-application state from the launching intent, asks the shared view model for
 * details, and fills text views, a category list and a static map with one marker when the result
 * arrives. onCreate builds the views, adapter and view model before initMapView and initListener,
 * because the observer and the map listeners use them. The request is sent in onCreate and again
 * in every onResume, so the observer can run several times. Each activity lifecycle callback is
 * forwarded to the embedded map view.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.common.android.applib.base.BaseResult;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.PointsDetailsNewBean;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.mine.contribution.LineShareViewModel;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyNewDotDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextureMapView mapView;
    private AMap aMap;
    private String mDotId;
    private FrameLayout mFlMap;
    /**
     * Boxed coordinates copied from each result; showInfoMarker and the camera move read them, so
     * they must be set before those calls.
     */
    private Double mPointLat, mPointLng;

    private LineShareViewModel mViewModel;
    /**
     * Launch extras; examine, formType and delApply are also handed to the adapter and drive the
     * map click rule.
     */
    public String pointId, pointTitle, examine, formType, delApply;


    public ClassifyAdapter classifyAdapter;
    public List<PointsDetailsNewBean.DataBean.ClassifyBean> classifyList;

    public PointsDetailsNewBean detailBean;
    public boolean dataLoaded = false;

    public RecyclerView classifyRecycler;
    public TextView timeNameView, formView, reviewerView;
    public ImageView backButton;
    public LinearLayout allLayout, levelLayout;
    public TextView hintView, levelView, levelNumView, deleteRejectView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_point_detail);
        // These keys must match the ones written in start().
        pointId = getIntent().getStringExtra("arg_point_id");
        pointTitle = getIntent().getStringExtra("arg_point_title");
        examine = getIntent().getStringExtra("arg_examine");
        formType = getIntent().getStringExtra("arg_type");
        delApply = getIntent().getStringExtra("delapply");
        mapView = findViewById(R.id.map);
        // The map view gets the saved state before initMapView calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initView();
        initData();
        initMapView();
        initListener();
        // onResume also calls refreshData, so a fresh launch sends the request twice. The observer
        // clears the list and the map before redrawing, so a repeated result replaces the old
        // content rather than adding to it.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initView() {

        classifyRecycler = (RecyclerView) findViewById(R.id.rlv_classify);
        mFlMap = (FrameLayout) findViewById(R.id.fl_map);
        timeNameView = (TextView) findViewById(R.id.tv_time_name);
        formView = (TextView) findViewById(R.id.tv_form);
        reviewerView = (TextView) findViewById(R.id.tv_Reviewer);
        backButton = (ImageView) findViewById(R.id.iv_back);
        allLayout = (LinearLayout) findViewById(R.id.ll_all);
        hintView = (TextView) findViewById(R.id.tv_hint);
        levelLayout = (LinearLayout) findViewById(R.id.ll_level);
        levelView = (TextView) findViewById(R.id.tv_level);
        levelNumView = (TextView) findViewById(R.id.tv_level_num);
        deleteRejectView = (TextView) findViewById(R.id.tv_delete_reject);

    }


    private void initData() {
        classifyList = new ArrayList<>();
        // The adapter shares this exact list instance, so the observer's clear, addAll and
        // notifyDataSetChanged are enough to refresh the rows.
        classifyAdapter = new ClassifyAdapter(this, classifyList, examine, formType, delApply);
        classifyRecycler.setAdapter(classifyAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        classifyRecycler.setLayoutManager(layoutManager);

        mViewModel = new ViewModelProvider(this).get(LineShareViewModel.class);
        addBaseObserver(mViewModel);
    }

    private void initListener() {

        backButton.setOnClickListener(this);
        mFlMap.setOnClickListener(this);

        // Registered with the activity as lifecycle owner; every result published by
        // queryIntegralDetails() arrives here, whether it came from onCreate or onResume.
        mViewModel.queryIntegralDetails().observe(this, new Observer<BaseResult<PointsDetailsNewBean>>() {
            @Override
            public void onChanged(BaseResult<PointsDetailsNewBean> baseResult) {
                detailBean = baseResult.data;
                dataLoaded = true;
                mFlMap.setVisibility(View.VISIBLE);

                // The category section is only ever made visible here, never hidden again, so an
                // empty list on a later result leaves it as it was.
                if (!CommonUtils.isListEmpty(detailBean.data.classify)) {
                    allLayout.setVisibility(View.VISIBLE);
                    hintView.setVisibility(View.VISIBLE);
                }
                //00 是新增
                levelLayout.setVisibility(detailBean.data.form.equals("00") ? View.VISIBLE : View.GONE);
                if (detailBean.data.form.equals("00")) {
                    // relevel "03" picks the important label, "02" the general one, and any other
                    // value the optional one.
                    levelView.setText(detailBean.data.relevel.relevel.equals("03") ?
                            getResources().getString(R.string.activity_important) : detailBean.data.relevel.relevel.equals("02") ?
                            getResources().getString(R.string.activity_generally) : getResources().getString(R.string.activity_optional));
                    // If examine is "00", the moderated text is shown. Otherwise integral is
                    // parsed from its string form. A zero integer part gives "0", so 0.5 shows
                    // "0". A first decimal of zero drops the fraction, so 2.0 gives 20 % 10 == 0
                    // and shows "+2". Anything else keeps the full double, so 2.5 shows "+2.5" and
                    // 2.05 shows "+2.05".
                    levelNumView.setText(detailBean.data.examine.equals("00") ?
                            getResources().getString(R.string.activity_Moderated) : Double.valueOf(String.valueOf(detailBean.data.relevel.integral)).intValue() != 0 ?
                            (Double.valueOf(String.valueOf(detailBean.data.relevel.integral)) * 10 % 10 == 0 ?
                                    "+" + Double.valueOf(String.valueOf(detailBean.data.relevel.integral)).intValue() :
                                    "+" + Double.valueOf(String.valueOf(detailBean.data.relevel.integral))) : "0");

                    // Points still under review get a plain, smaller, differently coloured number
                    // instead of the default styling.
                    if (detailBean.data.examine.equals("00")) {
                        levelNumView.setTextColor(getColor(R.color.znet_color_002));
                        levelNumView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        levelNumView.setTextSize(12);
                    }
                } else {
                    //非新增则隐藏
                    levelView.setVisibility(View.GONE);
                    // levelLayout was already hidden above for non-"00" forms; the inner views are
                    // hidden as well.
                    levelNumView.setVisibility(View.GONE);
                }

                // Keeps the first ten characters of updatetime, which throws if the string is
                // shorter, then joins the uploader name with a full-width comma.
                timeNameView.setText(detailBean.data.updatetime.substring(0, 10) + "，" + detailBean.data.uname + " ");
                // With no reviewer name the line is left blank rather than showing a bare label.
                reviewerView.setText(TextUtils.isEmpty(detailBean.data.examineuname) ?
                        "" : getResources().getString(R.string.activity_points_Reviewer) + detailBean.data.examineuname);

                // Form "00" shows the create label, "01" the update label, and any other value the
                // third string; the colour below follows the same three cases.
                formView.setText(detailBean.data.form.equals("00") ?
                        getResources().getString(R.string.create) :
                        detailBean.data.form.equals("01") ?
                                getResources().getString(R.string.update_new) :
                                getResources().getString(R.string.dialog_common_text_3)
                );
                formView.setTextColor(detailBean.data.form.equals("00") ?
                        getColor(R.color.operator_parameter_set_apn) :
                        detailBean.data.form.equals("01") ?
                                getColor(R.color.ban_type_renew) :
                                getColor(R.color.ban_type)
                );

                //是否申请删除
                deleteRejectView.setVisibility("03".equals(delApply) ? View.VISIBLE : View.GONE);

                // tscore is turned into a string by concatenation before CommonUtils formats it.
                deleteRejectView.setText(CommonUtils.subZeroAndDot("" + detailBean.data.tscore));

                classifyList.clear();
                classifyList.addAll(detailBean.data.classify);
                classifyAdapter.notifyDataSetChanged();

                // The map click handlers read mDotId; until the first result arrives it is null.
                mDotId = detailBean.data.lastid;
                mPointLat = detailBean.data.lat;
                mPointLng = detailBean.data.lng;
                //如果没有坐标，则不显示地图
                mFlMap.setVisibility(detailBean.data.lat == 0 ? View.GONE : View.VISIBLE);
                // Clearing first keeps repeated results from stacking markers.
                aMap.clear();
                showInfoMarker(detailBean.data);
                // The camera centre moves 0.003 degrees north of the point, for example 30.000
                // becomes 30.003, so the marker sits below the centre; changeLatLng keeps the zoom
                // set in initMapView.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mPointLat + 0.003, mPointLng)));
            }

        });

    }

    private void initMapView() {
        // getMap is called only once; the same AMap instance is reused afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMyLocationEnabled(false);
        // With gestures off the map acts as a fixed preview; taps still reach the click listeners
        // set below.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.showBuildings(false);
            }
        });
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(Constants.MAP_ZOOM_LEVEL);
        aMap.moveCamera(cameraUpdate);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Navigation is blocked with a toast when the launch form is "02" and delApply is
                // "02" or "00". These are the launch extras, not result fields, and both must be
                // non-null because equals is called on them.
                if (formType.equals("02") && (delApply.equals("02") || delApply.equals("00"))) {
                    Toast.makeText(MyNewDotDetailActivity.this, getString(R.string.activity_delete_point), Toast.LENGTH_SHORT).show();
                } else {
                    MyReleaseDotDetailActivity.start(MyNewDotDetailActivity.this, mDotId);
                }
                // Returning true consumes the marker tap, so the map's default marker handling
                // does not also run.
                return true;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Same rule as the marker click, so tapping anywhere on the preview behaves like
                // tapping the marker.
                if (formType.equals("02") && (delApply.equals("02") || delApply.equals("00"))) {
                    Toast.makeText(MyNewDotDetailActivity.this, getString(R.string.activity_delete_point), Toast.LENGTH_SHORT).show();
                } else {
                    MyReleaseDotDetailActivity.start(MyNewDotDetailActivity.this, mDotId);
                }
            }
        });
    }

    /**
     * The marker text comes from the launch title, not from the result; the bottom line of the
     * layout is hidden.
     */
    private void showInfoMarker(PointsDetailsNewBean.DataBean mInfoBean) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(mPointLat, mPointLng));
        View markerView = LayoutInflater.from(this).inflate(R.layout.layout_point_detail_marker, null, false);
        TextView tvTop = markerView.findViewById(R.id.tv_top);
        TextView tvBottom = markerView.findViewById(R.id.tv_bottom);
        ImageView ivNavigate = markerView.findViewById(R.id.iv_navigate);
        tvTop.setText(pointTitle);
        tvBottom.setVisibility(View.GONE);
        options.setFlat(true);
        options.belowMaskLayer(true);
        // The inflated layout is rendered into the marker icon when this line runs.
        options.icon(BitmapDescriptorFactory.fromView(markerView));
        aMap.addMarker(options);
    }


    private void refreshData(){
        // Nothing is returned here; the response reaches the LiveData observed in initListener.
        mViewModel.queryIntegralDetails(pointId);
    }

    /**
     * Writes the five extras under the keys that onCreate reads back.
     */
    public static void start(Context context,String pointId,String pointTitle,String examine,String mForm,String delApply) {
        Intent starter = new Intent(context, MyNewDotDetailActivity.class);
        starter.putExtra("arg_point_id",pointId);
        starter.putExtra("arg_point_title",pointTitle);
        starter.putExtra("arg_examine", examine);
        starter.putExtra("arg_type", mForm);
        starter.putExtra("delapply", delApply);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View view) {
        // Only the back button has a case; the map frame is registered as a listener but does
        // nothing here.
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

}
