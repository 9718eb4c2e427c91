/*
 * Shows a recorded drive-test track on an AMap or Mapbox map and lets the user step through its
 * points, showing each point's position, accuracy, speed, heading and per-SIM cellular readings.
 * Intent extras describe the file. Once the map finishes loading, the view model loads the file
 * and publishes track metadata, line coordinates, processed points and dense dot points through
 * the LiveData observers wired in initListener. The processed point list, currentIndex and
 * currentPoint are the shared selection state. The prev/next buttons, the time slider, map taps
 * and marker taps move it, then rebuild the info grid and look up an address. drawTrackLines turns
 * the points into colored polylines for the chosen SIM and parameter, and replaces the previous
 * set each time it runs.
 */
package com.brarerio.android.znet.ftutil.kml_file.DataAnalysis;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.gpx.model.Track;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.map.AmapMap;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.GeneralMarkerContainer;
import com.brarerio.android.znet.widget.map.IMapInterface;
import com.brarerio.android.znet.widget.map.MapBoxMap;
import com.brarerio.android.znet.widget.map.MapUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Acts as its own click handler for the header, SIM tabs, legend and more-data button, and as the
 * listener for AMap reverse-geocode results. It relies on BaseMapActivity for aMap, initMap, TAG
 * and addBaseObserver.
 */
public class DataAnalysisActivity extends BaseMapActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {


    //组件
    public ImageView backButton;
    public TextView cityText;
    public TextView timeText;
    public TextView currentTimeText;
    public TextView localAddressText;
    public FrameLayout mapFrame;
    public ScaleView scaleView;
    public TextView moreDataButton;
    public LinearLayout trackDataLayout;
    public LinearLayout controlLayout;
    public RecyclerView dataRecycler;

    //sim layout组件
    public FrameLayout simLayout;
    public LinearLayout colorLayout;
    public TextView sim1Text;
    public TextView sim2Text;
    //信号强度layout组件
    public FrameLayout trajectoryTypeLayout;
    public TextView trajectoryTypeText;
    public TextView firstLevelText;
    public TextView secondLevelText;
    public TextView thirdLevelText;
    public TextView fourthLevelText;
    public TextView fifthLevelText;
    public TextView sixthLevelText;
    public TextView seventhLevelText;
    public FrameLayout seventhLayout;
    public FrameLayout thirdLayout;

    public DataAnalysisAdapter trackDataAdapter;
    private GeocodeSearch geocodeSearch;
    public RegeocodeQuery regeocodeQuery;

    public FrameLayout mapContainer;
    //上下按钮
    public ImageButton prevButton;
    public ImageButton nextButton;

    /**
     * Blue marker for the selected point. It is created on the first non-empty point list and only
     * moved after that, so the slider can reposition it without redrawing.
     */
    public GeneralMarkerContainer dotMarker;
    /**
     * Dense dot marker currently shown enlarged, or null. resetFastDotMarker shrinks it and clears
     * this, and animateFastDotMarker enlarges whatever it holds, so the two calls always go reset
     * first, then assign, then animate.
     */
    private GeneralMarkerContainer mCurrentDotMarker;

    public DataAnalysisViewModel viewModel;

    public KmlFileListLiveData.KmlFileBean kmlFileBean;
    public String cityName, timeArg;
    //刻度尺当前刻度
    private int currentIndex = 0;

    /**
     * Holds the merged prev/next button stream. It is subscribed once in initView.
     */
    private Disposable buttonDisposable;
    /**
     * Auto-repeat timer for a held prev or next button. Both buttons share this single field, so a
     * release on either button cancels whichever timer is stored.
     */
    public Disposable buttonRepeatDisposable;
    /**
     * True while a held button is auto-repeating beyond its first tick. The slider listener reads
     * it to skip address lookups and marker matching while steps repeat.
     */
    private boolean isControlbtnLongpress = false;

    //双卡手机其中的一张卡都不存在(注意，这个并不表示只有一张卡)
    public boolean alwaysSingleSim = true;
    public boolean singleSimDefault = true;

    //双卡手机：卡1，卡2
    public enum SIM {
        /**
         * sim0 is chosen when the track is single-SIM or reports no SIM data. refreshTrackDataList
         * then highlights no tab and shows both SIM lists only when alwaysSingleSim is true.
         */
        sim1, sim2, sim0
    }

    /**
     * Selects which measurement DataAnalysisPoint.getColor uses to color the polylines, and which
     * threshold labels the legend shows.
     */
    public enum ParamType {
        RSRP, RSRQ, SINR;
    }

    //当前的sim卡
    public SIM currentSim = SIM.sim1;
    //当前的测试类型
    public ParamType currentParam = ParamType.RSRP;
    //当前轨迹包含的点
    public List<LatLng> lineLatLngs = new ArrayList<>();
    //当前轨迹点集合(包含的具体的信息筛选)
    public List<DataAnalysisPoint> pointList = new ArrayList<>();
    /**
     * Makes the first non-empty point list trigger one address lookup and hide the loading
     * indicator. Later emissions skip both.
     */
    public Boolean firstLoad = true;
    /**
     * 显示当前敏感点，需要了解到是否有两张卡
     */
    public Boolean containsSim1 = false;
    public Boolean containsSim2 = false;

