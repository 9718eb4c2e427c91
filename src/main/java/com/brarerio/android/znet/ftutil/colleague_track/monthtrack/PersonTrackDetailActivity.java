/*
 * Shows one person's track for one day on a map, with marker points, KML track lines and check-in,
 * point and track counts for a city. The launching intent supplies the first day's record and
 * city. Once the map has loaded, the view model returns the dates and cities that have data, and
 * then the detail for the selected day. Each day result clears the map, draws markers from
 * "lat,lng" strings and asks the view model to parse the KML links, whose lines are drawn when
 * parsing finishes. Date, city and filter changes all reset or set the filter ids and then request
 * the day detail again through the same view model call.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.HasTrackPointDateResponse;
import com.brarerio.android.znet.bean.TrackDetailFilterResponse;
import com.brarerio.android.znet.bean.TrackRecordMonthResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.colleague_track.monthtrack.filter.TrackDetailFilterActivity;
import com.brarerio.android.znet.ftutil.kml_file.browser.KmlFileInfo;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;
import com.brarerio.android.znet.widget.loopview.DataPickerDialog;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.MapBoxMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public class PersonTrackDetailActivity extends BaseMapActivity {

    /**
     * Keys for the intent extras that start writes.
     */
    public static final String ARG_DATA = "arg_data";
    public static final String ARG_INDEX = "arg_index";
    public static final String ARG_CITY = "arg_city";
    public static final String ARG_COUNTRY = "arg_country";
    public static final String ARG_NAME = "arg_name";
    public static final String ARG_ID = "arg_id";
    @BindView(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;
    @BindView(R.id.tv_pre_day)
    TextView mTvPreDay;
    @BindView(R.id.tv_next_day)
    TextView mTvNextDay;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_point_num)
    TextView mTvPointNum;
    @BindView(R.id.tv_track_num)
    TextView mTvTrackNum;
    @BindView(R.id.tv_punch_in_num)
    TextView mTvPunchInNum;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.layout_content)
    RoundShadowLayout mLayoutContent;
    @BindView(R.id.iv_city_arrow)
    ImageView mIvCityArrow;
    @BindView(R.id.ll_filter_result)
    LinearLayout mLlFilterResult;
    @BindView(R.id.tv_filter_info)
    TextView mTvFilterInfo;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    // 地图上所有点
    private ArrayList<LatLng> mAllPoints;

    private String mUid;
    private String mCity;
    private String mCountry;

    /**
     * Date string currently shown. Lookups in the date list and in the per-date data beans match
     * against it as an exact string.
     */
    private String mSelectDate;
    private Date mCurDate;
    /**
     * Parallel to mHasDataCityList: the country at an index belongs to the city at the same index
     * of the selected date's bean.
     */
    private List<String> mHasDataCountryList;
    private List<String> mHasDataCityList;
    /**
     * Ids chosen on the filter page. Null means no filter, and it is passed as is to every
     * day-detail request.
     */
    private String mFilterIds;

    /**
     * Feeds the three observers registered in initListener; the requests sent through it all come
     * back through those observers.
     */
    public MonthTrackViewModel viewModel;
    /**
     * Selectable dates, in the order the server returns them. It is seeded with the launch date so
     * the date picker and the arrows work before that list arrives.
     */
    private List<String> mHasDataDateList;
    private List<HasTrackPointDateResponse.DataBean> mHasDataList;
    /**
     * Starts as the record from the intent and is replaced by the first record of each successful
     * day response. showNums uses its totals when no per-date data is loaded.
     */
    public TrackRecordMonthResponse.InfoListBean trackInfo;

    /**
     * 页面跳转
     *
     * @param context :上下文
     */
    public static void start(Context context, String name, String uid, TrackRecordMonthResponse.InfoListBean dataBean, int index, String city, String country) {
        // With no record there is no date to open on, so nothing starts.
        if (dataBean == null) {
            return;
        }
        Intent intent = new Intent(context, PersonTrackDetailActivity.class);
        intent.putExtra(ARG_DATA, dataBean);
        intent.putExtra(ARG_INDEX, index);
        intent.putExtra(ARG_CITY, city);
        intent.putExtra(ARG_COUNTRY, country);
        intent.putExtra(ARG_NAME, name);
        intent.putExtra(ARG_ID, uid);
        context.startActivity(intent);
    }

    @Override
    public int getMapContainerResID() {
        return R.id.map_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_track_point);
        ButterKnife.bind(this);

        // initData must run after ButterKnife.bind because it sets the title on a bound view.
        // loadView then shows the launch date and counts before any request returns.
        initData();
        initListener();
        loadView();
        // The data requests wait for the map to finish loading, because their observers draw on
        // aMap. The boolean argument is true when the country is anything other than "中国".
        initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                aMap.needShowLocation(false);
                if (!TextUtils.isEmpty(mCity)) {
                    // The camera is centred on the launch city when it can be found; the date and
                    // city request is sent whether or not that lookup succeeds.
                    GeoRepository.getInstance().getCityLocation(mCity, new CommonCallback<LatLonPoint>() {
                        @Override
                        public void onError(String errorInfo) {
                            viewModel.getTrackDateAndCityInfo(mUid);
                        }

                        @Override
                        public void onSuccess(LatLonPoint data) {
                            aMap.moveCamera(data.getLatitude(), data.getLongitude());
                            viewModel.getTrackDateAndCityInfo(mUid);
                        }
                    });
                } else {
                    viewModel.getTrackDateAndCityInfo(mUid);
                }
            }
        }, !TextUtils.equals(mCountry, "中国"), getWindow().getDecorView().getRootView());
    }

    /**
     * 初始化基本数据源
     */
    private void initData() {
        // The view model is tied to this activity, so the observers below stay registered for its
        // lifetime.
        viewModel = new ViewModelProvider(this).get(MonthTrackViewModel.class);
        addBaseObserver(viewModel);
        trackInfo = (TrackRecordMonthResponse.InfoListBean) getIntent().getSerializableExtra(ARG_DATA);
        mCountry = getIntent().getStringExtra(ARG_COUNTRY);
        mCity = getIntent().getStringExtra(ARG_CITY);
        mUid = getIntent().getStringExtra(ARG_ID);
        // The launch record's creation date becomes the first selected date.
        mSelectDate = trackInfo.getCreateDate();
        mCurDate = new Date();
        mHasDataDateList = new ArrayList<>();
        mHasDataDateList.add(mSelectDate);
        mTitleBar.setTitle(getIntent().getStringExtra(ARG_NAME));
    }

    private void initListener() {
        mTitleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                PersonTrackDetailActivity.this.onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });

        // The date and city response drives the first day request. The city and country lists must
        // be set before the request, because it sends mCity and mCountry.
        viewModel.getHasTrackRecordDateCityResult().observe(this, result -> {
            if (result.isSuccess) {
                if (!CommonUtils.isListEmpty(result.data.data)) {
                    // The date list is replaced only by a non-empty server list. Otherwise the
                    // seeded launch date stays, so the arrows and picker still have one entry.
                    mHasDataDateList = result.data.data.stream().map(HasTrackPointDateResponse.DataBean::getDate).collect(Collectors.toList());
                }
                // A null data list is stored as an empty list, which makes showNums fall back to
                // trackInfo totals.
                mHasDataList = result.data.data != null ? result.data.data : new ArrayList<>();

                updateCityAndCountry();
                viewModel.requestDayRecordDetail(mSelectDate, mUid, mCity, mCountry, mFilterIds);
            }
        });

        // The map is cleared and mAllPoints replaced before the success check, so even a failed or
        // empty response leaves a blank map. Points from a previous day are never carried over.
        viewModel.getDayTrackRecordResult().observe(this, result -> {
            aMap.clearMap();
            mAllPoints = new ArrayList<>();
            if (result.isSuccess) {
                loadView();
                // With an empty infoList the method returns after loadView, leaving no markers or
                // lines and the previous trackInfo in place.
                if (result.data.infoList != null && !CommonUtils.isListEmpty(result.data.infoList)) {
                    trackInfo = result.data.infoList.get(0);
                } else {
                    return;
                }
                if (trackInfo == null) {
                    return;
                }
                // Markers go first so that mAllPoints already holds them when loadTrackLines or
                // the KML observer fits the map bounds.
                loadPoints();
                loadTrackLines();
            }
        });
        // Runs when parseKmlUrls or postKmlResult delivers parsed files. Only LineString elements
        // are drawn, but fitMapShowArea counts the points of every element.
        viewModel.getParsedKmlFileInfoList().observe(this, new Observer<List<KmlFileInfo>>() {
            @Override
            public void onChanged(List<KmlFileInfo> kmlFileInfos) {
                viewModel.showLoading(false);
                if (!CommonUtils.isListEmpty(kmlFileInfos)) {
                    kmlFileInfos.forEach(new Consumer<KmlFileInfo>() {
                        @Override
                        public void accept(KmlFileInfo fileInfo) {
                            if (fileInfo == null || CommonUtils.isListEmpty(fileInfo.beans)) {
                                return;
                            }
                            fileInfo.beans.forEach(new Consumer<KmlFileInfo.KmlFileElementBean>() {
                                @Override
                                public void accept(KmlFileInfo.KmlFileElementBean kmlFileElementBean) {
                                    if (TextUtils.equals(kmlFileElementBean.type, "LineString")) {
                                        drawPath(kmlFileElementBean.points);
                                    }
                                }
                            });
                        }
                    });
                }

                fitMapShowArea(kmlFileInfos);
            }
        });
    }

    /**
     * Each point string is split on commas: the first part is the latitude and the second the
     * longitude. For example, "31.2,121.4" gives LatLng(31.2, 121.4). Empty strings are skipped.
     */
    private void loadPoints() {
        if (trackInfo != null) {
            Iterable<String> points = trackInfo.points;
            if (points != null) {
                points.forEach(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if (!StringUtils.isEmptyString(s)) {
                            String[] split = s.split(",");
                            mAllPoints.add(new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1])));
                            aMap.addMarker(new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1])), "RED_ICON_ID");
                        }
                    }
                });
            }
        }
    }

    /**
     * With KML links, bound fitting is left to the KML observer, which runs after parsing and adds
     * the line points first. Without them, the map fits to the markers only.
     */
    private void loadTrackLines() {
        if (trackInfo != null) {
            List<String> tailKmls = trackInfo.kml;
            if (tailKmls != null) {
                viewModel.parseKmlUrls(tailKmls);
            } else {
                aMap.fitBounds(mAllPoints);
            }
        }
    }

    // 地图画轨迹
    private void drawPath(List<LatLng> data) {
        if (data == null) {
            return;
        }
        if (data.size() > 0) {
            // A line of two equal points, or of a single point, has no length, so it is shown as a
            // marker. For example, [A, A] gives one marker at A, while [A, B] gives a line. An
            // empty list draws nothing.
            if (data.size() == 2 && data.get(0).equals(data.get(1))) {
                aMap.addMarker(new LatLng(data.get(0).latitude, data.get(0).longitude), "RED_ICON_ID");
            } else if (data.size() == 1) {
                aMap.addMarker(new LatLng(data.get(0).latitude, data.get(0).longitude), "RED_ICON_ID");
            } else {
                aMap.drawLine(data);
            }

        }
    }

    // 让地图展示所有范围
    private void fitMapShowArea(List<KmlFileInfo> kmlFileInfoList) {
        // The KML points are added to the marker points already collected, so the final bounds
        // cover markers and lines together.
        for (KmlFileInfo kmlFileInfo : kmlFileInfoList) {
            for (KmlFileInfo.KmlFileElementBean kmlFileElementBean : kmlFileInfo.beans) {
                if (CommonUtils.isListEmpty(kmlFileElementBean.points)) {
                    continue;
                }
                for (LatLng point : kmlFileElementBean.points) {
                    mAllPoints.add(point);
                }
            }
        }
        aMap.fitBounds(mAllPoints);
    }

    private void loadView() {
        // The city arrow shows only when the selected date has more than one city, the same
        // condition under which the city picker opens.
        if (mHasDataCityList != null && mHasDataCityList.size() > 1) {
            mIvCityArrow.setVisibility(View.VISIBLE);
        } else {
            mIvCityArrow.setVisibility(View.GONE);
        }

        // This also refreshes the arrow states and the counts for the current date and city.
        setSelectDate(mSelectDate);

        // The city name is shown in Chinese on a Chinese locale and in English otherwise.
        mTvCity.setText(OsUtils.isZh() ? (GeoRepository.getInstance().getCityEnToZH(mCity)) : GeoRepository.getInstance().getCityZHToEn(mCity));
        viewModel.showLoading(false);
    }

    @OnClick({R.id.tv_select_time, R.id.tv_pre_day, R.id.tv_next_day, R.id.ll_city,
            R.id.tv_filter, R.id.tv_filter_info, R.id.tv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time: {
                // If the current date is not in the list, the picker opens on the first entry.
                int indexOf = mHasDataDateList.indexOf(mSelectDate + "");
                if (indexOf < 0) {
                    indexOf = 0;
                }
                new DataPickerDialog.Builder(this)
                        .setData(mHasDataDateList)
                        .setSelection(indexOf)
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String item, int pos) {
                                // Picking the date already shown does nothing; any other date
                                // clears the filter and reloads the city and the data.
                                if (TextUtils.equals(mSelectDate, item)) {
                                    return;
                                }
                                mSelectDate = item;
                                resetFilter();
                                onDateChange();
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .create().show();
            }
            break;
            case R.id.tv_pre_day: {
                // The filter is cleared before stepping, so the ids chosen for one day are not
                // sent with another.
                resetFilter();
                toPreDay();
            }
            break;
            case R.id.tv_next_day: {
                resetFilter();
                toNextDay();
            }
            break;
            case R.id.ll_city: {
                if (mHasDataCityList != null && mHasDataCityList.size() > 1) {
                    // The lookup runs on the raw city names while the picker shows localized ones,
                    // so a name whose form differs opens the picker at index 0.
                    int indexOf = this.mHasDataCityList.indexOf(mCity + "");
                    if (indexOf < 0) {
                        indexOf = 0;
                    }
                    new DataPickerDialog.Builder(this)
                            .setData(this.mHasDataCityList.stream().map(new Function<String, String>() {
                                @Override
                                public String apply(String s) {
                                    return OsUtils.isZh() ? (GeoRepository.getInstance().getCityEnToZH(s)) : (GeoRepository.getInstance().getCityZHToEn(s));
                                }
                            }).collect(Collectors.toList()))
                            .setSelection(indexOf)
                            .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                                @Override
                                public void onDataSelected(String item, int pos) {
                                    // mCity is compared with the localized display item and its
                                    // Chinese form. A match means the city already shown was
                                    // picked again.
                                    if (TextUtils.equals(mCity, item)
                                            || TextUtils.equals(mCity, GeoRepository.getInstance().getCityEnToZH(item))) {
                                        return;
                                    }
                                    // The picked display name is stored in its Chinese form. Its
                                    // index in the raw list is then searched under the Chinese
                                    // name, then the English one, and falls back to 0. The country
                                    // at that same index is used.
                                    mCity = (GeoRepository.getInstance().getCityEnToZH(item));
                                    resetFilter();
                                    int subIndexOf = mHasDataCityList.indexOf(mCity + "");
                                    if (subIndexOf < 0) {
                                        subIndexOf = mHasDataCityList.indexOf(GeoRepository.getInstance().getCityZHToEn(mCity));
                                    }
                                    if (subIndexOf < 0) {
                                        subIndexOf = 0;
                                    }
                                    mCountry = mHasDataCountryList.get(subIndexOf);
                                    // 刷新地图，跳转到当前到城市
                                    moveCity();
                                    // The counts are refreshed for the new city at once, from the
                                    // per-date lists, before the day detail comes back.
                                    showNums();
                                    viewModel.requestDayRecordDetail(mSelectDate, mUid, mCity, mCountry, mFilterIds);
                                }

                                @Override
                                public void onCancel() {
                                }
                            })
                            .create()
                            .show();
                }
            }
            break;
            // This case has no break, so a tap on tv_filter falls through to tv_filter_info and
            // opens the same filter page.
            case R.id.tv_filter: {
                // 跳转筛选
            }
            case R.id.tv_filter_info: {
                // The result comes back in onActivityResult under RequestCode.FILTER_PAGE.
                TrackDetailFilterActivity.start(this, mSelectDate, mUid, mCity, mCountry, mFilterIds, RequestCode.FILTER_PAGE);
            }
            break;
            case R.id.tv_reset: {
                resetFilter();
                viewModel.requestDayRecordDetail(mSelectDate, mUid, mCity, mCountry, mFilterIds);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the filter page that carries data is handled.
        if (resultCode != RESULT_OK || requestCode != RequestCode.FILTER_PAGE || data == null) {
            return;
        }
        TrackDetailFilterResponse.DataBean dataBean = (TrackDetailFilterResponse.DataBean) data.getSerializableExtra("arg_select_data");
        if (dataBean == null) {
            return;
        }
        mFilterIds = dataBean.ids;
        mLlFilterResult.setVisibility(View.VISIBLE);
        mTvFilterInfo.setText(dataBean.getFilterInfo());
        // Type "02" passes the selected document's url to the view model, which delivers it
        // through the KML observer. Any other type reloads the day detail with the new filter ids.
        if (TextUtils.equals(dataBean.type, "02")) {
            viewModel.postKmlResult(dataBean.docurl);
        } else {
            viewModel.requestDayRecordDetail(mSelectDate, mUid, mCity, mCountry, mFilterIds);
        }
    }

    /**
     * Clears the ids and hides the filter bar, so the next request is unfiltered.
     */
    private void resetFilter() {
        mTvFilterInfo.setText("");
        mFilterIds = null;
        mLlFilterResult.setVisibility(View.GONE);
    }

    private void setSelectDate(String date) {
        mSelectDate = date;
        mTvSelectTime.setText(date);
        int index = mHasDataDateList.indexOf(mSelectDate);
        // Example: with dates [d1, d2, d3] and d3 selected, the index is 2, so the previous arrow
        // is enabled and the next arrow is disabled, because 2 < 2 is false. A date not in the
        // list gives -1, which disables the previous arrow.
        mTvPreDay.setEnabled(index > 0);
        mTvNextDay.setEnabled(index < mHasDataDateList.size() - 1);
        showNums();
    }

    private void showNums() {
        // With no per-date data, the counts come from the current record, and the track count is
        // the number of its KML links.
        if (CommonUtils.isListEmpty(mHasDataList)) {
            mTvPunchInNum.setText(trackInfo.checkinnum + "");
            mTvPointNum.setText(trackInfo.locationnum + "");
            if (CommonUtils.isListEmpty(trackInfo.kml)) {
                mTvTrackNum.setText("0");
            } else {
                mTvTrackNum.setText(trackInfo.kml.size() + "");
            }
        } else {
            mHasDataList.stream()
                    .filter(bean -> TextUtils.equals(bean.getCreatedate(), mSelectDate))
                    .findAny().ifPresent(bean -> {
                        if (CommonUtils.isListEmpty(bean.city)) {
                            return;
                        }
                        // The count lists are parallel to bean.city. For example, with city ["A",
                        // "B"] and mCity "B", the index is 1 and each count is read at index 1. If
                        // the city is missing, or a count list is too short, the previous text
                        // stays.
                        int index = bean.city.indexOf(this.mCity);
                        if (index < 0) {
                            return;
                        }
                        try {
                            mTvPunchInNum.setText(bean.checkinnum.get(index) + "");
                            mTvPointNum.setText(bean.locationnum.get(index) + "");
                            mTvTrackNum.setText(bean.kml.get(index) + "");
                        } catch (IndexOutOfBoundsException e) {
                            Log.e(TAG, e.getMessage());
                        }
                    });
        }
    }

    private void updateCityAndCountry() {
        // The first bean whose date matches supplies the city and country lists. If none matches,
        // the lists keep their earlier values.
        for (HasTrackPointDateResponse.DataBean bean : mHasDataList) {
            if (TextUtils.equals(bean.getCreatedate(), mSelectDate)) {
                mHasDataCityList = bean.city;
                mHasDataCountryList = bean.country;
                break;
            }
        }

        if (CommonUtils.isListEmpty(mHasDataCityList)) {
            return;
        }

        // City and country are null right after launch without extras and after onDateChange, so
        // the new day opens on its first city.
        if (mCity == null) {
            mCity = mHasDataCityList.get(0);
        }
        if (mCountry == null) {
            mCountry = mHasDataCountryList.get(0);
        }
        moveCity();
    }

    private void toPreDay() {
        // When the date is not found the index is -1, so stepping back does nothing.
        int index = mHasDataDateList.indexOf(mSelectDate);
        if (index > 0) {
            mSelectDate = mHasDataDateList.get(index - 1);
            onDateChange();
        }
    }

    private void toNextDay() {
        // When the date is not found the index is -1, so stepping forward moves to the first date
        // in the list.
        int index = mHasDataDateList.indexOf(mSelectDate);
        if (index < mHasDataDateList.size() - 1) {
            mSelectDate = mHasDataDateList.get(index + 1);
            onDateChange();
        }
    }

    private void onDateChange() {
        // Clearing the city and country lets updateCityAndCountry choose the first city of the new
        // date instead of keeping a city that date may not have.
        mCity = null;
        mCountry = null;
        setSelectDate(mSelectDate);

        updateCityAndCountry();
        // The request uses the city and country just chosen. If the date has no cities, both are
        // sent as null.
        viewModel.requestDayRecordDetail(mSelectDate, mUid, mCity, mCountry, mFilterIds);
    }

    private void moveCity() {
        // Cities in "中国" are located by name alone and shown with changeToDomestic. Other cities
        // are located by name and country and shown with changeToForeign. The loading indicator is
        // only turned on in the first branch, but both branches turn it off in both callbacks.
        if (TextUtils.equals(mCountry, "中国")) {
            viewModel.showLoading(true);
            GeoRepository.getInstance().getCityLocation(mCity, new CommonCallback<LatLonPoint>() {
                @Override
                public void onError(String errorInfo) {
                    Debug.log(TAG, "国内城市移动位置失败" + errorInfo);
                    viewModel.showLoading(false);
                }

                @Override
                public void onSuccess(LatLonPoint data) {
                    Debug.log(TAG, "国内城市移动位置");
                    viewModel.showLoading(false);
                    changeToDomestic(data.getLatitude(), data.getLongitude());
                }
            });
        } else {
            GeoRepository.getInstance().getCityLatlng(mCity, mCountry, new CommonCallback<LatLonPoint>() {
                @Override
                public void onError(String errorInfo) {
                    Debug.log(TAG, "国外城市移动位置失败" + errorInfo);
                    viewModel.showLoading(false);
                }

                @Override
                public void onSuccess(LatLonPoint data) {
                    Debug.log(TAG, "国外城市移动位置");
                    changeToForeign(data.getLatitude(), data.getLongitude());
                    viewModel.showLoading(false);
                }
            });
        }
    }
}
