/*
 * Shows the recorded tracks of one city on a map, filtered by a date range picked through three
 * tabs (today, all, a custom span) and two date pickers. Picking a tab sets startDate and endDate
 * and calls refreshData, which asks the view model for the city's records. The getKmlFileBeans
 * observer then resets the map and counters and hands the files to parseKmls. The getKmlDatas
 * observer moves the camera, fits the bounds and calls drawMarker, which draws points and lines
 * and sums the distance and duration shown below the map. The bounds builder is created only in
 * resetMap, so fitting needs a reset to have run first.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list.cities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.kml_file.browser.KmlFileInfo;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;
import com.brarerio.android.znet.widget.loopview.DatePickerDialog;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.BaseMapFragment;
import com.brarerio.android.znet.widget.map.IMapInterface;
import com.brarerio.android.znet.widget.map.MapBoxMap;

import java.util.List;
import java.util.function.Consumer;

/**
 * aMap, initMap, moveToSomeLocation, addBaseObserver and checkOperateAllow are not declared here,
 * so they come from BaseMapActivity or its parents.
 */
public class TrackRecordsCityDetailActivity extends BaseMapActivity {

    /**
     * Gives the base class the layout id R.id.map as the map container.
     */
    @Override
    public int getMapContainerResID() {
        return R.id.map;
    }

    public TrackRecordBrowserViewModel viewModel;
    /**
     * Holds the "arg_data" extra, which is the cityTag given to start; it keys every query and the
     * title lookup.
     */
    public String cityName;
    /**
     * Holds the "arg_country" extra, which start fills from its cityName parameter.
     */
    public String countryName;
    /**
     * Today as year-month-day from TimeUtil; date-picker results are compared against it as
     * strings, so both must use the same padding.
     */
    private String todayTime;
    /**
     * startDate and endDate are both null under the "all" tab and are passed as they are to
     * getTrackRecordsByCity.
     */
    public String startDate;
    public String endDate;
    @BindView(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    //选择今天
    @BindView(R.id.fl_today)
    RoundShadowLayout mFlToday;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    //选择时间段
    @BindView(R.id.fl_time_part)
    RoundShadowLayout mFlTimePart;
    @BindView(R.id.tv_time_part)
    TextView mTvTimePart;
    //选择所有
    @BindView(R.id.fl_all)
    RoundShadowLayout mFlAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    //时间选择
    @BindView(R.id.fl_time_bar)
    FrameLayout mFlTimeBar;
    @BindView(R.id.fl_start_time)
    RoundShadowLayout mFlStartTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.fl_end_time)
    RoundShadowLayout mFlEndTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    //模式切换
    @BindView(R.id.rg_change_mode)
    LinearLayout mRgChangeMode;
    //主布局
    @BindView(R.id.layout_content)
    RoundShadowLayout mLayoutContent;
    //路径数量
    @BindView(R.id.tv_track_num)
    TextView mTvTrackNum;
    @BindView(R.id.tv_track_num_hint)
    TextView mTvTrackNumHint;
    //路径距离
    @BindView(R.id.tv_track_distance)
    TextView mTvTrackDistance;
    @BindView(R.id.tv_track_distance_hint)
    TextView mTvTrackDistanceHint;
    //路径时长
    @BindView(R.id.tv_track_duration)
    TextView mTvTrackDuration;
    @BindView(R.id.tv_track_duration_hint)
    TextView mTvTrackDurationHint;

    private static final int POS_TODAY = 0;
    private static final int POS_ALL = 1;
    private static final int POS_TIME_PART = 2;
    /**
     * Starts at -1 so the first setTabSelect(0) call is never skipped as a repeat.
     */
    public int selectedTab = -1;

