/*
 * Drives a cell-scan screen: the user sets target PCI, TAC, band, EARFCN and cell ID values,
 * starts and stops a timed scan, and sees every scanned cell ranked by how well it matches those
 * targets. Scan state travels as a status string on the LiveDataBus key cellular_mode_status: "00"
 * shows the idle screen, "02" runs the 10 ms clock and takes incoming SIM cell lists, and "01"
 * stops the clock and offers to continue. Incoming lists are merged into cellInfoList on an
 * executor thread by handleData, ranked by updateMatchCount and sorted by sortList before the
 * adapter refreshes on the main thread. Starting a scan creates a record through the view model,
 * and stopping or resetting with a record id updates it and uploads the ranked cells as match
 * records. Targets, ticks, the record id and the cell list are kept in PreferenceUtil so a
 * recreated screen restores them.
 */
package com.brarerio.android.znet.cellular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.util.NotificationUtils;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.slot.CellularService;
import com.brarerio.android.znet.util.CellularUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ThreadExecutor;
import com.brarerio.android.znet.util.ToastUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class CellularModeActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView floatButton;
    public TextView pciText;
    public TextView tacText;
    public TextView bandText;
    public TextView earfcnText;
    public TextView cellIdText;
    public TextView timingText;
    public TextClock digitalClock;
    public TextView resetButton;
    public TextView doCellularButton;
    public LinearLayout generalInfoLayout;
    public TextView totalTimeText;
    public TextView completeMatchCountText;
    public TextView partlyMatchCountText;
    public LinearLayout paramTypeLayout;
    public TextView typePciText;
    public TextView typeTacText;
    public TextView typeBandText;
    public TextView typeEarfcnText;
    public TextView typeCellIdText;
    public TextView typeGpsText;
    public TextView typeCellText;
    public RecyclerView cellListView;

    /**
     * Target values the user entered, compared against each scanned cell and persisted as JSON
     * under key_cellular_params_bean; both branches of initData set it before anything reads it.
     */
    public CellularModeCellBean cellBean;
    /**
     * Merged, ranked scan results shared with the adapter; it is written from the executor, io and
     * main threads, so the merge, ranking and sort write-back each lock on the list itself.
     */
    public List<CellGeneralInfo> cellInfoList;
    public CellularModeCellAdapter cellAdapter;

    private String mBrand;
    private String mSim1;
    private String mSim2;
    private String mHourStr;
    private String mMinStr;
    private String mSecStr;
    private String mSingleTimeStr;
    private String mTimesStr;

    /**
     * Scan status as last seen on the bus: "00" idle, "01" stopped, "02" running; initData and the
     * Do-scan click fall back to "00" when it is empty.
     */
    private String mCellularModeStatus = "00";
    /**
     * Id of the server record for the current scan, set when creation succeeds and cleared after a
     * successful update; while it is empty, updateCellularModeData logs and returns.
     */
    private String mCellularModeId;
    /**
     * Elapsed scan time in ticks of PERIOD ms; 100 ticks make one second, so 6543 ticks show as
     * 01:05.43.
     */
    public long countTicks = 0L;
    /**
     * Interval subscription for the running clock; startCountTime replaces it and stopCountTime
     * unsubscribes it.
     */
    private Subscription mCountClock;
    /**
     * Milliseconds per clock tick; tick counts are multiplied by it to get milliseconds.
     */
    public static final long PERIOD = 10L;
    /**
     * Ticks per second: 100 ticks of 10 ms make 1 s.
     */
    public static final long SECOND_UNIT = 100L;

    private CellularModeViewModel mViewModel;
    /**
     * Pending background sort; disposed when a newer sort starts, so only the latest snapshot is
     * written back.
     */
    private Disposable mSortDisposable;

    /**
     * These three are registered with observeForever, so they are not bound to the lifecycle and
     * are removed by hand in onDestroy.
     */
    private Observer<String> mCellularModeStatusObserver;
    private Observer<List> mSim1CellListObserver;
    private Observer<List> mSim2CellListObserver;

    /**
     * Registered cell most recently seen on SIM index 0, and below on SIM index 1; passed to the
     * adapter and used to set the upload flag of each cell.
     */
    private CellGeneralInfo mSim1ServiceCell;
    private CellGeneralInfo mSim2ServiceCell;

    /**
     * Opens this screen on top of the given activity.
     */
    public static void start (Activity context) {
        Intent intent = new Intent(context, CellularModeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lets the permission dialog listener reach the private backToHome.
     */
    public static void backToHomeOf(CellularModeActivity activity) {
        activity.backToHome();
    }

    /**
     * initData must run before initListener, because initListener attaches the item click listener
     * to the adapter that initData creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cellular_mode);
        initView();
        initData();
        initListener();
    }

    /**
     * Unregisters the forever observers so the bus no longer calls into this activity, re-posts
     * "01" for any status other than "00" or "02", and stops the clock so its ticks no longer
     * touch the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.get().with("cellular_mode_status", String.class).removeObserver(mCellularModeStatusObserver);
        LiveDataBus.get().with("cellular_mode_cell_list_sim1", List.class).removeObserver(mSim1CellListObserver);
        LiveDataBus.get().with("cellular_mode_cell_list_sim2", List.class).removeObserver(mSim2CellListObserver);
        if (!TextUtils.equals("02", mCellularModeStatus) &&
                !TextUtils.equals("00", mCellularModeStatus)) {
            LiveDataBus.get().with("cellular_mode_status").postValue("01");
        }
        stopCountTime();
    }

    /**
     * For a running or stopped scan the clock is rebuilt: ticks are recomputed from the stored
     * start time (a start 65,430 ms ago gives 6543 ticks), a running scan restarts the clock, and
     * the label is refreshed. Match notifications and vibration are cleared on every resume.
     */
    @Override
    public void onResume() {
        if (TextUtils.equals("02", mCellularModeStatus) ||
                TextUtils.equals("01", mCellularModeStatus)) {
            long startCountTime = PreferenceUtil.getLong("key_cellular_mode_start_time", 0L);
            long nowTime = System.currentTimeMillis();
            if (startCountTime > 0) {
                countTicks = (nowTime - startCountTime) / PERIOD;
            }
            if (TextUtils.equals("02", mCellularModeStatus)) {
                startCountTime();
            }
            long countMills = PreferenceUtil.getLong("key_cellular_mode_count_mills", 0L);
            // A stopped scan's saved count replaces the recomputed one, so time after the stop is
            // not counted; a saved count of 0 leaves the recomputed value.
            if (TextUtils.equals("01", mCellularModeStatus) && countMills > 0L) {
                countTicks = countMills;
            }
            setCountTimeText();
        }
        super.onResume();
        clearMatchNotification();
    }

    /**
     * While a scan is running or stopped, a copy of the result list is cached as JSON for initData
     * to restore; at idle the cache is dropped. A ConcurrentModificationException during the copy
     * is logged and that save is skipped.
     */
    @Override
    public void onPause() {
        try {
            if (TextUtils.equals("02", mCellularModeStatus) ||
                    TextUtils.equals("01", mCellularModeStatus)) {
                if (!CommonUtils.isListEmpty(cellInfoList)) {
                    List<CellGeneralInfo> saveCellList = new ArrayList<>(cellInfoList);
                    PreferenceUtil.put("key_cellular_mode_cache_all_data", new Gson().toJson(saveCellList));
                }
            } else {
                PreferenceUtil.remove("key_cellular_mode_cache_all_data");
            }
        } catch (final ConcurrentModificationException e) {
            Debug.log(TAG, e.getMessage());
        }
        super.onPause();
    }

    /**
     * Binds every view field; it must run before initData, which writes into these views.
     */
    private void initView() {
        backButton = findViewById(R.id.iv_back);
        floatButton = findViewById(R.id.tv_float);
        pciText = findViewById(R.id.tv_pci);
        tacText = findViewById(R.id.tv_tac);
        bandText = findViewById(R.id.tv_band);
        earfcnText = findViewById(R.id.tv_earfcn);
        cellIdText = findViewById(R.id.tv_cell_id);
        timingText = findViewById(R.id.tv_timing);
        digitalClock = findViewById(R.id.digital_clock);
        resetButton = findViewById(R.id.tv_reset);
        doCellularButton = findViewById(R.id.tv_do_cellular);

        generalInfoLayout = findViewById(R.id.ll_cellular_general_info);
        totalTimeText = findViewById(R.id.tv_total_time);
        completeMatchCountText = findViewById(R.id.tv_complete_match_count);
        partlyMatchCountText = findViewById(R.id.tv_partly_match_count);
        paramTypeLayout = findViewById(R.id.ll_cellular_param_type);
        typePciText = findViewById(R.id.tv_type_pci);
        typeTacText = findViewById(R.id.tv_type_tac);
        typeBandText = findViewById(R.id.tv_type_band);
        typeEarfcnText = findViewById(R.id.tv_type_earfcn);
        typeCellIdText = findViewById(R.id.tv_type_cell_id);
        typeGpsText = findViewById(R.id.tv_type_gps);
        typeCellText = findViewById(R.id.tv_type_cell);
        cellListView = findViewById(R.id.rv_cell_list);
    }

    /**
     * Loads brand, SIM numbers and labels, then either restores a running or stopped scan from
     * preferences or starts from empty targets. It then sets the view states, seeds the list from
     * the SIM buses and builds the adapter over cellInfoList.
     */
    private void initData() {
        mBrand = Build.BRAND;
        mSim1 = (String) PreferenceUtil.get("key_sim_1_phone_number", "");
        mSim2 = (String) PreferenceUtil.get("key_sim_2_phone_number", "");
        // A stored "-" is treated as no number, so the requests send an empty string for that SIM.
        if (TextUtils.equals("-", mSim1)) {
            mSim1 = "";
        }
        if (TextUtils.equals("-", mSim2)) {
            mSim2 = "";
        }
        mViewModel = new ViewModelProvider(this).get(CellularModeViewModel.class);
        addBaseObserver(mViewModel);
        mHourStr = getResources().getString(R.string.cellular_count_time_h);
        mMinStr = getResources().getString(R.string.cellular_count_time_min);
        mSecStr = getResources().getString(R.string.cellular_count_time_sec);
        mSingleTimeStr = getResources().getString(R.string.single_time);
        mTimesStr = getResources().getString(R.string.times);
        digitalClock.setFormat24Hour(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hms"));
        // The status comes from the bus's last value, so a scan started earlier in the process is
        // picked up; null or empty means idle.
        mCellularModeStatus = (String) LiveDataBus.get().with("cellular_mode_status").getValue();
        if (StringUtils.isEmptyString(mCellularModeStatus)) {
            mCellularModeStatus = "00";
        }
        // Copy-on-write, so iterators such as the adapter's see a snapshot while the executor and
        // sort threads write.
        cellInfoList = new CopyOnWriteArrayList<> ();
        if (TextUtils.equals("02", mCellularModeStatus) ||
                TextUtils.equals("01", mCellularModeStatus)) {
            // Restores the targets first, because the ranking and the adapter below read cellBean.
            setCacheParams();
            long startCountTime = PreferenceUtil.getLong("key_cellular_mode_start_time", 0L);
            long nowTime = System.currentTimeMillis();
            if (startCountTime > 0L) {
                countTicks = (nowTime - startCountTime) / PERIOD;
            }
            if (TextUtils.equals("02", mCellularModeStatus)) {
                startCountTime();
            }
            long countMills = PreferenceUtil.getLong("key_cellular_mode_count_mills", 0L);
            if (TextUtils.equals("01", mCellularModeStatus) && countMills > 0L) {
                countTicks = countMills;
            }
            setCountTimeText();
            // Restores the list onPause saved; cells merged later from the buses are matched
            // against these entries by PCI and SIM.
            String cacheAllDataJson = (String) PreferenceUtil.get("key_cellular_mode_cache_all_data", "");
            if (!StringUtils.isEmptyString(cacheAllDataJson)) {
                List<CellGeneralInfo> cacheCellList = new Gson().fromJson(cacheAllDataJson, new TypeToken<List<CellGeneralInfo>> () {}.getType());
                if (!CommonUtils.isListEmpty(cacheCellList)) {
                    cellInfoList.addAll(cacheCellList);
                }
            }
            // Id saved when creation succeeded, so stopping or resetting after a restart can still
            // update the record.
            mCellularModeId = (String) PreferenceUtil.get("key_create_cellular_mode_id", "");
        } else {
            // Idle start: an empty target bean, no stored targets or record id, and the empty bean
            // broadcast to other listeners.
            cellBean = new CellularModeCellBean();
            PreferenceUtil.remove("key_cellular_params_bean");
            PreferenceUtil.remove("key_create_cellular_mode_id");
            LiveDataBus.get().with("cellular_mode_set_bean").postValue(cellBean);
        }
        updateParamStatus();
        resetButton.setSelected(checkCanCellular());
        updateMatchCount();
        updateCellularVisibility();
        updateVisibleParamType();

        // Seeds the list with whatever both SIM buses hold, whatever the status. handleData merges
        // on the executor, so the adapter below may be built before the merge ends; sortList
        // refreshes it afterwards.
        List<CellGeneralInfo> initList = new ArrayList<> ();
        List<CellGeneralInfo> initSim1List = (List<CellGeneralInfo>) LiveDataBus.get().with("cellular_mode_cell_list_sim1").getValue();
        List<CellGeneralInfo> initSim2List = (List<CellGeneralInfo>) LiveDataBus.get().with("cellular_mode_cell_list_sim2").getValue();
        if (!CommonUtils.isListEmpty(initSim1List)) {
            initList.addAll(initSim1List);
        }
        if (!CommonUtils.isListEmpty(initSim2List)) {
            initList.addAll(initSim2List);
        }
        handleData(initList);

        // The service cells passed here are whatever handleData had set by this point; sortList
        // later pushes newer ones through updateSim1ServiceCell and updateSim2ServiceCell.
        cellAdapter = new CellularModeCellAdapter(this, cellInfoList, cellBean, mSim1ServiceCell, mSim2ServiceCell);
        CommonUtils.initVerticalRecycleView(this, cellListView);
        cellListView.setAdapter(cellAdapter);
        Debug.log(TAG, "notifyDataSetChanged1");
        cellAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the target bean from its stored JSON, falling back to an empty bean when nothing is
     * stored or parsing yields null, then fills the five target views and broadcasts the bean. The
     * reset paths call it after removing the stored JSON, which blanks the views.
     */
    private void setCacheParams() {
        String cacheParamsJson = (String) PreferenceUtil.get("key_cellular_params_bean", "");
        if (StringUtils.isEmptyString(cacheParamsJson)) {
            cellBean = new CellularModeCellBean();
        } else {
            cellBean = new Gson().fromJson(cacheParamsJson, new TypeToken<CellularModeCellBean> () {}.getType());
        }
        if (cellBean == null) {
            cellBean = new CellularModeCellBean();
        }
        pciText.setText(StringUtils.handleString(cellBean.pci));
        tacText.setText(StringUtils.handleString(cellBean.tac));
        bandText.setText(StringUtils.handleString(cellBean.band));
        earfcnText.setText(StringUtils.handleString(cellBean.earfcn));
        cellIdText.setText(StringUtils.handleString(cellBean.cellId));
        LiveDataBus.get().with("cellular_mode_set_bean").postValue(cellBean);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        floatButton.setOnClickListener(this);
        pciText.setOnClickListener(this);
        tacText.setOnClickListener(this);
        bandText.setOnClickListener(this);
        earfcnText.setOnClickListener(this);
        cellIdText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        doCellularButton.setOnClickListener(this);

        // The create result carries the new record id; it is stored so a recreated screen can
        // still update the record.
        mViewModel.getCreateCellularModeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                mCellularModeId = StringUtils.handleString(id);
                PreferenceUtil.put("key_create_cellular_mode_id", mCellularModeId);
            }
        });

        // A successful update closes the record, so the id is cleared and the next start creates a
        // new one.
        mViewModel.getUpdateCellularModeResult().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData stringResponseData) {
                if (stringResponseData.isSuccess()) {
                    mCellularModeId = "";
                    PreferenceUtil.remove("key_create_cellular_mode_id");
                }
            }
        });

        // Sets the button per status: "00" drops the saved tick count and shows the start label,
        // "01" keeps the saved count and shows the continue label, and "02" drops it and shows
        // stop. The clock is stopped for "00" and "01" only; startCellular and onResume start it
        // for "02".
        mCellularModeStatusObserver = new Observer<String>() {
            @Override
            public void onChanged(String status) {
                mCellularModeStatus = status;
                if (TextUtils.equals("00", status)) {
                    PreferenceUtil.remove("key_cellular_mode_count_mills");
                    doCellularButton.setSelected(false);
                    doCellularButton.setText(R.string.do_cellular);
                    stopCountTime();
                } else if (TextUtils.equals("01", status)) {
                    doCellularButton.setSelected(false);
                    doCellularButton.setText(R.string.continue_cellular);
                    stopCountTime();
                } else if (TextUtils.equals("02", status)) {
                    PreferenceUtil.remove("key_cellular_mode_count_mills");
                    doCellularButton.setSelected(true);
                    doCellularButton.setText(R.string.stop);
                }
                // Runs for every status, including values matching none of the branches, so the
                // target views and result panels follow it.
                updateParamStatus();
                updateCellularVisibility();
            }
        };
        LiveDataBus.get().with("cellular_mode_status", String.class).observeForever(mCellularModeStatusObserver);

        // Both SIM observers merge a list only while the status is "02"; updates in other states
        // are ignored, and empty lists are skipped.
        mSim1CellListObserver = new Observer<List>() {
            @Override
            public void onChanged(List o) {
                if (!TextUtils.equals("02", mCellularModeStatus)) {
                    return;
                }
                List<CellGeneralInfo> list = (List<CellGeneralInfo>) o;
                if (!CommonUtils.isListEmpty(list)) {
                    handleData(list);
                }
            }
        };
        mSim2CellListObserver = new Observer<List>() {
            @Override
            public void onChanged(List o) {
                if (!TextUtils.equals("02", mCellularModeStatus)) {
                    return;
                }
                List<CellGeneralInfo> list = (List<CellGeneralInfo>) o;
                if (!CommonUtils.isListEmpty(list)) {
                    handleData(list);
                }
            }
        };
        LiveDataBus.get().with("cellular_mode_cell_list_sim1", List.class).observeForever(mSim1CellListObserver);
        LiveDataBus.get().with("cellular_mode_cell_list_sim2", List.class).observeForever(mSim2CellListObserver);
        // Opens the map screen for a cell only when it has a GPS string; each identifier takes the
        // LTE field and falls back to the NR one, or "-" when neither has a value.
        cellAdapter.setOnItemClickListener((cellInfo, position) -> {
            if (StringUtils.isEmptyString(cellInfo.gps)) {
                ToastUtil.toastCenter(this, getResources().getString(R.string.gps_info_error));
            } else {
                String pci = "-";
                String tac = "-";
                String earfcn = "-";
                String eci = "-";
                // RSRP takes precedence over SS-RSRP
                int rsrp = CellularUtils.hasValue(cellInfo.ssRsrp) ? cellInfo.ssRsrp : 0;
                if (CellularUtils.hasValue(cellInfo.rsrp)) {
                    rsrp = cellInfo.rsrp;
                }
                if (CellularUtils.hasValue(cellInfo.pci)) {
                    pci = String.valueOf(cellInfo.pci);
                } else if (CellularUtils.hasValue(cellInfo.nPci)) {
                    pci = String.valueOf(cellInfo.nPci);
                }
                if (CellularUtils.hasValue(cellInfo.tac)) {
                    tac = String.valueOf(cellInfo.tac);
                } else if (CellularUtils.hasValue(cellInfo.nrTac)) {
                    tac = String.valueOf(cellInfo.nrTac);
                }
                String band = cellInfo.getBandString();
                if (CellularUtils.hasValue(cellInfo.earfcn)) {
                    earfcn = String.valueOf(cellInfo.earfcn);
                } else if (CellularUtils.hasValue(cellInfo.nrArfcn)) {
                    earfcn = String.valueOf(cellInfo.nrArfcn);
                }
                if (CellularUtils.hasValue(cellInfo.eci)) {
                    eci = String.valueOf(cellInfo.eci);
                } else if (CellularUtils.hasValue(cellInfo.nci)) {
                    eci = String.valueOf(cellInfo.nci);
                }
                String gps = cellInfo.gps;
                String time = cellInfo.time;
                ShowCellularModeGpsActivity.startActivity(this, time, gps, String.valueOf(rsrp), pci, tac, band, earfcn, eci);
            }
        });
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_float:
                startActivity(new Intent(this, TestCellularActivity.class));
                break;
            // Each target view opens the editor with its current text; the edited value comes back
            // through onActivityResult.
            case R.id.tv_pci:
                toSetValue("PCI", pciText.getText().toString().trim());
                break;
            case R.id.tv_tac:
                toSetValue("TAC", tacText.getText().toString().trim());
                break;
            case R.id.tv_band:
                toSetValue("BAND", bandText.getText().toString().trim());
                break;
            case R.id.tv_earfcn:
                toSetValue("EARFCN", earfcnText.getText().toString().trim());
                break;
            case R.id.tv_cell_id:
                toSetValue("CELL ID", cellIdText.getText().toString().trim());
                break;
            case R.id.tv_reset:
                // Reset does nothing until at least one target has a value.
                if (!checkCanCellular()) {
                    return;
                }
                DialogUtil.showCommonDialog(this, getString(R.string.prompt),
                        getString(R.string.reset_cellular_mode_hint), getString(R.string.later_to_do),
                        getString(R.string.do_confirm), 0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {}

                            @Override
                            public void onConfirm() {
                                // Without a record id the reset is purely local; with one, the
                                // record is updated and the cells uploaded first, and the same
                                // local reset runs only when that succeeds.
                                if (StringUtils.isEmptyString(mCellularModeId)) {
                                    LiveDataBus.get().with("cellular_mode_status").postValue("00");
                                    LiveDataBus.get().with("cellular_mode_show_float").postValue(false);
                                    PreferenceUtil.remove("key_cellular_mode_cache_all_data");
                                    cellInfoList.clear();
                                    clearMatchNotification();
                                    stopCountTime();
                                    countTicks = 0L;
                                    setCountTimeText();
                                    PreferenceUtil.remove("key_cellular_mode_start_time");
                                    PreferenceUtil.remove("key_cellular_params_bean");
                                    // Runs after the stored targets are removed, so it builds an
                                    // empty bean and blanks the five target views, which makes
                                    // checkCanCellular return false below.
                                    setCacheParams();
                                    updateVisibleParamType();
                                    cellAdapter.updateParamType(cellBean);
                                    resetButton.setSelected(checkCanCellular());
                                    Debug.log(TAG, "notifyDataSetChanged2");
                                    cellAdapter.notifyDataSetChanged();
                                } else {
                                    updateCellularModeData(new CommonCallback() {
                                        @Override
                                        public void onError(String errorInfo) {
                                            Debug.log(TAG, "扫网匹配失败0：" + errorInfo);
                                        }

                                        @Override
                                        public void onSuccess(Object obj) {
                                            LiveDataBus.get().with("cellular_mode_status").postValue("00");
                                            LiveDataBus.get().with("cellular_mode_show_float").postValue(false);
                                            cellInfoList.clear();
                                            PreferenceUtil.remove("key_cellular_mode_cache_all_data");
                                            clearMatchNotification();
                                            stopCountTime();
                                            countTicks = 0L;
                                            setCountTimeText();
                                            PreferenceUtil.remove("key_cellular_mode_start_time");
                                            PreferenceUtil.remove("key_cellular_params_bean");
                                            setCacheParams();
                                            updateVisibleParamType();
                                            cellAdapter.updateParamType(cellBean);
                                            resetButton.setSelected(checkCanCellular());
                                            Debug.log(TAG, "notifyDataSetChanged3");
                                            cellAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        });
                break;
            case R.id.tv_do_cellular:
                // Starting or stopping needs at least one target value.
                if (!checkCanCellular()) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.please_set_cellular_params));
                    return;
                }
                if (StringUtils.isEmptyString(mCellularModeStatus)) {
                    mCellularModeStatus = "00";
                }
                // Only starting from "00" or continuing from "01" needs notification permission;
                // stopping a running scan goes straight to startCellular.
                if (TextUtils.equals("00", mCellularModeStatus) ||
                        TextUtils.equals("01", mCellularModeStatus)) {
                    if (!NotificationUtils.isNotificationEnabled(this)) {
                        new AlertDialog.Builder(this)
                                .setMessage(getString(R.string.cellular_mode_notification_authorization))
                                .setPositiveButton(getString(R.string.to_authorize), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        NotificationUtils.enableNotification(CellularModeActivity.this);
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {}
                        }).show();
                        return;
                    }
                }
                startCellular();
                break;
            default:
                break;
        }
    }

    /**
     * Acts on the current status: from "00" it creates a record, publishes the list and moves to
     * "02"; from "01" it creates a new record and first clears the ticks and results; from "02" it
     * updates the record, saves the tick count and moves to "01". Each change happens only in the
     * success callback, so a failed request leaves the status as it was.
     */
    private void startCellular() {
        if (TextUtils.equals("00", mCellularModeStatus)) {
            createCellularModeData(new CommonCallback() {
                @Override
                public void onError(String errorInfo) {
                    Debug.log(TAG, "开启扫网失败0：" + errorInfo);
                }

                @Override
                public void onSuccess(Object data) {
                    LiveDataBus.get().with("cellular_mode_cell_list_total").postValue(cellInfoList);
                    LiveDataBus.get().with("cellular_mode_status").postValue("02");
                    startCountTime();
                }
            });
        } else if (TextUtils.equals("01", mCellularModeStatus)) {
            createCellularModeData(new CommonCallback() {
                @Override
                public void onError(String errorInfo) {
                    Debug.log(TAG, "开启扫网失败1：" + errorInfo);
                }

                @Override
                public void onSuccess(Object data) {
                    // Continuing starts a fresh count and an empty list under the new record, so
                    // results of the earlier run are not mixed in.
                    countTicks = 0L;
                    cellInfoList.clear();
                    cellAdapter.notifyDataSetChanged();
                    LiveDataBus.get().with("cellular_mode_cell_list_total").postValue(cellInfoList);
                    startCountTime();
                    LiveDataBus.get().with("cellular_mode_status").postValue("02");
                }
            });
        } else if (TextUtils.equals("02", mCellularModeStatus)) {
            updateCellularModeData(new CommonCallback() {
                @Override
                public void onError(String errorInfo) {
                    Debug.log(TAG, "扫网匹配失败0：" + errorInfo);
                }

                @Override
                public void onSuccess(Object data) {
                    // Saved so onResume and initData show the time at the stop instead of
                    // recomputing it from the start time.
                    PreferenceUtil.put("key_cellular_mode_count_mills", countTicks);
                    stopCountTime();
                    LiveDataBus.get().with("cellular_mode_status").postValue("01");
                }
            });
        }
    }

    /**
     * Cancels any running clock first, so only one ticks at a time. Ticks are observed on the main
     * thread, so countTicks and the timing views change only there. Ticks dropped under
     * backpressure are not counted, and onResume and initData rebuild the count from the stored
     * start time.
     */
    private void startCountTime() {
        if (mCountClock != null && !mCountClock.isUnsubscribed()) {
            mCountClock.unsubscribe();
        }
        mCountClock = Observable.interval(PERIOD, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.trampoline())
                .onBackpressureDrop()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "计时器停止：" + e.toString());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        countTicks++;
                        // stop the scan after 12 hours
                        if (countTicks / SECOND_UNIT > 43200L) {
                            // 43200 s is 4,320,000 ticks. The stop goes through startCellular so
                            // the record is updated. The clock stops first so that the update
                            // is requested only once.
                            stopCountTime();
                            startCellular();
                            return;
                        }
                        setCountTimeText();
                    }
                });
    }

    private void stopCountTime() {
        if (mCountClock != null && !mCountClock.isUnsubscribed()) {
            mCountClock.unsubscribe();
        }
    }

    /**
     * Cancels the notification whose id is the target PCI as a number (target "123" cancels id
     * 123) and stops the service's vibration; with no PCI target only the vibration is stopped.
     */
    private void clearMatchNotification() {
        if (cellBean != null && !StringUtils.isEmptyString(cellBean.pci)) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.parseInt(cellBean.pci));
        }
        CellularService.cancelVibrate();
    }

    /**
     * Ranks every cell against the targets: a total match gets rangeLevel 3, a partial match 2 and
     * anything else 1, which sortList and the upload type use. The counts are written on the UI
     * thread because handleData calls this from the executor. A count of 0 or 1 takes the single
     * label and 2 or more the plural one.
     */
    private void updateMatchCount() {
        int totalMatch = 0;
        int partlyMatch = 0;
        // Same lock as handleData and sortList, so ranking does not interleave with merging or the
        // sort write-back.
        synchronized (cellInfoList) {
            for (int i = 0; i < cellInfoList.size(); i++) {
                CellGeneralInfo cellInfo = cellInfoList.get(i);
                if (cellInfo.toTotalCompare(cellBean.pci, cellBean.tac, cellBean.band, cellBean.earfcn, cellBean.cellId)) {
                    totalMatch++;
                    cellInfo.rangeLevel = 3;
                    cellInfoList.set(i, cellInfo);
                } else if (cellInfo.toPartlyCompare(cellBean.pci, cellBean.tac, cellBean.band, cellBean.earfcn, cellBean.cellId)) {
                    partlyMatch++;
                    cellInfo.rangeLevel = 2;
                    cellInfoList.set(i, cellInfo);
                } else {
                    cellInfo.rangeLevel = 1;
                    cellInfoList.set(i, cellInfo);
                }
            }
        }
        int finalTotalMatch = totalMatch;
        int finalPartlyMatch = partlyMatch;
        runOnUiThread(() -> {
            String totalMatchStr = String.valueOf(finalTotalMatch) + (finalTotalMatch > 1 ? mTimesStr : mSingleTimeStr);
            completeMatchCountText.setText(totalMatchStr);
            String partlyMatchStr = String.valueOf(finalPartlyMatch) + (finalPartlyMatch > 1 ? mTimesStr : mSingleTimeStr);
            partlyMatchCountText.setText(partlyMatchStr);
        });
    }

    /**
     * Writes one edited target into its view and the bean; an unknown type is stored as PCI. The
     * bean is then persisted and broadcast on cellular_mode_set_bean.
     */
    private void setResultData(String type, String data) {
        if (TextUtils.equals("PCI", type)) {
            pciText.setText(data);
            cellBean.pci = data;
        } else if (TextUtils.equals("TAC", type)) {
            tacText.setText(data);
            cellBean.tac = data;
        } else if (TextUtils.equals("BAND", type)) {
            bandText.setText(data);
            cellBean.band = data;
        } else if (TextUtils.equals("EARFCN", type)) {
            earfcnText.setText(data);
            cellBean.earfcn = data;
        } else if (TextUtils.equals("CELL ID", type)) {
            cellIdText.setText(data);
            cellBean.cellId = data;
        } else {
            pciText.setText(data);
            cellBean.pci = data;
        }
        Debug.log(TAG, "notifyDataSetChanged5");
        cellAdapter.notifyDataSetChanged();
        PreferenceUtil.put("key_cellular_params_bean", new Gson().toJson(cellBean));
        LiveDataBus.get().with("cellular_mode_set_bean").postValue(cellBean);
    }

    /**
     * Shows a type label only for each target that has a value; with no bean nothing changes.
     */
    private void updateVisibleParamType() {
        if (cellBean == null) {
            return;
        }
        if (StringUtils.isEmptyString(cellBean.pci)) {
            typePciText.setVisibility(View.GONE);
        } else {
            typePciText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmptyString(cellBean.tac)) {
            typeTacText.setVisibility(View.GONE);
        } else {
            typeTacText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmptyString(cellBean.band)) {
            typeBandText.setVisibility(View.GONE);
        } else {
            typeBandText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmptyString(cellBean.earfcn)) {
            typeEarfcnText.setVisibility(View.GONE);
        } else {
            typeEarfcnText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmptyString(cellBean.cellId)) {
            typeCellIdText.setVisibility(View.GONE);
        } else {
            typeCellIdText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Targets can be edited only when the status is not "02", that is while idle or stopped.
     */
    private void updateParamStatus() {
        if (TextUtils.equals("02", mCellularModeStatus)) {
            pciText.setEnabled(false);
            tacText.setEnabled(false);
            bandText.setEnabled(false);
            earfcnText.setEnabled(false);
            cellIdText.setEnabled(false);
        } else {
            pciText.setEnabled(true);
            tacText.setEnabled(true);
            bandText.setEnabled(true);
            earfcnText.setEnabled(true);
            cellIdText.setEnabled(true);
        }
    }

    /**
     * Result panels stay hidden while idle and are shown for any other status.
     */
    private void updateCellularVisibility() {
        if (TextUtils.equals("00", mCellularModeStatus)) {
            generalInfoLayout.setVisibility(View.GONE);
            paramTypeLayout.setVisibility(View.GONE);
            cellListView.setVisibility(View.GONE);
        } else {
            generalInfoLayout.setVisibility(View.VISIBLE);
            paramTypeLayout.setVisibility(View.VISIBLE);
            cellListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the displayed texts rather than the bean, so it reflects whatever setCacheParams or
     * setResultData last wrote; true when any of the five is non-empty.
     */
    private boolean checkCanCellular() {
        String pci = pciText.getText().toString().trim();
        String tac = tacText.getText().toString().trim();
        String band = bandText.getText().toString().trim();
        String earfcn = earfcnText.getText().toString().trim();
        String cellId = cellIdText.getText().toString().trim();
        return !StringUtils.isEmptyString(pci) || !StringUtils.isEmptyString(tac) ||
                !StringUtils.isEmptyString(band) || !StringUtils.isEmptyString(earfcn) ||
                !StringUtils.isEmptyString(cellId);
    }

    private void toSetValue(String type, String value) {
        // CELLULAR_TYPE_VALUE is the request code checked in onActivityResult.
        EditCellularValueActivity.start(this, RequestCode.CELLULAR_TYPE_VALUE, type, value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit result updates the target, the labels, the ranking and then the adapter, in that
        // order, because the ranking reads the new bean.
        if (RequestCode.CELLULAR_TYPE_VALUE == requestCode && RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            String type = data.getStringExtra("cellular_value_type");
            if (StringUtils.isEmptyString(type)) {
                // An edit result without a type is applied to PCI.
                type = "PCI";
            }
            String value = StringUtils.handleString(data.getStringExtra("cellular_value"));
            setResultData(type, value);
            updateVisibleParamType();
            updateMatchCount();
            cellAdapter.updateParamType(cellBean);
            Debug.log(TAG, "notifyDataSetChanged4");
            cellAdapter.notifyDataSetChanged();
            resetButton.setSelected(checkCanCellular());
        } else {
            // A return with request code REQUEST_NOTIFICATION proceeds with startCellular once notifications are
            // enabled.
            if (RequestCode.REQUEST_NOTIFICATION == requestCode && NotificationUtils.isNotificationEnabled(this)) {
                startCellular();
            }
        }
    }

    /**
     * Merges a SIM cell list into cellInfoList on the executor thread. A cell with the same PCI on
     * the same SIM as an entry takes over that entry's latestMatchTime and, only when registered,
     * replaces it with the saved GPS attached; an unregistered duplicate is dropped. A new cell is
     * added unless both pci and nPci are zero. Registered cells become the service cell of SIM 0
     * or 1, and the list is then ranked and sorted.
     */
    private void handleData(List<CellGeneralInfo> list) {
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                synchronized (cellInfoList) {
                    for (int i = 0; i < list.size(); i++) {
                        boolean hasSameOld = false;
                        CellGeneralInfo newCell = list.get(i);
                        for (int j = 0; j < cellInfoList.size(); j++) {
                            //相同PCI判断
                            if (CellularUtils.comparePci(newCell, cellInfoList.get(j)) &&
                                    newCell.sim == cellInfoList.get(j).sim) {
                                hasSameOld = true;
                                // The inherited time is copied before the registered check, so it
                                // is kept only when the replacement happens.
                                newCell.latestMatchTime = StringUtils.handleString(cellInfoList.get(j).latestMatchTime);
                                if (newCell.isRegistered) {
                                    newCell.gps = ZNetLocationManager.getInstance().getSaveGps();
                                    cellInfoList.set(j, newCell);
                                }
                                break;
                            }
                        }
                        if (!hasSameOld) {
                            //排除无效PCI
                            if (newCell.pci != 0 || newCell.nPci != 0L) {
                                cellInfoList.add(newCell);
                            }
                        }
                        if (newCell.isRegistered) {
                            if (newCell.sim == 0) {
                                mSim1ServiceCell = newCell;
                            } else if (newCell.sim == 1) {
                                mSim2ServiceCell = newCell;
                            }
                        }
                    }
                    updateMatchCount();
                    sortList();
                }
            }
        });
    }

    /**
     * Sorts a snapshot on an io thread, higher rangeLevel first and then later time first; levels
     * 1, 3, 2 come out as 3, 2, 1. A newer call disposes a pending sort. The sorted copy replaces
     * the list contents under its lock, and then the adapter gets the service cells and a refresh
     * on the main thread.
     */
    private synchronized void sortList() {
        List<CellGeneralInfo> sortList = new ArrayList<>(cellInfoList);
        if (mSortDisposable != null) {
            mSortDisposable.dispose();
        }
        mSortDisposable = Completable.fromAction(() -> {
            Collections.sort(sortList, (o1, o2) -> {
                int rangeCompare = Integer.compare(o2.rangeLevel, o1.rangeLevel);
                if (rangeCompare != 0) {
                    return rangeCompare;
                }
                final long time1 = parseTimeSafe(o1.time);
                final long time2 = parseTimeSafe(o2.time);
                return Long.compare(time2, time1);
            });
            synchronized (cellInfoList) {
                cellInfoList.clear();
                cellInfoList.addAll(sortList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            // The null check covers a sort that finishes before initData has
                            // created the adapter, since the seeding merge is queued first.
                            if (cellAdapter != null) {
                                cellAdapter.updateSim1ServiceCell(mSim1ServiceCell);
                                cellAdapter.updateSim2ServiceCell(mSim2ServiceCell);
                                cellAdapter.notifyDataSetChanged();
                                Debug.log(TAG, "Data sorted and updated");
                            }
                        },
                        error -> {
                            Debug.log(TAG, "Sort error: " + error.getMessage());
                        }
                );
    }

    /**
     * One formatter per thread, because SimpleDateFormat keeps parse state and the comparator runs
     * on io threads.
     */
    private static final ThreadLocal<DateFormat> threadSafeDateFormat =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    /**
     * A time that fails to parse maps to Long.MIN_VALUE, so with the newest-first order it sorts
     * after every valid time of the same level.
     */
    private long parseTimeSafe(String timeStr) {
        try {
            return threadSafeDateFormat.get().parse(timeStr).getTime();
        } catch (ParseException e) {
            Debug.log(TAG, "Invalid time format: " + timeStr);
            return Long.MIN_VALUE;
        }
    }

    /**
     * Formats milliseconds coarsely: from one hour up, hours and minutes only (3,725,000 ms gives
     * 1 with the hour label and 2 with the minute label, dropping the 5 seconds); under an hour,
     * minutes and seconds; under a minute, seconds alone.
     */
    private String getTotalTimeStr(long time) {
        long circleTime = time / 3600000L;
        long otherTime = time - (3600000L * circleTime);
        long minute = otherTime / 60000L;
        long second = (otherTime - (60000L * minute)) / 1000L;
        String total;
        if (circleTime > 0L) {
            total = circleTime + mHourStr + minute + mMinStr;
        } else if (minute > 0L) {
            total = minute + mMinStr + second + mSecStr;
        } else {
            total = second + mSecStr;
        }
        return total;
    }

    /**
     * Shows ticks as mm:ss plus two digits of hundredths: 6543 ticks give minute 1, second 5 and
     * remainder 43, i.e. 01:05.43. The remainder lies from 0 to 99, so the padded string always
     * has two characters and substring keeps it whole. The summary text uses ticks times 10 ms.
     */
    private void setCountTimeText() {
        long minute = countTicks / (SECOND_UNIT * 60);
        long second = (countTicks - (SECOND_UNIT * 60 * minute)) / SECOND_UNIT;
        long millSecond = (countTicks - (SECOND_UNIT * 60 * minute) - (SECOND_UNIT * second)) % SECOND_UNIT;
        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);
        String millSecondStr = String.valueOf(Math.abs(millSecond));
        String countTimeText = (minute < 10L ? ("0" + minuteStr) : minuteStr) +
                ":" + (second < 10L ? ("0" + secondStr) : secondStr) + "." +
                (millSecond < 10L ? ("0" + millSecondStr) : millSecondStr).substring(0, 2);
        timingText.setText(countTimeText);
        String totalTimeStr = getTotalTimeStr(countTicks * PERIOD);
        totalTimeText.setText(totalTimeStr);
    }

    /**
     * Sends the user to the launcher home screen; this activity stays in its task.
     */
    private void backToHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Creates the server record with the current time as start, the saved location, the targets,
     * the device brand and SIM numbers; the new id comes back through getCreateCellularModeResult.
     */
    private void createCellularModeData(CommonCallback callback) {
        long startTime = System.currentTimeMillis();
        String currentTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        String startTimeStr = startTime > 0L ? TimeUtil.getDateWithFormat(startTime, "yyyy-MM-dd HH:mm:ss") : currentTime;
        mViewModel.createCellularMode(startTime, startTimeStr,
                ZNetLocationManager.getInstance().getSaveCountry(), ZNetLocationManager.getInstance().getSaveProvince(), ZNetLocationManager.getInstance().getSaveCity(),
                ZNetLocationManager.getInstance().getSaveDistrict(), ZNetLocationManager.getInstance().getLatitude(),
                ZNetLocationManager.getInstance().getLongitude(), StringUtils.handleString(cellBean.pci), StringUtils.handleString(cellBean.tac),
                StringUtils.handleString(cellBean.earfcn), StringUtils.handleString(cellBean.cellId), mBrand, mSim1, mSim2, callback);
    }

    /**
     * Closes the record with end time = stored start + ticks × 10 ms; start S and 6543 ticks give
     * S + 65,430 ms, and a sum of 0 sends the current time. Without a record id it logs and
     * returns without calling the callback, so a caller's success steps do not run. On success the
     * ranked cells are uploaded before the caller's callback fires.
     */
    private void updateCellularModeData(CommonCallback callback) {
        if (StringUtils.isEmptyString(mCellularModeId)) {
            Debug.log(TAG, "id为空，忽略此次数据");
            return;
        }
        long startTime = PreferenceUtil.getLong("key_cellular_mode_start_time", 0L);
        long endTime = startTime + (countTicks * PERIOD);
        String currentTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        String endTimeStr = endTime > 0L ? TimeUtil.getDateWithFormat(endTime, "yyyy-MM-dd HH:mm:ss") :  currentTime;
        mViewModel.updateCellularMode(mCellularModeId, endTimeStr,
                ZNetLocationManager.getInstance().getSaveCountry(), ZNetLocationManager.getInstance().getSaveProvince(), ZNetLocationManager.getInstance().getSaveCity(),
                ZNetLocationManager.getInstance().getSaveDistrict(), ZNetLocationManager.getInstance().getLatitude(),
                ZNetLocationManager.getInstance().getLongitude(), StringUtils.handleString(cellBean.pci), StringUtils.handleString(cellBean.tac),
                StringUtils.handleString(cellBean.earfcn), StringUtils.handleString(cellBean.cellId), mBrand, mSim1, mSim2, new CommonCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        Debug.log(TAG, "更新扫网失败0：" + errorInfo);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // With an empty list no match records are sent and the else branch
                        // calls the callback directly.
                        if (!CommonUtils.isListEmpty(cellInfoList)) {
                            String timeZone = TimeZone.getDefault().getDisplayName(TimeZone.getDefault().useDaylightTime() && TimeZone.getDefault().inDaylightTime(new Date()), 5);
                            // A plain "GMT" name gets an explicit zero offset, so the zone always
                            // goes out with an offset.
                            if (TextUtils.equals(timeZone, "GMT")) {
                                timeZone = "GMT+0:00";
                            }
                            List<CellularModeUploadBean> uploadList = new ArrayList<> (cellInfoList.size());
                            for (int i = 0; i < cellInfoList.size(); i++) {
                                CellGeneralInfo cellInfo = cellInfoList.get(i);
                                CellularModeUploadBean uploadBean = new CellularModeUploadBean();
                                // All three times take the latest match time when the cell has
                                // one, otherwise its scan time.
                                uploadBean.createtime = StringUtils.isEmptyString(cellInfo.latestMatchTime) ? cellInfo.time : cellInfo.latestMatchTime;
                                uploadBean.updatetime = StringUtils.isEmptyString(cellInfo.latestMatchTime) ? cellInfo.time : cellInfo.latestMatchTime;
                                uploadBean.tztime = StringUtils.isEmptyString(cellInfo.latestMatchTime) ? cellInfo.time : cellInfo.latestMatchTime;
                                uploadBean.snid = mCellularModeId;
                                // The gps string is split as longitude,latitude: index 1 becomes
                                // lat and index 0 lng; a string without a comma leaves both unset.
                                if (!StringUtils.isEmptyString(cellInfo.gps) && cellInfo.gps.contains(",")) {
                                    uploadBean.lat = String.valueOf(cellInfo.gps.split(",")[1]);
                                    uploadBean.lng = String.valueOf(cellInfo.gps.split(",")[0]);
                                }
                                uploadBean.timeZone = timeZone;
                                // Each identifier takes the LTE field and falls back to the NR
                                // one; with neither, that bean field stays unset.
                                if (CellularUtils.hasValue(cellInfo.pci)) {
                                    uploadBean.pci = String.valueOf(cellInfo.pci);
                                } else if (CellularUtils.hasValue(cellInfo.nPci)) {
                                    uploadBean.pci = String.valueOf(cellInfo.nPci);
                                }
                                if (CellularUtils.hasValue(cellInfo.tac)) {
                                    uploadBean.tac = String.valueOf(cellInfo.tac);
                                } else if (CellularUtils.hasValue(cellInfo.nrTac)) {
                                    uploadBean.tac = String.valueOf(cellInfo.nrTac);
                                }
                                if (CellularUtils.hasValue(cellInfo.earfcn)) {
                                    uploadBean.earfcn = String.valueOf(cellInfo.earfcn);
                                } else if (CellularUtils.hasValue(cellInfo.nrArfcn)) {
                                    uploadBean.earfcn = String.valueOf(cellInfo.nrArfcn);
                                }
                                if (CellularUtils.hasValue(cellInfo.eci)) {
                                    uploadBean.cellid = String.valueOf(cellInfo.eci);
                                } else if (CellularUtils.hasValue(cellInfo.nci)) {
                                    uploadBean.cellid = String.valueOf(cellInfo.nci);
                                }
                                // Rank to type: level 3 becomes "01", level 2 "00", anything else
                                // "02".
                                if (cellInfo.rangeLevel == 3) {
                                    uploadBean.type = "01";
                                } else if (cellInfo.rangeLevel == 2) {
                                    uploadBean.type = "00";
                                } else {
                                    uploadBean.type = "02";
                                }
                                // The flag is "00" only for a registered cell whose PCI or NR PCI
                                // equals that of its SIM's service cell; when that SIM has no
                                // service cell, the cell's own registered flag decides. Any SIM
                                // value other than 0 is checked against the SIM 2 service cell.
                                String status = "00";
                                boolean isRegistered = cellInfo.isRegistered;
                                if (cellInfo.sim == 0) {
                                    if (mSim1ServiceCell != null) {
                                        if (isRegistered &&
                                                ((CellularUtils.hasValue(cellInfo.pci) && TextUtils.equals(String.valueOf(cellInfo.pci), String.valueOf(mSim1ServiceCell.pci))) ||
                                                        (CellularUtils.hasValue(cellInfo.nPci) && TextUtils.equals(String.valueOf(cellInfo.nPci), String.valueOf(mSim1ServiceCell.nPci)))
                                                )) {
                                            isRegistered = true;
                                        } else {
                                            isRegistered = false;
                                        }
                                    }
                                } else {
                                    if (mSim2ServiceCell != null) {
                                        if (isRegistered &&
                                                ((CellularUtils.hasValue(cellInfo.pci) && TextUtils.equals(String.valueOf(cellInfo.pci), String.valueOf(mSim2ServiceCell.pci))) ||
                                                        (CellularUtils.hasValue(cellInfo.nPci) && TextUtils.equals(String.valueOf(cellInfo.nPci), String.valueOf(mSim2ServiceCell.nPci)))
                                                )) {
                                            isRegistered = true;
                                        } else {
                                            isRegistered = false;
                                        }
                                    }
                                }
                                if (!isRegistered) {
                                    status = "01";
                                }
                                uploadBean.villageflg = status;
                                uploadList.add(uploadBean);
                            }
                            // All records go out in one JSON request, and the caller's callback is
                            // handed to it.
                            mViewModel.createCellularMatchRecord(new Gson().toJson(uploadList), callback);
                        } else {
                            callback.onSuccess(data);
                        }
                    }
        });
    }
}