    /**
     * Label shown on the legend button and preselected in the type dialog. It is kept in step with
     * currentParam by the dialog callback.
     */
    public String trajectoryType = "RSRP";
    /**
     * 做了一个全局变量，保存所有画线的marker，方便下次操作前可以先去掉所有的
     */
    public List<GeneralMarkerContainer> lineContainers = new ArrayList<>();
    /**
     * Rebuilt by updatePointInfo for each selected point. refreshTrackDataList copies these lists
     * into infoItems for the tab that is currently shown.
     */
    public List<KeyValueBean> coordinateItems = new ArrayList<>();
    public List<KeyValueBean> sim1Items = new ArrayList<>();
    public List<KeyValueBean> sim2Items = new ArrayList<>();
    /**
     * One timestamp per point of the first track segment. The slider maps its fraction onto this
     * list's indices and ignores changes while it is empty.
     */
    private List<Date> mTrackDates = new ArrayList<>();
    public View spareView;
    /**
     * Expanded or collapsed state of the detail grid. It is toggled by the more-data button and
     * forced to collapsed when a point has no cellular data.
     */
    private boolean showALl = true;
    /**
     * Subscription of the polyline draw in progress. drawTrackLines and onDestroy dispose it so
     * that a stale draw cannot keep adding lines.
     */
    private Disposable drawLinesDisposable;
    // 高密度打点
    public List<GeneralMarkerContainer> fastDotMarkers = new ArrayList<>();

    /**
     * The three extra keys must match the ones onCreate reads. The file bean travels as a
     * Serializable extra, and the city and time strings are shown unchanged in the header.
     */
    public static void start(Activity context, KmlFileListLiveData.KmlFileBean kmlFIle, String city, String time) {
        Intent intent = new Intent(context, DataAnalysisActivity.class);
        intent.putExtra("arg_kml_file_bean", kmlFIle);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_time", time);
        context.startActivity(intent);
    }

    @Override
    public int getMapContainerResID() {
        return R.id.map_container;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_analysis);
        setStatusBarColor(R.color.text_color_white, false);

