/*
 * Hosts a five-page ViewPager2 with two SIM slot pages, then WiFi, location and device pages, and
 * keeps a row of tab buttons in step with it through setCurrentPage. It watches two LiveDataBus
 * keys. The "cellular_mode_status" value "02" starts and binds CellularService, which is handed
 * the cell list cached from "cellular_mode_cell_list_total" once it connects; any other value
 * unbinds and stops the service. Broadcast receivers for WiFi, SIM and airplane-mode changes
 * refresh the tab states. SIM changes are also throttled through a PublishSubject to the slot
 * pages. Setup runs in a fixed order: onCreateView calls initView, onViewCreated calls initData
 * then initListener (which create the receivers and observers), onResume registers the receivers,
 * and onDestroyView removes the observers, unbinds the service and ends the subject.
 */
package com.brarerio.android.znet.cellular;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.device.DeviceFragment;
import com.brarerio.android.znet.location.LocationFragment;
import com.brarerio.android.znet.slot.CellularService;
import com.brarerio.android.znet.slot.SlotFragment;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PermissionUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.wifi.WifiFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Also serves as the click listener for every tab button and for the cellular-mode row, so onClick
 * is the single place that maps view ids to page indexes.
 */
public class CellularFragment extends Fragment implements View.OnClickListener {

    private final String TAG = CellularFragment.class.getSimpleName();

    /**
     * Inflated only once and reused across view recreation; onDestroyView detaches it from its
     * parent so it can be returned again.
     */
    private View          rootView;
    private LinearLayout  mLlHead;
    private RadioButton   mRbSim1;
    private RadioButton   mRbSim2;
    private RadioButton   mRbWifi;
    private RadioButton   mRbGps;
    private RadioButton   mRbPhone;
    private ViewPager2    mViewpager;
    private LinearLayout  mLlCellularMode;
    private TextView      mTvCellularModeStatus;
    /**
     * Built lazily by getConn and set back to null after each unbind; a non-null value means a
     * bind has been requested.
     */
    private ServiceConnection conn;
    private CellularService mCellularService;
    /**
     * Latest cell list received from the bus; on connection it is passed to the service before
     * scanning starts.
     */
    private List<CellGeneralInfo> mCellInitData;
    /**
     * Written only by the WiFi receiver on WIFI_STATE_CHANGED, so it stays false until the first
     * such broadcast arrives.
     */
    private boolean mWifiEnable;
    private Intent serviceIntent;
    /**
     * Current page index, 0 to 4; -1 only before the first setCurrentPage call.
     */
    private int curPos=-1;
    private SimStateReceive mSimStateReceiver;
    /**
     * Tracks whether the SIM receiver is registered, because onPause may leave it registered, and
     * onResume and onDestroy must not register or unregister it twice.
     */
    private boolean mSimReceiverRegistered;
    private BroadcastReceiver mWifiReceiver;
    private Observer<String> mCellularModeStatusObserver;
    private Observer<List> mCellInitDataObserver;
    private Disposable                         simStateDisposable;
    /**
     * Replaced by a fresh subject in initListener, since onDestroyView completes the previous one.
     */
    private PublishSubject<Unit>    simStatePublisher = PublishSubject.create();

