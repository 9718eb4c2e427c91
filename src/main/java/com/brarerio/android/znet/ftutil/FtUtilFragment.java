/*
 * Drives a map screen with live position, speed, altitude and GPS readouts, a start/stop/save
 * button for track recording, and a grid of tool shortcuts. onCreateView binds the views first.
 * onViewCreated then builds the map, the activity-scoped TrackViewModel and a
 * TrackRecordDelegateImpl, and calls initData and initListener in that order, because the
 * listeners use the adapter, list and view model those steps create. The delegate reports back
 * through the overridden callbacks (location, file counts, track info, start/stop results), which
 * update the views. The record button is disabled for a two-second debounce window after each
 * accepted tap, using a main-looper handler.
 */
package com.brarerio.android.znet.ftutil;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormat;
import android.icu.text.NumberFormat;
import android.location.GnssStatus;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtUtilBean;
import com.brarerio.android.znet.bean.TrackRecordNumResponse;
import com.brarerio.android.znet.bean.WorkLogAuthorityResponse;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.apply_track.ApplyTrackActivity;
import com.brarerio.android.znet.ftutil.colleague_place.ColleaguePlaceActivity;
import com.brarerio.android.znet.ftutil.colleague_track.ColleagueTrackPunchInActivity;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.TrackRecordMainActivity;
import com.brarerio.android.znet.ftutil.ping.PingTestActivity;
import com.brarerio.android.znet.ftutil.speed_test.SpeedTestMainActivity;
import com.brarerio.android.znet.ftutil.track_record.RecordInfoLiveData;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.ftutil.track_setting.TrackSettingDialogFragment;
import com.brarerio.android.znet.ftutil.util.AnimatorUtil;
import com.brarerio.android.znet.ftutil.util.NotificationUtils;
import com.brarerio.android.znet.ftutil.util.TrackRecordUtil;
import com.brarerio.android.znet.ftutil.watermark_camera.WatermarkCameraActivity;
import com.brarerio.android.znet.ftutil.work_log.LogPersonListActivity;
import com.brarerio.android.znet.ftutil.work_log.my_log_list.MyLogListActivity;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.main.LocationLifeGpsOnlyEventObserver;
import com.brarerio.android.znet.main.MainActivityViewModel;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.map.BaseMapFragment;
import com.brarerio.android.znet.widget.map.MapBoxMap;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * aMap and hud are used here but not declared in this class, so they come from BaseMapFragment.
 * The delegate receives this fragment as its TrackStatusChangeCallback.
 */
public class FtUtilFragment extends BaseMapFragment implements View.OnClickListener, TrackRecordDelegate.TrackStatusChangeCallback {
    public static final String TAG = "FtUtilFragment";
    private FrameLayout mFlFullScreen;
    private TextView mTvAverageSpeed;
    private TextView mTvAverageSpeedHint;
    private ImageView mIvGpsHistoryList;
    private FrameLayout mFlGpsHistoryList;
    private TextView mTvItemLabel;
    private TextView mTvLat;
    private TextView mTvLng;
    private TextView mTvDistance;
    private TextView mTvDistanceHint;
    private TextView mTvTime;
    private TextView mTvTimeHint;
    private RecyclerView mRvMoreUtils;
    private TextView mTvMoreUtilTitle;
    private LinearLayout mLlAltitude;
    private TextView mTvAltitudeHint;
    private View rootView;
    private FrameLayout mFlTvRecord;
    private TextView mTvSpeed;
    private TextView mTvAltitude;
    private RoundShadowLayout mFlRefresh;
    private FrameLayout mFlBreatheWave;
    private LinearLayout mLlInfo;
    private ValueAnimator mWaveValueAnimator1;
    private ValueAnimator mWaveValueAnimator2;
    private TextView mTvGpsSignalStrength;
    private TextView mTvRouteUtilTitle;
    private ImageView mIvRedCircle1;
    private ImageView mIvRedCircle2;
    private FrameLayout mFlFtUtilMap;
    private FtUtilAdapter mAdapter;
    private List<FtUtilBean> mUtilList;
    private MainActivityViewModel mainActivityViewModel;
    private TextView mTvTipGo;
    private NotificationUtils notificationUtils;
    /**
     * -10000 marks "no GPS altitude yet"; setAltitudeValue shows "-" while the field still holds
     * it, so a real reading must never equal it.
     */
    private double gpsHeight = -10000d;
    /**
     * Same sentinel for the barometric altitude, replaced only by showAltitudeWithPressureSensor.
     */
    private double airHeight = -10000d;
    /**
     * Holds "KEY_GPS_ALTITUDE" or "KEY_AIR_ALTITUDE" and is mirrored into the preference
     * "cache_key_altitude_type", which onViewCreated and onResume read back.
     */
    private String altitudeType;
    private TextView mTvRecordOptions;
    private TrackSettingDialogFragment trackSettingDialogFragment;
    private TrackViewModel viewModel;
    /**
     * Becomes true only after the first barometric reading arrives; until then the altitude popup
     * refuses to switch to air altitude.
     */
    private boolean mHasPressureSensor;
    /**
     * Static, so it is shared by every instance; initData resets it, and the job log tile ignores
     * taps until the authority observer sets it again.
     */
    private static boolean hasQueryAuthority = false;
    /**
     * Created in onViewCreated and set to null in onDestroy; the bus observer in initListener
     * checks for null before using it.
     */
    public TrackRecordDelegateImpl trackRecordDelegate;
    // 需要权限
    private WorkLogAuthorityResponse.DataBean WorkLogResponse = new WorkLogAuthorityResponse.DataBean();

