/*
 * Lets the user record a network point at a spot on a map, together with the SIM data of up to two
 * card slots. The device is located once, or the camera moves to a "lat,lng" extra. Each time the
 * camera stops, the marker is redrawn at the center and a reverse geocode runs, throttled to one
 * per second. The geocode then runs a POI search that fills the address line and the city and
 * country sent on submit. The SIM grid shows only when the center is within 50 m of the device.
 * The bottom button steps through labels that lock the map and then open the float form, run the
 * nearby-point check or open the complete screen.
 */
package com.brarerio.android.znet.map.record_dot;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.DotTipResponse;
import com.brarerio.android.znet.bean.FloatRecordBean;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.bean.conflictPointValueBean;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.memory_leak_handle.lifecycle_observer.LifecycleAwareDelayTask;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.GeneralMarkerContainer;
import com.brarerio.android.znet.widget.map.IMapInterface;
import com.brarerio.android.znet.widget.map.MapBoxMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * @Description 记网点
 */

public class CreateDotActivity extends BaseMapActivity implements AMapLocationListener {
    /**
     * Toggled by the slot-1 row only while the button shows record_dot_text_8, and reset to true
     * each time that row is shown. It is read when the network JSON is built in the nearby-point
     * observer.
     */
    public Boolean sim1Selected = true;
    public Boolean sim2Selected = true;
    /**
     * Each key serves as both the intent extra name and the LiveDataBus channel name for that
     * slot's key/value list.
     */
    public static final String SLOT1_DATA = "slot1_data";
    public static final String SLOT2_DATA = "slot2_data";
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * mOldAddress is taken when the record button is pressed and put back by the close button
     * while selecting. mNewAddress holds the user's edited text and is offered again by the edit
     * dialog while isAddressEdited is true.
     */
    private String mOldAddress = "", mNewAddress = "";
    private String mCreateCity;
    /**
     * Set first from the intent or from ZNetLocationManager in initData, then overwritten by the
     * geocode and POI callbacks. These are the city and country sent with a new point.
     */
    private String mCreateCountry;
    /**
     * The last resolved address, usually with its "附近" or " nearby" suffix. The edit dialog offers
     * it as the value to revert to.
     */
    private String mAddress;
    /**
     * Static and weak, so finishIfExists can reach the newest instance without keeping a destroyed
     * one alive.
     */
    private static WeakReference<CreateDotActivity> instanceRef;
    /**
     * Optional "lat,lng" text from the "arg_lon_lat" extra. When it is present, startLocationByGps
     * moves the camera there and the location client is not started.
     */
    private String mGps;
    /**
     * Coordinates of the last point whose address searchPoi resolved. They are seeded from the
     * device position in onCreate and are the coordinates used by the nearby-point check and the
     * MineDotBean.
     */
    private double curLat;
    private double curLng;

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.LlSim1)
    LinearLayout mLlSIM1;
    @BindView(R.id.LlSim2)
    LinearLayout mLlSIM2;
    @BindView(R.id.iv_SIM1)
    ImageView mIvSIM1;
    @BindView(R.id.iv_SIM2)
    ImageView mIvSIM2;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_expand_fold)
    TextView mTvExpandFold;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_lat_lng)
    TextView mTvLatLng;
    @BindView(R.id.tv_location_hint)
    TextView mTvLocationHint;
    @BindView(R.id.rsl_location)
    RoundShadowLayout mRslLocation;
    @BindView(R.id.rsl_search)
    RoundShadowLayout mRslSearch;
    @BindView(R.id.tv_record_dot)
    TextView mTvRecordDot;
    @BindView(R.id.tv_mine_dot)
    TextView mTvMineDot;
    @BindView(R.id.ll_bubble)
    LinearLayout mLlBubble;
    @BindView(R.id.iv_close_bubble)
    ImageView mIvCloseBubble;
    /**
     * Set when the record button is pressed with a usable address; map gestures are disabled for
     * as long as it holds. It is cleared by the close button, the locate button, a search result
     * and the nearby-point result.
     */
    public boolean isSelectingLocation = false;
    /**
     * While true, location and geocode callbacks update mAddress but leave the user's text in
     * mTvLocation untouched.
     */
    public boolean isAddressEdited = false;
    /**
     * Device position. It starts from ZNetLocationManager and is updated by onLocationChanged. It
     * is the reference point for the 50 m rule and the target of the locate button.
     */
    private double mCurLat;
    private double mCurLng;
    /**
     * A non-empty value means the screen was opened through the overload that takes a city. The
     * button then starts at record_dot_text_8, the tip bubble stays hidden, and the float form is
     * opened with a screenshot.
     */
    private String mSelectedCity;
    private String mSelectedCountry;
    private IMapInterface aMap;
    /**
     * geoPublisher receives one event per camera stop. geoSubscription throttles those events into
     * geoAddress calls and is cancelled in onDestroy.
     */
    private PublishSubject<Object> geoPublisher;
    private Subscription geoSubscription;
    public LocationManager locationManager;
    /**
     * Snapshot of the button label, taken by resetBottomView and on each record press. The close
     * and locate handlers and search results use it to restore the label.
     */
    private String text;
    /**
     * False means folded: updateData shows at most the first four SIM entries.
     */
    private boolean mExpandFoldStatusSim = false;
    private CreateDotSlotInfoAdapter mAdapter;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Backing list of the adapter. updateData clears and refills it in place from both slot lists,
     * so it must not be replaced after the adapter is created.
     */
    private CopyOnWriteArrayList<KeyValueBean> mDataList = new CopyOnWriteArrayList<>();
    /**
     * Key/value pairs for slot 1 (index 0), filled from the intent extra or the LiveDataBus
     * channel. Operator entries are rewritten in place when a record is built.
     */
    private final CopyOnWriteArrayList<KeyValueBean> mFloatDataListSim1 = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<KeyValueBean> mFloatDataListSim2 = new CopyOnWriteArrayList<>();
    private DotViewModel mViewModel;
    private KProgressHUD kProgressHUD;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private PoiItem firstItem;
    private GeocodeSearch geocodeSearch;
    private LatLonPoint searchLatLonPoint;
    private GeneralMarkerContainer locationMarker;
    /**
     * Set by updateLocationInfo. It decides whether SIM lists are attached to the FloatRecordBean.
     */
    private boolean isWithinFiftyMeters = true;
    /**
     * Cleared as soon as the camera starts moving, and set again by SafeTimerTask 700 ms after an
     * address is resolved. The locate button does nothing while it is false.
     */
    private boolean isMapMove = true;
    private SimStateReceive simStateReceiver;

    /**
     * Kept in fields so that onDestroy can remove exactly these observers from the bus channels.
     */
    private Observer mFloatInfoObserverSim1;
    private Observer mFloatInfoObserverSim2;


    /**
     * Binding must come before initView and initData, which touch bound views. initData must also
     * run before resetBottomView, which reads mSelectedCity and the slot lists that initData
     * fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_dot);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
        resetBottomView();

        instanceRef = new WeakReference<>(this);

        // searchLatLonPoint is created in initData from the device position, so a nearby-point
        // check made before any POI search still has coordinates.
        curLat = searchLatLonPoint.getLatitude();
        curLng = searchLatLonPoint.getLongitude();
    }

    @Override
    public int getMapContainerResID() {
        return R.id.map_container;
    }

    /**
     * Request code 19 comes from the search screen opened by tv_search. Codes 36 and 40 come from
     * the complete screen and the float form, and both finish this screen with RESULT_OK so the
     * caller sees success.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 19) {
            Tip tip = data.getParcelableExtra("search_address_result");

            // The Tip's point is split on its comma, taking latitude first and longitude second.
            // For example, "23.1,113.3" gives LatLng(23.1, 113.3).
            String tipGPS = tip.getPoint().toString();
            String[] ll = tipGPS.split(",");

            LatLng latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));

            aMap.moveCamera(latLng.latitude, latLng.longitude, 18);

            updateLocationInfo(latLng);
            // Picking a search result ends selecting mode: gestures come back and the label saved
            // in text is restored.
            isSelectingLocation = false;
            isAddressEdited = false;
            aMap.setScrollGesturesEnabled(true);
            aMap.setZoomGesturesEnabled(true);
            mTvLatLng.setTextColor(0xFF9C9FA1);
            mTvRecordDot.setText(text);
            if (getString(R.string.activity_record_dot_text_7).equals(text)) {
                mTvMineDot.setVisibility(View.VISIBLE);
            }
            mTvLatLng.setTextColor(0xFF2886FF);
            mTvLatLng.setText(getString(R.string.activity_gps_change));
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 36) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 40) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * One handler serves every clickable view listed here, and the view id chooses the branch.
     */
    @OnClick({R.id.tv_lat_lng, R.id.rsl_location, R.id.tv_mine_dot, R.id.tv_record_dot, R.id.tv_search, R.id.LlSim1, R.id.LlSim2, R.id.tv_expand_fold, R.id.tv_location, R.id.iv_close, R.id.iv_close_bubble})
    public void onClick(View v) {
        switch (v.getId()) {
            // The locate button is ignored between the start of a camera move and 700 ms after the
            // next address is resolved.
            case R.id.rsl_location:
                if (isMapMove) {
                    isAddressEdited = false;
                    // The button needs both the GPS provider enabled and a cached location;
                    // otherwise it only shows the no-location toast.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && ZNetLocationManager.getInstance().getCurLocation() != null) {
                        // While selecting, it first leaves that mode. A saved label of text_7 or
                        // confirm_dot goes back to text_7 with "mine dot" shown. Any other label
                        // becomes text_8, and each non-empty slot row is shown with its selection
                        // reset to true.
                        if (isSelectingLocation) {
                            isSelectingLocation = false;
                            aMap.setScrollGesturesEnabled(true);
                            aMap.setZoomGesturesEnabled(true);
                            mTvLatLng.setTextColor(0xFF2886FF);
                            mTvLatLng.setText(getString(R.string.activity_gps_change));
                            if (getString(R.string.activity_record_dot_text_7).equals(text) || getString(R.string.confirm_dot).equals(text)) {
                                mTvMineDot.setVisibility(View.VISIBLE);
                                mTvRecordDot.setText(getString(R.string.activity_record_dot_text_7));
                            } else {
                                mTvRecordDot.setText(getString(R.string.activity_record_dot_text_8));
                                if (!CommonUtils.isListEmpty(mFloatDataListSim1) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                                    mLlSIM1.setVisibility(View.VISIBLE);
                                    sim1Selected = true;
                                    mIvSIM1.setSelected(true);
                                }
                                if (!CommonUtils.isListEmpty(mFloatDataListSim2) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                                    mLlSIM2.setVisibility(View.VISIBLE);
                                    sim2Selected = true;
                                    mIvSIM2.setSelected(true);
                                }
                            }

                            // The camera returns to the device position. updateLocationInfo then
                            // measures 0 m from mCurLat/mCurLng to itself, so the SIM info is
                            // shown, and searchPoi resolves the address.
                            moveToSomeLocation(mCurLat, mCurLng);
                            updateLocationInfo(new LatLng(mCurLat, mCurLng));
                            searchPoi();
                        } else {
                            moveToSomeLocation(mCurLat, mCurLng);
                            updateLocationInfo(new LatLng(mCurLat, mCurLng));
                            searchPoi();
                            if (!CommonUtils.isListEmpty(mFloatDataListSim1) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                                mLlSIM1.setVisibility(View.VISIBLE);
                                sim1Selected = true;
                                mIvSIM1.setSelected(true);
                            }
                            if (!CommonUtils.isListEmpty(mFloatDataListSim2) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                                mLlSIM2.setVisibility(View.VISIBLE);
                                sim2Selected = true;
                                mIvSIM2.setSelected(true);
                            }
                        }
                    } else {
                        Toast.makeText(CreateDotActivity.this, getString(R.string.no_location), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // City search needs an address containing "市"; the city is cut from it and passed to
            // the search screen.
            case R.id.tv_search:
                if (!TextUtils.isEmpty(mTvLocation.getText().toString()) && mTvLocation.getText().toString().contains("市")) {
                    String city;
                    String location = mTvLocation.getText().toString();
                    // Strips an optional province prefix to get the city. For example,
                    // "广东省广州市天河区…" checks from char 3, "广州市天河区…", and takes "广州". The province
                    // prefix is stripped only when a "市" follows it.
                    if (location.length() >= 3 && location.substring(0, 3).contains("省") && location.indexOf("市", 3) >= 0) {
                        String cityStr = location.substring(3);
                        city = cityStr.substring(0, cityStr.indexOf("市"));
                    } else {
                        // With no province prefix, the city is the text before the first "市". For
                        // example, "上海市浦东新区" gives "上海".
                        city = location.substring(0, location.indexOf("市"));
                    }
                    // Request code 19 routes the chosen Tip to the first branch of
                    // onActivityResult.
                    SearchAddressActivity.startActivity(CreateDotActivity.this, 19, city);
                } else {
                    Toast.makeText(CreateDotActivity.this, getString(R.string.no_location), Toast.LENGTH_SHORT).show();
                }
                break;
            // Slot toggles act only while the button shows record_dot_text_8, the only state in
            // which the slot rows are made visible.
            case R.id.LlSim1:
                if (mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                    sim1Selected = !sim1Selected;
                    mIvSIM1.setSelected(sim1Selected);
                }
                break;
            case R.id.LlSim2:
                if (mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                    sim2Selected = !sim2Selected;
                    mIvSIM2.setSelected(sim2Selected);
                }
                break;
            // Flips between the folded view (four entries at most) and the full list, then
            // rebuilds the grid.
            case R.id.tv_expand_fold:
                mExpandFoldStatusSim = !mExpandFoldStatusSim;
                mTvExpandFold.setText(getString(mExpandFoldStatusSim ? R.string.collapse : R.string.expand));
                updateData();
                break;
            case R.id.tv_location:
            // Tapping the address or the coordinate line opens the same edit dialog. The dialog
            // gets the resolved mAddress as the original and the edited text when one exists.
            case R.id.tv_lat_lng:
                //编辑修改地址
                final String[] addressStr = {getResources().getString(R.string.fragment_location_text_1)};
                DialogUtil.changeAddress(this
                        , addressStr[0]
                        , mAddress
                        , getResources().getString(R.string.activity_address_message)
                        , isAddressEdited ? mNewAddress : mAddress
                        , isAddressEdited, new DialogUtil.CompanyInfoCallback() {
                            @Override
                            public void onConfirm(String first, String conf) {
                                // A confirm value of "1" reverts to the resolved address. Any
                                // other value with non-empty text makes that text the edited
                                // address and closes the dialog. Empty text changes nothing.
                                if ("1".equals(conf)) {
                                    mTvLocation.setText(mAddress);
                                    isAddressEdited = false;
                                } else {
                                    if (!TextUtils.isEmpty(first)) {
                                        mTvLocation.setText(first);
                                        isAddressEdited = true;
                                        mNewAddress = first;
                                        DialogUtil.mDialog.dismiss();
                                    }
                                }

                            }

                        });
                break;
            case R.id.tv_mine_dot:
                MyDotMainActivity.start(this);
                break;
            // The record button drives a label state machine. The address and label are saved
            // first so the close button can restore them.
            case R.id.tv_record_dot:
                mOldAddress = mTvLocation.getText().toString();
                text = mTvRecordDot.getText().toString();
                // Nothing happens while the address line shows the no_location string. This
                // includes the case where the overseas reverse geocode failed.
                if (!mTvLocation.getText().toString().equals(getString(R.string.no_location))) {
                    // Gestures are locked so the center point cannot change between this press and
                    // the confirming press.
                    aMap.setScrollGesturesEnabled(false);
                    aMap.setZoomGesturesEnabled(false);
                    isSelectingLocation = true;
                    mTvLatLng.setTextColor(0xFF2886FF);
                    mTvLatLng.setText(getString(R.string.activity_gps_change));
                    mLlBubble.setVisibility(View.GONE);
                    String tvRecordDotText = mTvRecordDot.getText().toString();

                    // confirm_dot is the second press of the text_7 path, and it builds and
                    // submits a FloatRecordBean.
                    if (getString(R.string.confirm_dot).equals(tvRecordDotText)) {
                        updateData();

                        List<KeyValueBean> list = new ArrayList<>();
                        list.addAll(mFloatDataListSim1);
                        list.addAll(mFloatDataListSim2);

                        FloatRecordBean recordBean = new FloatRecordBean();
                        // SIM lists are attached only when the center is within 50 m of the
                        // device; otherwise sim1 and sim2 stay unset.
                        recordBean.isCurrentPosition = isWithinFiftyMeters;

                        if ( recordBean.isCurrentPosition) {
                            // Entries with empty keys are dropped. An "OPERATOR" entry is replaced
                            // in the field list by key "运营商" with a Chinese name when its value
                            // matches one of the listed English names or codes. For example,
                            // ("OPERATOR","CMCC") becomes ("运营商","中国移动"), and unmatched values are
                            // kept as they are.
                            List<KeyValueBean> listInFuc1 = new ArrayList<>();
                            List<KeyValueBean> listInFuc2 = new ArrayList<>();
                            if (mFloatDataListSim1 != null) {
                                for (int i = 0; i < mFloatDataListSim1.size(); i++) {
                                    if (!StringUtils.isEmptyString(mFloatDataListSim1.get(i).key)) {
                                        if (mFloatDataListSim1.get(i).key.equals("OPERATOR")) {
                                            String operator = mFloatDataListSim1.get(i).value;
                                            if (TextUtils.equals(operator, "China Mobile") || TextUtils.equals(operator, "CMCC")) {
                                                operator = "中国移动";
                                            }
                                            if (TextUtils.equals(operator, "China Telecom") || TextUtils.equals(operator, "CTC")) {
                                                operator = "中国电信";
                                            }
                                            if (TextUtils.equals(operator, "China Union") || TextUtils.equals(operator, "CU")) {
                                                operator = "中国联通";
                                            }
                                            mFloatDataListSim1.set(i, new KeyValueBean("运营商", operator));
                                        }
                                        listInFuc1.add(mFloatDataListSim1.get(i));
                                    }
                                }
                            }

                            if (mFloatDataListSim2 != null) {
                                for (int i = 0; i < mFloatDataListSim2.size(); i++) {
                                    if (!StringUtils.isEmptyString(mFloatDataListSim2.get(i).key)) {
                                        if (mFloatDataListSim2.get(i).key.equals("OPERATOR")) {
                                            String operator = mFloatDataListSim2.get(i).value;
                                            if (TextUtils.equals(operator, "China Mobile") || TextUtils.equals(operator, "CMCC")) {
                                                operator = "中国移动";
                                            }
                                            if (TextUtils.equals(operator, "China Telecom") || TextUtils.equals(operator, "CTC")) {
                                                operator = "中国电信";
                                            }
                                            if (TextUtils.equals(operator, "China Union") || TextUtils.equals(operator, "CU")) {
                                                operator = "中国联通";
                                            }
                                            mFloatDataListSim2.set(i, new KeyValueBean("运营商", operator));
                                        }
                                        listInFuc2.add(mFloatDataListSim2.get(i));
                                    }
                                }
                            }

                            recordBean.sim1 = listInFuc1;
                            recordBean.sim2 = listInFuc2;
                        }
                        // The submitted coordinates are the map center, not curLat/curLng.
                        recordBean.lat = searchLatLonPoint.getLatitude();
                        recordBean.lng = searchLatLonPoint.getLongitude();

                        recordBean.city = mCreateCity;
                        recordBean.country = mCreateCountry;
                        recordBean.address = mTvLocation.getText().toString();
                        recordBean.type = "01";
                        // With no selected city, the float form opens at once under request code
                        // 40. Otherwise a map screenshot is taken first, and the marker is
                        // re-added before its path is passed on with the city and country.
                        if (TextUtils.isEmpty(mSelectedCity)) {
                            CreateFloatDotActivity.startForResult(this, recordBean, 40);
                        } else {
                            //添加截屏
                            aMap.getMapScreenShot(new IMapInterface.ScreenShotListener() {
                                @Override
                                public void onScreenShotResult(String path) {
                                    addMarkerInScreenCenter();
                                    CreateFloatDotActivity.startForResult(CreateDotActivity.this, recordBean, mCreateCity,
                                            mCreateCountry, path,
                                            40);
                                }
                            });
                        }

                    } else if (getString(R.string.activity_my_dot_with_network_text_1).equals(tvRecordDotText)) {

                        // The second press of the text_8 path. "市" is removed from the city (for
                        // example, "广州市" becomes "广州"), and the observer in initListener handles
                        // the reply.
                        mViewModel.find50mOpenPoint(mCreateCity.replace("市", ""), mCreateCountry, curLat, curLng);

                    } else if (getString(R.string.activity_record_dot_text_7).equals(tvRecordDotText)) {
                        // First press of the text_7 path. It zooms to 19 on the center and turns
                        // the button into confirm_dot, so the next press submits.
                        aMap.moveCamera(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude(), 19);
                        mTvRecordDot.setText(getString(R.string.confirm_dot));
                        mTvMineDot.setVisibility(View.GONE);
                    } else if (getString(R.string.activity_record_dot_text_8).equals(tvRecordDotText)) {
                        // First press of the text_8 path. It zooms in the same way and switches to
                        // activity_my_dot_with_network_text_1, so the next press runs the
                        // nearby-point check.
                        aMap.moveCamera(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude(), 19);
                        mTvRecordDot.setText(R.string.activity_my_dot_with_network_text_1);
                        mTvMineDot.setVisibility(View.GONE);
                    }

                } else {
                    Toast.makeText(CreateDotActivity.this, getString(R.string.no_location), Toast.LENGTH_SHORT).show();
                }
                break;
            // Outside selecting mode, close acts as back.
            case R.id.iv_close:
                // Inside selecting mode, close undoes the press: the address and gestures are
                // restored. A confirm_dot label falls back to text_7, and text is updated so the
                // final setText shows that label.
                if (isSelectingLocation) {
                    isSelectingLocation = false;
                    mTvLocation.setText(mOldAddress);
                    aMap.setScrollGesturesEnabled(true);
                    aMap.setZoomGesturesEnabled(true);
                    mTvLatLng.setTextColor(0xFF9C9FA1);
                    if (getString(R.string.activity_record_dot_text_7).equals(text)) {
                        mTvMineDot.setVisibility(View.VISIBLE);
                    }

                    if (getString(R.string.confirm_dot).equals(mTvRecordDot.getText().toString())) {
                        mTvMineDot.setVisibility(View.VISIBLE);
                        mTvRecordDot.setText(getString(R.string.activity_record_dot_text_7));
                        text = getString(R.string.activity_record_dot_text_7);
                    }
                    mTvLatLng.setTextColor(0xFF2886FF);
                    mTvLatLng.setText(getString(R.string.activity_gps_change));
                    mTvRecordDot.setText(text);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_close_bubble:
                mLlBubble.setVisibility(View.GONE);
                // Hides the bubble and requests the tip with "01", while initData requests it with
                // "00". The tip result observer decides visibility.
                mViewModel.getDotTip("01");
                break;
        }
    }

    /**
     * A new receiver is registered on each resume and unregistered on each pause, so the two calls
     * must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerSimReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(simStateReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Tears down what initData and initListener set up: the location client, both bus observers
     * and the throttle subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
        LiveDataBus.get().with(SLOT1_DATA).removeObserver(mFloatInfoObserverSim1);
        LiveDataBus.get().with(SLOT2_DATA).removeObserver(mFloatInfoObserverSim2);
        // Posting "00" makes the slot observers ignore later channel values until another screen
        // posts a different value.
        LiveDataBus.get().with("need_do_cellular_status").postValue("00");
        if (geoSubscription != null && !geoSubscription.isUnsubscribed()) {
            geoSubscription.unsubscribe();
        }
    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix counts as valid only when its error code is 0. The camera moves to zoom 18, which
        // also fires the camera listener, and the device position is stored.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            //解析定位结果
            aMap.moveCamera(amapLocation.getLatitude(), amapLocation.getLongitude(), 18);
            mCurLat = amapLocation.getLatitude();//获取纬度
            mCurLng = amapLocation.getLongitude();//获取经度
            // "附近" is appended unless the address already ends with it, so "X路1号" becomes
            // "X路1号附近". mAddress is always updated, but the text view is left alone while the
            // user's edit stands.
            if (!amapLocation.getAddress().endsWith("附近")) {
                if (!isAddressEdited) {
                    if (!StringUtils.isEmptyString(amapLocation.getAddress())) {
                        mTvLocation.setText(amapLocation.getAddress() + "附近");
                    }
                }
                mAddress = amapLocation.getAddress() + "附近";
            } else {
                if (!isAddressEdited) {
                    mTvLocation.setText(amapLocation.getAddress());
                }
                mAddress = amapLocation.getAddress();
            }
            if (!isSelectingLocation) {
                mTvLatLng.setTextColor(0xFF2886FF);
                mTvLatLng.setText(getString(R.string.activity_gps_change));
            }
        } else if (amapLocation != null) {
            //显示错误信息ErrCode是错误码，errInfo是错误信息
            String error = getString(R.string.position_failed) + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
            // Failed fixes are only logged, so the address line and the device position stay as
            // they were.
            Debug.log(TAG, error);
        }
    }

    /**
     * Must run after the map container exists, but the map itself may still be loading. Calls that
     * need the map wait for the load callback in initView.
     */
    private void initData() {
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        //地图移动后节流触发逆地理编码
        geoPublisher = PublishSubject.create();
        // Excess events are dropped rather than queued. Results are delivered on the main thread
        // because geoAddress and its callbacks change views.
        geoSubscription = geoPublisher.throttleLast(1L, TimeUnit.SECONDS, Schedulers.newThread()).onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        geoAddress();
                    }
                });

        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);
        kProgressHUD = KProgressHUD.create(this);
        // Initial request for the bubble flag. The getDotTipResult observer shows or hides the
        // bubble.
        mViewModel.getDotTip("00");
        mGps = getIntent().getStringExtra("arg_lon_lat");
        // Starting device position. It is also the first map center and the reference for the 50 m
        // check until the first fix arrives.
        mCurLat = ZNetLocationManager.getInstance().getLatitude();
        mCurLng = ZNetLocationManager.getInstance().getLongitude();
        mSelectedCity = getIntent().getStringExtra("arg_city");
        mSelectedCountry = getIntent().getStringExtra("arg_country");
        // Without a city extra, city and country come from ZNetLocationManager's test getters;
        // otherwise they come from the extras. Geocode callbacks may overwrite either.
        if (TextUtils.isEmpty(mSelectedCity)) {
            mCreateCountry = ZNetLocationManager.getInstance().getTestCountry();
            mCreateCity = ZNetLocationManager.getInstance().getTestCity();
        } else {
            mCreateCountry = mSelectedCountry;
            mCreateCity = mSelectedCity;
        }
        searchLatLonPoint = new LatLonPoint(mCurLat, mCurLng);
        // Any constructor failure is rethrown unchecked, which ends onCreate.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy, one-shot mode: each startLocation call yields a single onLocationChanged.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mDataList = new CopyOnWriteArrayList<>();
        // Slot data from the intent is copied only if that slot currently reports a card.
        if (getIntent().getSerializableExtra(SLOT1_DATA) != null) {

            if ( SlotUtils.getInstance().isSimCardExist(0)) {
                mFloatDataListSim1.addAll((ArrayList) getIntent().getSerializableExtra(SLOT1_DATA));
            }
        }
        if (getIntent().getSerializableExtra(SLOT2_DATA) != null ) {

            if (SlotUtils.getInstance().isSimCardExist(1)) {
                mFloatDataListSim2.addAll((ArrayList) getIntent().getSerializableExtra(SLOT2_DATA));
            }
        }
        // The adapter shares mDataList, which is why updateData changes that list in place and
        // then notifies.
        mAdapter = new CreateDotSlotInfoAdapter(this, mDataList);
        // Sets the grid layout with 2 as its count argument and 4 dp of spacing converted to
        // pixels.
        CommonUtils.initHorizontalGridViewRecycleView(this, mRvData, 2, SizeUtil.dip2px(this, 4));
        mRvData.setAdapter(mAdapter);
        updateData();
    }

    /**
     * Rebuilds the SIM grid whenever the system reports a SIM state change. It is active only
     * between onResume and onPause.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public class SimStateReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.SIM_STATE_CHANGED")) {
                updateData();
            }
        }
    }

    /**
     * The receiver instance is stored so onPause unregisters the same object that was registered
     * here.
     */
    private void registerSimReceiver() {
        simStateReceiver = new SimStateReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SIM_STATE_CHANGED");
        registerReceiver(simStateReceiver, filter);
    }

    private void initView(Bundle savedInstanceState) {
        setStatusBarTextColor(false);

        // Location and listeners start only after the map has loaded, because both call into aMap.
        aMap = initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                startLocationByGps();
                initListener();
            }
        }, mRlRoot);

        // The hint reads "not recorded" if either slot has a card, and "no SIM card" otherwise.
        if (SlotUtils.getInstance().isSimCardExist(0) || SlotUtils.getInstance().isSimCardExist(1)) {
            setHintText(getString(R.string.not_record_network));
        } else {
            setHintText(getString(R.string.no_sim_card));
        }
    }

    /**
     * The first 3 characters are colored in Chinese and the first 10 otherwise. Each hint string
     * must be at least that long, or setSpan is given an end beyond the text.
     */
    private void setHintText(String text) {
        mTvHint.setText(text);
        SpannableStringBuilder style = new SpannableStringBuilder(mTvHint.getText().toString());
        if (OsUtils.isZh()) {
            //中文模式下：前3个字符着色
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //英文模式下：前10个字符着色
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvHint.setText(style);
    }

    private void resetBottomView() {
        // The initial label depends on how the screen was opened. Without a city it is text_7 with
        // "mine dot" visible. With a city it is text_8, non-empty slot rows are shown preselected,
        // and the bubble is hidden.
        if (TextUtils.isEmpty(mSelectedCity)) {
            mTvRecordDot.setText(getString(R.string.activity_record_dot_text_7));
            mTvMineDot.setVisibility(View.VISIBLE);
        } else {
            mTvMineDot.setVisibility(View.GONE);
            mTvRecordDot.setText(R.string.activity_record_dot_text_8);
            if (!CommonUtils.isListEmpty(mFloatDataListSim1) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                mLlSIM1.setVisibility(View.VISIBLE);
                mIvSIM1.setSelected(true);
                sim1Selected = true;
            }
            if (!CommonUtils.isListEmpty(mFloatDataListSim2) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                mLlSIM2.setVisibility(View.VISIBLE);
                mIvSIM2.setSelected(true);
                sim2Selected = true;
            }
            mLlBubble.setVisibility(View.GONE);
        }
        // Saved label so later close and locate actions can restore it.
        text = mTvRecordDot.getText().toString();
    }

    private void initListener() {
        //监听地图移动
        aMap.setOnCameraChangeListener(new IMapInterface.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(double lat, double lng, double zoom) {
                // Each camera stop resets the center, redraws the marker, queues a throttled
                // reverse geocode, re-runs the 50 m check and hides the loading state.
                searchLatLonPoint = new LatLonPoint(lat, lng);
                if (!isSelectingLocation) {
                    mTvLatLng.setTextColor(0xFF2886FF);
                    mTvLatLng.setText(getString(R.string.activity_gps_change));
                }
                addMarkerInScreenCenter();
                geoPublisher.onNext(null);
                updateLocationInfo(new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()));
                mViewModel.showLoading(false);
            }

            @Override
            public void onCameraMove() {
                // Any movement shows loading and locks the locate button until SafeTimerTask
                // releases it after the next resolved address.
                mViewModel.showLoading(true);
                isMapMove = false;
            }
        });

        // Slot observers are active only while the "need_do_cellular_status" channel holds
        // something other than "00". An accepted value replaces the slot list and refreshes the
        // grid, and 3 s later "00" is posted, which closes the gate again.
        mFloatInfoObserverSim1 = new Observer<CopyOnWriteArrayList<KeyValueBean>>() {
            @Override
            public void onChanged(CopyOnWriteArrayList<KeyValueBean> dataList) {
                if (!TextUtils.equals("00", (String) LiveDataBus.get().with("need_do_cellular_status").getValue())) {
                    mFloatDataListSim1.clear();
                    if (dataList != null) {
                        if (!CommonUtils.isListEmpty(dataList)) {
                            mFloatDataListSim1.addAll(dataList);
                        }
                    }
                    updateData();
                    new LifecycleAwareDelayTask(CreateDotActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            LiveDataBus.get().with("need_do_cellular_status").postValue("00");
                        }
                    }, 3000);
                }
            }
        };
        mFloatInfoObserverSim2 = new Observer<CopyOnWriteArrayList<KeyValueBean>>() {
            @Override
            public void onChanged(CopyOnWriteArrayList<KeyValueBean> dataList) {
                if (!TextUtils.equals("00", (String) LiveDataBus.get().with("need_do_cellular_status").getValue())) {
                    mFloatDataListSim2.clear();
                    if (dataList != null) {
                        if (!CommonUtils.isListEmpty(dataList)) {
                            mFloatDataListSim2.addAll(dataList);
                        }
                    }
                    updateData();
                    new LifecycleAwareDelayTask(CreateDotActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            LiveDataBus.get().with("need_do_cellular_status").postValue("00");
                        }
                    }, 3000);
                }
            }
        };
        // Observed with this activity as lifecycle owner. They are removed explicitly in onDestroy
        // too.
        LiveDataBus.get().with(SLOT1_DATA, CopyOnWriteArrayList.class).observe(this, mFloatInfoObserverSim1);
        LiveDataBus.get().with(SLOT2_DATA, CopyOnWriteArrayList.class).observe(this, mFloatInfoObserverSim2);

        // Result of the nearby-point check. The conflict value "00" starts a new point, and any
        // other value opens the existing point's detail by its id.
        mViewModel.find50mOpenPoint().observe(this, new Observer<conflictPointValueBean>() {
            @Override
            public void onChanged(conflictPointValueBean baseResult) {
                // The new point uses curLat/curLng (the last resolved center), the city without
                // "市", the device band from OsUtils and the address as shown.
                if ("00".equals(baseResult.data.conflict)) {
                    MineDotBean.DataBean model = new MineDotBean.DataBean();
                    model.cityname = mCreateCity.replace("市", "");
                    model.country = mCreateCountry;
                    model.lat = curLat;
                    model.lng = curLng;
                    model.phone = OsUtils.getBand();
                    model.location = mTvLocation.getText().toString();

                    //处理json
                    List<List<KeyValueBean>> listFather = new ArrayList<>();
                    List<KeyValueBean> listInFuc1 = new ArrayList<>();
                    List<KeyValueBean> listInFuc2 = new ArrayList<>();
                    // A slot is included only if it is selected and the hint is hidden, meaning
                    // cards exist and the center is within 50 m. Operator entries are rewritten as
                    // in the confirm path.
                    if (mFloatDataListSim1 != null && sim1Selected && mTvHint.getVisibility() == View.GONE) {
                        for (int i = 0; i < mFloatDataListSim1.size(); i++) {
                            if (!StringUtils.isEmptyString(mFloatDataListSim1.get(i).key)) {
                                if (mFloatDataListSim1.get(i).key.equals("OPERATOR")) {
                                    String operator = mFloatDataListSim1.get(i).value;
                                    if (TextUtils.equals(operator, "China Mobile") || TextUtils.equals(operator, "CMCC")) {
                                        operator = "中国移动";
                                    }
                                    if (TextUtils.equals(operator, "China Telecom") || TextUtils.equals(operator, "CTC")) {
                                        operator = "中国电信";
                                    }
                                    if (TextUtils.equals(operator, "China Union") || TextUtils.equals(operator, "CU")) {
                                        operator = "中国联通";
                                    }
                                    mFloatDataListSim1.set(i, new KeyValueBean("运营商", operator));
                                }
                                listInFuc1.add(mFloatDataListSim1.get(i));
                            }
                        }
                        listFather.add(listInFuc1);
                    }
                    if (mFloatDataListSim2 != null && sim2Selected && mTvHint.getVisibility() == View.GONE) {
                        for (int i = 0; i < mFloatDataListSim2.size(); i++) {
                            if (!StringUtils.isEmptyString(mFloatDataListSim2.get(i).key)) {
                                if (mFloatDataListSim2.get(i).key.equals("OPERATOR")) {
                                    String operator = mFloatDataListSim2.get(i).value;
                                    if (TextUtils.equals(operator, "China Mobile") || TextUtils.equals(operator, "CMCC")) {
                                        operator = "中国移动";
                                    }
                                    if (TextUtils.equals(operator, "China Telecom") || TextUtils.equals(operator, "CTC")) {
                                        operator = "中国电信";
                                    }
                                    if (TextUtils.equals(operator, "China Union") || TextUtils.equals(operator, "CU")) {
                                        operator = "中国联通";
                                    }
                                    mFloatDataListSim2.set(i, new KeyValueBean("运营商", operator));
                                }
                                listInFuc2.add(mFloatDataListSim2.get(i));
                            }
                        }
                        listFather.add(listInFuc2);
                    }
                    // Serialized as a list of lists, for example [[slot1 pairs],[slot2 pairs]].
                    // With only slot 2 selected it is [[slot2 pairs]], so the position in the list
                    // does not identify the slot.
                    model.network = new Gson().toJson(listFather);
                    //截取屏幕
                    aMap.getMapScreenShot(new IMapInterface.ScreenShotListener() {
                        @Override
                        public void onScreenShotResult(String path) {
                            // Request code 36 routes the complete screen's result back to
                            // onActivityResult, which then finishes this screen.
                            CompleteDotActivity.startActivity(CreateDotActivity.this, 1,
                                    36, model, path);
                        }
                    });
                } else {
                    MyReleaseDotDetailActivity.start(CreateDotActivity.this, baseResult.data.id, true);
                }
                // Both outcomes leave selecting mode and unlock the map.
                isSelectingLocation = false;
                aMap.setScrollGesturesEnabled(true);
                aMap.setZoomGesturesEnabled(true);

                // After one second the label goes back to text_8, so the next press starts the
                // text_8 path again.
                mTvRecordDot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvRecordDot.setText(getString(R.string.activity_record_dot_text_8));
                    }
                }, 1000);
            }
        });

        mViewModel.getDotTipResult().observe(this, new Observer<BaseResult<DotTipResponse>>() {
            @Override
            public void onChanged(BaseResult<DotTipResponse> result) {
                if (result.data.data != null) {

                    // The bubble shows only when the flag is true and no city was passed in. A
                    // null flag leaves visibility unchanged.
                    mLlBubble.setVisibility(result.data.data && TextUtils.isEmpty(mSelectedCity)
                            ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Opens the slot-observer gate, so bus updates are accepted only after the map has loaded
        // and the observers exist.
        LiveDataBus.get().with("need_do_cellular_status").postValue("01");
    }

    /**
     * 添加marker
     */
    private void addMarkerInScreenCenter() {
        // A marker is placed at the current center, and the returned handle is kept in
        // locationMarker.
        aMap.getCameraPosition();
        locationMarker = aMap.addMarker(searchLatLonPoint.getLatitude(),
                searchLatLonPoint.getLongitude());

    }

    private void startLocationByGps() {
        // mGps is parsed as "lat,lng", and the camera moves there after a one-second delay tied to
        // this activity's lifecycle.
        if (!TextUtils.isEmpty(mGps)) {
            String[] ll = mGps.split(",");
            final LatLng latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
            new LifecycleAwareDelayTask(this, new Runnable() {
                @Override
                public void run() {
                    aMap.moveCamera(latLng.latitude, latLng.longitude, 18);
                }
            }, 1000);
        } else {
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
                // Stopping before starting makes a repeat call begin a fresh one-shot request.
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * Uses the map's default zoom, unlike the other moves, which pass 18 or 19.
     */
    private void moveToSomeLocation(double mCurLat, double mCurLng) {
        aMap.moveCamera(mCurLat, mCurLng);
    }

    /**
     * 刷新数据
     */
    private void updateData() {
        // With no card in either slot, all SIM data is cleared and every SIM view is hidden.
        if (!SlotUtils.getInstance().isSimCardExist(0)  && !SlotUtils.getInstance().isSimCardExist(1)) {
            setHintText(getString(R.string.no_sim_card));
            mFloatDataListSim1.clear();
            mFloatDataListSim2.clear();
            mDataList.clear();
            mTvHint.setVisibility(View.VISIBLE);
            mLlSIM1.setVisibility(View.GONE);
            mLlSIM2.setVisibility(View.GONE);
            mRvData.setVisibility(View.GONE);
            mTvExpandFold.setVisibility(View.GONE);
        } else {
            // Otherwise slot 1 entries come before slot 2 entries in the grid.
            setHintText(getString(R.string.not_record_network));
            CopyOnWriteArrayList<KeyValueBean> finalList = new CopyOnWriteArrayList<>();
            mDataList.clear();
            finalList.addAll(mFloatDataListSim1);
            finalList.addAll(mFloatDataListSim2);
            // Folded with more than 3 entries, the first four are shown. Six entries give entries
            // 0 to 3, and three entries are all shown.
            if (!mExpandFoldStatusSim && finalList.size() > 3) {
                mDataList.addAll(finalList.subList(0, 4));
            } else {
                mDataList.addAll(finalList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 经纬度变动时监听
     */
    private void updateLocationInfo(LatLng latLng) {
        // calculateLineDistance returns meters from the device position to latLng. Anything over
        // 50 m hides the SIM info, and exactly 50 m still counts as within.
        if (AMapUtils.calculateLineDistance(new LatLng(mCurLat, mCurLng), latLng) > 50) {

            mTvHint.setVisibility(View.VISIBLE);
            mLlSIM1.setVisibility(View.GONE);
            mLlSIM2.setVisibility(View.GONE);
            mTvLocationHint.setText(getString(R.string.activity_add_network_info_text_4));
            mRvData.setVisibility(View.GONE);
            mTvExpandFold.setVisibility(View.GONE);
            isWithinFiftyMeters = false;
        } else {
            mTvHint.setVisibility(View.GONE);
            mTvLocationHint.setText(getString(R.string.activity_add_network_info_text_0));
            mRvData.setVisibility(View.VISIBLE);
            if (!CommonUtils.isListEmpty(mFloatDataListSim1) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                mLlSIM1.setVisibility(View.VISIBLE);
                sim1Selected = true;
                mIvSIM1.setSelected(true);
            }
            if (!CommonUtils.isListEmpty(mFloatDataListSim2) && mTvRecordDot.getText().toString().equals(getString(R.string.activity_record_dot_text_8))) {
                mLlSIM2.setVisibility(View.VISIBLE);
                sim2Selected = true;
                mIvSIM2.setSelected(true);
            }
            mTvExpandFold.setVisibility(View.VISIBLE);
            isWithinFiftyMeters = true;
        }


        // With no card in either slot, the SIM views are hidden whatever the distance.
        if (!SlotUtils.getInstance().isSimCardExist(0) && !SlotUtils.getInstance().isSimCardExist(1)) {
            mTvExpandFold.setVisibility(View.GONE);
            mTvHint.setVisibility(View.VISIBLE);
            mLlSIM1.setVisibility(View.GONE);
            mLlSIM2.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a reverse geocode or a locate press. It takes an AMap POI search inside AMap
     * data coverage and GeoRepository.poiQuery outside it.
     */
    public void searchPoi() {
        if (searchLatLonPoint != null) {
            if (CoordinateConverter.isAMapDataAvailable(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude())) {
                // Empty keyword, type and city, first page of 20, limited by the bound set below.
                // The field query is replaced on every call.
                query = new PoiSearch.Query("", "", "");
                query.setPageSize(20);
                query.setPageNum(0);
                try {
                    poiSearch = new PoiSearch(this, query);
                } catch (AMapException e) {
                    Debug.log(TAG, e.getMessage());
                    throw new RuntimeException(e);
                }
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        kProgressHUD.dismiss();

                        // Only result code 1000 is handled; any other code just dismisses the
                        // progress indicator.
                        if (i == 1000) {
                            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                                // The result must carry the current query object, so replies to an
                                // earlier search are ignored.
                                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                    if (poiItems != null && poiItems.size() > 0) {
                                        PoiItem poiItem = poiItems.get(0);

                                        // The address is built from city, district, snippet and
                                        // title. The province is prefixed only when it differs
                                        // from the city, so a city whose province name is the same
                                        // is not repeated.
                                        String current = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet() + poiItem.getTitle();
                                        if (!TextUtils.equals(poiItem.getProvinceName(), poiItem.getCityName())) {
                                            current = poiItem.getProvinceName() + current;
                                        }
                                        mCreateCity = poiItem.getCityName();
                                        mCreateCountry = "中国";
                                        // Collapses a doubled "中山市中山市" to a single "中山市".
                                        if (current.contains("中山市")){
                                            current = current.replace("中山市中山市", "中山市");
                                        }
                                        if (CoordinateConverter.isAMapDataAvailable(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()) && !current.endsWith("附近")) {
                                            //地址含中文时添加"附近"，否则添加" nearby"
                                            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                                            Matcher m = p.matcher(current);
                                            if (m.find()) {
                                                if (!isAddressEdited) {
                                                    mTvLocation.setText(current + "附近");
                                                }
                                                // Each branch records the center as curLat/curLng
                                                // and mAddress. It then schedules SafeTimerTask for
                                                // 700 ms to re-enable the locate button.
                                                curLat = searchLatLonPoint.getLatitude();
                                                curLng = searchLatLonPoint.getLongitude();
                                                mAddress = current + "附近";
                                                new Timer().schedule(new SafeTimerTask(CreateDotActivity.this), 700);
                                            } else {
                                                if (!isAddressEdited) {
                                                    mTvLocation.setText(current + " nearby");
                                                }
                                                curLat = searchLatLonPoint.getLatitude();
                                                curLng = searchLatLonPoint.getLongitude();
                                                mAddress = current + " nearby";
                                                new Timer().schedule(new SafeTimerTask(CreateDotActivity.this), 700);
                                            }

                                        } else {
                                            if (!isAddressEdited) {
                                                mTvLocation.setText(current);
                                            }
                                            curLat = searchLatLonPoint.getLatitude();
                                            curLng = searchLatLonPoint.getLongitude();
                                            mAddress = current;
                                            new Timer().schedule(new SafeTimerTask(CreateDotActivity.this), 700);
                                        }

                                    }
                                }
                            } else {
                                // Shown only when the result or its query is null. An empty POI
                                // list does nothing, so isMapMove stays false until a later search
                                // resolves.
                                Toast.makeText(CreateDotActivity.this, getString(R.string.no_search_results), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch.setBound(new PoiSearch.SearchBound(searchLatLonPoint,
                        1000, true));//设置搜索区域为以searchLatLonPoint为圆心，其周围1000米范围
                poiSearch.searchPOIAsyn();//异步搜索
            } else {
                //国外
                GeoRepository.getInstance().poiQuery(searchLatLonPoint, new CommonCallback<ReGeoAddressResponse>() {
                    @Override
                    public void onSuccess(ReGeoAddressResponse data) {
                        kProgressHUD.dismiss();
                        // Outside coverage, the city comes from the response and the country is
                        // passed through StringUtils.handleString, with the same timer releasing
                        // the locate button.
                        if (data.isSuccess()) {
                            mCreateCity = data.getCity();
                            mCreateCountry = StringUtils.handleString(data.getCountry());
                            if (!isAddressEdited) {
                                mTvLocation.setText(data.getAddress());
                            }
                            new Timer().schedule(new SafeTimerTask(CreateDotActivity.this), 700);
                            curLat = searchLatLonPoint.getLatitude();
                            curLng = searchLatLonPoint.getLongitude();
                            mAddress = data.getAddress();
                        } else {
                            Toast.makeText(CreateDotActivity.this, getString(R.string.no_search_results), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        kProgressHUD.dismiss();
                        Toast.makeText(CreateDotActivity.this, getString(R.string.no_search_results), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }

    }

    /**
     * Runs only from the throttled subscriber. Each successful branch chains into searchPoi, so a
     * camera stop leads to a reverse geocode and then a POI search.
     */
    public void geoAddress() {

        if (searchLatLonPoint != null) {
            // Inside coverage, AMap's reverse geocoder is queried with a radius of 200 and the
            // AMAP coordinate type.
            if (CoordinateConverter.isAMapDataAvailable(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude())) {
                try {
                    geocodeSearch = new GeocodeSearch(this);
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

                            firstItem = new PoiItem("regeo", searchLatLonPoint, getString(R.string.hint_location), result.getRegeocodeAddress()
                                    .getFormatAddress());

                            if (!TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {
                                // The city name goes through getCityEnToZH before being stored. An
                                // empty city or country keeps the previous value.
                                mCreateCity = GeoRepository.getInstance().getCityEnToZH(result.getRegeocodeAddress().getCity());
                            }
                            if (!TextUtils.isEmpty(result.getRegeocodeAddress().getCountry())) {
                                mCreateCountry = result.getRegeocodeAddress().getCountry();
                            }
                            searchPoi();
                        } else {
                            Debug.log(TAG, "错误代码:" + rCode);
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                RegeocodeQuery query = new RegeocodeQuery(searchLatLonPoint, 200,
                        GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } else {
                //国外
                GeoRepository.getInstance().regeoQuery(searchLatLonPoint, false, new CommonCallback<ReGeoAddressResponse>() {
                    @Override
                    public void onSuccess(ReGeoAddressResponse data) {

                        // Outside coverage, a successful lookup fills the address (unless the user
                        // has edited it) and then runs searchPoi.
                        if (data.isSuccess()) {
                            if (!isAddressEdited) {
                                mTvLocation.setText(data.getAddress());
                            }
                            mAddress = data.getAddress();
                            searchPoi();
                        } else {
                            // A failed lookup writes no_location into the address line even over
                            // an edit, which stops the record button until a later lookup
                            // succeeds.
                            kProgressHUD.dismiss();
                            mTvLocation.setText(getString(R.string.no_location));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        kProgressHUD.dismiss();
                    }
                });
            }

        }
    }

    /**
     * Opens the screen without a city, so the button starts at text_7. The slot lists become the
     * SLOT1_DATA and SLOT2_DATA extras.
     */
    public static void startActivity(Activity aty, int requestCode, CopyOnWriteArrayList<KeyValueBean> slot1Data, CopyOnWriteArrayList<KeyValueBean> slot2Data) {
        Intent in = new Intent(aty, CreateDotActivity.class);
        in.putExtra(SLOT1_DATA, slot1Data);
        in.putExtra(SLOT2_DATA, slot2Data);
        aty.startActivityForResult(in, requestCode);
    }

    /**
     * Adding a city switches on selected-city mode: the button starts at text_8, the float form
     * gets a screenshot and the bubble stays hidden.
     */
    public static void startActivity(Activity aty, int requestCode, CopyOnWriteArrayList<KeyValueBean> slot1Data, CopyOnWriteArrayList<KeyValueBean> slot2Data, String cityName, String countryName) {
        Intent in = new Intent(aty, CreateDotActivity.class);
        in.putExtra(SLOT1_DATA, slot1Data);
        in.putExtra(SLOT2_DATA, slot2Data);
        in.putExtra("arg_city", cityName);
        in.putExtra("arg_country", countryName);
        aty.startActivityForResult(in, requestCode);

    }

    /**
     * Finishes the most recently created instance if it is still alive and not already finishing;
     * otherwise it does nothing.
     */
    public static void finishIfExists() {
        CreateDotActivity createDotActivity = instanceRef != null ? instanceRef.get() : null;
        if (createDotActivity != null) {
            if (!createDotActivity.isFinishing()) {
                createDotActivity.finish();
            }
        }
    }

    /**
     * 弱引用持有Activity，避免内存泄漏
     */
    public static class SafeTimerTask extends TimerTask {
        /**
         * Runs on the Timer's thread and reaches the activity only through a weak reference, so a
         * pending task does not keep a destroyed screen alive.
         */
        private final WeakReference<CreateDotActivity> mActivityRef;

        public SafeTimerTask(CreateDotActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            CreateDotActivity activity = mActivityRef.get();
            if (activity != null) {
                // isMapMove is read by the click handler on the UI thread, so the write is posted
                // there. If the activity was collected, nothing happens.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.isMapMove = true;
                    }
                });
            }
        }
    }

}