    // On MIUI, prompt for the phone-info permission when the service state can't be read
    private void checkMiUiReadPhonePermission() {
        // Checks MIUI and both permissions first, because the service-state check below only means
        // anything once the permissions are already granted.
        if(OsUtils.isMIUI()
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // A null service state, despite both permissions being granted, is what triggers the
            // prompt; with no SIM in either slot the prompt is skipped and only a log line is
            // written.
            if (telephonyManager.getServiceState() == null){
                if(!SlotUtils.getInstance().isSimCardExist(0)
                        && !SlotUtils.getInstance().isSimCardExist(1)){
                    Debug.log(TAG,"无sim卡，不弹小米空白通行证弹窗");
                }else {
                    // onConfirm opens the system permission page for READ_PHONE_STATE, and onShow
                    // also launches the description activity when the dialog appears.
                    DialogUtil.showOpenPermissionDialog(getActivity(),getString(R.string.prompt), "扫网功能需要获取手机信息权限",
                            getString(R.string.dialog_open_battery_limit_text_2),
                            getString(R.string.dialog_open_battery_limit_text_3),
                            R.drawable.bg_blue_right_radius_10, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            XXPermissions.startPermissionActivity(CellularFragment.this,
                                    Manifest.permission.READ_PHONE_STATE);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {
                            XiaomiPermissionDescriptionActivity.start(getActivity());
                        }
                    });
                }
            }
        }
    }


    /**
     * Returns the one connection object shared by initService, stopService and onDestroyView;
     * unbindService must receive the same instance that was bound.
     */
    private ServiceConnection getConn() {
        if (conn == null) {
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    CellularService.CellularServiceBinder binder = (CellularService.CellularServiceBinder) service;
                    // The binder is cast directly, so this connection is only meant for
                    // CellularService's own binder.
                    mCellularService = binder.getService();
                    Debug.log(TAG, "onServiceConnected: " + name);
                    // Initial cell data is pushed before scanning starts so the service begins
                    // with it; an empty cache is simply not sent.
                    if (!CommonUtils.isListEmpty(mCellInitData)) {
                        Debug.log(TAG, "设置小区初始数据");
                        mCellularService.handleData(mCellInitData);
                    }
                    // Called on every connection, including each rebind made after initService
                    // restarts the service.
                    mCellularService.startDoCellular();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Debug.log(TAG, "onServiceDisconnected: " + name);
                }
            };
        }
        return conn;
    }

    public CellularFragment() {

    }


    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static CellularFragment newInstance() {
        CellularFragment fragment = new CellularFragment();
        Bundle              args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SIM receiver may still be registered here if onPause kept it while the service was
        // running; the flag stops a second unregister.
        if (mSimReceiverRegistered && getActivity() != null){
            getActivity().unregisterReceiver(mSimStateReceiver);
            mSimReceiverRegistered = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reuses the cached view, but initView still runs every time so the fields point at the
        // current views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cellular, container, false);
        }
        initView(rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        Debug.log(TAG, "onDestroyView");
        super.onDestroyView();
        // Both observers were added with observeForever, which ties them to no lifecycle, so they
        // keep firing until they are removed here.
        LiveDataBus.get().with("cellular_mode_status", String.class).removeObserver(mCellularModeStatusObserver);
        LiveDataBus.get().with("cellular_mode_cell_list_total", List.class).removeObserver(mCellInitDataObserver);
        // Unbind whenever a bind was requested, even before the connection is delivered. Clearing
        // conn makes getConn build a fresh connection the next time the service starts.
        if (conn != null){
            getActivity().unbindService(conn);
            getActivity().stopService(serviceIntent);
            conn=null;
        }

        // A view that still has a parent cannot be added to a new container, so the cached root is
        // detached here for the next onCreateView.
        if (rootView!=null&&rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // Completing the subject ends the throttled stream, and disposing cancels the main-thread
        // subscription made in initListener.
        if (simStatePublisher != null){
            simStatePublisher.onComplete();
        }

        if (simStateDisposable != null){
            simStateDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null){
            // The WiFi receiver is dropped on every pause. The SIM receiver is kept while
            // SlotUtils reports the service running, so SIM changes still reach the slot pages,
            // and onDestroy releases it later.
            getActivity().unregisterReceiver(mWifiReceiver);
            if (!SlotUtils.isServiceRunning()){
                getActivity().unregisterReceiver(mSimStateReceiver);
                mSimReceiverRegistered = false;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null){
            // One filter serves both receivers, so each of them gets the WiFi, SIM and
            // airplane-mode actions.
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction("android.intent.action.SIM_STATE_CHANGED");
            filter.addAction("android.intent.action.AIRPLANE_MODE");
            getActivity().registerReceiver(mWifiReceiver,filter);
            // Skips registration when the SIM receiver was left registered across the last pause.
            if (!mSimReceiverRegistered){
                getActivity().registerReceiver(mSimStateReceiver,filter);
                mSimReceiverRegistered = true;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first because it creates the SIM receiver that onResume registers,
        // while initListener needs the views that initView found.
        initData();
        initListener();

    }

    private void initData() {
        // A new list on each view creation; the bus observer then fills it in place.
        mCellInitData = new ArrayList<>();
        if (mSimStateReceiver == null) {
            mSimStateReceiver = new SimStateReceive();
        }

        final String[] permission = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // When any of the three permissions is missing, an explanation dialog is shown only while
        // the PERMISSION_SHOWN key is absent. Granting or cancelling stores the key, but a denial
        // sends the user to app settings without storing it, so the dialog appears again next
        // time.
        if (!XXPermissions.isGranted(getActivity(), permission)) {
            if (!PreferenceUtil.contains("PERMISSION_SHOWN")) {
                PermissionUtils.showPermissionDialog(getActivity(),
                        "以下功能需要申请定位信息和手机信息权限\n" +
                        "1、实时显示当前位置、打卡、轨迹记录等功能\n" +
                        "2、实时显示运营商、基站、信号强度信息",  new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.with(CellularFragment.this)
                                        .permission(permission)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                PreferenceUtil.put("PERMISSION_SHOWN", "");
                                                checkMiUiReadPhonePermission();
                                            }
                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                PermissionUtils.toAppSetting(getActivity());
                                            }
                                        });
                            }
                            @Override
                            public void onCancel() {
                                PreferenceUtil.put("PERMISSION_SHOWN", "");
                            }
                        });
            }
        } else {
            // All three permissions are already granted here; the two phone and coarse-location
            // permissions are requested again, and a partial grant or a denial falls through to
            // showPermissionDialog.
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @SuppressLint("MissingPermission")
                        @RequiresApi(api = 26)
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all){
                                showPermissionDialog();
                            }else {
                                checkMiUiReadPhonePermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            showPermissionDialog();
                        }
                    });
        }

    }


    private void initListener() {
        // A limit of 4 keeps all five pages alive, so findSlot1Fragment and findSlot2Fragment can
        // still find the slot pages when they are off screen.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(),
                this.getLifecycle()) {
            @Override
            public int getItemCount() {
                // Must match the cases in createFragment; positions 0 and 1 are the SIM slot pages
                // that the "f0" and "f1" tag lookups rely on.
                return 5;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Return a NEW fragment instance in createFragment(int)
                switch (position) {
                    case 0: {
                        return SlotFragment.newInstance(0);
                    }
                    case 1: {
                        return SlotFragment.newInstance(1);
                    }
                    case 2: {
                        return WifiFragment.newInstance("", "");
                    }
                    case 3: {
                        return LocationFragment.newInstance();
                    }
                    case 4: {
                        return DeviceFragment.newInstance("", "");
                    }
                }
                // Reached only for a position outside 0 to 4.
                return new Fragment();
            }
        });
        // Swipes go through setCurrentPage so the tabs follow the pager; setCurrentPage only calls
        // setCurrentItem when the item differs, which stops the two from calling each other in a
        // loop.
        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurrentPage(position);
            }
        });

        // Only the WiFi action updates mWifiEnable; SIM and airplane broadcasts just repaint the
        // WiFi tab using the last known value.
        mWifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action =  intent.getAction();
                if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)){
                    WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
                    mWifiEnable = wifiManager.isWifiEnabled();
                }
                CellularFragment fragment = CellularFragment.this;
                // On the WiFi page the tab stays checked; on any other page its selected flag is
                // set when WiFi is off.
                if (fragment.curPos == 2){
                    fragment.mRbWifi.setChecked(fragment.curPos == 2);
                }else {
                    fragment.mRbWifi.setSelected(!fragment.mWifiEnable);
                }

            }
        };

        // Opens on the SIM 2 page only when slot 0 is not ready and slot 1 is. For example, a
        // phone with only its second SIM ready starts on page 1; every other combination,
        // including both ready, starts on page 0.
        if (!SlotUtils.getInstance().isSimCardReady(0)
                && SlotUtils.getInstance().isSimCardReady(1)){
            setCurrentPage(1);
        }else {
            setCurrentPage(0);
        }
        mRbSim1.setOnClickListener(this);
        mRbSim2.setOnClickListener(this);
        mRbWifi.setOnClickListener(this);
        mRbGps.setOnClickListener(this);
        mRbPhone.setOnClickListener(this);

        mLlCellularMode.setOnClickListener(this);
        // A status of "02" shows the scanning text and calls initService, which restarts the
        // service if it is already running. Any other value shows the not-opened text and stops
        // the service.
        mCellularModeStatusObserver = s -> {
            if (TextUtils.equals("02", s)) {
                mTvCellularModeStatus.setText(R.string.cellular_ing);
                mLlCellularMode.setSelected(true);
                initService();
            } else {
                mTvCellularModeStatus.setText(R.string.un_opened);
                mLlCellularMode.setSelected(false);
                // Only "00" also clears the service's cellular-mode data before stopping; other
                // values stop it without clearing.
                if (TextUtils.equals("00", s)) {
                    if (mCellularService != null) {
                        mCellularService.clearCellularModeData();
                    }
                }
                stopService();
            }
        };
        // Non-empty input replaces the contents of the existing list rather than the list itself,
        // so the same list object is kept; empty input leaves an empty cache.
        mCellInitDataObserver = o -> {
            if (!CommonUtils.isListEmpty(o)) {
                Debug.log(TAG, "收到小区初始数据");
                if (mCellInitData != null) {
                    mCellInitData.clear();
                    mCellInitData.addAll(o);
                } else {
                    mCellInitData = o;
                }
            } else {
                if (mCellInitData == null) {
                    mCellInitData = new ArrayList<>();
                } else {
                    mCellInitData.clear();
                }
            }
        };
        // Registered with observeForever, which is why onDestroyView must remove both observers.
        LiveDataBus.get().with("cellular_mode_status", String.class).observeForever(mCellularModeStatusObserver);
        LiveDataBus.get().with("cellular_mode_cell_list_total", List.class).observeForever(mCellInitDataObserver);

        // A fresh subject is needed because onDestroyView completed the old one, and a completed
        // subject ignores onNext.
        simStatePublisher = PublishSubject.create();
        // throttleLast keeps only the last signal in each one-second window. For example, three
        // SIM broadcasts at 0.1 s, 0.4 s and 0.8 s cause one refresh at the end of that second.
        // Its timer runs on RxJava's computation scheduler, so the result is moved back to the
        // main thread before it touches the fragments.
        simStateDisposable = simStatePublisher.throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    Debug.log(TAG,"simStatePublisher subscribe " + System.currentTimeMillis());
                    // Either slot page may not exist yet, so each one is looked up and checked
                    // separately.
                    if (findSlot1Fragment() != null) {
                        findSlot1Fragment().simStateChange();
                    }
                    if (findSlot2Fragment() != null) {
                        findSlot2Fragment().simStateChange();
                    }
                });
    }

    /**
     * Restarts the service rather than reusing it: a running instance is stopped first, then
     * started in the foreground and bound. The connection arrives later through getConn's
     * onServiceConnected.
     */
    private void initService() {
        Debug.log(TAG, "CellularFragment");
        if (getActivity() == null) {
            return;
        }
        // Stored so that stopService and onDestroyView can stop the same component later.
        serviceIntent = new Intent(getActivity(), CellularService.class);
        if (SlotUtils.isServiceRunning()) {
            requireActivity().stopService(serviceIntent);
        }
        // startForegroundService exists only from API 26, so this path assumes that level.
        requireActivity().startForegroundService(serviceIntent);
        requireActivity().bindService(serviceIntent, getConn(), Context.BIND_AUTO_CREATE);
    }

    private void initView(View rootView) {
        mLlHead = rootView.findViewById(R.id.ll_head);
        mRbSim1 = rootView.findViewById(R.id.rb_sim1);
        mRbSim2 = rootView.findViewById(R.id.rb_sim2);
        mRbWifi = rootView.findViewById(R.id.rb_wifi);
        mRbGps = rootView.findViewById(R.id.rb_gps);
        mRbPhone = rootView.findViewById(R.id.rb_phone);
        mLlCellularMode = rootView.findViewById(R.id.ll_cellular_mode);
        mTvCellularModeStatus = rootView.findViewById(R.id.tv_scan_cellular_status);
        mViewpager = rootView.findViewById(R.id.viewpager);

        // Must run after mLlHead is found, because it changes that view's layout params.
        setTranslucentForWindow(getActivity());
    }


    private SlotFragment findSlot1Fragment() {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which defaults to the
        // position, so "f0" is the slot-0 page.
        if (getChildFragmentManager().findFragmentByTag("f0") != null) {
            return (SlotFragment) getChildFragmentManager().findFragmentByTag("f0");
        }
        return null;
    }

    private SlotFragment findSlot2Fragment() {
        if (getChildFragmentManager().findFragmentByTag("f1") != null) {
            return (SlotFragment) getChildFragmentManager().findFragmentByTag("f1");
        }
        return null;
    }


    /**
     * Records the page, moves the pager only if needed, then updates the tabs. The current tab is
     * checked; the SIM tabs are marked selected when their slot has no SIM, and the WiFi tab when
     * WiFi is off. For example, with curPos 2 and no SIM in slot 0, the SIM 1 tab is selected and
     * the WiFi tab is checked.
     */
    private void setCurrentPage(int i) {
        curPos = i;
        if (mViewpager.getCurrentItem() != curPos){
            mViewpager.setCurrentItem(curPos);
        }
        boolean sim1 = SlotUtils.getInstance().isSimCardExist(0);
        boolean sim2 = SlotUtils.getInstance().isSimCardExist(1);

        if (curPos ==0){
            mRbSim1.setChecked(curPos == 0);
        }else {
            mRbSim1.setSelected(!sim1);
        }

        if (curPos == 1){
            mRbSim2.setChecked(curPos == 1);
        }else {
            mRbSim2.setSelected(!sim2);
        }

        if (curPos ==2){
            mRbWifi.setChecked(curPos == 2);
        }else {
            mRbWifi.setSelected(!mWifiEnable);
        }

        // GPS and phone have no selected state; their checked state is simply set true on their
        // own page and false on every other page.
        mRbGps.setChecked(curPos ==3);
        mRbPhone.setChecked(curPos ==4);
    }

    @SuppressLint("ResourceAsColor")
    public void setTranslucentForWindow(final Activity activity) {
        // Moves the header below the status bar: the top margin equals the status bar height, and
        // the side margins are 15 dp each.
        int statusHeight = SizeUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams headLayParams = (LinearLayout.LayoutParams) mLlHead.getLayoutParams();
        headLayParams.setMargins(SizeUtil.dip2px(getActivity(),15),
                statusHeight, SizeUtil.dip2px(getActivity(),15), 0);
        mLlHead.setLayoutParams(headLayParams);
    }

    private void showPermissionDialog() {
        // On Huawei devices this returns without showing any dialog.
        if (OsUtils.isHuawei()){
            return;
        }
        DialogUtil.showCommonDialog(getActivity(),
                getString(R.string.prompt),
                "扫网功能需要读取手机信息",
                getString(R.string.dialog_open_battery_limit_text_2),
                getString(R.string.dialog_open_battery_limit_text_3),
                R.drawable.bg_blue_right_radius_10, new DialogUtil.OnConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Re-requests the two permissions; a partial grant or a denial opens the
                        // system permission page for both.
                        XXPermissions.with(CellularFragment.this)
                                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            XXPermissions.startPermissionActivity(CellularFragment.this,
                                                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        XXPermissions.startPermissionActivity(CellularFragment.this,
                                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Position 0 reads the slot-0 page and any other value reads the slot-1 page; returns null
     * when that page has not been created yet.
     */
    public CopyOnWriteArrayList<KeyValueBean> getTotalFloatList(int positon){
        if (positon ==0){
            if (findSlot1Fragment() != null) {
                return findSlot1Fragment().getTotalFloatList();
            }
        }else {
            if (findSlot2Fragment() != null) {
                return findSlot2Fragment().getTotalFloatList();
            }
        }
        return null;
    }

    private void stopService() {
        // Acts only when the service is running and initService has built an intent. Exceptions
        // are logged rather than thrown, for example when unbindService is called on a connection
        // that is not bound.
        if (SlotUtils.isServiceRunning() && serviceIntent != null) {
            try {
                requireActivity().unbindService(conn);
                requireActivity().stopService(serviceIntent);
                // Clearing both fields makes the next initService bind through a fresh connection,
                // and stops the "00" branch from reaching a stopped service.
                mCellularService=null;
                conn=null;
            } catch (Exception e) {
                Debug.log(TAG,"stopService："+e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tab clicks map to page indexes 0 to 4 in the same order as createFragment; the
        // cellular-mode row opens CellularModeActivity instead.
        switch (v.getId()){
            case R.id.rb_wifi:
                setCurrentPage(2);
                break;
            case R.id.rb_gps:
                setCurrentPage(3);
                break;
            case R.id.rb_phone:
                setCurrentPage(4);
                break;
            case R.id.rb_sim1:
                setCurrentPage(0);
                break;
            case R.id.rb_sim2:
                setCurrentPage(1);
                break;
            case R.id.ll_cellular_mode:
                CellularModeActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Registered with the shared filter, so it also fires for WiFi and airplane-mode broadcasts.
     * Each call logs the extras, repaints the tabs and signals the throttled subject.
     */
    public class SimStateReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            for (String key : bundle.keySet()) {
                if (bundle.get(key) != null) {
                    Debug.log("SimStateReceive", "key:" + key + ", calss：" +
                            bundle.get(key).getClass() + ", value:" + bundle.get(key));
                }
            }
            // Logs the "ss" extra, or "LOADED" when that extra is empty.
            Debug.log("SimStateReceive", "sim state changed",
                    !StringUtils.isEmptyString(bundle.getString("ss")) ? bundle.getString("ss") : "LOADED");
            // Reapplying the current page refreshes the SIM tabs' selected flags for a changed SIM
            // presence without moving the pager.
            setCurrentPage(curPos);

            // The slot pages are refreshed through the throttled subject rather than directly, so
            // bursts of broadcasts cause at most one refresh per second.
            simStatePublisher.onNext(Unit.INSTANCE);
        }
    }

}