        // The extras are read before initView because initView shows the city and time at once and
        // reads kmlFileBean's country and times.
        kmlFileBean = (KmlFileListLiveData.KmlFileBean) getIntent().getSerializableExtra("arg_kml_file_bean");
        cityName = getIntent().getStringExtra("arg_city");
        timeArg = getIntent().getStringExtra("arg_time");
        // The view model is created before initView because the map-load callback inside initView
        // calls viewModel.loadData. initListener runs last because it needs the views, the adapter
        // and aMap.
        viewModel = new ViewModelProvider(this).get(DataAnalysisViewModel.class);
        addBaseObserver(viewModel);
        initView();
        initRecyclerview();
        initListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an unfinished polyline draw so its observer does not touch the map or the loading
        // state after destruction.
        if (drawLinesDisposable != null && !drawLinesDisposable.isDisposed()) {
            drawLinesDisposable.dispose();
            drawLinesDisposable = null;
        }
    }

    private void initView() {
        backButton = findViewById(R.id.iv_back);
        currentTimeText = findViewById(R.id.tv_current_time);
        scaleView = findViewById(R.id.scalePanel);
        moreDataButton = findViewById(R.id.tv_more_data);
        localAddressText = findViewById(R.id.tv_local);
        cityText = findViewById(R.id.tv_city);
        timeText = findViewById(R.id.tv_time);
        //双卡手机独有
        simLayout = findViewById(R.id.fl_sim);
        colorLayout = findViewById(R.id.ll_color);
        sim1Text = findViewById(R.id.tv_sim1);
        sim2Text = findViewById(R.id.tv_sim2);
        //轨迹类型筛选
        trajectoryTypeLayout = findViewById(R.id.fl_trajectory_type);
        trajectoryTypeText = findViewById(R.id.tv_trajectory_type);
        firstLevelText = findViewById(R.id.tv_first);
        secondLevelText = findViewById(R.id.tv_second);
        thirdLevelText = findViewById(R.id.tv_third);
        fourthLevelText = findViewById(R.id.tv_fourth);
        fifthLevelText = findViewById(R.id.tv_fifth);
        sixthLevelText = findViewById(R.id.tv_sixth);
        seventhLevelText = findViewById(R.id.tv_seventh);
        seventhLayout = findViewById(R.id.fl_seventh);
        thirdLayout = findViewById(R.id.fl_third);

        mapContainer = findViewById(R.id.map_container);
        cityText.setText(cityName);
        timeText.setText(timeArg);
        mapFrame = findViewById(R.id.fl_map);
        trackDataLayout = findViewById(R.id.ll_track_data);
        controlLayout = findViewById(R.id.ll_control);

        // An empty listener still makes the control bar clickable, so taps on the bar are consumed
        // there instead of reaching the views behind it.
        controlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        nextButton = findViewById(R.id.ib_next);
        prevButton = findViewById(R.id.ib_pre);
        // Each inner Observable installs its button's listeners when the stream is subscribed and
        // emits "pre" or "next" tokens. The merged stream is observed on the main thread, where
        // currentIndex and the views are updated.
        buttonDisposable = Observable.merge(
                Observable.<String>create(emitter -> {
                    prevButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emitter.onNext("pre");
                        }
                    });
                    // Pressing the button starts a repeat that first fires after 2000 ms and then
                    // every 200 ms. Tick 0 leaves isControlbtnLongpress false, and later ticks set
                    // it true. Returning false lets the normal click still fire on release.
                    prevButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                isControlbtnLongpress = false;
                                buttonRepeatDisposable = Observable.interval(2000, 200, TimeUnit.MILLISECONDS)
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long time) throws Exception {
                                                isControlbtnLongpress = time > 0;
                                                emitter.onNext("pre");
                                            }
                                        });
                            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                                isControlbtnLongpress = false;
                                if (buttonRepeatDisposable != null && !buttonRepeatDisposable.isDisposed()) {
                                    buttonRepeatDisposable.dispose();
                                    buttonRepeatDisposable = null;
                                }
                            }
                            return false;
                        }
                    });
                }),
                Observable.<String>create(emitter -> {
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emitter.onNext("next");
                        }
                    });
                    nextButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                isControlbtnLongpress = false;
                                buttonRepeatDisposable = Observable.interval(2000, 200, TimeUnit.MILLISECONDS)
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long time) throws Exception {
                                                isControlbtnLongpress = time > 0;
                                                emitter.onNext("next");
                                            }
                                        });
                            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                                isControlbtnLongpress = false;
                                if (buttonRepeatDisposable != null && !buttonRepeatDisposable.isDisposed()) {
                                    buttonRepeatDisposable.dispose();
                                    buttonRepeatDisposable = null;
                                }
                            }
                            return false;
                        }
                    });
                })
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String button) throws Exception {
                if (button.equals("pre")) {
                    // The step is clamped to the range 0 to pointList.size() - 1. For example,
                    // "pre" at index 0 stays at 0, and "next" on the last of 10 points stays at 9.
                    currentIndex = Math.max(0, currentIndex - 1);
                } else {
                    currentIndex = Math.min(pointList.size() - 1, currentIndex + 1);
                }
                currentPoint = pointList.get(currentIndex);
                scaleView.setProgress(currentIndex);
                updatePointInfo();
                getGeocodeSearch();
            }
        });
        // Start and end times arrive as epoch-millisecond strings. A malformed value is only
        // logged. The slider's range is set again from the point times once the point data
        // arrives.
        try {
            scaleView.setStartTime(new Date(Long.parseLong(kmlFileBean.startTime)));
            scaleView.setEndTime(new Date(Long.parseLong(kmlFileBean.endTime)));
        } catch (NumberFormatException e) {
            Debug.log(TAG, e.getLocalizedMessage());
        }

        dataRecycler = findViewById(R.id.rly_data);

        viewModel.showLoading(true);
        //初始化地图
        //是否使用mapbox
        boolean useMapBox = kmlFileBean.country != null && !kmlFileBean.country.equals("中国");
        // The map-click listener and the data load are installed only after the map reports it has
        // loaded, so every data observer that draws can rely on a ready map.
        aMap = initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                if (aMap instanceof AmapMap) {
                    ((AmapMap) aMap).setAnalysisStyle();
                }
                aMap.setOnMapClickListener(new IMapInterface.OnMapClickListener() {
                    @Override
                    public void onMapClick(double lat, double lng) {
                        resetFastDotMarker();
                        findNearestPoint(lat, lng);
                    }
                });
                viewModel.loadData(kmlFileBean);
            }

        }, useMapBox, mapContainer);
    }

    /**
     * Finds the closest point on each drawn polyline to the tap, keeping the smallest distance
     * below the initial 10000. A tap more than 50 m from every line is ignored. The chosen
     * coordinate then selects a track point only if it equals that point's AMap LatLng exactly.
     * With no lines drawn, the tap location itself is compared.
     */
    private void findNearestPoint(double lat, double lng) {
        LatLng target = new LatLng(lat, lng);
        Debug.log(TAG, "onMapClick");
        float minDistance = 10000;
        LatLng nearestPoint = target;
        for (GeneralMarkerContainer lineContainer : lineContainers) {
            Polyline polyline = lineContainer.polyline;
            // A container without a polyline ends the search with no selection.
            if (polyline == null)
                return;
            LatLng nearLatlng = polyline.getNearestLatLng(target);
            float distance = AMapUtils.calculateLineDistance(nearLatlng, target);
            if (distance < minDistance) {
                minDistance = distance;
                nearestPoint = nearLatlng;
            }
        }
        if (AMapUtils.calculateLineDistance(nearestPoint, target) > 50) {
            Debug.log(TAG, "超过50米就不操作了");
            return;
        }
        LatLng finalNearestPoint = nearestPoint;
        Optional<DataAnalysisPoint> latLng = pointList.stream().filter(x -> x.getAMapLatLng().equals(finalNearestPoint)).findFirst();
        //找到最近的坐标点
        latLng.ifPresent(dataAnalysisPoint -> {
            currentPoint = dataAnalysisPoint;
            Debug.log(TAG, "找到最近的坐标点：" + currentPoint.getAMapLatLng().toString() + ",time:" + TimeUtil.getDateString(currentPoint.getTime(), "yyyy-MM-dd HH:mm:ss sss"));
            // The slider, the info grid and the address are all updated from the same index, so
            // they show the same point.
            currentIndex = pointList.indexOf(dataAnalysisPoint);
            scaleView.setProgress(currentIndex);
            updatePointInfo();
            getGeocodeSearch();
        });
    }

    public DataAnalysisPoint currentPoint;

    /**
     * Starts the two-column grid with four placeholder rows showing "-" until the first point is
     * selected. setShowAll(true) matches the initial value of showALl.
     */
    private void initRecyclerview() {
        infoItems = new ArrayList<>();
        KeyValueBean coordinate = new KeyValueBean("坐标", "-");
        KeyValueBean precision = new KeyValueBean("精度", "-");
        KeyValueBean speed = new KeyValueBean("速度", "-");
        KeyValueBean direction = new KeyValueBean("方向", "-");
        infoItems.add(coordinate);
        infoItems.add(precision);
        infoItems.add(speed);
        infoItems.add(direction);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        dataRecycler.setLayoutManager(gridLayoutManager);

        trackDataAdapter = new DataAnalysisAdapter(this, infoItems);
        trackDataAdapter.setShowAll(true);
        dataRecycler.setAdapter(trackDataAdapter);
        trackDataAdapter.notifyDataChanged();
    }

    public List<KeyValueBean> infoItems;

    /**
     * Reverse-geocodes currentPoint into localAddressText. Where CoordinateConverter reports no
     * AMap data for the location, GeoRepository.poiQuery is used, and an empty address clears the
     * text. Otherwise an AMap search starts asynchronously with a radius argument of 100, and its
     * answer arrives in onRegeocodeSearched. Any exception, including a null currentPoint, is only
     * logged.
     */
    private void getGeocodeSearch() {
        try {
            if (!CoordinateConverter.isAMapDataAvailable(currentPoint.getAMapLatLng().latitude, currentPoint.getAMapLatLng().longitude)) {
                GeoRepository.getInstance().poiQuery(new LatLonPoint(currentPoint.getAMapLatLng().latitude, currentPoint.getAMapLatLng().longitude), new CommonCallback<ReGeoAddressResponse>() {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(ReGeoAddressResponse reGeoAddressResponse) {
                        String address = reGeoAddressResponse.getAddress();
                        if (!StringUtils.isEmptyString(address)) {
                            localAddressText.setText(address);
                        } else {
                            localAddressText.setText("");
                        }
                    }
                });
            } else {
                // One GeocodeSearch instance is created lazily and reused. The listener is set
                // again on each call before the query is sent.
                if (geocodeSearch == null)
                    geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(this);
                regeocodeQuery = new RegeocodeQuery(new LatLonPoint(currentPoint.getAMapLatLng().latitude, currentPoint.getAMapLatLng().longitude), 100, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            }
            return;
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
        }

    }

    private void initListener() {
        backButton.setOnClickListener(this);
        moreDataButton.setOnClickListener(this);
        sim1Text.setOnClickListener(this);
        sim2Text.setOnClickListener(this);
        trajectoryTypeLayout.setOnClickListener(this);
        scaleView.setValueChangeListener(new ScaleView.ValueChangeListener() {
            @Override
            public void onChange(Float value, boolean isScaleChange) {
                if (mTrackDates.isEmpty()) {
                    return;
                }
                int index = currentIndex;
                int max = mTrackDates.size() - 1;
                if (isScaleChange) {
                    index = Double.valueOf(Math.ceil(max * value)).intValue();
                }
                currentIndex = index;
                // pointList.get(index) assumes pointList is at least as long as mTrackDates.
                if (index < mTrackDates.size()) {
                    Date date = mTrackDates.get(index);
                    currentPoint = pointList.get(index);
                    Debug.log(TAG, "当前坐标坐标点：" + currentPoint.getAMapLatLng().toString() + ",time:" + TimeUtil.getDateString(currentPoint.getTime(), "yyyy-MM-dd HH:mm:ss sss"));
                    currentTimeText.setText(TimeUtil.getDateString(date, "HH:mm:ss"));
                    if (dotMarker != null) {
                        //防止每次都重画点，导致闪烁
                        aMap.moveCamera(currentPoint.getAMapLatLng().latitude, currentPoint.getAMapLatLng().longitude);
                        dotMarker.setPosition(currentPoint.getAMapLatLng());
                        dotMarker.setToTop();
                    }
                    updatePointInfo();
                }

                // This block runs only for a settled, non-scale change that is not an auto-repeat
                // tick. Address lookups and marker scans therefore happen once per resting
                // position rather than on every step.
                if (!isScaleChange && !isControlbtnLongpress) {
                    //获取地址
                    getGeocodeSearch();
                    //寻找时间相同的点
                    Optional<GeneralMarkerContainer> latLng = fastDotMarkers.stream().filter(x -> {
                        if (x == null)
                            return false;
                        Marker marker = x.marker;
                        if (marker == null || StringUtils.isEmptyString(marker.getTitle()))
                            return false;
                        String format = TimeUtil.getDateString(currentPoint.getTime(), "yyyy-MM-dd HH:mm:ss");
                        return TextUtils.equals(format, x.marker.getTitle()) && MapUtils.almostEqual(x.getPosition(), dotMarker.getPosition());
                    }).findFirst();
                    // When the match is already the enlarged marker, nothing happens. Otherwise
                    // the old marker shrinks and the new one grows. When nothing matches, any
                    // enlarged marker shrinks.
                    if (latLng.isPresent()) {
                        //防止重复执行
                        if (!latLng.get().equals(mCurrentDotMarker)) {
                            //复原
                            resetFastDotMarker();
                            mCurrentDotMarker = latLng.get();
                            //放大
                            animateFastDotMarker();
                        }
                    } else {
                        resetFastDotMarker();
                    }
                }
            }
        });
        viewModel.getTrackData().observe(this, new Observer<Track>() {
            @Override
            public void onChanged(Track track) {
                if (track == null)
                    return;
                // Only the first segment is used. A missing or empty first segment leaves all
                // state unchanged.
                if (track.getSegments().isEmpty() || track.getSegments().get(0).getPoints().isEmpty()) {
                    return;
                }
                Collection<TrackPoint> points = track.getSegments().get(0).getPoints();
                mTrackDates = points.stream().map(TrackPoint::getTime).collect(Collectors.toList());
                currentTimeText.setText(TimeUtil.getDateString(mTrackDates.get(0), "HH:mm:ss"));
                // The SIM flags are overwritten only when the segment reports them. Otherwise they
                // keep their defaults: no SIM present, always single.
                if (track.getSegments().get(0).containsSIM1() != null) {
                    containsSim1 = track.getSegments().get(0).containsSIM1();
                    containsSim2 = track.getSegments().get(0).containsSIM2();
                }
                if (track.getSegments().get(0).alwaysSingleSIM() != null) {
                    alwaysSingleSim = track.getSegments().get(0).alwaysSingleSIM();
                }
                //显示相应的sim层
                if (containsSim1 && !alwaysSingleSim) {
                    //当双卡手机同时存在sim1卡和sim2卡时
                    currentSim = SIM.sim1;
                } else if (containsSim2) {
                    //只存在sim2卡时显示
                    if (!alwaysSingleSim)
                        currentSim = SIM.sim2;
                    else
                        currentSim = SIM.sim0;
                } else {
                    currentSim = SIM.sim0;
                }
                //双卡手机都仅仅存在一张卡时，隐藏双卡手机的按钮
                if (alwaysSingleSim)
                    simLayout.setVisibility(View.GONE);
                //当前在某一个卡种
                sim1Text.setVisibility(View.VISIBLE);
                sim2Text.setVisibility(View.VISIBLE);
                if (!containsSim1) {
                    simLayout.setVisibility(View.GONE);
                }
                if (!containsSim2) {
                    simLayout.setVisibility(View.GONE);
                }
                if (!containsSim1 && !containsSim2) {
                    colorLayout.setVisibility(View.GONE);
                }
            }
        });
        viewModel.getLines().observe(this, new Observer<List<LatLng>>() {
            @Override
            public void onChanged(List<LatLng> latLngs) {
                // The coordinates accumulate across emissions, but the camera fits only the list
                // just received.
                lineLatLngs.addAll(latLngs);
                mapViewFitCenter(latLngs);
            }
        });
        viewModel.getHandledPointData().observe(this, new Observer<List<DataAnalysisPoint>>() {
            @Override
            public void onChanged(List<DataAnalysisPoint> dataAnalysisPointList) {
                // Replaces the shared point list and resets the selection to its first point.
                // currentIndex itself is not reset here.
                pointList = dataAnalysisPointList;
                if (dataAnalysisPointList.size() > 0) {
                    try {
                        scaleView.setStartTime(pointList.get(0).getTime());
                        scaleView.setEndTime(pointList.get(pointList.size() - 1).getTime());
                        // The slider range is the last index, so each step of progress corresponds
                        // to one point.
                        scaleView.setMaxRange(pointList.size() - 1);
                    } catch (NumberFormatException e) {
                        Debug.log(TAG, e.getLocalizedMessage());
                    }
                    currentPoint = pointList.get(0);
                    //加载完成后画第一个点
                    if (firstLoad) {
                        getGeocodeSearch();
                        firstLoad = false;
                        viewModel.showLoading(false);
                    }
                    if (dotMarker == null) {
                        dotMarker = aMap.addMarker(currentPoint.getAMapLatLng(), "DOT_BLUE");
                    } else {
                        dotMarker.setPosition(currentPoint.getAMapLatLng());
                    }
                    updatePointInfo();
                    showTrackDataLayout();
                    // The polylines are drawn only for a non-empty list, which meets
                    // drawTrackLines' need for at least one point.
                    drawTrackLines(currentSim, currentParam);
                }
                // Dense dot points are requested after every emission, including an empty one.
                viewModel.loadFastDotPoints(kmlFileBean.recordId, kmlFileBean.localid);
            }
        });
        // One icon descriptor is created once and shared by every dense dot marker.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_dot);
        viewModel.getFastDotLatlngs().observe(this, dotPoints -> {
            // 高密度客点
            fastDotMarkers = aMap.addMarkers(new ArrayList<>(dotPoints.stream().map(x -> {
                MarkerOptions options = new MarkerOptions();
                options.position(KmlUtil.convert(MapUtils.formatGpsLatLng(x.lat, x.lng)));
                // The title is the only link between a marker and a track point. Later matching
                // compares it with a point time formatted as yyyy-MM-dd HH:mm:ss, so a createtime
                // in any other form never matches.
                options.title(x.createtime + "");
                options.anchor(0.5f, 0.5f);
                options.icon(bitmapDescriptor);
                return options;
            }).collect(Collectors.toList())));
        });
        aMap.setOnMarkerClickListener(new GeneralMarkerContainer.OnGeneralMarkerClickListener() {
            /**
             * 得到网络列表
             * @param netWorkJson json数据
             * @return 网络列表
             */
            private List<KeyValueBean> getNetWorkList(String netWorkJson) {
                List<KeyValueBean> netWorkList = new ArrayList<>();
                try {
                    if (netWorkJson != null) {
                        List<List<KeyValueBean>> beans = new Gson().fromJson(netWorkJson, new TypeToken<List<List<KeyValueBean>>>() {
                        }.getType());
                        if (!CommonUtils.isListEmpty(beans)) {
                            for (List<KeyValueBean> bean : beans) {
                                netWorkList.addAll(bean);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    try {
                        netWorkList = new Gson().fromJson(netWorkJson, new TypeToken<List<KeyValueBean>>() {
                        }.getType());
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        jsonSyntaxException.printStackTrace();
                    }
                }
                return netWorkList;
            }

            @Override
            public void onMarkerClick(GeneralMarkerContainer marker) {
                // Markers without a title, such as the blue dot, are ignored. Tapping the marker
                // that is already enlarged does nothing.
                if (marker.marker == null || marker.marker.getTitle() == null)
                    return;
                Debug.log(TAG, "onMarkerClick:" + marker.getPosition().toString() + ",time" + marker.marker.getTitle());
                if (marker.equals(mCurrentDotMarker)) {
                    //避免重复操作
                    return;
                }
                resetFastDotMarker();
                try {
                    // Looks for the point whose time, formatted to the second, equals the marker
                    // title and whose position almost equals the marker's position. The result is
                    // -1 when none matches, and the index is then left unchanged.
                    int index = pointList.stream().filter(item -> {
                        String format = TimeUtil.getDateString(item.getTime(), "yyyy-MM-dd HH:mm:ss");
                        return TextUtils.equals(format, marker.marker.getTitle()) && MapUtils.almostEqual(item.latLng,marker.marker.getPosition());
                    }).findFirst().map(pointList::indexOf).orElse(-1);
                    if (index >= 0) {
                        currentIndex = index;
                        scaleView.setProgress(index);
                    }
                    updatePointInfo();
                    getGeocodeSearch();
                } catch (JsonParseException e) {
                }
                // The tapped marker becomes the enlarged one even when no track point matched it.
                mCurrentDotMarker = marker;
                animateFastDotMarker();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The dialog lists the three measurements with the current one preselected. The chosen
            // item rewrites the legend labels and redraws the lines with the new color parameter.
            case R.id.fl_trajectory_type: {
                List<String> trajectoryTypes = new ArrayList<>();
                trajectoryTypes.add("RSRP");
                trajectoryTypes.add("RSRQ");
                trajectoryTypes.add("SINR");
                DialogUtil.showListDialog(this, trajectoryType, trajectoryTypes.size(), trajectoryTypes, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String item) {
                        if (TextUtils.equals("RSRP", item)) {
                            trajectoryType = "RSRP";
                            currentParam = ParamType.RSRP;
                            firstLevelText.setText("> - 65");
                            secondLevelText.setText("> - 75");
                            thirdLevelText.setText("> - 85");
                            fourthLevelText.setText("> - 95");
                            fifthLevelText.setText("> - 105");
                            sixthLevelText.setText("> - 115");
                            seventhLevelText.setText("≤ - 115");
                            // RSRP and SINR use seven legend rows. RSRQ does not set the third
                            // label and hides its row, leaving six.
                            thirdLayout.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals("RSRQ", item)) {
                            trajectoryType = "RSRQ";
                            currentParam = ParamType.RSRQ;
                            firstLevelText.setText("> - 5");
                            secondLevelText.setText("> - 10");
                            fourthLevelText.setText("> - 15");
                            fifthLevelText.setText("> - 20");
                            sixthLevelText.setText("> - 25");
                            seventhLevelText.setText("≤ - 25");
                            thirdLayout.setVisibility(View.GONE);
                        } else {
                            trajectoryType = "SINR";
                            currentParam = ParamType.SINR;
                            firstLevelText.setText("> 20");
                            secondLevelText.setText("> 15");
                            thirdLevelText.setText("> 10");
                            fourthLevelText.setText("> 5");
                            fifthLevelText.setText("> 0");
                            sixthLevelText.setText("> - 5");
                            seventhLevelText.setText("≤ - 5");
                            thirdLayout.setVisibility(View.VISIBLE);
                        }
                        trajectoryTypeText.setText(trajectoryType);
                        drawTrackLines(currentSim, currentParam);
                    }
                });
                break;
            }
            case R.id.tv_more_data:
                // Toggling flips the label between expand and collapse and passes the new state to
                // the adapter.
                showALl = !showALl;
                if (!showALl) {
                    moreDataButton.setText(getString(R.string.expand));
                } else {
                    moreDataButton.setText(getString(R.string.collapse));
                }
                trackDataAdapter.setShowAll(showALl);
                break;

            case R.id.tv_sim1:
                // Selecting the tab that is already active returns at once. Otherwise the list,
                // the lines and the adapter's line limit are rebuilt for the new card, and the
                // current expand state is applied again.
                if (currentSim == SIM.sim1)
                    return;
                currentSim = SIM.sim1;
                refreshTrackDataList();
                drawTrackLines(currentSim, currentParam);
                trackDataAdapter.updateMaxLines(0);
                trackDataAdapter.setShowAll(showALl);
                break;
            case R.id.tv_sim2:
                if (currentSim == SIM.sim2)
                    return;
                currentSim = SIM.sim2;
                refreshTrackDataList();
                drawTrackLines(currentSim, currentParam);
                trackDataAdapter.updateMaxLines(0);
                trackDataAdapter.setShowAll(showALl);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void drawTrackLines(SIM sim, ParamType colorParam) {
        if (drawLinesDisposable != null && !drawLinesDisposable.isDisposed()) {
            drawLinesDisposable.dispose();
        }
        //画线
        Observable<List<LatLng>> linePoints = Observable.<List<LatLng>>create(emitter -> {
            List<DataAnalysisPoint> currentPoints = new ArrayList<>();
            currentPoints.add(pointList.get(0));
            int lastColor = pointList.get(0).getColor(sim, colorParam);
            for (int i = 1; i < pointList.size(); i++) {
                if (lastColor == pointList.get(i).getColor(sim, colorParam)) {
                    currentPoints.add(pointList.get(i));
                } else {
                    currentPoints.add(pointList.get(i));
                    emitter.onNext(currentPoints.stream().map(DataAnalysisPoint::getAMapLatLng).collect(Collectors.toList()));
                    currentPoints.clear();
                    currentPoints.add(pointList.get(i));
                    lastColor = pointList.get(i).getColor(sim, colorParam);
                }
            }
            emitter.onNext(currentPoints.stream().map(DataAnalysisPoint::getAMapLatLng).collect(Collectors.toList()));
            emitter.onComplete();
        });
        //画线颜色
        Observable<Integer> lineColors = Observable.create(emitter -> {
            int tempColor = pointList.get(0).getColor(sim, colorParam);
            emitter.onNext(ContextCompat.getColor(this, tempColor));
            for (int i = 0; i < pointList.size() - 1; i++) {
                DataAnalysisPoint now = pointList.get(i);
                if (tempColor != now.getColor(sim, colorParam)) {
                    tempColor = now.getColor(sim, colorParam);
                    emitter.onNext(ContextCompat.getColor(this, tempColor));
                }
            }
            emitter.onComplete();
        });

        // Observable.just delivers the old containers to the subscriber below, which removes them
        // from the map. doOnComplete then runs and clears the list before starting the new draw,
        // so the old lines are removed before the new ones are added.
        Observable.just(lineContainers).doOnComplete(new Action() {
            @Override
            public void run() {
                lineContainers.clear();
                Observable.zip(linePoints, lineColors, new BiFunction<List<LatLng>, Integer, GeneralMarkerContainer>() {
                    @Override
                    public GeneralMarkerContainer apply(List points, Integer color) throws Exception {
                        return aMap.drawLine(points, color);
                    }
                }).subscribeOn(aMap instanceof MapBoxMap ? AndroidSchedulers.mainThread() : Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<GeneralMarkerContainer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is stored so that the next call or onDestroy can
                                // cancel this draw. Loading shows for the whole draw and hides on
                                // completion or error.
                                drawLinesDisposable = d;
                                viewModel.showLoading(true);
                            }

                            @Override
                            public void onNext(GeneralMarkerContainer lineContainer) {
                                lineContainers.add(lineContainer);
                            }

                            @Override
                            public void onError(Throwable e) {
                                viewModel.showLoading(false);
                                viewModel.showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                viewModel.showLoading(false);
                                drawLinesDisposable.dispose();
                            }
                        });
            }
        }).subscribeOn(aMap instanceof MapBoxMap ? AndroidSchedulers.mainThread() : Schedulers.computation()).subscribe(list -> {
            list.forEach(GeneralMarkerContainer::remove);
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    //geocodeSearch
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any result code other than success, or a missing address, leaves the previous address
        // text on screen.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // The formatted address is shown with a "nearby" suffix appended.
        localAddressText.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近");
    }

    /**
     * Fits the camera to the points with padding 200. For a single point, where both spans are 0,
     * it centres at the fixed FT_UTIL_ZOOM_LEVEL. In every other case it zooms out by 0.2, 100 ms
     * after the fit. Both offsets are southwest minus northeast. For example, sw (30,120) and ne
     * (31,121) give -1 and -1 and take the last branch.
     */
    private void mapViewFitCenter(List<LatLng> lats) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        if (lats == null || lats.size() == 0) {
            return;
        }
        for (LatLng lat : lats) {
            boundsBuilder.include(lat);
        }
        try {
            LatLngBounds latLngBounds = boundsBuilder.build();
            aMap.moveCamera(latLngBounds, 200);
            double latOffset = latLngBounds.southwest.latitude - latLngBounds.northeast.latitude;
            double lngOffset = latLngBounds.southwest.longitude - latLngBounds.northeast.longitude;
            if (lngOffset > latOffset) {
                //优先经度取中，需要缩小一级才合适
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.moveCamera(aMap.getZoom() - 0.2f);
                    }
                }, 100);
            } else if (latOffset == 0 && lngOffset == 0) {
                //只有一个点的时候处理
                aMap.moveCamera(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude, Constants.FT_UTIL_ZOOM_LEVEL);
            } else {
                //优先纬度取中，需要缩小一级才合适
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.moveCamera(aMap.getZoom() - 0.2f);
                    }
                }, 100);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * 放大高密度客点
     */
    private void animateFastDotMarker() {
        // Grows the current dense dot marker from scale 1.0 to 1.5 over 200 ms and brings it above
        // overlapping markers.
        if (mCurrentDotMarker != null && mCurrentDotMarker.marker != null) {
            Animation animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f);
            animation.setDuration(200);
            animation.setFillMode(0);
            mCurrentDotMarker.marker.setAnimation(animation);
            mCurrentDotMarker.marker.startAnimation();
            mCurrentDotMarker.marker.setToTop();
        }
    }

    /**
     * 复原高密度客点大小
     */
    private void resetFastDotMarker() {
        // Plays the reverse animation and clears mCurrentDotMarker, so the next selection starts
        // with no marker enlarged.
        if (mCurrentDotMarker != null && mCurrentDotMarker.marker != null) {
            Animation animation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f);
            animation.setDuration(200);
            animation.setFillMode(0);
            mCurrentDotMarker.marker.setAnimation(animation);
            mCurrentDotMarker.marker.startAnimation();
            mCurrentDotMarker.marker.setToTop();
            mCurrentDotMarker = null;
        }
    }

    private void showTrackDataLayout() {
        // Posted so that it runs after the layout pass. The panel's height animates from 0 to its
        // measured height over 500 ms and then returns to WRAP_CONTENT, and the control bar
        // appears only once the panel is fully open.
        trackDataLayout.post(new Runnable() {
            @Override
            public void run() {
                trackDataLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, trackDataLayout.getMeasuredHeight());
                valueAnimator.setDuration(500L);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                        trackDataLayout.getLayoutParams().height = (int) valueAnimator1.getAnimatedValue();
                        trackDataLayout.requestLayout();
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        trackDataLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        trackDataLayout.requestLayout();
                        controlLayout.setVisibility(View.VISIBLE);
                    }
                });
                valueAnimator.start();
            }
        });
    }

    private void updatePointInfo() {
        // New lists are created on each call rather than cleared. The display fields hold the
        // values of the current point only.
        coordinateItems = new ArrayList<>();
        sim1Items = new ArrayList<>();
        sim2Items = new ArrayList<>();
        HashMap<String, Object> extensions = currentPoint.getExtensions();
        // The formatted latitude and longitude have their decimal point replaced by a degree sign
        // and a hemisphere letter added. For example, a formatted 116.40 becomes 116°40′E.
        KeyValueBean coordinate = new KeyValueBean("坐标", CommonUtils.formartDouble(currentPoint.getAMapLatLng().longitude).replace(".", "°") + "′E " + CommonUtils.formartDouble(currentPoint.getAMapLatLng().latitude).replace(".", "°") + "′N");
        // Accuracy is rounded half up: 12.6 becomes 13.1, cast to 13m. A missing key shows "-", as
        // it does for speed and direction.
        KeyValueBean precision = new KeyValueBean("精度", extensions.get("accuracy") == null ? "-" : (int) (Float.parseFloat(extensions.get("accuracy").toString()) + 0.5) + "m");
        // The value is multiplied by 3.6 and cut to one decimal: 2.57 gives (int) 92.5 = 92, shown
        // as 9.2km/h.
        KeyValueBean speed = new KeyValueBean("速度", extensions.get("speed") == null ? "-" : (int) (Float.parseFloat(extensions.get("speed").toString()) * 36) / 10.0 + "km/h");
        // Direction is truncated toward zero, so 359.8 becomes 359°.
        KeyValueBean direction = new KeyValueBean("方向", extensions.get("direction") == null ? "-" : (int) (Float.parseFloat(extensions.get("direction").toString())) + "°");
        coordinateItems.add(coordinate);
        coordinateItems.add(precision);
        coordinateItems.add(speed);
        coordinateItems.add(direction);
        // The SIM lists returned by the point are emptied and refilled in place, keeping the first
        // occurrence of each key and value pair in its original order. For example,
        // [(A,1),(B,2),(A,1)] becomes [(A,1),(B,2)].
        if (extensions.get("cellular") != null) {
            sim1Items = currentPoint.getSim1List();
            sim2Items = currentPoint.getSim2List();
            List<KeyValueBean> temp = new ArrayList<>();
            temp.addAll(sim1Items);
            sim1Items.clear();
            if (temp.size() > 0) {
                sim1Items.add(temp.get(0));
            }
            for (int i = 1; i < temp.size(); i++) {
                boolean isExist = false;
                for (int j = 0; j < sim1Items.size(); j++) {
                    if (temp.get(i).key.equals(sim1Items.get(j).key) && temp.get(i).value.equals(sim1Items.get(j).value)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    sim1Items.add(temp.get(i));
                }
            }
            temp.clear();
            temp.addAll(sim2Items);
            sim2Items.clear();
            if (temp.size() > 0) {
                sim2Items.add(temp.get(0));
            }
            for (int i = 1; i < temp.size(); i++) {
                boolean isExist = false;
                for (int j = 0; j < sim2Items.size(); j++) {
                    if (temp.get(i).key.equals(sim2Items.get(j).key) && temp.get(i).value.equals(sim2Items.get(j).value)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    sim2Items.add(temp.get(i));
                }
            }
        } else {
            showALl = false;
            moreDataButton.setText(getString(R.string.expand));
            trackDataAdapter.setShowAll(showALl);
        }
        refreshTrackDataList();
    }

    /**
     * 刷新信息列表
     */
    public void refreshTrackDataList() {
        // sim0 shows the coordinate rows, plus both SIM lists only when the track is always
        // single-SIM. The more-data button appears when there are SIM rows or when the adapter's
        // count exceeds infoItems.size().
        if (currentSim.equals(SIM.sim0)) {
            infoItems.clear();
            infoItems.addAll(coordinateItems);
            if (alwaysSingleSim) {
                infoItems.addAll(sim1Items);
                infoItems.addAll(sim2Items);
            }
            trackDataAdapter.notifyDataChanged();
            moreDataButton.setVisibility(sim1Items.size() + sim2Items.size() > 0 ||trackDataAdapter.getItemCount() > infoItems.size() ? View.VISIBLE : View.GONE);
        } else if (currentSim.equals(SIM.sim1)) {
            // The selected tab gets blue text and the white rounded background, and the other tab
            // becomes plain. Only the selected card's rows follow the coordinate rows.
            sim1Text.setTextColor(getResources().getColor(R.color.common_blue));
            sim2Text.setTextColor(getResources().getColor(R.color.znet_color_001));
            sim1Text.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
            sim2Text.setBackground(getResources().getDrawable(R.color.transparent));
            infoItems.clear();
            infoItems.addAll(coordinateItems);
            infoItems.addAll(sim1Items);
            trackDataAdapter.notifyDataChanged();
            moreDataButton.setVisibility(sim1Items.size() > 0 ||trackDataAdapter.getItemCount() > infoItems.size() ? View.VISIBLE : View.GONE);
        } else {
            sim2Text.setTextColor(getResources().getColor(R.color.common_blue));
            sim1Text.setTextColor(getResources().getColor(R.color.znet_color_001));
            sim2Text.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
            sim1Text.setBackground(getResources().getDrawable(R.color.transparent));
            infoItems.clear();
            infoItems.addAll(coordinateItems);
            infoItems.addAll(sim2Items);
            trackDataAdapter.notifyDataChanged();
            moreDataButton.setVisibility(sim2Items.size() > 0 || trackDataAdapter.getItemCount() > infoItems.size() ? View.VISIBLE : View.GONE);
        }
    }

}