    /**
     * Earliest track date for the city as yyyy-MM-dd, falling back to todayTime; it stays null
     * until the getMinDate observer fires.
     */
    private String minTime;
    public int totalTrackSize;
    /**
     * Running path length, summed over drawn lines after dividing each calculateDistance result by
     * 1000.
     */
    private double distance;
    /**
     * Sum of per-file durations; the display thresholds in drawMarker treat it as milliseconds.
     */
    public Long totalDuration = 0L;
    /**
     * Collects every drawn point so the camera can fit them; a new builder is made on each
     * resetMap.
     */
    private LatLngBounds.Builder builder;
    //绘制计数
    public int drawCount = 0;

    /**
     * An empty cityTag returns without launching; the cityName parameter is stored under
     * "arg_country", not "arg_data".
     */
    public static void start(Context context, String cityTag, String cityName){
        if (TextUtils.isEmpty(cityTag)) return;
        Intent intent = new Intent(context, TrackRecordsCityDetailActivity.class);
        intent.putExtra("arg_data", cityTag);
        intent.putExtra("arg_country", cityName);
        context.startActivity(intent);
    }

    /**
     * Every click is ignored while checkOperateAllow returns false.
     */
    @OnClick({R.id.fl_today, R.id.fl_all, R.id.fl_time_part, R.id.fl_start_time, R.id.fl_end_time})
    public void onClick(View view) {
        if (!checkOperateAllow()){
            return;
        }
        switch (view.getId()){
            case R.id.fl_today:
                setTabSelect(POS_TODAY);
                break;
            case R.id.fl_all:
                setTabSelect(POS_ALL);
                break;
            case R.id.fl_time_part:
                // Pressing the span tab always restarts the range at minTime through today; if
                // minTime is still null, startDate is null and setTimeBar hides the bar.
                startDate = minTime;
                endDate = todayTime;
                setTabSelect(POS_TIME_PART);
               break;
            case R.id.fl_start_time:
                showStartYMDDialog();
                break;
            case R.id.fl_end_time:
                showEndYMDDialog();
                break;
        }
    }



    /**
     * Views are bound before initData writes to them, and initData creates the view model before
     * initListener observes it. setTabSelect(0) runs a first query, and the map-load callback
     * queries again once the map exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_record_city_detail);
        ButterKnife.bind(this);
        initData();
        initListener();
        setTabSelect(0);
        initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                TrackRecordsCityDetailActivity.getMap(TrackRecordsCityDetailActivity.this).needShowLocation(false);
                reloadData(TrackRecordsCityDetailActivity.this);
            }
        },getWindow().getDecorView().getRootView());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {
        cityName = getIntent().getStringExtra("arg_data");
        countryName = getIntent().getStringExtra("arg_country");
        // The chained assignment makes all three start as today, matching the today tab selected
        // in onCreate.
        todayTime = startDate = endDate = TimeUtil.getCurrentYear() + "-" + TimeUtil.getCurrentMon() + "-" + TimeUtil.getCurrentDay();
        viewModel = new ViewModelProvider(this).get(TrackRecordBrowserViewModel.class);
        addBaseObserver(viewModel);
        mTvStartTime.setText(todayTime);
        mTvEndTime.setText(todayTime);
        // The title shows the city converted to Chinese on a Chinese system and to English
        // otherwise, both through GeoRepository.
        mTitleBar.setTitle(OsUtils.isZh() ? GeoRepository.getInstance().getCityEnToZH(cityName) : GeoRepository.getInstance().getCityZHToEn(cityName));
        mTitleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                TrackRecordsCityDetailActivity.this.onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });
        getMinDate();
    }

    private void getMinDate() {
        // The stored time goes through getZoneTime and is then reformatted from "yyyy-MM-dd
        // HH:mm:ss" to "yyyy-MM-dd", keeping only the day; a null value or any parse exception
        // leaves minTime as todayTime.
        viewModel.getMinTrackCreateTime(cityName).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(s != null){
                    try{
                        minTime = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", TimeUtil.getZoneTime(s));
                    }catch (Exception e){
                        e.printStackTrace();
                        minTime = todayTime;
                    }
                }else{
                    minTime = todayTime;
                }

            }
        });
    }

    /**
     * These static helpers take the activity explicitly and forward to its members; getMap,
     * getMapForBounds, getMapForLocation, getMapForMove and getMapForZoom all return the same
     * aMap, and both log-tag getters return BaseActivity.TAG.
     */
    public static void reloadData(TrackRecordsCityDetailActivity activity) {
        activity.refreshData();
    }

