/*
 * Shows one recorded track at a time on a map, with its name, city, distance, time span and
 * duration, and lets the user step through a list of tracks, switch between 2D and satellite map
 * types, open data analysis or share the file. The launchers put either a single track, a list, an
 * index or a remote track id into the intent, and getIntentData turns these into fileBeans and
 * curIndex, sometimes replacing the list with the tracks stored in the database. loadKml then
 * resets the panel, marks the track as read, records its index and asks the view model to parse
 * the file and fetch its details. The view model's LiveData observers, registered in initListener,
 * fill in the text views and draw points and paths once the camera has moved. The map must finish
 * loading before the first loadKml, since it clears and draws on aMap, and the indexes of viewed
 * tracks are handed back as the activity result on back.
 */
package com.brarerio.android.znet.ftutil.kml_file.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData.KmlFileBean;
import com.brarerio.android.znet.event.TrackRecordNumEvent;
import com.brarerio.android.znet.ftutil.kml_file.DataAnalysis.DataAnalysisActivity;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.TrackRecordListViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.ShowAllTextView;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.BaseMapFragment;
import com.brarerio.android.znet.widget.map.MapBoxMap;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrackRecordBrowserActivity extends BaseMapActivity {

    private View mViewStatusbarPlaceholder;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvFileName;
    private TextView mTvFileDiatance;
    private TextView mTvFileTime;
    private TextView mTvCity;
    private TextView mTvFileCreateTime;
    private ShowAllTextView mTvBackup;
    private TextView mTv2d;
    private TextView mTvSatellite;
    private RoundShadowLayout mFl2d;
    private RoundShadowLayout mFlSatellite;
    private LinearLayout mLlSwitch;
    private TextView mTvChangeToLeft;
    private TextView mTvChangeToRight;
    private FrameLayout mFlGroupFilter;
    private FrameLayout mFlDataAnalysis;
    private RoundShadowLayout mContentLayout;

    /**
     * Both view models and the track list are public; fileBeans is reassigned when the database
     * list arrives, so other holders of the old list do not see later tracks.
     */
    public TrackRecordBrowserViewModel browserViewModel;
    public TrackRecordListViewModel listViewModel;
    public List<KmlFileBean> fileBeans;

    //index of the track currently shown
    private int curIndex = 0;

    //indexes of the tracks that have been viewed, returned to the caller
    private final List<Integer> readIndexs = new ArrayList<>();

    //whether the first track still has to be loaded once the map is ready
    private boolean isFirst = true;

    //track passed in by the caller, matched by name once the database list has loaded
    private KmlFileBean passedBean;

    @Override
    public int getMapContainerResID() {
        return R.id.map;
    }

    /**
     * Fits the camera to a drawn path and then, after 100 ms, zooms out by 0.2 so the line is not
     * cut at the screen edge. When every point is the same, the bounds have zero span on both axes
     * and the camera is centred on that point at the fixed utility zoom level instead. An empty or
     * null list returns before any camera move.
     */
    private void mapViewFitCenter(List<LatLng> lists) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (lists == null || lists.size() == 0) {
            return;
        }
        for (LatLng item : lists) {
            builder.include(item);
        }
        // Building the bounds or moving the camera can throw IllegalStateException; it is caught
        // and only printed, so the track stays drawn even if the camera is not adjusted.
        try {
            LatLngBounds bounds = builder.build();
            aMap.moveCamera(bounds, 200);
            double latSpan = bounds.southwest.latitude - bounds.northeast.latitude;
            double lngSpan = bounds.southwest.longitude - bounds.northeast.longitude;
            if (lngSpan > latSpan) {
                double diffLat = (lngSpan - latSpan);
                LatLng southwest = new LatLng(bounds.southwest.latitude - diffLat, bounds.southwest.longitude);
                LatLng northeast = new LatLng(bounds.northeast.latitude + diffLat, bounds.northeast.longitude);
                // The zoom-out is posted rather than run directly so it reads the zoom level after
                // the bounds move has been applied.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // zoom out slightly so the whole path stays visible
                        aMap.moveCamera(aMap.getZoom() - 0.2f);
                    }
                }, 100);
            } else {
                if (latSpan == 0 && lngSpan == 0) {
                    aMap.moveCamera(bounds.southwest.latitude, bounds.southwest.longitude, Constants.FT_UTIL_ZOOM_LEVEL);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // zoom out slightly so the whole path stays visible
                            aMap.moveCamera(aMap.getZoom() - 0.2f);
                        }
                    }, 100);
                }

            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds all views by id; it must run after setContentView and before anything that reads these
     * fields, such as getIntentData, the observers or the map callback.
     */
    private void initView() {
        mLlSwitch = findViewById(R.id.ll_switch);
        mContentLayout = findViewById(R.id.layout_content);
        mTvCity = findViewById(R.id.tv_city_name);
        mViewStatusbarPlaceholder = findViewById(R.id.view_statusbar_placeholder);
        mTv2d = findViewById(R.id.tv_2d);
        mTvSatellite = findViewById(R.id.tv_satellite);
        mFl2d = findViewById(R.id.fl_2d);
        mFlSatellite = findViewById(R.id.fl_satellite);
        mTvChangeToLeft = findViewById(R.id.tv_change_to_left);
        mTvChangeToRight = findViewById(R.id.tv_change_to_right);
        mTvFileName = findViewById(R.id.tv_file_name);
        mTvFileTime = findViewById(R.id.tv_file_time);
        mTvFileCreateTime = findViewById(R.id.tv_file_create_time);
        mTvBackup = findViewById(R.id.tv_backup);
        // A tap on the note expands it to its full text; the observer first sets it to one line.
        mTvBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvBackup.setShowAll();
            }
        });
        mTvTime = findViewById(R.id.tv_time);
        mTvTitle = findViewById(R.id.tv_title);
        mTvFileDiatance = findViewById(R.id.tv_file_distance);
        mFlGroupFilter = findViewById(R.id.fl_group);
        mFlDataAnalysis = findViewById(R.id.fl_data_analysis);
        // The placeholder takes the status bar height because the window is made transparent in
        // onCreate, so content below it is not drawn under the status bar.
        mViewStatusbarPlaceholder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtil.getStatusBarHeight(this)));
        // The 2D tab starts selected, which the map load callback uses to pick the initial map
        // type.
        mTv2d.setSelected(true);
    }

    /**
     * Reads the tracks to show from the intent.
     */
    private void getIntentData() {
        Debug.log(TAG, "\u4ece\u8f68\u8ff9\u9875\u9762\u70b9\u51fb\u67e5\u770b\u8fdb\u5165");
        final Intent intent = getIntent();
        // A single bean and a list may both be present; the single bean is appended to the list,
        // or to a new empty list when none was passed, so fileBeans is never null after this.
        KmlFileBean kmlFileBean = (KmlFileBean) intent.getSerializableExtra("arg_data");
        if ((fileBeans = (List<KmlFileBean>) intent.getSerializableExtra("arg_kml_file_bean"))==null){
            fileBeans = new ArrayList<>();
        }
        if (kmlFileBean !=null){
            fileBeans.add(kmlFileBean);
        }

        // With an index extra the intent bean only serves as the name to look up. The database
        // list is fetched asynchronously and, if not empty, replaces fileBeans and triggers
        // loadKml itself.
        if (getIntent().hasExtra("arg_index")) {
            curIndex = intent.getIntExtra("arg_index", 0);
            // The list is reloaded from the database asynchronously, and loadKml runs again once
            // that load completes. That load picks the first track whose name equals the
            // passed bean's name.
            passedBean = kmlFileBean;
            loadKmlDataFromDb();
        }else{
            curIndex = 0;
        }

        // The file manager passes its own list, so it is handed to the view model directly without
        // touching the database.
        if(getIntent().hasExtra("arg_from_file_manager")){
            browserViewModel.setFileBeans(fileBeans);
        }

        // For a remote id the local database is checked first; a stored match is appended and
        // given to the view model, while a miss or a database failure falls back to requesting the
        // track details from the server.
        if(getIntent().hasExtra("ARG_REMOTE_TRACK_ID")){
            String remoteTrackId = getIntent().getStringExtra("ARG_REMOTE_TRACK_ID");
            TrackRecordDbHelper.getInstance().getKmlByRemoteId(remoteTrackId, new TrackRecordDbHelper.ResultCallback<KmlFileBean>() {
                @Override
                public void onSuccess(KmlFileBean data) {
                    // already stored locally
                    if(data != null) {
                        fileBeans.add(data);
                        browserViewModel.setFileBeans(fileBeans);
                    }
                    // not stored locally, fetch it from the server
                    else {
                        browserViewModel.getTrackRecordDetail(remoteTrackId);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    browserViewModel.getTrackRecordDetail(remoteTrackId);
                }
            });
        }
    }

    /**
     * Builds the start~end time text from the creation time and the duration.
     */
    private String getTimeInteval(String createTime, String duration) {

        if (TextUtils.isEmpty(createTime)) {
            return "\u6682\u65e0\u8d77\u6b62\u65f6\u95f4";

        }
        // The stored creation time is converted to local time before any parsing, so both ends of
        // the range are local.
        String cTime = TimeUtil.getLocalTime(createTime, "yyyy-MM-dd HH:mm:ss");

        if (TextUtils.isEmpty(duration)) {
            return TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", cTime);
        }

        final long stamp = TimeUtil.timeToStamp(cTime, "yyyy-MM-dd HH:mm:ss");
        if (stamp == 0) {
            return "\u6682\u65e0\u8d77\u6b62\u65f6\u95f4";
        }
        long del = 0;
        try {
            del = Long.parseLong(duration);
        } catch (NumberFormatException ignored) {
        }
        return TimeUtil.getDateWithFormat(stamp - del, "HH:mm") + "~" + TimeUtil.getDateWithFormat(stamp, "HH:mm");
    }

    /**
     * Shows the time span taken from the dates in the kml file when the record has no start/end time.
     */
    private void setTrackTimeInterval(KmlFileInfo kmlFileInfo) {
        if (browserViewModel.getCurFileBean().getValue() == null || StringUtils.isEmptyString(browserViewModel.getCurFileBean().getValue().startTime)
                ||StringUtils.isEmptyString(browserViewModel.getCurFileBean().getValue().endTime)){
            if (kmlFileInfo.dates != null && kmlFileInfo.dates.size() > 1) {
                // Only the day-of-month of the first and last dates decides whether the month and day
                // are shown. The range always runs from the first date to the last.
                if (!TimeUtil.getDateWithFormat(kmlFileInfo.dates.get(0).getTime(), "dd").equals(TimeUtil.getDateWithFormat(kmlFileInfo.dates.get(kmlFileInfo.dates.size() - 1).getTime(), "dd"))) {
                    mTvFileCreateTime.setText(
                            TimeUtil.getDateWithFormat(kmlFileInfo.dates.get(0).getTime(), "M-d HH:mm") + " ~ " + TimeUtil.getDateWithFormat(kmlFileInfo.dates.get(kmlFileInfo.dates.size() - 1).getTime(), "M-d HH:mm"));
                } else {
                    mTvFileCreateTime.setText(TimeUtil.getDateWithFormat(kmlFileInfo.dates.get(0).getTime(), "HH:mm") + "~" + TimeUtil.getDateWithFormat(kmlFileInfo.dates.get(kmlFileInfo.dates.size() - 1).getTime(), "HH:mm"));
                }
                Debug.log(TAG, "\u5f53\u524dkml\u6587\u4ef6\u4e2d\u8d77\u59cb\u65f6\u95f4\uff1a" + mTvFileCreateTime.getText());
            }
        }
    }


    private void initListener() {

        // Renders each parsed track: city, camera and markers, the time range and the duration
        // text. A null value is ignored, so earlier text stays.
        browserViewModel.getKmlData().observe(this, new Observer<KmlFileInfo>() {
            @Override
            public void onChanged(KmlFileInfo kmlFileInfo) {
                if (kmlFileInfo != null) {

                    final String city = kmlFileInfo.getCity();
                    if (!TextUtils.isEmpty(city)) {
                        // The city name is translated to the other language form depending on
                        // whether the system language is Chinese; this is repeated in the city and
                        // current bean observers.
                        mTvCity.setText(OsUtils.isZh() ? GeoRepository.getInstance().getCityEnToZH(city) : GeoRepository.getInstance().getCityZHToEn(city));
                    }

                    // Drawing waits for the camera to reach the first point of the first element,
                    // and only happens if that element has points; a track whose first element is
                    // empty is not drawn even if later elements have points.
                    if (kmlFileInfo.beans != null && !CommonUtils.isListEmpty(kmlFileInfo.beans) && !CommonUtils.isListEmpty(kmlFileInfo.beans.get(0).points)) {
                        moveToSomeLocation(kmlFileInfo.beans.get(0).points.get(0).latitude, kmlFileInfo.beans.get(0).points.get(0).longitude, new BaseMapFragment.OnMoveCameraFinishListener() {
                            @Override
                            public void onMoveFinish() {
                                drawMarker(kmlFileInfo.beans);
                            }
                        });
                    }
                    setTrackTimeInterval(kmlFileInfo);
                    // The duration may carry a fixed four-character prefix, which is cut off
                    // before parsing; an empty, missing or unparseable value leaves mTime at 0 and
                    // shows 0s.
                    Long mTime= 0L;
                    try {
                        if (StringUtils.isEmptyString(kmlFileInfo.duration) ||!kmlFileInfo.duration.startsWith("\u8f68\u8ff9\u65f6\u957f")){
                            mTime = Long.parseLong(kmlFileInfo.duration);
                        }else{
                            mTime = Long.parseLong(kmlFileInfo.duration.substring(4));
                        }
                    }catch (NumberFormatException ignored){
                    }
                    //longer than 24h is shown as a duration, otherwise as a time pattern
                    if (mTime > 1000 * 60 * 60 * 24){
                        // SimpleDateFormat's H field wraps at 24 hours, so anything longer is
                        // formatted as a duration by TimeUtil instead.
                        mTvFileTime.setText(TimeUtil.formatMillisDurationTime(mTime, OsUtils.isZh()));
                    }else {
                        // The pattern is narrowed by size: one hour or more shows hours and
                        // minutes, under an hour only minutes, under a minute only seconds. For
                        // example 5,400,000 ms shows 1h 30min in English, and 45,000 ms shows 45s.
                        SimpleDateFormat formatPattern = new SimpleDateFormat("H\u5c0f\u65f6m\u5206\u949f");
                        if (!OsUtils.isZh()) {
                            formatPattern = new SimpleDateFormat("H'h' m'min'");
                        }
                        if (mTime < 1000 * 60 * 60) {
                            formatPattern = OsUtils.isZh() ? new SimpleDateFormat("m\u5206\u949f") : new SimpleDateFormat("m'min'");
                        }
                        if (mTime < 1000 * 60) {
                            formatPattern = new SimpleDateFormat("s's'");
                        }
                        // The duration is treated as a time after the epoch; subtracting the
                        // default zone's raw offset cancels the offset the formatter adds, so
                        // 5,400,000 ms prints as 1 hour 30 minutes in any zone.
                        Date mDate = new Date(mTime - TimeZone.getDefault().getRawOffset());
                        mTvFileTime.setText(formatPattern.format(mDate));
                    }
                }
            }
        });

        // City names resolved by the view model overwrite the city text, using the same language
        // switch as above.
        browserViewModel.getCityName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                final String city = OsUtils.isZh() ? GeoRepository.getInstance().getCityEnToZH(s) : GeoRepository.getInstance().getCityZHToEn(s);
                mTvCity.setText(StringUtils.handleString(city));
            }
        });

        browserViewModel.getDistance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mTvFileDiatance.setText(s + "km");
            }
        });

        // Each time the current track changes, its stored fields are shown: note, name, city,
        // distance and, when both start and end times exist, the time range.
        browserViewModel.getCurFileBean().observe(this, new Observer<KmlFileListLiveData.KmlFileBean>() {
            @Override
            public void onChanged(KmlFileListLiveData.KmlFileBean kmlFileBean) {
                if (kmlFileBean != null) {
                    // The debug row is hidden once an uploaded track has both a local gpx path and
                    // a gpx url; showKmlInfo shows it in the opposite case where the url is
                    // missing.
                    if (kmlFileBean.isUploaded && !StringUtils.isEmptyString(kmlFileBean.gpxPath) && !StringUtils.isEmptyString(kmlFileBean.gpxUrl)) {
                        findViewById(R.id.ll_debug).setVisibility(View.GONE);
                    }
                    // Data analysis is offered only for tracks whose needSaveGpx returns true.
                    mFlDataAnalysis.setVisibility(kmlFileBean.needSaveGpx() ? View.VISIBLE : View.GONE);
                    if(!TextUtils.isEmpty(kmlFileBean.backup)){
                        mTvBackup.setTextContent(kmlFileBean.backup,1, false);
                        mTvBackup.setVisibility(View.VISIBLE);
                    }else{
                        mTvBackup.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(kmlFileBean.name)) {
                        mTvFileName.setText(getString(R.string.filename) + kmlFileBean.name);
                    }
                    if (!TextUtils.isEmpty(kmlFileBean.city)) {
                        final String city = kmlFileBean.city;
                        mTvCity.setText(OsUtils.isZh() ? GeoRepository.getInstance().getCityEnToZH(city) : GeoRepository.getInstance().getCityZHToEn(city));
                    }
                    // Start and end are normalised through KmlUtil.getDate into one pattern, then
                    // compared by day-of-month: the same day shows HH:mm ~ HH:mm, different days
                    // show MM-dd HH:mm on both ends.
                    if (!StringUtils.isEmptyString(kmlFileBean.startTime) && !StringUtils.isEmptyString(kmlFileBean.endTime)){
                        String dd1 = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","dd",TimeUtil.getDateString(KmlUtil.getDate(kmlFileBean.startTime), "yyyy-MM-dd HH:mm:ss"));
                        String dd2= TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","dd",TimeUtil.getDateString(KmlUtil.getDate(kmlFileBean.endTime), "yyyy-MM-dd HH:mm:ss"));
                        if (dd1.equals(dd2)) {
                            mTvFileCreateTime.setText(String.format("%s ~ %s",
                                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","HH:mm",TimeUtil.getDateString(KmlUtil.getDate(kmlFileBean.startTime), "yyyy-MM-dd HH:mm:ss")),
                                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","HH:mm",TimeUtil.getDateString(KmlUtil.getDate(kmlFileBean.endTime), "yyyy-MM-dd HH:mm:ss"))));
                        }else {
                            mTvFileCreateTime.setText(String.format("%s ~ %s",
                                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","MM-dd HH:mm",TimeUtil.getDateString(KmlUtil.getDate(kmlFileBean.startTime), "yyyy-MM-dd HH:mm:ss")),
                                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","MM-dd HH:mm",TimeUtil.getDateString(KmlUtil.getDate(kmlFileBean.endTime), "yyyy-MM-dd HH:mm:ss"))));
                        }
                        Debug.log(TAG, "\u5f53\u524d\u8fdc\u7a0b\u8f68\u8ff9\u6587\u4ef6\u4e2d\u8d77\u59cb\u65f6\u95f4\uff1a" + mTvFileCreateTime.getText());
                    }

                    // A missing distance shows the no-distance string rather than a bare km
                    // suffix.
                    mTvFileDiatance.setText(TextUtils.isEmpty(kmlFileBean.distance) ? getString(R.string.no_distance) : kmlFileBean.distance + "km");
                }
            }
        });

        // When the remote gpx file has downloaded, its local path is stored on the current bean
        // and the bean is set again, so the current bean observer runs once more with the new
        // path. A current bean must already be set when this event arrives.
        browserViewModel.registerEvent("Remote_gpx_file_downloaded", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                KmlFileBean fileBean = browserViewModel.curFileBean.getValue();
                fileBean.gpxPath = s;
                browserViewModel.curFileBean.setValue(fileBean);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before the view models exist, the view models must
        // exist before getIntentData because it calls setFileBeans, and the map is set up last so
        // its load callback finds fileBeans and curIndex already set.
        super.onCreate(savedInstanceState);
        setTransparentForWindow();
        setContentView(R.layout.activity_track_record_browser);
        initView();
        ButterKnife.bind(this);
        browserViewModel = new ViewModelProvider(this).get(TrackRecordBrowserViewModel.class);
        listViewModel = new ViewModelProvider(this).get(TrackRecordListViewModel.class);
        addBaseObserver(browserViewModel);
        addBaseObserver(listViewModel);
        // A failure to create the geocoder is rethrown as a RuntimeException, so the activity does
        // not start without it.
        try {
            browserViewModel.init(new GeocodeSearch(this));
        } catch (AMapException e) {
            Debug.log(TAG, e.getMessage());
            throw new RuntimeException(e);
        }

        getIntentData();
        initListener();
        // The map setup is told the track is overseas when the first track has a non-empty country
        // that differs from a fixed literal; an empty list or empty country counts as not
        // overseas.
        boolean isOverSea = !CommonUtils.isListEmpty(fileBeans) && StringUtils.isNotEmptyString(fileBeans.get(0).country) && !TextUtils.equals(fileBeans.get(0).country, "\u4e2d\u56fd");
        // The load callback sets the map type to match the selected tab, type 1 for 2D and type 2
        // for satellite. isFirst makes sure only the first load triggers loadKml.
        initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                aMap.needShowLocation(false);
                // keep the map type in line with the selected switch
                if(aMap.getMapType() == 2 && mFl2d.isSelected())
                    aMap.setMapType(1);
                if(aMap.getMapType() == 1 && mFlSatellite.isSelected()){
                    aMap.setMapType(2);
                }
                if(isFirst){
                    loadKml();
                    isFirst = false;
                }
            }
        }, isOverSea, getWindow().getDecorView().getRootView());
    }

    /**
     * Frames all points of all elements, then draws each element by type: Point elements become
     * markers with the element name, LineString elements become a path, or a marker when they hold
     * one point, and other types are skipped.
     */
    private void drawMarker(List<KmlFileInfo.KmlFileElementBean> beans) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (KmlFileInfo.KmlFileElementBean item : beans) {
            if (!CommonUtils.isListEmpty(item.points)) {
                for (LatLng latLng : item.points) {
                    builder.include(latLng);
                }
            }
        }
        final LatLngBounds bounds = builder.build();
        //a single point is centered, otherwise the bounds are fitted
        if (bounds.southwest != null && bounds.southwest.equals(bounds.northeast)) {
            aMap.moveCamera(bounds.southwest.latitude, bounds.southwest.longitude);
        } else {
            aMap.moveCamera(bounds, 10);
        }

        beans.forEach(item -> {
            switch (item.type) {
                case "Point":
                    drawPoints(item.name, item.points);
                    break;
                case "LineString":
                    if (item.points.size() == 1) {
                        drawPoints("", item.points);
                    } else {
                        drawPath(item.points);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Adds one marker for each point in the list using the red icon id; the title is only set on
     * the options built here.
     */
    private void drawPoints(String title, List<LatLng> points) {
        MarkerOptions markerOptions = new MarkerOptions().position(points.get(0));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.dinwgei));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        if (!TextUtils.isEmpty(title)) {
            markerOptions.title(title);
        }
        points.forEach(item -> {
            aMap.addMarker(item, "RED_ICON_ID");
        });
    }

    /**
     * Draws the path in red and fits the camera to it. A null list returns at once, and an empty
     * list draws nothing and leaves the camera alone.
     */
    private void drawPath(List<LatLng> pathPoints) {
        if (pathPoints == null) {
            return;
        }
        float distance = 0;
        // For file manager tracks the distance is recomputed as the sum of straight-line lengths
        // between consecutive points, in metres, then divided by 1000. For example, segments of
        // 300 m and 450 m give 750 m, shown as 0.75 km before formatting. This overwrites any
        // distance set from the bean.
        if(getIntent().hasExtra("arg_from_file_manager")){
            for (int i = 0; i < pathPoints.size(); i++) {
                if(i == 0){
                    distance = 0;
                    continue;
                }
                distance += AMapUtils.calculateLineDistance(pathPoints.get(i), pathPoints.get(i-1));
            }
            mTvFileDiatance.setText(CommonUtils.formartDouble(distance / 1000f) + "km");
        }

        if (pathPoints.size() > 0) {
            aMap.drawLine(pathPoints, ContextCompat.getColor(this, R.color.red_ff455e));
            mapViewFitCenter(pathPoints);
        }

    }

    /**
     * Replaces fileBeans with the tracks stored in the database and, when a bean was passed in,
     * moves curIndex to the first track with the same name. If no name matches, the index from the
     * intent is kept. An empty result or a failed query leaves the list, index and display
     * unchanged.
     */
    private void loadKmlDataFromDb(){
        TrackRecordDbHelper.getInstance().queryKmlfiles("", "", new TrackRecordDbHelper.ResultCallback<List<KmlFileBean>>() {
            @Override
            public void onSuccess(List<KmlFileBean> data) {
                if(!CommonUtils.isListEmpty(data)) {
                    fileBeans = data;
                    if (passedBean != null) {
                        String name = passedBean.name;
                        for (int i = 0, length = data.size(); i < length; i++) {
                            if (TextUtils.equals(name, data.get(i).name)) {
                                curIndex = i;
                                break;
                            }
                        }
                    }
                    // The view model gets the same list the activity now uses, so its bounds check
                    // for data analysis uses the new size.
                    browserViewModel.setFileBeans(fileBeans);
                    loadKml();
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Buttons are bound through ButterKnife. The previous and next buttons change curIndex without
     * their own bounds check; loadKml enables each only when a track exists on that side.
     */
    @OnClick({R.id.iv_back, R.id.tv_2d, R.id.tv_satellite, R.id.tv_change_to_left, R.id.tv_change_to_right, R.id.fl_data_analysis, R.id.layout_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_2d:
                // Tapping the tab that is already selected does nothing, so the map type is not
                // set again.
                if (mTv2d.isSelected()) {
                    return;
                }
                mTv2d.setSelected(true);
                mTvSatellite.setSelected(false);
                mFl2d.setCustomSelected(true);
                mFlSatellite.setCustomSelected(false);
                aMap.setMapType(1);
                break;
            case R.id.tv_satellite:
                if (mTvSatellite.isSelected()) {
                    return;
                }
                mTvSatellite.setSelected(true);
                mTv2d.setSelected(false);
                mFl2d.setCustomSelected(false);
                mFlSatellite.setCustomSelected(true);
                aMap.setMapType(2);
                break;
            case R.id.tv_change_to_left:
                curIndex--;
                loadKml();
                break;
            case R.id.tv_change_to_right:
                curIndex++;
                loadKml();
                break;
            case R.id.fl_data_analysis:
                // Data analysis opens only when curIndex is within the view model's list.
                if (browserViewModel.fileBeans.size() > curIndex) {
                    DataAnalysisActivity.start(this, browserViewModel.getCurFileBean().getValue(), mTvCity.getText().toString(), mTvTime.getText().toString());
                }
                break;
            case R.id.layout_share:
                if(browserViewModel.getCurFileBean() == null || browserViewModel.getCurFileBean().getValue() == null){
                    return;
                }
                // Without a local share path the file is first downloaded and then shared by the
                // list view model; the activity is passed as a weak reference so the download does
                // not keep a closed activity alive.
                if(TextUtils.isEmpty(browserViewModel.getCurFileBean().getValue().getSharePath())) {
                    listViewModel.downLoadKmlAndrShare(browserViewModel.getCurFileBean().getValue(), new WeakReference<>(this));
                }else{
                    CommonUtils.shareFile(browserViewModel.getCurFileBean().getValue().getSharePath(), this);
                }
                break;
        }
    }

    /**
     * Shows the track at the current index.
     */
    private void loadKml() {
        if (CommonUtils.isListEmpty(fileBeans)) {
            return;
        }
        browserViewModel.cancelGetDetail();
        aMap.clearMap();
        //reset the track info
        mTvFileTime.setText("0s");
        mTvCity.setText("");
        mTvFileDiatance.setText("0km");
        browserViewModel.getCityName().setValue("");

        // The previous and next row is shown only when there is more than one track.
        mLlSwitch.setVisibility(fileBeans.size() > 1 ? View.VISIBLE : View.GONE);

        if (curIndex >= fileBeans.size()) {
            return;
        }
        final KmlFileBean kmlFileBean = fileBeans.get(curIndex);
        // Only local tracks become the current bean here and are marked read; for other tracks the
        // time range comes from the creation time and duration, and the current bean is left to
        // the details request.
        if(kmlFileBean.isLocal()){
            browserViewModel.getCurFileBean().setValue(kmlFileBean);

            // mark an unread track as read
            if("00".equals(kmlFileBean.readflg)) {
                kmlFileBean.readflg = "01";
                TrackRecordDbHelper.getInstance().updateKml(kmlFileBean);
                browserViewModel.sendEvent("TRACK_RECORD_NUM_UPDATE", new TrackRecordNumEvent());
            }
        }else{
            mTvFileCreateTime.setText(getTimeInteval(kmlFileBean.createTime, kmlFileBean.duration));
        }

        // The index is added on every display, so moving back and forth records the same index
        // more than once.
        readIndexs.add(curIndex);

        // With three tracks, index 0 enables only next, index 1 enables both, and index 2 enables
        // only previous.
        mTvChangeToLeft.setEnabled(curIndex > 0);
        mTvChangeToRight.setEnabled(curIndex < fileBeans.size() - 1);

        showKmlInfo(kmlFileBean);
        browserViewModel.getTrackRecordDetail(kmlFileBean.recordId);
    }

    /**
     * Fills in the track info and starts parsing the kml file.
     */
    private void showKmlInfo(KmlFileBean kmlFileBean) {

        // An uploaded track that has a local gpx path but no gpx url shows the debug row, whose
        // button uploads the local gpx for this bean.
        if(kmlFileBean.isUploaded && !StringUtils.isEmptyString(kmlFileBean.gpxPath) && StringUtils.isEmptyString(kmlFileBean.gpxUrl)){
            findViewById(R.id.ll_debug).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_upload_local_gpx).setOnClickListener(view -> {
                browserViewModel.uploadLocalGpx(kmlFileBean);
            });
        }

        // The creation time is converted to local time and then reformatted with the pattern from
        // the string resources.
        mTvTime.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm", getString(R.string.yyyyMMdd), TimeUtil.getLocalTime(kmlFileBean.createTime, "yyyy-MM-dd HH:mm")));
        // The title is built with three coloured spans, of which only the creator name has text.
        TextViewUtil.setSpanColorText(new String[]{kmlFileBean.createrName, "", ""}, new int[]{ContextCompat.getColor(this, R.color.znet_color_001),
                ContextCompat.getColor(this, R.color.common_blue), ContextCompat.getColor(this, R.color.znet_color_001)}, mTvTitle);

        mTvFileName.setText(getString(R.string.filename) + kmlFileBean.name);
        if (kmlFileBean.distance != null) {
            mTvFileDiatance.setText(kmlFileBean.distance + "km");
        }
        Debug.log(TAG, "\u5f00\u59cb\u65f6\u95f4\u63a8\u7b97\u7684\u8d77\u59cb\u65f6\u95f4\uff1a" + mTvFileCreateTime.getText());
        browserViewModel.parseKml(kmlFileBean);
    }

    /**
     * Opens the viewer for the track at index with a result, passing only that track and its
     * index; the activity then reloads the full list from the database and finds it by name. An
     * empty list or an index past the end starts nothing.
     */
    public static void start(Activity context, List<KmlFileBean> list, int index, int reqcode) {
        if (list == null || list.size() == 0 || index >= list.size()) {
            return;
        }
        Intent intent = new Intent(context, TrackRecordBrowserActivity.class);
        intent.putExtra("arg_data", list.get(index));
        intent.putExtra("arg_index", index);
        context.startActivityForResult(intent, reqcode);
    }

    /**
     * Opens a track known only by its remote id; it is looked up locally and otherwise fetched
     * from the server.
     */
    public static void startByTraceId(Context context, String traceId){
        Intent intent = new Intent(context, TrackRecordBrowserActivity.class);
        intent.putExtra("ARG_REMOTE_TRACK_ID", traceId);
        context.startActivity(intent);
    }

    /**
     * Passes the whole list, which must be Serializable, and marks it as coming from the file
     * manager so the list is used as is and path distances are recomputed from the points.
     */
    public static void startFromFileManager(Context context, List<KmlFileBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, TrackRecordBrowserActivity.class);
        intent.putExtra("arg_kml_file_bean", (Serializable) list);
        intent.putExtra("arg_from_file_manager", true);
        context.startActivity(intent);
    }


    /**
     * Passes only the index, so the track list comes from the database and no name lookup is done;
     * curIndex selects the track directly.
     */
    public static void start(Fragment fragment, List<KmlFileBean> list, int index, int reqcode) {
        if (list == null || list.size() == 0) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), TrackRecordBrowserActivity.class);
        intent.putExtra("arg_index", index);
        fragment.startActivityForResult(intent, reqcode);
    }

    /**
     * Opens one track at index 0 without a result; a null activity or bean starts nothing.
     */
    public static void startFromFtFragment(Activity context, KmlFileBean fileBean){
        if(context == null){
            return;
        }
        if(fileBean == null){
            return;
        }
        Intent intent = new Intent(context, TrackRecordBrowserActivity.class);
        intent.putExtra("arg_data", fileBean);
        intent.putExtra("arg_index", 0);
        context.startActivity(intent);
    }

    /**
     * Passes the bean and its index with a result so the viewer can find the same track again by
     * name once the database list has loaded.
     */
    public static void startFromTrackList(
            Fragment context,
            KmlFileBean fileBean,
            int curIndex,
            int requestCode
    ){
        if(fileBean == null){
            return;
        }
        Intent intent = new Intent(context.getActivity(), TrackRecordBrowserActivity.class);
        intent.putExtra("arg_data", fileBean);
        intent.putExtra("arg_index", curIndex);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the list of viewed indexes under the index key with RESULT_OK, so callers that
     * started this with a request code can update what has been read.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("arg_index", (Serializable) readIndexs);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}
