/*
 * Shows the details of one visit punch record. An intent extra carries the list item, onCreate
 * picks its id and mode, and refreshData asks LineShareViewModel for the details of that id. The
 * observer registered in initListener turns each result into either a deleted placeholder or
 * filled panels, stores the point coordinates and redraws a single titled marker on an AMap the
 * user cannot pan or zoom. Setup runs as initView, initData, initMapView, initListener because
 * later steps use the views, view model and map made by earlier ones. The activity forwards each
 * lifecycle call the TextureMapView needs to it.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.VisitPunchDetailsNewBean;
import com.brarerio.android.znet.bean.VisitPunchListResponse;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.mine.contribution.LineShareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡详情
 */

public class VisitPunchDetailActivity extends BaseActivity implements View.OnClickListener,AMap.OnMarkerClickListener {
    public TextView timeNameText;
    public TextView pointsNumText;
    public RecyclerView classifyRecycler;
    public ImageView backImage;
    public TextView reviewerText;
    /**
     * Id sent to the detail queries; taken from the extra's id, falling back to vid.
     */
    private String visitId;
    public NestedScrollView visitDetailScroll;
    public FrameLayout deleteLayout;
    public VisitPunchDetailsNewBean detailBean;
    public String title;
    private AMap aMap;
    private TextureMapView mapView;
    private FrameLayout mFlMap;
    public LinearLayout visitDotContainer;
    private String mDotId;
    /**
     * Coordinates of the shown point, written by the result observer and read by the marker and
     * both camera moves, so they stay null until the first result arrives.
     */
    private Double mPointLat, mPointLng;

    /**
     * True when the extra's votflg is "01"; it chooses the not-complete query in refreshData and
     * the not-complete panel in the observer.
     */
    public boolean notCompleteMode = false;
    private LinearLayout mLlNotCompleteVisitContent;
    private TextView mTvNotCompleteNum;
    private TextView mTvEndTime;
    private TextView mTvBackup;
    private TextView mTvAssignName;
    private TextView mTvAssignDate;

    private LineShareViewModel mViewModel;