    public static void selectTab(TrackRecordsCityDetailActivity activity, int pos) {
        activity.setTabSelect(pos);
    }

    public static void moveToLocation(TrackRecordsCityDetailActivity activity, double latitude, double longitude, BaseMapFragment.OnMoveCameraFinishListener onMoveCameraFinishListener) {
        activity.moveToSomeLocation(latitude, longitude, onMoveCameraFinishListener);
    }

    public static void fitMapArea(TrackRecordsCityDetailActivity activity, List<KmlFileInfo> kmlFileInfos) {
        activity.fitMapShowArea(kmlFileInfos);
    }

    public static void drawTracks(TrackRecordsCityDetailActivity activity, List<KmlFileInfo> kmlFileInfos) {
         activity.drawMarker(kmlFileInfos);
    }

    public static IMapInterface getMapForBounds(TrackRecordsCityDetailActivity activity) {
        return activity.aMap;
    }

    public static String getLogTag(){
        return BaseActivity.TAG;
    }

    public static void resetMapView(TrackRecordsCityDetailActivity activity) {
        activity.resetMap();
    }

    public static String getTodayTime(TrackRecordsCityDetailActivity activity) {
        return activity.todayTime;
    }

    public static IMapInterface getMap(TrackRecordsCityDetailActivity activity) {
        return activity.aMap;
    }

    public static IMapInterface getMapForLocation(TrackRecordsCityDetailActivity activity) {
        return activity.aMap;
    }

    public static IMapInterface getMapForMove(TrackRecordsCityDetailActivity activity) {
        return activity.aMap;
    }

    public static String getTrackLogTag(){
        return BaseActivity.TAG;
    }

    public static IMapInterface getMapForZoom(TrackRecordsCityDetailActivity activity) {
        return activity.aMap;
    }

    /**
     * Stores the given string as minTime and returns it unchanged.
     */
    public static String setMinTime(TrackRecordsCityDetailActivity activity, String s) {
        activity.minTime = s;
        return s;
    }