    /**
     * Attaches an empty argument Bundle; no arguments are read back anywhere in this class.
     */
    public static FtUtilFragment newInstance() {

        Bundle args = new Bundle();
        FtUtilFragment fragment = new FtUtilFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tells BaseMapFragment which container in fragment_ftutil holds the map view.
     */
    @Override
    public int getMapContainerResID() {
        return R.id.map;
    }

    /**
     * Handles the return from TrackRecordFullscreenActivity, which toFullScreenPage starts with
     * this fragment as caller; results other than RESULT_OK, or with a different request code, are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.TRACK_RECORD_FULL_SCREEN) {
                Log.e(TAG, "从全屏回到fragment");
                // Rebinds only when isServiceRunning() is positive and the result carries
                // arg_is_continue = true; a missing intent or extra counts as "not recording".
                if (trackRecordDelegate.isServiceRunning() > 0 && data != null && data.getBooleanExtra("arg_is_continue", false)) {
                    Log.e(TAG, "当前正在记录轨迹，绑定到服务上");
                    //正在记录轨迹，绑定服务
                    trackRecordDelegate.setIsTracking(true);
                    trackRecordDelegate.bindTrackRecordService();
                } else {
                    //未记录轨迹，根据本地的gpx文件更新UI
                    trackRecordDelegate.setIsTracking(false);
                    trackRecordDelegate.onRecordTrackSuccess();
                    Log.e(TAG, "当前不在记录轨迹，显示轨迹纪录成功样式");
                }
            }
        }
    }

    /**
     * Dispatches the six views registered in initListener by id; any other id falls through to
     * default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_altitude:
                showSelectAltitudeDialog();
                break;
            case R.id.fl_refresh:
                // Resets the zoom to the screen's fixed level, then recenters on the current fix.
                aMap.moveCamera(Constants.FT_UTIL_ZOOM_LEVEL);
                refreshLocation(null);
                break;
            case R.id.fl_tv_record:
                // All four permissions must already be granted to go further. When any is missing,
                // the tap only shows the explanation and requests them (onGranted does nothing),
                // so the user must tap again to record.
                String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE
                        , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

                if (!XXPermissions.isGranted(getActivity(), permissions)) {
                    com.brarerio.android.znet.util.PermissionUtils.showPermissionDialog(getActivity(), "以下功能需要申请定位信息和手机信息权限\n1、实时显示当前位置、打卡、轨迹记录等功能\n2、实时显示运营商、基站、信号强度信息", new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            XXPermissions.with(FtUtilFragment.this)
                                    .permission(permissions)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // Any denial, permanent or not, sends the user to the
                                            // app settings page.
                                            com.brarerio.android.znet.util.PermissionUtils.toAppSetting(getActivity());
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    return;
                }
                // Recording never starts or stops without a current fix; the user gets a toast and
                // must retry.
                if (ZNetLocationManager.getInstance().getCurLocation() == null) {
                    ToastUtil.toastCenter(getActivity(), getString(R.string.no_current_location_try_again_later));
                    return;
                }

                refreshLocation(null);
                // START leads to a stop confirmation; FINISH and ERROR_SAVE_FILE both retry the
                // save; every other status takes the start path.
                TrackViewModel.TrackStatus status = trackRecordDelegate.getCurrentStatus();
                if (status == TrackViewModel.TrackStatus.START) {
                    Debug.log(TAG, "点击停止记录");
                    //首先判断是否时长不到五分钟，是否需要清除gpx文件
                    //本次记录时长(单位为毫秒)，如果不到5分钟，则显示提示告知用户本次记录不会进行数据分析，以及是否还需要保存
                    boolean isShortTimeTrackRecord = viewModel.getInfoLiveData().time / 1000 < 300;
                    boolean needSaveGPX = trackRecordDelegate.needSaveGPX();

                    // The five-minute warning text is used only when the record is short and
                    // needSaveGPX() is true; otherwise the generic stop-and-save string is shown.
                    DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt), (needSaveGPX && isShortTimeTrackRecord) ?
                            "当前轨迹记录时长小于五分钟，将不会进行数据分析，是否停止记录并保存？" : getString(R.string.stop_recording_and_save),
                            getString(R.string.uppercase_cancel),
                            getString(R.string.activity_create_supplier_group_text_9), R.drawable.bg_blue_right_radius_10, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    // Uses the same condition that picked the warning text, so
                                    // resetSaveGpx runs exactly when the user confirmed that
                                    // warning.
                                    if (needSaveGPX && isShortTimeTrackRecord) {
                                        trackRecordDelegate.resetSaveGpx();
                                    }

                                    //点击停止记录的时候需要2s内不可点击，防抖
                                    debounceRecordClick();

                                    viewModel.showLoading(true);
                                    //不管轨迹是否保存都会停止记录
                                    trackRecordDelegate.stopTrackRecord();
                                }
                            });

                } else if (status == TrackViewModel.TrackStatus.FINISH) {
                    //点击完成（保存轨迹）
                    debounceRecordClick();
                    // The FINISH and ERROR_SAVE_FILE branches behave identically: debounce, then
                    // ask the delegate to save again.
                    trackRecordDelegate.saveRecord();
                } else if (status == TrackViewModel.TrackStatus.ERROR_SAVE_FILE) {
                    debounceRecordClick();
                    trackRecordDelegate.saveRecord();
                } else {
                    // Users for whom isInsideFlg() is true skip the whitelist query; others wait
                    // for the asynchronous getIsInWhiteList answer, and a query error is only
                    // logged.
                    Debug.log(TAG, "点击开始记录");
                    //点击开始记录
                    if (UserRepository.getInstance().isInsideFlg()) {
                        doRecordLogic();
                    } else {
                        viewModel.getIsInWhiteList(new CommonCallback<Boolean>() {
                            @Override
                            public void onError(String errorInfo) {
                                Debug.log(TAG, "getIsInWhiteList:" + errorInfo);
                            }

                            @Override
                            public void onSuccess(Boolean data) {
                                if (data) {
                                    doRecordLogic();
                                } else {
                                    Debug.log(TAG, "非白名单用户");
                                    // The whitelist answer can arrive after the fragment is
                                    // detached, so the dialog is skipped when there is no
                                    // activity.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // The right button closes the dialog and opens
                                    // ApplyTrackActivity; the left button only closes it.
                                    DialogUtil.showAcceptDialog(getActivity(), "非白名单用户，暂无法使用该功能，请移步申请该功能使用", "去申请", "取消", new DialogUtil.CommonHintCallBack() {
                                        @Override
                                        public void onLeftClick() {
                                            DialogUtil.dismiss();
                                        }

                                        @Override
                                        public void onRightClick() {
                                            DialogUtil.dismiss();
                                            ApplyTrackActivity.start(getActivity());
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.iv_gps_history_list:
                TrackRecordMainActivity.start(getActivity());
                break;
            case R.id.fl_full_screen:
                toFullScreenPage();
                break;
            case R.id.tv_tip_go:
                if (trackSettingDialogFragment == null) {
                    trackSettingDialogFragment = TrackSettingDialogFragment.newInstance();
                }
                if (trackSettingDialogFragment.isResumed()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                trackSettingDialogFragment.showNow(getChildFragmentManager(), "trackSetting");
                break;
            default:
                break;
        }
    }

    /**
     * On Xiaomi, Vivo, Huawei and OPPO devices that have never stored key_open_battery_limit, the
     * battery-limit dialog appears first. Confirm opens the vendor battery page and stores the key
     * but does not start recording. Cancel starts recording without storing the key, so the dialog
     * comes back on the next start. Other devices, or later taps after a confirm, take the direct
     * path.
     */
    private void doRecordLogic() {
        // contains() tests only for the key's presence; the stored value is never read.
        boolean hasAlertBatteryLimitDialog = PreferenceUtil.contains("key_open_battery_limit");
        if (!hasAlertBatteryLimitDialog && (OsUtils.isXiaomi() || OsUtils.isVivo() || OsUtils.isHuawei() || OsUtils.isOPPO())) {
            DialogUtil.showBatteryLimitOpenDialog(getActivity(), TrackRecordUtil.getOpenBatteryLimitTip(getActivity()), new DialogUtil.OnConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The vendor checks run in a different order than in the condition above, so
                    // the first matching OsUtils check decides which settings page opens.
                    if (OsUtils.isVivo()) {
                        TrackRecordUtil.openVivoBatteryMode(getActivity());
                    } else if (OsUtils.isXiaomi()) {
                        TrackRecordUtil.openXiaomiBatteryMode(getActivity());
                    } else if (OsUtils.isOPPO()) {
                        TrackRecordUtil.openOppoBatteryMode(getActivity());
                    } else if (OsUtils.isHuawei()) {
                        TrackRecordUtil.openHuaweiBatteryMode(getActivity());
                    }
                    PreferenceUtil.put("key_open_battery_limit", true);
                }

                @Override
                public void onCancel() {
                    //点击开始记录的时候需要2s内不可点击，防抖
                    debounceRecordClick();

                    trackRecordDelegate.startTrackRecord(false);
                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            // The ignore-battery-optimization request is fired and recording starts at once,
            // without waiting for the user's answer.
            if (!TrackRecordUtil.isIgnoringBatteryOptimizations()) {
                TrackRecordUtil.requestIgnoreBatteryOptimizations(getActivity());
            }

            //点击开始记录的时候需要2s内不可点击，防抖
            debounceRecordClick();

            trackRecordDelegate.startTrackRecord(false);
        }
    }

    /**
     * Applies the same inside-user or whitelist gate as the record button, then passes whether the
     * delegate's status is START so the full-screen page knows a recording is in progress.
     */
    private void toFullScreenPage() {
        if (UserRepository.getInstance().isInsideFlg()) {
            TrackRecordFullscreenActivity.start(this, trackRecordDelegate.getCurrentStatus().equals(TrackViewModel.TrackStatus.START));
        } else {
            viewModel.getIsInWhiteList(new CommonCallback<Boolean>() {
                @Override
                public void onError(String errorInfo) {
                    Debug.log(TAG, "getIsInWhiteList:" + errorInfo);
                }

                @Override
                public void onSuccess(Boolean data) {
                    if (data) {
                        TrackRecordFullscreenActivity.start(FtUtilFragment.this, trackRecordDelegate.getCurrentStatus().equals(TrackViewModel.TrackStatus.START));
                    } else {
                        Debug.log(TAG, "非白名单用户");
                        if (getActivity() == null) {
                            return;
                        }
                        DialogUtil.showAcceptDialog(getActivity(), "非白名单用户，暂无法使用该功能，请移步申请该功能使用", "去申请", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                DialogUtil.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                DialogUtil.dismiss();
                                ApplyTrackActivity.start(getActivity());
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Must run after initViews and after mainActivityViewModel can be resolved from the activity.
     * Tiles are later routed by their display name, and the colleague-track tile, when present,
     * sits at index 1 right after colleague place. The authority observer depends on that
     * position.
     */
    private void initData() {
        mainActivityViewModel = new ViewModelProvider(getActivity()).get(MainActivityViewModel.class);

        // Four columns, so the seven or eight tiles fill two rows.
        mRvMoreUtils.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mUtilList = new ArrayList<>();
        mUtilList.add(new FtUtilBean(R.mipmap.icon_colleague, getString(R.string.colleague_place)));

        // 打卡权限
        if (UserRepository.getInstance().needShowTrajectory()) {
            mUtilList.add(new FtUtilBean(R.mipmap.icon_track, getString(R.string.colleague_track)));
        }
        mUtilList.add(new FtUtilBean(R.mipmap.icon_log, getString(R.string.job_log)));

        mUtilList.add(new FtUtilBean(R.mipmap.icon_operatorparameterset, getString(R.string.activity_operator_parameter_set_title_all)));

        mUtilList.add(new FtUtilBean(R.mipmap.watermark_camera, getString(R.string.main_watermark_camera)));

        mUtilList.add(new FtUtilBean(R.mipmap.logo_speedtest, "SpeedTest"));
        mUtilList.add(new FtUtilBean(R.mipmap.icon_rect3, "Ping"));

        mUtilList.add(new FtUtilBean(R.mipmap.icon_rect4, getString(R.string.terminal)));

        mAdapter = new FtUtilAdapter(getContext(), mUtilList);
        CommonUtils.setVerticalRecycleViewDivider(getContext(), mRvMoreUtils, R.drawable.recycler_view_divider_bg_height_30);
        mRvMoreUtils.setAdapter(mAdapter);

        // Default until the authority result arrives; the job log tile stays inert anyway while
        // hasQueryAuthority is false.
        WorkLogResponse.own = true;
        // Cleared on each view creation, so a recreated view waits for a fresh authority result
        // before the job log tile responds.
        hasQueryAuthority = false;
    }

    /**
     * Wires clicks, LiveData observers and map touches; it depends on mAdapter, mUtilList and
     * aMap, which must already exist.
     */
    private void initListener() {
        // A long press on the title exports the debug log as a file named after the user's real
        // name plus a "yyyyMMdd_HH_mm" timestamp, then offers it for sharing. Returning false
        // leaves the long press unconsumed.
        mTvRouteUtilTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    showLoading(true, getString(R.string.preparing_log));
                    //用户名+导出时间
                    String fileNumber = UserRepository.getInstance().getRealName() + TimeUtil.getDateString(new Date(), "yyyyMMdd_HH_mm");
                    Debug.compassLogFile(getActivity(), fileNumber,

                            new CommonCallback<String>() {
                                @Override
                                public void onError(String errorInfo) {
                                    showLoading(false, null);
                                    Toast.makeText(getActivity(), errorInfo, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    showLoading(false, null);
                                    CommonUtils.shareFile(data, getActivity());
                                    Toast.makeText(getActivity(), getString(R.string.log_path) + data, Toast.LENGTH_LONG).show();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
        mLlAltitude.setOnClickListener(this);
        mFlRefresh.setOnClickListener(this);
        mFlTvRecord.setOnClickListener(this);
        mIvGpsHistoryList.setOnClickListener(this);
        mFlFullScreen.setOnClickListener(this);
        mTvTipGo.setOnClickListener(this);

        // Keeps index 1 in step with trajectory authority. A true value inserts the
        // colleague-track tile only if index 1 is not already that tile; a false value removes it
        // only if it is there. For example, if the list starts as colleague place, job log and so
        // on, true inserts the track tile at 1 and pushes job log to 2. Index 1 always exists
        // because initData adds at least seven tiles.
        mainActivityViewModel.getHasTrajectoryAuthority().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    return;
                }
                if (aBoolean) {
                    if (mUtilList.get(1).name.equals(getString(R.string.colleague_track))) {
                        return;
                    }
                    mUtilList.add(1, new FtUtilBean(R.mipmap.icon_track, getString(R.string.colleague_track)));
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mUtilList.get(1).name.equals(getString(R.string.colleague_track))) {
                        mUtilList.remove(1);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mainActivityViewModel.getWorkLogAuthority().observe(getViewLifecycleOwner(), new Observer<BaseResult<WorkLogAuthorityResponse>>() {
            @Override
            public void onChanged(BaseResult<WorkLogAuthorityResponse> workLogAuthorityResponseBaseResult) {
                // The inner data.data payload supplies own, uid, uname, company and picurl, which
                // the job log tile reads.
                if (workLogAuthorityResponseBaseResult.isSuccess) {
                    if (workLogAuthorityResponseBaseResult.data != null) {
                        // hasQueryAuthority is reset in initData, so each new view waits for its
                        // own result. A failed or empty result leaves
                        // the previous authority data in place.
                        WorkLogResponse = workLogAuthorityResponseBaseResult.data.data;
                        hasQueryAuthority = true;
                    }
                }
            }
        });

        // Routing compares the tapped tile's name with string resources or literals, so a tile
        // label and its branch must stay identical; an unmatched name ends in the final toast.
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<FtUtilBean>() {
            @Override
            public void onItemClick(FtUtilBean itemData, int pos) {
                if (getActivity() == null) {
                    return;
                }
                if (itemData.name.equals(getString(R.string.colleague_place))) {
                    //打开同事地图
                    ColleaguePlaceActivity.start(getActivity());
                } else if (itemData.name.equals(getString(R.string.colleague_track))) {
                    //打开同事打卡记录
                    ColleagueTrackPunchInActivity.start(getActivity());
                } else if (itemData.name.equals(getString(R.string.activity_operator_parameter_set_title_all))) {
                    //打开运营商参数设置
                    OperatorParameterSetActivity.start(getActivity());
                } else if (itemData.name.equals(getString(R.string.job_log))) {
                    //打开工作日志
                    if (!hasQueryAuthority) {
                        // Before any authority result has arrived, job log taps are silently
                        // dropped.
                        return;
                    }
                    // own decides between this user's log list, opened with their identity fields,
                    // and the list of other people's logs.
                    if (WorkLogResponse.own) {
                        //显示自己的
                        MyLogListActivity.start(getActivity(), WorkLogResponse.uid, WorkLogResponse.uname, WorkLogResponse.company, WorkLogResponse.picurl);
                    } else {
                        //显示其他人的
                        LogPersonListActivity.start(getActivity());
                    }
                } else if (itemData.name.equals(getString(R.string.main_watermark_camera))) {
                    //打开水印相机
                    String[] permissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.CAMERA"};

                    XXPermissions.with(getActivity())
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), WatermarkCameraActivity.class);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    MatissePhotoHelper.showPermissionDialog(getActivity(), permissions);
                                }
                            });

                } else if (itemData.name.equals("SpeedTest")) {
                    //判断是否有悬浮窗权限
                    if (PermissionUtils.checkPermission(getActivity())) {
                        PreferenceUtil.put("float_status_sim1", true);
                        PreferenceUtil.put("float_status_sim2", true);
                        LiveDataBus.get().with("cellular_mode_show_float").postValue(true);
                        startActivity(new Intent(getActivity(), SpeedTestMainActivity.class));
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(getString(R.string.floating_window_authorization))
                                .setPositiveButton(getString(R.string.to_authorize), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //请求悬浮窗权限
                                        PermissionUtils.requestPermission(getActivity(), new OnPermissionResult() {
                                            @Override
                                            public void permissionResult(boolean isOpen) {
                                                if (isOpen) {
                                                    PreferenceUtil.put("float_status_sim1", true);
                                                    PreferenceUtil.put("float_status_sim2", true);
                                                    LiveDataBus.get().with("cellular_mode_show_float").postValue(true);
                                                    startActivity(new Intent(getActivity(), SpeedTestMainActivity.class));
                                                }
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //跳入SpeedTest主界面
                                        startActivity(new Intent(getActivity(), SpeedTestMainActivity.class));
                                    }
                                }).show();
                    }
                } else if (itemData.name.equals("Ping")) {
                    //打开Ping
                    PingTestActivity.start(getActivity());
                } else {
                    ToastUtil.toastCenter(getActivity(), getString(R.string.toast_coming_soon_hint_text_0));
                }
            }
        });
        //地图监听
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            private long touchInterval = 500L;
            private long lastTouchTime = SystemClock.elapsedRealtime();

            @Override
            public void onTouch(MotionEvent motionEvent) {
                long currentTouchTime = SystemClock.elapsedRealtime();
                if (currentTouchTime - lastTouchTime > touchInterval) {
                    lastTouchTime = currentTouchTime;
                    toFullScreenPage();
                }
            }
        });

        // This observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed. The null check below guards against a cleared trackRecordDelegate before
        // the loading HUD is shown.
        LiveDataBus.get().with("track_status_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent event) {
                Log.e(TAG, "从全屏回到fragment");
                if (trackRecordDelegate == null) {
                    return;
                }
                showLoading(true, "");
                // Rebinds only when a service is running and the event carries true; null data, or
                // false, goes to the success branch. Both branches hide the HUD that was shown
                // just above.
                if (trackRecordDelegate.isServiceRunning() > 0 && event.getData() != null && ((boolean) event.getData())) {
                    Log.e(TAG, "当前正在记录轨迹，绑定到服务上");

                    //正在记录轨迹，绑定服务
                    trackRecordDelegate.bindTrackRecordService();
                    showLoading(false, "");
                } else {
                    //未记录轨迹，根据本地的gpx文件更新UI
                    showLoading(false, "");
                    trackRecordDelegate.onRecordTrackSuccess();
                    Log.e(TAG, "当前不在记录轨迹，显示轨迹纪录成功样式");
                }
            }
        });
    }

    /**
     * Runs on every onCreateView, even when the cached rootView is reused, so the fields always
     * point at the returned hierarchy; it finishes by applying the status bar margin.
     */
    private void initViews(View view) {
        mFlRefresh = (RoundShadowLayout) view.findViewById(R.id.fl_refresh);
        mTvRouteUtilTitle = (TextView) view.findViewById(R.id.tv_route_util_title);
        mTvGpsSignalStrength = (TextView) view.findViewById(R.id.tv_gps_signal_strength);
        mIvGpsHistoryList = (ImageView) view.findViewById(R.id.iv_gps_history_list);
        mTvItemLabel = (TextView) view.findViewById(R.id.tv_item_label);
        mFlGpsHistoryList = (FrameLayout) view.findViewById(R.id.fl_gps_history_list);
        mTvLng = (TextView) view.findViewById(R.id.tv_lng);
        mTvLat = (TextView) view.findViewById(R.id.tv_lat);
        mTvAltitude = (TextView) view.findViewById(R.id.tv_altitude);
        mTvAltitudeHint = (TextView) view.findViewById(R.id.tv_altitude_hint);
        mLlAltitude = (LinearLayout) view.findViewById(R.id.ll_altitude);
        mTvSpeed = (TextView) view.findViewById(R.id.tv_speed);
        mTvRecordOptions = view.findViewById(R.id.tv_record_options);
        mFlTvRecord = (FrameLayout) view.findViewById(R.id.fl_tv_record);
        mFlFullScreen = (FrameLayout) view.findViewById(R.id.fl_full_screen);
        mTvTimeHint = (TextView) view.findViewById(R.id.tv_time_hint);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mTvDistanceHint = (TextView) view.findViewById(R.id.tv_distance_hint);
        mTvDistance = (TextView) view.findViewById(R.id.tv_distance);
        mTvAverageSpeedHint = (TextView) view.findViewById(R.id.tv_average_speed_hint);
        mTvAverageSpeed = (TextView) view.findViewById(R.id.tv_average_speed);
        mLlInfo = (LinearLayout) view.findViewById(R.id.ll_info);
        mTvMoreUtilTitle = (TextView) view.findViewById(R.id.tv_more_util_title);
        mRvMoreUtils = (RecyclerView) view.findViewById(R.id.rv_more_utils);
        mFlBreatheWave = (FrameLayout) view.findViewById(R.id.fl_breathe_wave);
        mIvRedCircle1 = (ImageView) view.findViewById(R.id.iv_red_circle_1);
        mIvRedCircle2 = (ImageView) view.findViewById(R.id.iv_red_circle_2);
        mTvTipGo = view.findViewById(R.id.tv_tip_go);
        setTranslucentForWindow(getActivity());
    }

    /**
     * Pushes the title below the status bar with a 15dp left margin and a top margin of status bar
     * height plus 9dp. For example, a 72px status bar at density 3 gives 72 + 27 = 99px. The cast
     * requires the title's parent to be a LinearLayout.
     */
    public void setTranslucentForWindow(Activity activity) {
        int systemBarHeight = SizeUtil.getStatusBarHeight(getActivity());
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) (mTvRouteUtilTitle.getLayoutParams());
        layoutParams.setMargins(SizeUtil.dip2px(getActivity(), 15), systemBarHeight + SizeUtil.dip2px(getActivity(), 9), 0, 0);
        mTvRouteUtilTitle.setLayoutParams(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before any debounce can run; debounceRecordClick posts to it and onDestroy
        // removes its pending callback.
        handler = new Handler(getActivity().getMainLooper());
        // The inflated hierarchy is kept and returned again when the view is recreated, instead of
        // being inflated anew.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ftutil, container, false);
        }
        initViews(rootView);
        return rootView;
    }

    /**
     * Unbinds and stops the track service, then releases the delegate and drops the reference. The
     * field's null checks depend on this last step.
     */
    @Override
    public void onDestroy() {
        trackRecordDelegate.unBindTrackRecordService();
        trackRecordDelegate.stopTrackService();
        trackRecordDelegate.onDestory();
        trackRecordDelegate = null;
        super.onDestroy();
        handler.removeCallbacks(resetClickableRunnable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before the map is built; onResume reads the preference again in case it changed
        // while paused.
        altitudeType = (String) PreferenceUtil.get("cache_key_altitude_type", "KEY_GPS_ALTITUDE");
        // After the map loads, dragging is disabled and the location marker is drawn without an
        // accuracy circle, because the fill and stroke colors are 0 (fully transparent ARGB).
        // stopTrackBreathe restores the same style later.
        aMap = initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                //禁止拖动地图
                aMap.setScrollGesturesEnabled(false);
                //设置定位样式
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationType(4);
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_blue));
                myLocationStyle.radiusFillColor(0);
                myLocationStyle.strokeColor(0);
                aMap.needShowLocation(true);
                aMap.setMyLocationStyle(myLocationStyle);
            }
        }, view);