    /**
     * Backing list handed to classifyAdapter; showVisitDotContent clears and refills it in place,
     * so the adapter must keep this same instance.
     */
    public List<VisitPunchDetailsNewBean.DataBean.CassifyBean> classifyList;
    public VisitPunchDetailAdapter classifyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_punch_detail);

        // Without this serializable extra, as put by start, the activity returns before any view,
        // map or observer is set up and stays blank.
        VisitPunchListResponse.DataBean data = (VisitPunchListResponse.DataBean) getIntent().getSerializableExtra("arg_data");
        if (data == null) return;
        // id is checked after vid, so when both are non-empty id wins: vid "7" and id "9" give
        // visitId "9".
        if (StringUtils.isNotEmptyString(data.vid)) {
            visitId = data.vid;
        }
        if (StringUtils.isNotEmptyString(data.id)) {
            visitId = data.id;
        }
        if ("01".equals(data.votflg)) {
            notCompleteMode = true;
        }

        title = data.title;

        // The map view needs onCreate with the saved state before initMapView calls getMap on it.
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initView();
        initData();
        initMapView();
        initListener();
        refreshData();

    }

    /**
     * Only the back arrow is handled; the map frame is also registered with this listener, but its
     * clicks match no branch here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * 启动这个Activity的Intent
     *
     * @param context context
     */
    public static void start(Context context, VisitPunchListResponse.DataBean bean) {
        Intent intent = new Intent(context, VisitPunchDetailActivity.class);
        intent.putExtra("arg_data", bean);
        context.startActivity(intent);
    }

    private void initData() {
        classifyList = new ArrayList<>();
        classifyAdapter = new VisitPunchDetailAdapter(this, classifyList);
        classifyRecycler.setAdapter(classifyAdapter);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));

        // Scoped to this activity, so later lookups through ViewModelProvider in the same scope
        // return this instance.
        mViewModel = new ViewModelProvider(this).get(LineShareViewModel.class);
        addBaseObserver(mViewModel);
    }

    @SuppressLint("WrongConstant")
    private void initListener() {
        backImage.setOnClickListener(this);
        mFlMap.setOnClickListener(this);
        mViewModel.queryVisitIntegralDetails().observe(this, new Observer<BaseResult<VisitPunchDetailsNewBean>>() {
            @Override
            public void onChanged(BaseResult<VisitPunchDetailsNewBean> baseResult) {
                // A delflg of "01" swaps the whole scroll view for the deleted placeholder and
                // returns before any field, panel or marker is updated.
                if ("01".equals(baseResult.data.data.delflg)) {
                    //该卡点已被删除
                    visitDetailScroll.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    return;
                }
                detailBean = baseResult.data;
                // lastid is the dot id opened when the map is tapped.
                mDotId = detailBean.data.lastid;
                mFlMap.setVisibility(View.VISIBLE);
                if (notCompleteMode) {
                    showNotCompleteVisitMission();
                } else {
                    showVisitDotContent();
                }
                // Must be stored before addInfoMarker, which positions the marker from these
                // fields rather than from its argument.
                mPointLat = detailBean.data.lat;
                mPointLng = detailBean.data.lng;
                /*
                 * 判断经纬度为0：不显示地址
                 */
                mFlMap.setVisibility(detailBean.data.lat == 0.0 ? View.GONE : View.VISIBLE);
                // Clearing first keeps one marker on the map however many results arrive.
                aMap.clear();
                addInfoMarker(detailBean.data);

                // Centers the camera 0.003 degrees of latitude north of the point, so the marker
                // sits below the map's center; with lat 30.0 the center becomes 30.003.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mPointLat + 0.003, mPointLng)));
            }
        });

        // When this named event fires the same query runs again, and its result reaches the
        // observer above.
        mViewModel.registerEvent("delete_visit_punch_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                //删除任务成功事件
                refreshData();
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // getMap is called only the first time; later calls reuse the stored map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMyLocationEnabled(false);
        // With all gestures off the user cannot pan or zoom the map, but taps still reach the
        // click listeners set below.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.showBuildings(false);
            }
        });
        // Sets only the zoom; the center comes later from the loaded point.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(Constants.MAP_ZOOM_LEVEL);
        aMap.moveCamera(cameraUpdate);
        aMap.setOnMarkerClickListener(this);
        // The tap position is ignored: the camera snaps back to the offset center, and the dot
        // detail opens only when dotDelflg is "00", any other value giving a toast. It reads
        // detailBean and mPointLat, which are set only by the first result.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mPointLat + 0.003, mPointLng)));
                if ("00".equals(detailBean.data.dotDelflg)) {
                    MyReleaseDotDetailActivity.start(VisitPunchDetailActivity.this, mDotId);
                } else {
                    Toast.makeText(VisitPunchDetailActivity.this, "该点已删除", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume (), 实现地图生命周期管理
        if (mapView != null) {
            mapView.onResume();
        }
        // Queries again on every return to the foreground, on top of the call in onCreate, so the
        // first launch issues the request twice.
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause (), 实现地图生命周期管理
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }


    private void initView() {
        timeNameText = findViewById(R.id.tv_time_name);
        pointsNumText = findViewById(R.id.tv_num);
        classifyRecycler = findViewById(R.id.rl_classify);
        backImage = findViewById(R.id.iv_back);
        reviewerText = findViewById(R.id.tv_reviewer);
        mFlMap = findViewById(R.id.fl_map);
        visitDetailScroll = findViewById(R.id.ns_visit_detail);
        deleteLayout = findViewById(R.id.fl_delete);
        visitDotContainer = findViewById(R.id.ll_visit_dot_content);

        mTvNotCompleteNum = findViewById(R.id.tv_not_complete_num);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvBackup = findViewById(R.id.tv_backup);
        mTvAssignName = findViewById(R.id.tv_assign_name);
        mTvAssignDate = findViewById(R.id.tv_assign_date);

        mLlNotCompleteVisitContent = findViewById(R.id.ll_not_complete_visit_content);
    }

    /**
     * Results come back through the LiveData observed in initListener, not through a return value.
     */
    private void refreshData () {
        if (notCompleteMode) {
            mViewModel.queryNotCompleteVisitIntegralDetails(visitId);
        } else {
            mViewModel.queryVisitIntegralDetails(visitId);
        }

    }

    /**
     * Switches panels before checking data, so a null data still shows the not-complete panel but
     * leaves its fields as they were.
     */
    private void showNotCompleteVisitMission() {
        mLlNotCompleteVisitContent.setVisibility(View.VISIBLE);
        visitDotContainer.setVisibility(View.GONE);
        VisitPunchDetailsNewBean.DataBean data = detailBean.data;
        if (data == null) return;

        try {
            // An integral that parses to zero, such as "0" or "0.00", shows the moderated text in
            // a normal 12sp style; other numbers show the raw string, e.g. "3.5"; a null or
            // unparsable value empties the text.
            if (Double.parseDouble(data.integral) == 0.0) {
                mTvNotCompleteNum.setText(getString(R.string.activity_Moderated));
                mTvNotCompleteNum.setTextColor(getColor(R.color.znet_color_002));
                mTvNotCompleteNum.setTextColor(getColor(R.color.znet_color_002));
                mTvNotCompleteNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvNotCompleteNum.setTextSize(12);
            } else {
                mTvNotCompleteNum.setText(detailBean.data.integral);
            }
        } catch (NumberFormatException | NullPointerException e) {
            mTvNotCompleteNum.setText("");
        }

        // endtime is shown as received, with an expired suffix appended.
        mTvEndTime.setText(detailBean.data.endtime + "（已过期）");
        mTvBackup.setText(detailBean.data.backup);
        mTvAssignName.setText(detailBean.data.createname);
        // updatetime is parsed by TimeUtil and reformatted to year-month-day.
        mTvAssignDate.setText(TimeUtil.getDateString(TimeUtil.getDate(detailBean.data.updatetime), "yyyy-MM-dd"));
    }

    /**
     * Counterpart of showNotCompleteVisitMission: shows the normal panel, hides the not-complete
     * one, then fills the header, points, reviewer and classify list.
     */
    private void showVisitDotContent () {
        mLlNotCompleteVisitContent.setVisibility(View.GONE);
        visitDotContainer.setVisibility(View.VISIBLE);
        VisitPunchDetailsNewBean.DataBean data = detailBean.data;
        if (data == null) return;

        if (!StringUtils.isEmptyString(detailBean.data.createtime)) {
            // Takes the first ten characters of createtime as the date, so a non-empty value
            // shorter than ten characters throws StringIndexOutOfBoundsException.
            timeNameText.setText((detailBean.data.createtime.substring(0, 10)) + "，" + detailBean.data.uname + " " + getString(R.string.activity_visit_punch));
        }

        // Only examine "01" shows a number. Whole values drop the fraction, other values keep it,
        // and an integer part of zero gives "0": "2.0" gives "+2", "1.5" gives "+1.5", "0.5" gives
        // "0". Any other examine value shows the moderated text.
        pointsNumText.setText("01".equals(detailBean.data.examine) ? Double.valueOf(String.valueOf(detailBean.data.integral)).intValue() != 0 ?
                Double.valueOf(String.valueOf(detailBean.data.integral)) * 10 % 10 == 0 ? "+" + Double.valueOf(String.valueOf(detailBean.data.integral)).intValue()
                        + "" : "+" + Double.valueOf(String.valueOf(detailBean.data.integral)) + ""
                : "0"
                : getString(R.string.activity_Moderated));
        // Only the exact string "0.5" is rewritten here; "0.50" or "0.25" still show "0" from the
        // expression above.
        if ("0.5".equals(detailBean.data.integral)) {
            pointsNumText.setText("+0.5");
        }
        // Approved records get the highlight colour, bold type and 17sp; others get the plain 12sp
        // style used for the moderated text.
        pointsNumText.setTextColor(getColor("01".equals(detailBean.data.examine) ? R.color.operator_parameter_set_apn : R.color.znet_color_002));
        pointsNumText.setTypeface("01".equals(detailBean.data.examine) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        pointsNumText.setTextSize("01".equals(detailBean.data.examine) ? 17 : 12);
        // The reviewer line is filled every time but shown only for examine "01".
        reviewerText.setText(getResources().getString(R.string.activity_points_Reviewer) + detailBean.data.examineuname);
        reviewerText.setVisibility("01".equals(detailBean.data.examine) ? View.VISIBLE : View.GONE);

        // Refilled in place because classifyAdapter holds this same list; a null cassify leaves it
        // empty.
        classifyList.clear();
        if (detailBean.data.cassify != null) {
            classifyList.addAll(detailBean.data.cassify);
        }
        classifyAdapter.notifyDataSetChanged();


    }

    /**
     * Static accessors give other code read and write access to this activity's map, map frame,
     * point, dot id and private helpers; each setter returns the value it stored.
     */
    public static AMap getAMap(VisitPunchDetailActivity activity) {
        return activity.aMap;
    }

    public static Double getPointLat(VisitPunchDetailActivity activity) {
        return activity.mPointLat;
    }

    public static Double getPointLng(VisitPunchDetailActivity activity) {
        return activity.mPointLng;
    }

    public static String getDotId(VisitPunchDetailActivity activity) {
        return activity.mDotId;
    }

    public static String setDotId(VisitPunchDetailActivity activity, String dotId) {
        return activity.mDotId = dotId;
    }

    public static FrameLayout getMapFrame(VisitPunchDetailActivity activity) {
        return activity.mFlMap;
    }

    public static Double setPointLat(VisitPunchDetailActivity activity, Double pointLat) {
        return activity.mPointLat = pointLat;
    }

    public static Double setPointLng(VisitPunchDetailActivity activity, Double pointLng) {
        return activity.mPointLng = pointLng;
    }

    public static void callAddInfoMarker(VisitPunchDetailActivity activity, VisitPunchDetailsNewBean.DataBean data) {
        activity.addInfoMarker(data);
    }

    public static void callShowNotCompleteVisitMission(VisitPunchDetailActivity activity) {
        activity.showNotCompleteVisitMission();
    }

    public static void callShowVisitDotContent(VisitPunchDetailActivity activity) {
        activity.showVisitDotContent();
    }

    public static void callRefreshData(VisitPunchDetailActivity activity) {
        activity.refreshData();
    }

    /**
     * Builds the icon by inflating the marker layout and rendering it to a bitmap that shows only
     * the title. The position comes from mPointLat and mPointLng, which must be non-null or
     * unboxing throws.
     */
    private void addInfoMarker(VisitPunchDetailsNewBean.DataBean data) {
        MarkerOptions options = new MarkerOptions();

        options.position(new LatLng(mPointLat, mPointLng));
        View markerView = LayoutInflater.from(this).inflate(R.layout.layout_point_detail_marker, null, false);
        TextView tvTop = markerView.findViewById(R.id.tv_top);
        TextView tvBottom = markerView.findViewById(R.id.tv_bottom);
        ImageView ivNavigate = markerView.findViewById(R.id.iv_navigate);
        tvTop.setText(title);
        tvBottom.setVisibility(View.GONE);

        options.icon(BitmapDescriptorFactory.fromView(markerView));
        aMap.addMarker(options);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState) ，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /*
         * 销毁地图
         */
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    /**
     * Returning true marks every marker click as handled, so the map's default marker-click
     * reaction does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