    private void initListener() {
        // Receives parsed files; the camera first moves to the first point, and fitting and
        // drawing wait for that move to finish.
        viewModel.getKmlDatas().observe(this, new Observer<List<KmlFileInfo>>() {
            @Override
            public void onChanged(List<KmlFileInfo> kmlFileInfos) {
                Debug.log(getLogTag(), "kml数据更新");
                // Only the first point of the first element of the first file is checked; if any
                // link is missing, nothing in the list is drawn, even when later files have
                // points.
                if(!CommonUtils.isListEmpty(kmlFileInfos)){
                    if(kmlFileInfos.get(0)!= null && kmlFileInfos.get(0).beans != null && kmlFileInfos.get(0).beans.size() > 0){
                        if(kmlFileInfos.get(0).beans.get(0) != null && !CommonUtils.isListEmpty(kmlFileInfos.get(0).beans.get(0).points)) {
                            LatLng latLng = kmlFileInfos.get(0).beans.get(0).points.get(0);
                            if(latLng != null){
                                moveToLocation(TrackRecordsCityDetailActivity.this, latLng.latitude, latLng.longitude, new BaseMapFragment.OnMoveCameraFinishListener() {
                                    @Override
                                    public void onMoveFinish() {
                                        //地图显示区域适用所有轨迹
                                        fitMapArea(TrackRecordsCityDetailActivity.this, kmlFileInfos);
                                        // The duration is zeroed before drawing so a repeated
                                        // delivery does not add twice; distance is cleared only in
                                        // resetMap.
                                        totalDuration = 0L;
                                        //绘制
                                        drawTracks(TrackRecordsCityDetailActivity.this, kmlFileInfos);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        // Receives the raw file list for the current query and starts the reset, count and parse
        // chain.
        viewModel.getKmlFileBeans().observe(this, new Observer<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onChanged(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                // A null list is ignored, while an empty list still clears the map and shows a
                // count of 0.
                if(kmlFileBeans == null) return;
                //清空内容
                resetMapView(TrackRecordsCityDetailActivity.this);
                // The count is the number of file beans, shown before any parsing is done.
                totalTrackSize = kmlFileBeans.size();
                mTvTrackNum.setText(totalTrackSize + "");
                Debug.log(getTrackLogTag(), "当前城市：" + cityName + " 共" + kmlFileBeans.size() + "条数据");
                // Parsing is handed to the view model; the drawing happens in the getKmlDatas
                // observer above.
                viewModel.parseKmls(kmlFileBeans);
            }
        });
    }

    /**
     * Adds every point of every element in every file to builder; files with null beans and
     * elements with empty point lists add nothing.
     */
    private void fitMapShowArea(List<KmlFileInfo> kmlFileInfos){
        if(CommonUtils.isListEmpty(kmlFileInfos)) return;
        for(KmlFileInfo kmlFileInfo : kmlFileInfos){
            if(kmlFileInfo.beans == null) continue;
            for(KmlFileInfo.KmlFileElementBean bean : kmlFileInfo.beans){
                if(!CommonUtils.isListEmpty(bean.points)){
                    for(LatLng latLng : bean.points){
                        builder.include(latLng);
                    }
                }
            }
        }


        // An IllegalStateException from building or moving is printed and the camera is left as it
        // is.
        try{
            LatLngBounds bounds = builder.build();

            // The first move fits all points with padding 50; a second adjustment follows 100 ms
            // later on this thread's Handler.
            getMapForBounds(this).moveCamera(bounds, 50);

            // Both spans are taken as northeast minus southwest. For example, latDiff 0.04 and
            // lngDiff 0.10 give chazhi 0.06, so the latitude range is widened by 0.06 on each
            // side while longitude stays the same.
            double latDiff = bounds.northeast.latitude - bounds.southwest.latitude;
            double lngDiff = bounds.northeast.longitude - bounds.southwest.longitude;
            // A wider-than-tall area gets its latitude range widened; otherwise the current zoom
            // is lowered by 0.2 instead.
            if(lngDiff > latDiff){
                double chazhi = lngDiff - latDiff;
                LatLng extendedSouthwest = new LatLng(bounds.southwest.latitude - chazhi, bounds.southwest.longitude);
                LatLng extendedNortheast = new LatLng(bounds.northeast.latitude + chazhi, bounds.northeast.longitude);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMapForBounds(TrackRecordsCityDetailActivity.this).moveCamera(new LatLngBounds(extendedSouthwest, extendedNortheast), 50);
                    }
                }, 100);
            }else{
                //地图缩放级别减小0.2
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMapForZoom(TrackRecordsCityDetailActivity.this).moveCamera(getMapForMove(TrackRecordsCityDetailActivity.this).getZoom() - (float)0.2);
                    }
                }, 100);
            }
        }catch (IllegalStateException e){
            e.printStackTrace();
        }


    }

    /**
     * Queries with the current city and range; null dates come from the "all" tab.
     */
    private void refreshData(){
        Debug.log(BaseActivity.TAG, "refreshData");
        viewModel.getTrackRecordsByCity(cityName, startDate, endDate);
    }

    //重置地图
    private void resetMap() {
        aMap.clearMap();
        //时长与距离清零
        totalDuration = 0L;
        distance = 0;
        //绘制计数设为0
        drawCount = 0;
        //文字清空
        mTvTrackDistance.setText("0");
        mTvTrackDuration.setText("0");
        mTvTrackNum.setText("0");
        // A fresh builder keeps the bounds of an earlier query out of the next fit.
        builder = LatLngBounds.builder();
        Debug.log(BaseActivity.TAG, "重置地图");
        GeoRepository.getInstance().getCityLocation(cityName, new CommonCallback<LatLonPoint>() {
            @Override
            public void onSuccess(LatLonPoint data) {
                getMapForLocation(TrackRecordsCityDetailActivity.this).moveCamera(data.getLatitude(), data.getLongitude());
            }

            @Override
            public void onError(String msg) {

            }
        });


    }

    /**
     * Each file's elements are drawn by type: "Point" becomes markers titled with the element
     * name; a "LineString" with one point becomes a plain marker, otherwise a line whose length is
     * added to distance. Other types are ignored. The duration texts are updated after each file,
     * so they show the running sum.
     */
    private void drawMarker(List<KmlFileInfo> kmlDatas) {
        for (KmlFileInfo kmlFileInfo : kmlDatas) {

            // A file whose beans list is null is skipped; later files are still drawn and added
            // to the duration.
            if(kmlFileInfo.beans == null) continue;

            for(KmlFileInfo.KmlFileElementBean bean : kmlFileInfo.beans){
                switch (bean.type){
                    //点
                    case "Point":
                        drawPoints(bean.name, bean.points);
                        break;
                    //线
                    case "LineString":
                        if(bean.points.size() == 1){
                            drawPoints("", bean.points);
                        }else{
                            drawPath(bean.points);
                            distance += TrackRecordBrowserViewModel.calculateDistance(bean.points) / 1000.0;
                            mTvTrackDistance.setText(CommonUtils.formartDouble(distance) + "");
                        }
                        break;
                    default:
                        break;

                }
            }

            // Two dates with a positive first time give the absolute gap between them; otherwise
            // the duration string is parsed, and a null or non-numeric string adds nothing.
            if(kmlFileInfo.dates != null && kmlFileInfo.dates.size() == 2 && kmlFileInfo.dates.get(0).getTime() > 0){
                totalDuration += Math.abs(kmlFileInfo.dates.get(1).getTime() - kmlFileInfo.dates.get(0).getTime());
            }else{
                //把字符串类型的时间转化为 毫秒
                try {
                    long durationSecond = Long.parseLong(kmlFileInfo.duration);
                    totalDuration += durationSecond;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The unit label and value follow the same thresholds: 45,000 shows 45 with the
            // seconds label, 90,000 shows 1 with minutes (integer division drops the rest), and
            // 7,200,000 shows 2 with hours.
            if(totalDuration < 60 * 1000){
                mTvTrackDurationHint.setText(getString(R.string.time_consuming_sec));
            }else  if(totalDuration < 60 * 60 * 1000){
                mTvTrackDurationHint.setText(getString(R.string.time_consuming_min));
            }else{
                mTvTrackDurationHint.setText(getString(R.string.time_consuming_hour));
            }

            long totalShow;
            if(totalDuration < 60 * 1000){
                totalShow = totalDuration / 1000;
            }else if(totalDuration >= 60 * 1000 && totalDuration < 60 * 60 * 1000){
                totalShow = totalDuration / 1000 / 60;
            }else{
                totalShow = totalDuration / 1000 / 60 / 60;
            }

            mTvTrackDuration.setText(CommonUtils.getDoubleString(Math.ceil(totalShow)));
        }
        // Loading is turned off only after every file has been drawn.
        viewModel.showLoading(false);
    }

    /**
     * @Description 绘制路径
     */
    private void drawPath(List<LatLng> latLngs){
        if(latLngs == null) return;
        if(latLngs.size() > 0){
            aMap.drawLine(latLngs, ContextCompat.getColor(this, R.color.red_ff455e));
        }
    }

    /**
     * @Description 绘制点
     */
    private void drawPoints(String title, List<LatLng> latLngs){
        MarkerOptions markerOptions = new MarkerOptions().position(latLngs.get(0));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.dinwgei));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        if(!TextUtils.isEmpty(title)){
            markerOptions.title(title);
        }
        // Each point in the list gets its own marker through aMap.addMarker with the string
        // "RED_ICON_ID".
        latLngs.forEach(new Consumer<LatLng>() {
            @Override
            public void accept(LatLng latLng) {
                aMap.addMarker(latLng, "RED_ICON_ID");
            }
        });
        Debug.log(BaseActivity.TAG, "drawPoints");

    }

    private void setTabSelect(int pos){
        // Re-selecting the today or all tab is skipped, but the span tab always refreshes because
        // its dates may have changed since the last pick.
        if(selectedTab == pos && pos != POS_TIME_PART) return;
        selectedTab = pos;
        //今天选择
        mFlToday.setCustomSelected(pos == POS_TODAY);
        mTvToday.setSelected(pos == POS_TODAY);
        //所有选择
        mFlAll.setCustomSelected(pos == POS_ALL);
        mTvAll.setSelected(pos == POS_ALL);
        //时间段
        mFlTimePart.setCustomSelected(pos == POS_TIME_PART);
        mTvTimePart.setSelected(pos == POS_TIME_PART);
        //今天选中
        if(pos == POS_TODAY){
            startDate = endDate = todayTime;
            setTimeBar();
        }
        //所有选中
        if(pos == POS_ALL){
            // Null dates ask for every record, and the empty startDate hides the time bar.
            startDate = null;
            endDate = null;
            setTimeBar();
        }
        //时间段选中
        if(pos == POS_TIME_PART){
            // The span tab keeps whatever startDate and endDate the caller set before calling.
            setTimeBar();
        }

        refreshData();
    }

    /**
     * The bar is hidden exactly when startDate is null or empty; otherwise both labels show the
     * current range.
     */
    private void setTimeBar() {
        if(TextUtils.isEmpty(startDate)){
            mFlTimeBar.setVisibility(View.GONE);
        }else{
            mFlTimeBar.setVisibility(View.VISIBLE);
            mTvStartTime.setText(startDate);
            mTvEndTime.setText(endDate);
        }
    }


    /**
     * Opens the start-date picker: the preset is the start label, the upper limit is the end label
     * and the lower limit is minTime. Each of these, when set, must split on "-" into three
     * numbers, or parseInt throws.
     */
    private void showStartYMDDialog() {

        //获取当前时间
        int curYear;
        int curMonth;
        int curDay;
        // Today's date is the default for preset, upper limit and lower limit when the matching
        // source is empty.
        String[] ymd = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        curYear = Integer.parseInt(ymd[0]);
        curMonth = Integer.parseInt(ymd[1]);
        curDay = Integer.parseInt(ymd[2]);
        //初始化选中时间
        int selectYear = curYear;
        int selectMonth = curMonth;
        int selectDay = curDay;
        //初始化最大时间
        int maxYear = curYear;
        int maxMonth = curYear;
        int maxDay = curDay;
        //初始化最小时间
        int minYear = curYear;
        int minMonth = curMonth;
        int minDay = curDay;

        //获取选中时间
        if(!TextUtils.isEmpty(mTvStartTime.getText())){
            String[] selectYmd = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(selectYmd[0]);
            selectMonth = Integer.parseInt(selectYmd[1]);
            selectDay = Integer.parseInt(selectYmd[2]);
        }
        //获取最大时间
        if(!TextUtils.isEmpty(mTvEndTime.getText())){
            String[] maxYmd = mTvEndTime.getText().toString().split("-");
            maxYear = Integer.parseInt(maxYmd[0]);
            maxMonth = Integer.parseInt(maxYmd[1]);
            maxDay = Integer.parseInt(maxYmd[2]);
        }

        //获取最小时间
        if(!TextUtils.isEmpty(minTime)){
            String[] minYmd = minTime.split("-");
            minYear = Integer.parseInt(minYmd[0]);
            minMonth = Integer.parseInt(minYmd[1]);
            minDay = Integer.parseInt(minYmd[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(TrackRecordsCityDetailActivity.this);
        builder.setSelectYear(selectYear);
        builder.setSelectMonth(selectMonth);
        builder.setSelectDay(selectDay);
        builder.setMaxYear(maxYear);
        builder.setMaxMonth(maxMonth);
        builder.setMaxDay(maxDay);
        builder.setMinYear(minYear);
        builder.setMinMonth(minMonth);
        builder.setMinDay(minDay);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectDateArr) {
                // Month and day pass through handleZero before the string is compared with
                // todayTime; a range of today to today selects the today tab, and any other range
                // selects the span tab.
                String startDate = selectDateArr[0] + "-" + CommonUtils.handleZero(selectDateArr[1] + "") + "-" + CommonUtils.handleZero(selectDateArr[2] + "");
                TrackRecordsCityDetailActivity.this.startDate = startDate;
                if(TextUtils.equals(TrackRecordsCityDetailActivity.this.startDate, getTodayTime(TrackRecordsCityDetailActivity.this)) && TextUtils.equals(endDate, todayTime)){
                    selectTab(TrackRecordsCityDetailActivity.this, POS_TODAY);
                }else{
                    selectTab(TrackRecordsCityDetailActivity.this, POS_TIME_PART);
                }
            }

            @Override
            public void onCancel() {

            }

        });

        DatePickerDialog datePickerDialog = builder.create();
        datePickerDialog.show();

    }

    /**
     * Opens the end-date picker: the upper limit is today, the preset comes from the end label and
     * the lower limit comes from startDate when one is set.
     */
    private void showEndYMDDialog() {

        //获取当前时间
        int curYear;
        int curMonth;
        int curDay;
        String[] ymd = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        curYear = Integer.parseInt(ymd[0]);
        curMonth = Integer.parseInt(ymd[1]);
        curDay = Integer.parseInt(ymd[2]);
        //初始化选中时间
        int selectYear = curYear;
        int selectMonth = curMonth;
        int selectDay = curDay;
        //初始化最大时间
        int maxYear = curYear;
        int maxMonth = curMonth;
        int maxDay = curDay;
        //初始化最小时间
        int minYear = curYear;
        int minMonth = curYear;
        int minDay = curDay;

        //获取选中时间
        if(!TextUtils.isEmpty(mTvEndTime.getText())){
            String[] selectYmd = mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(selectYmd[0]);
            selectMonth = Integer.parseInt(selectYmd[1]);
            selectDay = Integer.parseInt(selectYmd[2]);
        }

        //获取最小时间
        if(!TextUtils.isEmpty(startDate)){
            String[] minYmd = startDate.split("-");
            minYear = Integer.parseInt(minYmd[0]);
            minMonth = Integer.parseInt(minYmd[1]);
            minDay = Integer.parseInt(minYmd[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(TrackRecordsCityDetailActivity.this);
        builder.setSelectYear(selectYear);
        builder.setSelectMonth(selectMonth);
        builder.setSelectDay(selectDay);
        builder.setMaxYear(maxYear);
        builder.setMaxMonth(maxMonth);
        builder.setMaxDay(maxDay);
        builder.setMinYear(minYear);
        builder.setMinMonth(minMonth);
        builder.setMinDay(minDay);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectDateArr) {

                // After endDate is stored, the same rule chooses the tab: today to today selects
                // the today tab, and any other range selects the span tab and queries again.
                String endDate = selectDateArr[0] + "-" + CommonUtils.handleZero(selectDateArr[1] + "") + "-" + CommonUtils.handleZero(selectDateArr[2] + "");
                TrackRecordsCityDetailActivity.this.endDate = endDate;
                if(TextUtils.equals(startDate, getTodayTime(TrackRecordsCityDetailActivity.this)) && TextUtils.equals(TrackRecordsCityDetailActivity.this.endDate, getTodayTime(TrackRecordsCityDetailActivity.this))){
                    selectTab(TrackRecordsCityDetailActivity.this, POS_TODAY);
                }else{
                    selectTab(TrackRecordsCityDetailActivity.this, POS_TIME_PART);
                }
            }

            @Override
            public void onCancel() {

            }

        });

        DatePickerDialog datePickerDialog = builder.create();
        datePickerDialog.show();

    }

}