        // Scoped to the activity, so the same TrackViewModel instance outlives this fragment's
        // view and is the one passed to the delegate.
        viewModel = new ViewModelProvider(getActivity()).get(TrackViewModel.class);
        addBaseObserver(viewModel);

        // When the view is recreated while the fragment instance survives, the old delegate is
        // unbound before it is replaced.
        if (trackRecordDelegate != null) {
            trackRecordDelegate.unBindTrackRecordService();
        }
        trackRecordDelegate = new TrackRecordDelegateImpl(getActivity(), aMap, viewModel, this);
        // The delegate's onCreate runs before initData and initListener, so it is ready before any
        // click or observer can reach it.
        trackRecordDelegate.onCreate();
        initData();
        initListener();

        //监听gps信号与网络定位
        getViewLifecycleOwner().getLifecycle().addObserver(new LocationLifeGpsOnlyEventObserver());
    }

    @Override
    public void onResume() {
        super.onResume();
        Debug.log(TAG, "当前在FtUtilFragment");

        // Reloads the stored altitude choice, redraws its icon and value, then recenters on the
        // manager's last coordinates and pushes the current fix to updateLocation once the camera
        // move finishes.
        altitudeType = (String) PreferenceUtil.get("cache_key_altitude_type", "KEY_GPS_ALTITUDE");
        setAltitudeCacheAndIcon(altitudeType);
        setAltitudeValue();
        trackRecordDelegate.onResume();

        moveToSomeLocation(ZNetLocationManager.getInstance().getLatitude(), ZNetLocationManager.getInstance().getLongitude(), new OnMoveCameraFinishListener() {
            @Override
            public void onMoveFinish() {
                updateLocation(ZNetLocationManager.getInstance().getCurLocation());
            }
        });

        // The wave animators are resumed only while the wave is showing, which matches the pause
        // condition in onPause.
        if (mFlBreatheWave.getVisibility() == View.VISIBLE) {
            if (mWaveValueAnimator1 != null) {
                mWaveValueAnimator1.resume();
            }
            if (mWaveValueAnimator2 != null) {
                mWaveValueAnimator2.resume();
            }
        }
    }

    /**
     * Mirrors onResume: it forwards the pause to the delegate and pauses the wave animators only
     * while the wave is visible.
     */
    @Override
    public void onPause() {
        super.onPause();

        trackRecordDelegate.onPause();

        if (mFlBreatheWave.getVisibility() == View.VISIBLE) {
            if (mWaveValueAnimator1 != null) {
                mWaveValueAnimator1.pause();
            }
            if (mWaveValueAnimator2 != null) {
                mWaveValueAnimator2.pause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Any type other than "KEY_GPS_ALTITUDE" gets the air icon. setBounds is required because
     * setCompoundDrawables draws with the drawable's own bounds, unlike the intrinsic-bounds
     * variant.
     */
    private void setAltitudeCacheAndIcon(String type) {
        PreferenceUtil.put("cache_key_altitude_type", type);
        if (Objects.equals(type, "KEY_GPS_ALTITUDE")) {
            Drawable altitudeSelectedDrawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_altitude_of_gps);
            altitudeSelectedDrawable.setBounds(0, 0, altitudeSelectedDrawable.getMinimumWidth(), altitudeSelectedDrawable.getMinimumHeight());
            mTvAltitudeHint.setCompoundDrawables(null, null, altitudeSelectedDrawable, null);
        } else {
            PreferenceUtil.put("cache_key_altitude_type", type);
            Drawable altitudeSelectedDrawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_altitude_of_air);
            altitudeSelectedDrawable.setBounds(0, 0, altitudeSelectedDrawable.getMinimumWidth(), altitudeSelectedDrawable.getMinimumHeight());
            mTvAltitudeHint.setCompoundDrawables(null, null, altitudeSelectedDrawable, null);
        }
    }

    /**
     * Formats with up to two decimals and no trailing zeros, so 123.456 gives "123.46m" and 100.0
     * gives "100m". A sentinel value or any exception shows "-". An altitudeType matching neither
     * key leaves the text unchanged.
     */
    private void setAltitudeValue() {
        try {
            NumberFormat numberFormat = new DecimalFormat("0.##");
            if (Objects.equals(altitudeType, "KEY_GPS_ALTITUDE")) {
                if (gpsHeight == -10000d) {
                    mTvAltitude.setText("-");
                    return;
                }
                String value = numberFormat.format(gpsHeight);
                mTvAltitude.setText(String.format("%sm", value));
            } else if (Objects.equals(altitudeType, "KEY_AIR_ALTITUDE")) {
                if (airHeight == -10000d) {
                    mTvAltitude.setText("-");
                    return;
                }
                String value = numberFormat.format(airHeight);
                mTvAltitude.setText(String.format("%sm", value));
            }
        } catch (Exception e) {
            mTvAltitude.setText("-");
        }
    }

    /**
     * Opens the chooser anchored to the altitude row, offset -26dp horizontally and -12dp
     * vertically. Choosing the current type does nothing, and air altitude is refused with a toast
     * until a pressure reading has arrived.
     */
    public void showSelectAltitudeDialog() {
        DialogUtil.showSelectAltitudeTypeFloatPopWindow(
                getActivity(),
                mLlAltitude,
                -SizeUtil.dip2px(getActivity(), 26),
                -SizeUtil.dip2px(getActivity(), 12),
                altitudeType,
                new DialogUtil.AltitudeTypeClickCallback() {
                    @Override
                    public void onAirClick() {
                        if (Objects.equals(altitudeType, "KEY_AIR_ALTITUDE"))
                            return;

                        if (!mHasPressureSensor) {
                            ToastUtil.toastCenter(getActivity(), getString(R.string.no_air_pressure_gauge));
                            return;
                        }
                        altitudeType = "KEY_AIR_ALTITUDE";
                        setAltitudeCacheAndIcon(altitudeType);
                        setAltitudeValue();
                    }

                    @Override
                    public void onGPSClick() {
                        if (Objects.equals(altitudeType, "KEY_GPS_ALTITUDE"))
                            return;

                        altitudeType = "KEY_GPS_ALTITUDE";
                        setAltitudeCacheAndIcon(altitudeType);
                        setAltitudeValue();
                    }
                });
    }

    /**
     * A null location means "use the manager's current LatLng", so callers passing null rely on
     * ZNetLocationManager holding a fix. Otherwise the camera moves to the given location.
     */
    @Override
    public void refreshLocation(AMapLocation location) {
        LatLng latLng;
        if (location == null) {
            latLng = ZNetLocationManager.getInstance().getCurLatLng();
        } else {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
        aMap.moveCamera(latLng.latitude, latLng.longitude);
    }

    /**
     * Altitude is rounded to whole meters before display, so 45.6 is stored as 46.0 and shown as
     * "46m". A null location leaves the previous gpsHeight in place. On a null or failed location,
     * all four readouts, altitude included, are reset to "-" after setAltitudeValue has run.
     */
    @Override
    public void showLocationInfo(AMapLocation location) {
        if (location != null) {
            gpsHeight = (double) Math.round(location.getAltitude());
        }
        setAltitudeValue();
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            mTvAltitude.setText("-");
            mTvSpeed.setText("-");
            mTvLat.setText("-");
            mTvLng.setText("-");
        } else {
            // The decimal point in formartDouble's output becomes a degree sign, so an output of
            // "31.23" displays as "31°23′N". The hemisphere letters are fixed and do not depend on
            // sign.
            mTvLat.setText(CommonUtils.formartDouble(location.getLatitude()).replace(".", "°") + "′N");
            mTvLng.setText(CommonUtils.formartDouble(location.getLongitude()).replace(".", "°") + "′E");
            // Speed arrives in m/s and is multiplied by 3.6, so 5 m/s shows as 18 km/h.
            mTvSpeed.setText(CommonUtils.getDoubleString(CommonUtils.formartDouble(location.getSpeed() * 3.6)) + "km/h");
        }
    }

    //展示轨迹记录小红点
    @Override
    public void showFileInfo(TrackRecordNumResponse response) {
        // The badge prefers the unread count: with 2 unread of 5 it shows "2" in the selected
        // style, and with 0 unread of 5 it shows "5" unselected. It is hidden when there are no
        // records or no response.
        if (response != null) {
            int hasLookNum = response.unReadNum;
            int totalHasRecordNum = response.allNum;
            if (totalHasRecordNum > 0) {
                mTvItemLabel.setVisibility(View.VISIBLE);
                if (hasLookNum > 0) {
                    mTvItemLabel.setText(hasLookNum + "");
                    mTvItemLabel.setSelected(true);
                } else {
                    mTvItemLabel.setText(totalHasRecordNum + "");
                    mTvItemLabel.setSelected(false);
                }
            } else {
                mTvItemLabel.setVisibility(View.GONE);
            }
        } else {
            mTvItemLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTrackInfo(RecordInfoLiveData liveData) {
        // Distance is in meters and speed in m/s, so 2500 m becomes 2.5 km and 1.5 m/s becomes 5.4
        // km/h, the speed rounded to one decimal.
        mTvTime.setText(liveData.timeStr);
        mTvDistance.setText(CommonUtils.formartDouble(liveData.distance / 1000.0f) + "km");
        mTvAverageSpeed.setText(CommonUtils.formartDouble(liveData.speed * 3.6, 1) + "km/h");
    }

    /**
     * A null status shows the unavailable text and disables the label. Without a current fix, the
     * signal counts as good if any satellite reaches 30 dB-Hz C/N0; readings of 25, 28 and 31 stop
     * at the third. With a fix, the location's own GPS accuracy status decides instead.
     */
    @Override
    public void onGnssStatusChange(GnssStatus status) {
        if (status == null) {
            mTvGpsSignalStrength.setText(getString(R.string.activity_track_full_screen_text_1));
            mTvGpsSignalStrength.setEnabled(false);
        } else {
            mTvGpsSignalStrength.setEnabled(true);
            if (ZNetLocationManager.getInstance().getCurLocation() == null) {
                int satellites = status.getSatelliteCount();
                boolean isGoodGpsSignal = false;
                for (int i = 0; i < satellites; i++) {
                    if (status.getCn0DbHz(i) >= 30) {
                        isGoodGpsSignal = true;
                        break;
                    }
                }
                if (!isGoodGpsSignal) {
                    mTvGpsSignalStrength.setSelected(false);
                    mTvGpsSignalStrength.setText(getString(R.string.gps_signal_weak));
                } else {
                    mTvGpsSignalStrength.setSelected(true);
                    mTvGpsSignalStrength.setText(getString(R.string.good_gps_signal));
                }
            } else {
                if (ZNetLocationManager.getInstance().getCurLocation().getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD) {
                    mTvGpsSignalStrength.setSelected(true);
                    mTvGpsSignalStrength.setText(getString(R.string.good_gps_signal));
                } else {
                    mTvGpsSignalStrength.setSelected(false);
                    mTvGpsSignalStrength.setText(getString(R.string.gps_signal_weak));
                }
            }
        }
    }

    /**
     * The first pressure-based reading also marks the device as having a pressure sensor, which
     * enables the air altitude choice.
     */
    @Override
    public void showAltitudeWithPressureSensor(double height) {
        airHeight = height;
        mHasPressureSensor = true;
        setAltitudeValue();
    }

    /**
     * 开始轨迹记录，成功回调
     */
    @Override
    public void onStartTrackSuccess(boolean isContinue) {
        // Re-enables the button before the debounce runs out. When continuing a record, the saved
        // distance and duration strings are loaded back into the live data; if either is empty the
        // step is skipped, and if either fails to parse it is skipped silently.
        mFlTvRecord.setClickable(true);
        // 记录开始
        if (isContinue) {
            try {
                if (!TextUtils.isEmpty(viewModel.mKmlFileBean.distance) && !TextUtils.isEmpty(viewModel.mKmlFileBean.duration)) {
                    viewModel.getInfoLiveData().updateDistanceTime(Float.parseFloat(viewModel.mKmlFileBean.distance), Long.parseLong(viewModel.mKmlFileBean.duration));
                }
            } catch (NumberFormatException e) {
            }
        }
        // Starts the wave, shows the info panel, sets the button's selected style and stop label,
        // and hides the loading HUD.
        startTrackBreathe();
        mLlInfo.setVisibility(View.VISIBLE);
        mFlTvRecord.setSelected(true);
        mTvRecordOptions.setText(getString(R.string.stop_track));
        showLoading(false, "");
    }

    @Override
    public void onStartTrackFailed(String msg) {
        // Shows a fixed failure string and only restores the button's clickability; the UI stays
        // in its idle state.
        mFlTvRecord.setClickable(true);
        ToastUtil.toastCenter(getActivity(), getString(R.string.failed_to_start_track_record));
    }

    /**
     * 停止轨迹记录，成功回调
     */
    @Override
    public void onStopTrackSuccess() {
        // Unbinds and stops the service before resetting the UI to the idle state, so no further
        // service updates reach the hidden panel.
        trackRecordDelegate.unBindTrackRecordService();
        trackRecordDelegate.stopTrackService();
        mFlTvRecord.setClickable(true);
        mLlInfo.setVisibility(View.GONE);
        mFlTvRecord.setSelected(false);
        mTvRecordOptions.setText(R.string.start_track);
        stopTrackBreathe();
    }

    @Override
    public void onStopTrackFailed(String message) {
        mFlTvRecord.setClickable(true);
        ToastUtil.toastCenter(getActivity(), message);
    }


    /**
     * Hides the refresh button and the location marker and replaces them with two growing red
     * circles, each animated from 0 to 102. Circle 2 stays untouched until its animator passes 50;
     * start() is then called on it once and breatheStarted flips, after which every update sizes
     * circle 2.
     */
    private void startTrackBreathe() {
        mFlRefresh.setVisibility(View.GONE);
        aMap.needShowLocation(false);
        mFlBreatheWave.setVisibility(View.VISIBLE);
        mWaveValueAnimator1 = AnimatorUtil.getValueAnimator(0, 102, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int radius = (int) animation.getAnimatedValue();
                setRedCircleRadius(mIvRedCircle1, radius);
            }
        });
        mWaveValueAnimator2 = AnimatorUtil.getValueAnimator(0, 102, new ValueAnimator.AnimatorUpdateListener() {
            private boolean breatheStarted = false;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int radius = (int) animation.getAnimatedValue();
                if (!breatheStarted && radius > 50) {
                    if (mWaveValueAnimator2 != null) {
                        breatheStarted = true;
                        mWaveValueAnimator2.start();
                    }
                }
                if (breatheStarted) {
                    setRedCircleRadius(mIvRedCircle2, radius);
                }
            }
        });
        mWaveValueAnimator1.start();
        mWaveValueAnimator2.start();
    }

    /**
     * Reverses startTrackBreathe: it cancels both animators, restores the marker with transparent
     * accuracy colors, re-enables zoom gestures and recenters on the current fix.
     */
    private void stopTrackBreathe() {
        mFlBreatheWave.setVisibility(View.GONE);
        mFlRefresh.setVisibility(View.VISIBLE);
        if (mWaveValueAnimator1 != null) {
            mWaveValueAnimator1.cancel();
        }
        if (mWaveValueAnimator2 != null) {
            mWaveValueAnimator2.cancel();
        }

        //设置定位样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_blue));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        myLocationStyle.myLocationType(4);
        aMap.needShowLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setZoomGesturesEnabled(true);
        refreshLocation(null);
    }

    /**
     * Treats size as dp and applies it to both width and height, so 50 gives a 50dp square; the
     * image must sit in a FrameLayout.
     */
    private void setRedCircleRadius(ImageView imageView, int size) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = SizeUtil.dip2px(getActivity(), size);
        layoutParams.height = SizeUtil.dip2px(getActivity(), size);
        imageView.setLayoutParams(layoutParams);
    }

    public Handler handler;
    /**
     * Two seconds, in milliseconds.
     */
    private static final long DEBOUNCE_TIME = 2000;

    /**
     * Removing the pending runnable first makes each call restart the two-second window. Calls at
     * 0 ms and 1500 ms re-enable the button at 3500 ms, unless a start or stop callback re-enables
     * it earlier.
     */
    public void debounceRecordClick() {
        mFlTvRecord.setClickable(false);
        handler.removeCallbacks(resetClickableRunnable);
        handler.postDelayed(resetClickableRunnable, DEBOUNCE_TIME);//防抖，2s内无点击，设置录制按钮点击状态为可点击
    }

    /**
     * Re-enables the record button; it is posted only by debounceRecordClick and removed in
     * onDestroy.
     */
    public Runnable resetClickableRunnable = new Runnable() {
        @Override
        public void run() {
            mFlTvRecord.setClickable(true);
        }
    };

    /**
     * The HUD is created on first use. An empty or null message keeps the previous label, so after
     * the log export's "preparing" text, showLoading(true, "") shows that same label again.
     */
    @Override
    public void showLoading(boolean show, String msg) {
        if (hud == null) {
            hud = HUDUtils.create(getActivity());
        }
        if (!StringUtils.isEmptyString(msg))
            hud.setLabel(msg);
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }
}
