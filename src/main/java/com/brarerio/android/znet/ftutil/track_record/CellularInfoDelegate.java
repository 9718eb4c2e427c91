/*
 * Collects the radio state of one SIM slot and turns it into labelled key/value rows for display.
 * The constructor finds the subscription for the slot, registers a telephony callback or listener
 * for it, and builds an RxJava pipeline on a PublishSubject. Cell-info callbacks and explicit
 * refresh requests push raw CellInfo lists into that subject. Each list is converted to
 * CellGeneralInfo records, cut down to registered cells, throttled, checked for usable signal
 * values, and rebuilt into the public row lists and the combined list that getCurrentCellInfo
 * returns. Signal-strength callbacks keep a separate snapshot in tempCellInfo, which the row
 * builders fall back on when a cell lacks a reading.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.slot.CustomSignalStrengthsCallback;
import com.brarerio.android.znet.slot.SimSignalStrengthsListener;
import com.brarerio.android.znet.slot.SimSignalStrengthsRegister;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.slot.band.BandResolver;
import com.brarerio.android.znet.util.ArfcnUtils;
import com.brarerio.android.znet.util.CellularUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.EarfcnUtils;
import com.brarerio.android.znet.util.NetSpeedUtil;
import com.brarerio.android.znet.util.NrUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ReflectUtils;
import com.brarerio.android.znet.util.ThreadExecutor;
import com.brarerio.android.znet.util.UarfcnUtils;
import com.brarerio.android.znet.util.WakeLockUtil;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Holds mutable per-slot state that is shared between the telephony callback, the Rx pipeline and
 * public callers. Each pipeline pass clears the public lists and refills them, so a reader sees
 * the rows of the latest accepted emission. The usual order of use is construction, repeated calls
 * to getCurrentCellInfo, and removeObserver when done, which stops the callbacks and completes the
 * stream.
 */
public class CellularInfoDelegate {
    private static final String TAG = "CellularInfoDelegate";
    private final Context context;
    private final int mSlotIndex;
    private NetSpeedUtil netSpeedUtil;
    /**
     * Written only by the SDK-above-P branch of updateStrengths: true when the latest
     * SignalStrength contained a CellSignalStrengthNr entry, false otherwise. handleCellInfoList
     * reads it to treat the first NR cell of a list as registered even when the platform reports
     * it as not registered. On P and earlier it keeps its initial false.
     */
    private boolean mHasNrSignal;
    /**
     * Created in getSubId only after a subscription on this slot has been found, and stays null
     * otherwise. requestCellInfo and removeObserver test it for null before use. The callback's
     * onCellInfoChanged does not need that test, because the callback is only built after the
     * subject exists.
     */
    private PublishSubject<List<CellInfo>> mCellInfoPublisher;
    /**
     * Holds the latest raw cell list. Every emitter sets it before calling onNext, and the map
     * step reads its own argument, the list that was emitted.
     */
    public List<CellInfo> cellInfos;
    /**
     * Rows describing the serving cell's identity: type, PCI, cell ids, channel numbers, band and
     * frequency. It is cleared together with the other lists at the start of each pass.
     * setServerCellInfo copies it into mainInfoList at its end. setSingleCardDoubleCellInfo
     * inserts rows into it at positions 0 and 1, which works because the list is empty when that
     * happens.
     */
    public CopyOnWriteArrayList<KeyValueBean> cellDetailList = new CopyOnWriteArrayList<>();
    private SubscriptionManager mSubscriptionManager;
    private TelephonyManager mManager;
    private SimSignalStrengthsListener mSimSignalStrengthsListener;
    private SimSignalStrengthsRegister mSimSignalStrengthsRegister;
    /**
     * Starts at the int default 0. getSubId registers a new callback only when the slot's
     * subscription id differs from this value. getCurrentCellInfo uses it to build a
     * TelephonyManager when none exists yet.
     */
    private int mSubId;
    /**
     * Written whenever getCurrentSignalInfo emits a SINR row, and reused when neither the current
     * cell nor tempCellInfo carries a SINR value. setServerCellInfo sets it back to null when the
     * serving cell is shown as NR, so an LTE value does not carry over after a switch.
     */
    private Double lastSINR;//用来保存之前的sinr信号
    /**
     * The NR counterpart of lastSINR, used for the SINR_2 row. setServerCellInfo clears it when
     * the serving cell is not shown as NR.
     */
    private Integer lastSINR_2;//用来保存之前的s上报sinr信号
    /**
     * These four public lists are cleared at the start of every accepted pass and refilled by
     * getServerInfo and its helpers. The combined list is built from them in this order: main, an
     * optional PLMN row, signal, nr, extra.
     */
    public List<KeyValueBean> mainInfoList = new ArrayList<>();
    public List<KeyValueBean> nrInfoList = new ArrayList<>();
    public List<KeyValueBean> signalInfoList = new ArrayList<>();
    public List<KeyValueBean> extraInfoList = new ArrayList<>();
    /**
     * Registered cells from the latest accepted emission. getServerInfo picks a row layout from
     * its size and the cell types it contains. getPLMN falls back on the MCC and MNC strings of
     * its first entry.
     */
    private List<CellGeneralInfo> mCurServerCellList = new ArrayList<>();
    /**
     * Carrier names cached by getNetOperatorName, which writes mOperator1 when mSlotIndex is 0 and
     * mOperator2 for any other slot. getPLMN and getMNC pass the one matching mSlotIndex to
     * SlotUtils. Both stay null until getNetOperatorName has run once.
     */
    private String mOperator1;
    private String mOperator2;
    /**
     * The list returned by getCurrentCellInfo. Each pass assigns a new list object instead of
     * changing the old one, so a caller holding an earlier result keeps seeing its own rows.
     */
    private List<KeyValueBean> mFloatTotalDataList = new ArrayList<>();
    /**
     * The latest snapshot built by updateStrengths from a SignalStrength. It is set to null when
     * the SIM is powered off or out of service. The filter and getCurrentSignalInfo read it as a
     * fallback for RSRP, RSRQ, RXLEV, SINR and the NR SS values when the serving cell lacks them.
     */
    private CellGeneralInfo tempCellInfo;

    /**
     * The order of these steps matters. netSpeedUtil must exist before any pass reaches
     * getCurrentSignalInfo. getSubId sets mManager and the subject and registers the callback.
     * getCurrentCellInfo then asks for a first refresh. If getSubId returned early, mManager is
     * still null, so getCurrentCellInfo only creates a manager from mSubId and returns without
     * requesting anything.
     */
    public CellularInfoDelegate(Context context, int slotIndex) {
        this.context = context;
        this.mSlotIndex = slotIndex;
        netSpeedUtil = new NetSpeedUtil(context);
        getSubId();
        getCurrentCellInfo();
    }

    /**
     * Needs READ_PHONE_STATE and both location permissions. If any is missing, nothing is
     * registered and the subject stays null. It scans the active subscriptions for the one whose
     * SIM slot index equals mSlotIndex and returns if no subscription matches. Otherwise it
     * creates the subject, registers callbacks when the subscription id is new, and subscribes the
     * display pipeline.
     */
    @SuppressLint("MissingPermission")
    private void getSubId() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (!CommonUtils.checkPermissionAllGranted(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION})) {
            return;
        }
        mSubscriptionManager = SubscriptionManager.from(context);
        List<SubscriptionInfo> activeSubscriptionInfoList = mSubscriptionManager.getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(activeSubscriptionInfoList)) {
            return;
        }
        SubscriptionInfo subscriptionInfo = null;
        for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
            int slotIndex = activeSubscriptionInfoList.get(i).getSimSlotIndex();
            if (mSlotIndex == slotIndex) {
                subscriptionInfo = activeSubscriptionInfoList.get(i);
                break;
            }
        }
        if (subscriptionInfo == null) {
            return;
        }
        // Created before the subscription-id comparison so that the pipeline below has a source
        // even when no new callback is registered.
        mCellInfoPublisher = PublishSubject.create();
        int subscriptionId = subscriptionInfo.getSubscriptionId();
        // Registration happens only when the id differs from the stored one. Because mSubId starts
        // at 0, the first call registers unless the slot's subscription id is itself 0.
        if (mSubId != subscriptionId) {
            mSubId = subscriptionId;

            // Scoped to the subscription, so service state, network types, signal strength and
            // cell info read later all refer to this SIM.
            mManager = ((TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(mSubId);

            // Any earlier callback or listener is unregistered before a new one is made. On S and
            // later this uses unregisterTelephonyCallback. On older releases it uses listen with
            // LISTEN_NONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (mManager != null && mSimSignalStrengthsRegister != null) {
                    mManager.unregisterTelephonyCallback(mSimSignalStrengthsRegister);
                }
            } else {
                if (mManager != null && mSimSignalStrengthsListener != null) {
                    mManager.listen(mSimSignalStrengthsListener, PhoneStateListener.LISTEN_NONE);
                }
            }

            // One callback serves both registration paths. onCellInfoChanged stores the list,
            // replacing null with an empty list, and pushes it into the subject.
            // onSignalStrengthsChanged refreshes tempCellInfo and then asks for new cell info, so
            // each strength change also leads to a fresh cell list.
            CustomSignalStrengthsCallback callback = new CustomSignalStrengthsCallback() {
                @SuppressLint("MissingPermission")
                @Override
                public void onCellInfoChanged(List<CellInfo> cellInfo) {
                    cellInfos = cellInfo;
                    if (cellInfos == null) {
                        cellInfos = new ArrayList<>();
                    }
                    // An empty list emitted here maps to an empty registered list, which the
                    // filter rejects, so the rows from the previous pass stay in place.
                    mCellInfoPublisher.onNext(cellInfos);
                }

                @Override
                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                    Debug.log(TAG, "onSignalStrengthsChanged");

                    // updateStrengths runs first so that tempCellInfo and mHasNrSignal are current
                    // before the requested cell list is converted. On P and later requestCellInfo
                    // calls updateStrengths again with a freshly queried SignalStrength. Any
                    // exception from either call is only printed, and the callback stays
                    // registered.
                    try {
                        updateStrengths(signalStrength);
                        requestCellInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };
            // On S and later the callback runs on the main executor. On older releases the
            // listener is asked for service-state, cell-location, signal-strength and cell-info
            // events.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mSimSignalStrengthsRegister = new SimSignalStrengthsRegister(callback);
                mManager.registerTelephonyCallback(context.getMainExecutor(), mSimSignalStrengthsRegister);
            } else {
                mSimSignalStrengthsListener = new SimSignalStrengthsListener(mSubId);
                mSimSignalStrengthsListener.setCallback(callback);
                if (mManager != null) {
                    mManager.listen(mSimSignalStrengthsListener, PhoneStateListener.LISTEN_SERVICE_STATE
                            | PhoneStateListener.LISTEN_CELL_LOCATION
                            | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                            | PhoneStateListener.LISTEN_CELL_INFO);
                }
            }
        }
        // The map step converts the emitted raw list through getCellInfo and keeps only cells
        // whose isRegistered is true, which includes an NR cell forced to registered.
        // throttleFirst then lets through the first list in each one-second window and drops the
        // rest. For example, with emissions at 0 ms, 300 ms and 1100 ms, the first and third pass
        // and the second is dropped.
        mCellInfoPublisher.map(new Function<List<CellInfo>, List<CellGeneralInfo>>() {
            @Override
            public List<CellGeneralInfo> apply(List<CellInfo> cellInfos) throws Exception {
                // getCellInfo returns an empty list when READ_PHONE_STATE is missing or mManager
                // is null, so such an emission ends up empty here and is rejected by the filter.
                return getCellInfo(cellInfos).stream().filter(it -> {
                    return it.isRegistered;
                }).collect(Collectors.toList());
            }
        }).throttleFirst(1, TimeUnit.SECONDS).filter(new Predicate<List<CellGeneralInfo>>() {
                                                         // Only the first registered cell is inspected. An
                                                         // empty list is rejected. If the first cell is NR,
                                                         // the list passes when that cell or tempCellInfo has
                                                         // an SS-RSRQ value. If it is LTE, the list passes
                                                         // when that cell or tempCellInfo has an RSRP value.
                                                         // Any other cell type, and a null list, pass. For
                                                         // example, an NR cell without ssRsrq while
                                                         // tempCellInfo is null is dropped, and the previous
                                                         // rows remain.
                                                         @Override
                                                         public boolean test(List<CellGeneralInfo> cellInfos) throws Exception {
                                                             if (cellInfos != null) {
                                                                 if (cellInfos.isEmpty()) {
                                                                     Debug.log(TAG, "cellInfo  isEmpty ");
                                                                     return false;
                                                                 }
                                                                 CellGeneralInfo cellInfo = cellInfos.get(0);
                                                                 if ("NR".equals(cellInfo.cellType)) {
                                                                     if (CellularUtils.hasValue(cellInfo.ssRsrq)) {
                                                                         return true;
                                                                     } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.ssRsrq)) {
                                                                         return true;
                                                                     }
                                                                     return false;
                                                                 }
                                                                 else if ("LTE".equals(cellInfo.cellType)) {
                                                                     if (CellularUtils.hasValue(cellInfo.rsrp)) {
                                                                         return true;
                                                                     } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.rsrp)) {
                                                                         return true;
                                                                     }
                                                                     return false;
                                                                 }
                                                             } else {
                                                                 Debug.log(TAG, "cellInfo == null ");
                                                             }
                                                             return true;
                                                         }
                                                     }
        ).subscribe(new DefaultObserver<List<CellGeneralInfo>>() {
                        // Reached after removeObserver completes the subject. cancel disposes this
                        // observer's upstream subscription.
                        @Override
                        public void onComplete() {
                            cancel();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged. Under RxJava rules onError ends the stream,
                            // so no later emission reaches onNext after it.
                            Debug.log(TAG, e.getMessage());
                        }

                        @Override
                        public void onNext(List<CellGeneralInfo> cellGeneralInfos) {
                            // Each accepted pass runs in this order: store the registered cells,
                            // clear all five row lists, let getServerInfo refill them, then build
                            // mFloatTotalDataList from either a status-only view or the full rows.
                            mCurServerCellList = cellGeneralInfos;
                            mainInfoList.clear();
                            nrInfoList.clear();
                            signalInfoList.clear();
                            extraInfoList.clear();
                            // Cleared together with the other lists so that setServerCellInfo's
                            // final addAll does not carry detail rows over from the previous pass.
                            cellDetailList.clear();

                            getServerInfo();
                            // isSimPowerOff(-1) is true when the service state reads power-off or
                            // out-of-service after the data-registration override. In that case,
                            // and in airplane mode, the rows just built are not shown. The list
                            // holds only the 1-based SIM number and, when both permissions are
                            // granted, a status row.
                            if (SlotUtils.isAirPlaneModeOn() || isSimPowerOff(-1)) {
                                mFloatTotalDataList = new ArrayList<>();
                                // The slot is shown 1-based, so slot 0 is shown as 1.
                                mFloatTotalDataList.add(new KeyValueBean("SIM", mSlotIndex + 1));
                                if (mManager != null) {
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                            && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                                        if (SlotUtils.isAirPlaneModeOn()) {
                                            // Airplane mode is shown as fixed text. Otherwise the
                                            // raw ServiceState.toString() output is shown as the
                                            // status value.
                                            mFloatTotalDataList.add(new KeyValueBean("当前状态", "飞行模式"));
                                        } else {
                                            ServiceState serviceState = mManager.getServiceState();
                                            if (serviceState != null) {
                                                mFloatTotalDataList.add(new KeyValueBean("当前状态", serviceState.toString()));
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A copy, so that the PLMN row and the appended sections do not
                                // change mainInfoList itself, which stays available as the main
                                // section alone.
                                List<KeyValueBean> floatMainInfoList = new ArrayList<>(mainInfoList);
                                //增加PLMN字段
                                if (StringUtils.isNotEmptyString(getPLMN())) {
                                    floatMainInfoList.add(new KeyValueBean("PLMN", getPLMN()));
                                }

                                floatMainInfoList.addAll(signalInfoList);
                                floatMainInfoList.addAll(nrInfoList);
                                floatMainInfoList.addAll(extraInfoList);
                                mFloatTotalDataList = floatMainInfoList;

                            }
                        }
                    }
        );
    }

    /**
     * Tries four sources in this order and returns the first that applies. The first is SlotUtils'
     * PLMN for this slot's cached carrier name. The second is MCC plus MNC when the MNC string is
     * exactly "15" and the MCC is non-empty. The third is the first serving cell's mccStr followed
     * by its mncStr passed through handleZero. The last is MCC plus MNC when both are non-empty.
     * It returns null when none applies.
     */
    private String getPLMN() {
        // Slot 0 uses mOperator1 and other slots use mOperator2. In the pipeline, getServerInfo
        // runs getNetOperatorName before this method is called, so the cache is filled by then.
        String PLMN = SlotUtils.getPLMN(mSlotIndex == 0 ? mOperator1 : mOperator2);
        if (!StringUtils.isEmptyString(PLMN)) {
            return PLMN;
        } else if (!getMNC().isEmpty() && TextUtils.equals("15", getMNC()) && !getMCC().isEmpty()) {
            return getMCC() + getMNC();
        } else if (mCurServerCellList != null && mCurServerCellList.size() > 0 && StringUtils.isNotEmptyString(mCurServerCellList.get(0).mccStr) && StringUtils.isNotEmptyString(mCurServerCellList.get(0).mncStr)) {
            return mCurServerCellList.get(0).mccStr + CommonUtils.handleZero(mCurServerCellList.get(0).mncStr);
        } else if (!getMCC().isEmpty() && !getMNC().isEmpty()) {
            return getMCC() + getMNC();
        }
        return null;
    }

    /**
     * 获取mcc
     */
    private String getMCC() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "-";
        }
        String mcc = "-";
        if (mManager != null && !StringUtils.isEmptyString(mManager.getNetworkOperator()) && !"00000".equals(mManager.getNetworkOperator())) {
            if (mManager.getNetworkOperator().length() > 2) {
                return mManager.getNetworkOperator().substring(0, 3);
            }
        }
        // Relies on mSubscriptionManager having been set by getSubId or by an earlier getMNC call.
        // This method does not create it itself.
        List<SubscriptionInfo> activeSubscriptionInfoList = mSubscriptionManager.getActiveSubscriptionInfoList();
        if (!CommonUtils.isListEmpty(activeSubscriptionInfoList)) {
            for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
                SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(i);
                if (subscriptionInfo.getSimSlotIndex() == mSlotIndex) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mcc = subscriptionInfo.getMccString();
                    } else {
                        mcc = String.valueOf(subscriptionInfo.getMcc());
                    }
                    break;
                }
            }


        }
        return mcc;

    }

    /**
     * 获取MNC
     */
    private String getMNC() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "-";
        }
        // Created lazily here because getSubId may have returned before setting it.
        if (mSubscriptionManager == null) {
            mSubscriptionManager = SubscriptionManager.from(context);
        }
        List<SubscriptionInfo> activeSubscriptionInfoList = mSubscriptionManager.getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(activeSubscriptionInfoList)) {
            return "-";
        }
        SubscriptionInfo subscriptionInfo = null;
        for (SubscriptionInfo subscriptionInfo1 : activeSubscriptionInfoList) {
            int slotIndex1 = subscriptionInfo1.getSimSlotIndex();
            if (slotIndex1 == mSlotIndex) {
                subscriptionInfo = subscriptionInfo1;
                break;
            }
        }
        if (subscriptionInfo == null) {
            return "-";
        }
        String mnc = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? subscriptionInfo.getMncString() : (subscriptionInfo.getMnc() >= 10 ? String.valueOf(subscriptionInfo.getMnc()) : ("0" + subscriptionInfo.getMnc()));
        return SlotUtils.getGeneralMnc("460", mnc, mSlotIndex == 0 ? mOperator1 : mOperator2);
    }

    /**
     * 获取运营商名称
     */
    private String getNetOperatorName(int slotIndex) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "-";
        }
        String carrierName = "-";
        List<SubscriptionInfo> activeSubscriptionInfoList = mSubscriptionManager.getActiveSubscriptionInfoList();
        if (!CommonUtils.isListEmpty(activeSubscriptionInfoList)) {
            for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
                SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(i);
                if (subscriptionInfo.getSimSlotIndex() == slotIndex && subscriptionInfo.getCarrierName() != null && !"无服务".equals(subscriptionInfo.getCarrierName().toString()) && !StringUtils.isEmptyString(subscriptionInfo.getCarrierName().toString())) {
                    carrierName = subscriptionInfo.getCarrierName().toString();
                    break;
                }
            }
        }
        if (carrierName.equals("-") && mManager != null && !StringUtils.isEmptyString(mManager.getNetworkOperatorName()) && !"无服务".equals(mManager.getNetworkOperatorName())) {
            carrierName = mManager.getNetworkOperatorName();
        }
        if (OsUtils.isXiaomi()) {
            String operatorNameByMCCMNC = SlotUtils.getOperatorNameByMCCMNC(getMCC(), getMNC());
            if (!StringUtils.isEmptyString(operatorNameByMCCMNC)) {
                // The equality test only avoids assigning the same value again. Either way the
                // result equals the derived name.
                if (!carrierName.equals(operatorNameByMCCMNC)) {
                    carrierName = operatorNameByMCCMNC;
                }
            }
        }
        // The cache is keyed by the field mSlotIndex, not by the argument. Every caller in this
        // class passes mSlotIndex, so the two agree.
        if (mSlotIndex == 0) {
            mOperator1 = carrierName;
        } else {
            mOperator2 = carrierName;
        }
        return carrierName;
    }

    /**
     * Converts the stored cellInfos into mCurServerCellList with the same conversion the pipeline
     * uses. Unlike the pipeline, it keeps unregistered cells as well.
     */
    @SuppressLint("MissingPermission")
    private void handleCellInfo() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mCurServerCellList = getCellInfo(cellInfos).stream().collect(Collectors.toList());
    }

    @SuppressLint("MissingPermission")
    private List<CellGeneralInfo> handleCellInfoList(List<CellInfo> cellInfoList) {
        ArrayList<CellGeneralInfo> strArr = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return strArr;
        }
        try {
            if (cellInfoList != null) {
                // Counts NR cells seen so far in this list, so only the first NR entry can be
                // forced to registered.
                int countNr = 0;
                Iterator<CellInfo> it = cellInfoList.iterator();
                while (it.hasNext()) {
                    CellInfo cellInfo = it.next();
                    CellGeneralInfo cellGeneralInfo = new CellGeneralInfo(mSlotIndex);
                    // Starts false so that a record whose subtype matches no branch is dropped by
                    // the pipeline's registered-only filter.
                    cellGeneralInfo.isRegistered = false;
                    if (cellInfo instanceof CellInfoCdma) {
                        CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                        CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                        CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();

                        // Network type is resolved in the same way in every branch: data network
                        // type first, then the general network type, then the voice network type,
                        // skipping NETWORK_TYPE_UNKNOWN. When all are unknown or there is no
                        // manager, a fixed per-branch value is used. For example, data UNKNOWN and
                        // network LTE gives LTE. CDMA and WCDMA fall back to UNKNOWN. GSM, LTE, NR
                        // and TD-SCDMA fall back to their own type.
                        if (mManager != null) {
                            if (mManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getDataNetworkType();
                            } else if (mManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getNetworkType();
                            } else if (mManager.getVoiceNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getVoiceNetworkType();
                            } else {
                                cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                            }
                        } else {
                            cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                        }
                        cellGeneralInfo.cellType = "CDMA";
                        cellGeneralInfo.isRegistered = cellInfoCdma.isRegistered();
                        // Both fields get the wall-clock time of conversion. On R and later, time
                        // is overwritten below with the cell's own timestamp.
                        cellGeneralInfo.time = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                        cellGeneralInfo.latestMatchTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cellGeneralInfo.cellConnectionStatus = cellInfoCdma.getCellConnectionStatus();
                        }

                        cellGeneralInfo.networkId = cellIdentityCdma.getNetworkId();
                        cellGeneralInfo.baseStationId = cellIdentityCdma.getBasestationId();
                        cellGeneralInfo.systemId = cellIdentityCdma.getSystemId();
                        cellGeneralInfo.longitude = cellIdentityCdma.getLongitude();
                        cellGeneralInfo.latitude = cellIdentityCdma.getLatitude();

                        cellGeneralInfo.cdmaDbm = cellSignalStrengthCdma.getCdmaDbm();

                        // cdmaDbm above is copied as is, but rssi and the Ecio and EVDO fields are
                        // set only when the reading is not one of the listed values. Readings of
                        // -1 or -120 dBm and -1 or -160 Ecio stay unset. The EVDO SNR is kept only
                        // within 0 to 8 inclusive.
                        if (-1 != cellSignalStrengthCdma.getCdmaDbm() && -120 != cellSignalStrengthCdma.getCdmaDbm()) {
                            cellGeneralInfo.rssi = cellSignalStrengthCdma.getCdmaDbm();
                        }
                        if (-1 != cellSignalStrengthCdma.getCdmaEcio() && -160 != cellSignalStrengthCdma.getCdmaEcio()) {
                            cellGeneralInfo.cdmaEcio = cellSignalStrengthCdma.getCdmaEcio();
                        }
                        if (-1 != cellSignalStrengthCdma.getEvdoDbm() && -120 != cellSignalStrengthCdma.getEvdoDbm()) {
                            cellGeneralInfo.evdoDbm = cellSignalStrengthCdma.getEvdoDbm();
                        }
                        if (-1 != cellSignalStrengthCdma.getEvdoEcio() && -160 != cellSignalStrengthCdma.getEvdoEcio()) {
                            cellGeneralInfo.evdoEcio = cellSignalStrengthCdma.getEvdoEcio();
                        }
                        if (cellSignalStrengthCdma.getEvdoSnr() >= 0 && cellSignalStrengthCdma.getEvdoSnr() <= 8) {
                            cellGeneralInfo.evdoSnr = cellSignalStrengthCdma.getEvdoSnr();
                        }
                        cellGeneralInfo.level = cellSignalStrengthCdma.getLevel();

                    } else if (cellInfo instanceof CellInfoGsm) {
                        CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                        CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // On P and later MCC and MNC come as strings. Before that they are
                            // built from the ints, so no leading zero is kept: an MNC of 1 becomes
                            // "1".
                            cellGeneralInfo.mncStr = cellIdentityGsm.getMncString();
                            cellGeneralInfo.mccStr = cellIdentityGsm.getMccString();
                        } else {
                            cellGeneralInfo.mncStr = "" + cellIdentityGsm.getMnc();
                            cellGeneralInfo.mccStr = "" + cellIdentityGsm.getMcc();
                        }
                        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();

                        if (mManager != null) {
                            if (mManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getDataNetworkType();
                            } else if (mManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getNetworkType();
                            } else if (mManager.getVoiceNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getVoiceNetworkType();
                            } else {
                                cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_GSM;
                            }

                        } else {
                            cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_GSM;
                        }
                        cellGeneralInfo.cellType = "GSM";
                        cellGeneralInfo.isRegistered = cellInfoGsm.isRegistered();
                        cellGeneralInfo.time = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                        cellGeneralInfo.latestMatchTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cellGeneralInfo.cellConnectionStatus = cellInfoGsm.getCellConnectionStatus();
                        }

                        // The numeric MNC is stored only for a registered GSM cell.
                        if (cellInfoGsm.isRegistered()) {
                            cellGeneralInfo.mnc = cellIdentityGsm.getMnc();
                        }
                        cellGeneralInfo.lac = cellIdentityGsm.getLac();
                        // ci and cid both take the GSM CID. setServerCellInfo shows ci as the CI
                        // row when no eci is set.
                        cellGeneralInfo.ci = cellIdentityGsm.getCid();
                        cellGeneralInfo.cid = cellIdentityGsm.getCid();

                        cellGeneralInfo.arfcn = cellIdentityGsm.getArfcn();
                        cellGeneralInfo.bsic = cellIdentityGsm.getBsic();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On R and later rxlev holds the GSM RSSI. On older releases it holds
                            // getDbm.
                            cellGeneralInfo.rxlev = cellSignalStrengthGsm.getRssi();
                        } else {
                            cellGeneralInfo.rxlev = cellSignalStrengthGsm.getDbm();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            cellGeneralInfo.ber = cellSignalStrengthGsm.getBitErrorRate();
                        }
                        // Holds the ASU level.
                        cellGeneralInfo.gsmSignalStrength = cellSignalStrengthGsm.getAsuLevel();
                        cellGeneralInfo.level = cellSignalStrengthGsm.getLevel();
                    } else if (cellInfo instanceof CellInfoLte) {
                        CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();

                        if (mManager != null) {
                            if (mManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getDataNetworkType();
                            } else if (mManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getNetworkType();
                            } else if (mManager.getVoiceNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellGeneralInfo.networkType = mManager.getVoiceNetworkType();
                            } else {
                                cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_LTE;
                            }

                        } else {
                            cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_LTE;
                        }
                        cellGeneralInfo.cellType = "LTE";
                        cellGeneralInfo.isRegistered = cellInfoLte.isRegistered();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cellGeneralInfo.mncStr = cellIdentityLte.getMncString();
                            cellGeneralInfo.mccStr = cellIdentityLte.getMccString();
                        } else {
                            cellGeneralInfo.mncStr = "" + cellIdentityLte.getMnc();
                            cellGeneralInfo.mccStr = "" + cellIdentityLte.getMcc();
                        }
                        cellGeneralInfo.time = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                        cellGeneralInfo.latestMatchTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                        // Timing advance and level are set before the operator check, so they are
                        // kept on both of the paths below.
                        cellGeneralInfo.timingAdvance = cellSignalStrengthLte.getTimingAdvance();
                        cellGeneralInfo.level = cellSignalStrengthLte.getLevel();

                        // Queried for every LTE cell. The call also refreshes the slot's cached
                        // carrier name.
                        String name = getNetOperatorName(mSlotIndex);
                        String mnc;
                        mnc = CommonUtils.handleZero(cellIdentityLte.getMnc());

                        // A registered LTE cell whose handleZero MNC string equals "03", while the
                        // carrier name equals the fixed operator string, is relabelled as CDMA
                        // with NETWORK_TYPE_1xRTT. Its LTE identity and signal fields are not
                        // filled. Such a cell passes the filter, because the filter has no rule
                        // for CDMA.
                        if (cellGeneralInfo.isRegistered && (TextUtils.equals("03", mnc) && TextUtils.equals("中国电信", name))) {
                            cellGeneralInfo.cellType = "CDMA";
                            cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_1xRTT;
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                cellGeneralInfo.cellConnectionStatus = cellInfoLte.getCellConnectionStatus();
                            }
                            cellGeneralInfo.ci = cellIdentityLte.getCi();
                            cellGeneralInfo.eci = cellIdentityLte.getCi();
                            cellGeneralInfo.pci = cellIdentityLte.getPci();
                            cellGeneralInfo.tac = cellIdentityLte.getTac();
                            cellGeneralInfo.earfcn = cellIdentityLte.getEarfcn();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                cellGeneralInfo.bandwidth = cellIdentityLte.getBandwidth();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // On R and later the LTE bands are stored in the same nrBands
                                // field that the NR branch uses.
                                cellGeneralInfo.nrBands = cellIdentityLte.getBands();
                            }

                            // RSSI is taken only on Q and later, and only when it is not
                            // CellInfo.UNAVAILABLE.
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellSignalStrengthLte.getRssi() != CellInfo.UNAVAILABLE)) {
                                cellGeneralInfo.rssi = cellSignalStrengthLte.getRssi();
                            }
                            // RSRP, RSRQ, RSSNR and CQI are copied without filtering. sinr is not
                            // set by this conversion, so getCurrentSignalInfo gets SINR from
                            // tempCellInfo or lastSINR.
                            cellGeneralInfo.rsrp = cellSignalStrengthLte.getRsrp();
                            cellGeneralInfo.rsrq = cellSignalStrengthLte.getRsrq();
                            //mLteRssnr
                            cellGeneralInfo.rssnr = cellSignalStrengthLte.getRssnr();
                            cellGeneralInfo.cqi = cellSignalStrengthLte.getCqi();
                        }
                    } else {
                        // The NR and TD-SCDMA classes are only tested on Q and later, where they
                        // were added to the platform.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr) {
                            CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                            // Casts are needed because CellInfoNr declares its getters with the
                            // base CellIdentity and CellSignalStrength types.
                            CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                            CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();


                            if (mManager != null) {
                                if (mManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getDataNetworkType();
                                } else if (mManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getNetworkType();
                                } else if (mManager.getVoiceNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getVoiceNetworkType();
                                } else {
                                    cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_NR;
                                }
                            } else {
                                cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_NR;
                            }
                            cellGeneralInfo.cellType = "NR";
                            // Incremented before the test, so the first NR cell sees 1. For
                            // example, with [LTE, NR not registered, NR not registered] and
                            // mHasNrSignal true, the first NR cell becomes registered and the
                            // second does not.
                            countNr++;
                            //有NR信号时，第一个NR小区即使未注册也视为已注册
                            cellGeneralInfo.isRegistered = cellInfoNr.isRegistered() || (mHasNrSignal && countNr == 1);
                            cellGeneralInfo.mncStr = cellIdentityNr.getMncString();
                            cellGeneralInfo.mccStr = cellIdentityNr.getMccString();
                            cellGeneralInfo.time = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            cellGeneralInfo.latestMatchTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            cellGeneralInfo.cellConnectionStatus = cellInfoNr.getCellConnectionStatus();

                            // The numeric MNC is parsed only for a cell the platform itself
                            // reports as registered. A non-numeric string would throw, and the
                            // catch below would end the loop.
                            if (cellInfoNr.isRegistered() && !StringUtils.isEmptyString(cellIdentityNr.getMncString())) {
                                cellGeneralInfo.mnc = Integer.parseInt(cellIdentityNr.getMncString());
                            }
                            cellGeneralInfo.nPci = cellIdentityNr.getPci();
                            cellGeneralInfo.nrArfcn = cellIdentityNr.getNrarfcn();
                            cellGeneralInfo.nrTac = cellIdentityNr.getTac();
                            // nci is kept only when it equals neither the int nor the long
                            // UNAVAILABLE constant.
                            if (cellIdentityNr.getNci() != CellInfo.UNAVAILABLE && cellIdentityNr.getNci() != CellInfo.UNAVAILABLE_LONG) {
                                cellGeneralInfo.nci = cellIdentityNr.getNci();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                cellGeneralInfo.nrBands = cellIdentityNr.getBands();
                            }

                            cellGeneralInfo.csiRsrp = cellSignalStrengthNr.getCsiRsrp();
                            cellGeneralInfo.csiRsrq = cellSignalStrengthNr.getCsiRsrq();
                            cellGeneralInfo.csiSinr = cellSignalStrengthNr.getCsiSinr();
                            // ssRsrp is stored only when hasValue accepts it. ssRsrq and ssSinr
                            // are copied raw, and later readers test them with hasValue or
                            // hasSinrValue.
                            if (CellularUtils.hasValue(cellSignalStrengthNr.getSsRsrp())) {
                                cellGeneralInfo.ssRsrp = cellSignalStrengthNr.getSsRsrp();
                            }
                            cellGeneralInfo.ssRsrq = cellSignalStrengthNr.getSsRsrq();
                            cellGeneralInfo.ssSinr = cellSignalStrengthNr.getSsSinr();

                            cellGeneralInfo.level = cellSignalStrengthNr.getLevel();
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoTdscdma) {
                            CellInfoTdscdma cellInfoTdscdma = (CellInfoTdscdma) cellInfo;
                            CellIdentityTdscdma cellIdentityTdscdma = cellInfoTdscdma.getCellIdentity();
                            CellSignalStrengthTdscdma cellSignalStrengthTdscdma = cellInfoTdscdma.getCellSignalStrength();

                            if (mManager != null) {
                                if (mManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getDataNetworkType();
                                } else if (mManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getNetworkType();
                                } else if (mManager.getVoiceNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getVoiceNetworkType();
                                } else {
                                    cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_TD_SCDMA;
                                }
                            } else {
                                cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_TD_SCDMA;
                            }
                            cellGeneralInfo.cellType = "TDSCDMA";
                            cellGeneralInfo.isRegistered = cellInfoTdscdma.isRegistered();

                            cellGeneralInfo.mncStr = cellIdentityTdscdma.getMncString();
                            cellGeneralInfo.mccStr = cellIdentityTdscdma.getMccString();
                            cellGeneralInfo.time = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            cellGeneralInfo.latestMatchTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            cellGeneralInfo.cellConnectionStatus = cellInfoTdscdma.getCellConnectionStatus();

                            cellGeneralInfo.lac = cellIdentityTdscdma.getLac();
                            cellGeneralInfo.cid = cellIdentityTdscdma.getCid();
                            cellGeneralInfo.cpid = cellIdentityTdscdma.getCpid();
                            cellGeneralInfo.uarfcn = cellIdentityTdscdma.getUarfcn();

                            // RSSI and bit error rate are read by reflection from the fields named
                            // mRssi and mBitErrorRate, because this code reads them from those
                            // fields and not through getters.
                            cellGeneralInfo.rssi = (int) ReflectUtils.getValue(cellSignalStrengthTdscdma, "mRssi");
                            cellGeneralInfo.ber = (int) ReflectUtils.getValue(cellSignalStrengthTdscdma, "mBitErrorRate");

                            cellGeneralInfo.rscp = cellSignalStrengthTdscdma.getRscp();
                            cellGeneralInfo.level = cellSignalStrengthTdscdma.getLevel();
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                            CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
                            CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();

                            if (mManager != null) {
                                if (mManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getDataNetworkType();
                                } else if (mManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getNetworkType();
                                } else if (mManager.getVoiceNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                    cellGeneralInfo.networkType = mManager.getVoiceNetworkType();
                                } else {
                                    cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                                }
                            } else {
                                cellGeneralInfo.networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                            }
                            cellGeneralInfo.cellType = "WCDMA";
                            cellGeneralInfo.isRegistered = cellInfoWcdma.isRegistered();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                cellGeneralInfo.mncStr = cellIdentityWcdma.getMncString();
                                cellGeneralInfo.mccStr = cellIdentityWcdma.getMccString();
                            } else {
                                cellGeneralInfo.mncStr = "" + cellIdentityWcdma.getMnc();
                                cellGeneralInfo.mccStr = "" + cellIdentityWcdma.getMcc();

                            }
                            cellGeneralInfo.time = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            cellGeneralInfo.latestMatchTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                cellGeneralInfo.cellConnectionStatus = cellInfoWcdma.getCellConnectionStatus();
                            }
                            if (cellInfoWcdma.isRegistered()) {
                                cellGeneralInfo.mnc = cellIdentityWcdma.getMnc();
                            }
                            cellGeneralInfo.lac = cellIdentityWcdma.getLac();
                            cellGeneralInfo.cid = cellIdentityWcdma.getCid();
                            cellGeneralInfo.ci = cellIdentityWcdma.getCid();
                            cellGeneralInfo.psc = cellIdentityWcdma.getPsc();
                            cellGeneralInfo.uarfcn = cellIdentityWcdma.getUarfcn();

                            // rxlev and rscp both hold the WCDMA dBm value. wcdmaSignalStrength
                            // holds the ASU level. Ec/No is read only on R and later.
                            cellGeneralInfo.rxlev = cellSignalStrengthWcdma.getDbm();
                            cellGeneralInfo.wcdmaSignalStrength = cellSignalStrengthWcdma.getAsuLevel();

                            cellGeneralInfo.ber = (int) ReflectUtils.getValue(cellSignalStrengthWcdma, "mBitErrorRate");
                            cellGeneralInfo.rscp = cellSignalStrengthWcdma.getDbm();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                cellGeneralInfo.ecNo = cellSignalStrengthWcdma.getEcNo();
                            }
                            cellGeneralInfo.level = cellSignalStrengthWcdma.getLevel();
                        }
                    }

                    // Every record, whatever its type, carries the location manager's saved GPS
                    // value.
                    cellGeneralInfo.gps = ZNetLocationManager.getInstance().getSaveGps();
                    // getTimestampMillis counts from boot, so adding the wall-clock boot time
                    // gives a wall-clock time. For example, a boot time of 600,000 ms plus a
                    // timestamp of 399,000 ms gives 999,000 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        cellGeneralInfo.time = TimeUtil.getDateWithFormat(getBootTimeMillis() + cellInfo.getTimestampMillis(),
                                "yyyy-MM-dd HH:mm:ss");
                    }
                    strArr.add(cellGeneralInfo);
                }
            }
        } catch (Exception e) {

        }


        return strArr;
    }

    /**
     * state 为 -1 时从当前服务状态读取；关机或无服务时返回 true
     *
     * @param state 服务状态，-1 表示读取当前状态
     */
    private boolean isSimPowerOff(int state) {
        if (state == -1) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            state = 0;
            if (mManager != null) {
                ServiceState serviceState = mManager.getServiceState();
                if (serviceState != null) {
                    state = serviceState.getState();
                }
                try {
                    // Reads the field by reflection. If that throws, the fallback below looks for
                    // the text "mDataRegState=0" in ServiceState.toString() instead.
                    int mDataRegState = (int) ReflectUtils.getValue(mManager.getServiceState(), "mDataRegState");
                    if (mDataRegState == 0) {
                        state = 0;
                    }
                } catch (Exception e) {
                    if (mManager.getServiceState() != null && mManager.getServiceState().toString().contains("mDataRegState=0")) {
                        state = 0;
                    }
                }

            }
        }
        if (3 == state || 1 == state) {
            //STATE_POWER_OFF = 3;
            //STATE_OUT_OF_SERVICE = 1;
            return true;
        }
        return false;
    }

    /**
     * Returns a new empty list when READ_PHONE_STATE, checked against the application context, is
     * missing, or when no TelephonyManager exists yet. Otherwise it hands the list to
     * handleCellInfoList, which checks the permission again.
     */
    public List<CellGeneralInfo> getCellInfo(List<CellInfo> cellInfo) {
        ArrayList<CellGeneralInfo> cellGeneralInfos = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return cellGeneralInfos;
        }
        if (mManager == null) {
            return cellGeneralInfos;
        }
        return handleCellInfoList(cellInfo);
    }

    /**
     * Wall-clock now minus elapsed realtime (nanoseconds divided by 1,000,000 to get ms) gives the
     * wall-clock time of boot. For example, 1,000,000 ms now with 400,000 ms elapsed gives 600,000
     * ms. The result moves if the wall clock is changed.
     */
    public long getBootTimeMillis() {
        long currentSystemTimeMillis = System.currentTimeMillis();
        long bootRealTimeMillis = SystemClock.elapsedRealtimeNanos() / 1000000;
        return currentSystemTimeMillis - bootRealTimeMillis;
    }

    /**
     * Acts only when a TelephonyManager exists. It unregisters whichever listener or callback is
     * set and nulls the field, then completes the subject. Completion reaches the observer's
     * onComplete, which cancels the subscription. Any later onNext on a completed PublishSubject,
     * such as a late requestCellInfoUpdate result, is ignored.
     */
    public void removeObserver() {
        if (mManager != null) {
            if (mSimSignalStrengthsListener != null) {
                mManager.listen(mSimSignalStrengthsListener, PhoneStateListener.LISTEN_NONE);
                mSimSignalStrengthsListener = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mSimSignalStrengthsRegister != null) {
                mManager.unregisterTelephonyCallback(mSimSignalStrengthsRegister);
                mSimSignalStrengthsRegister = null;
            }
            if (mCellInfoPublisher != null) {
                mCellInfoPublisher.onComplete();
            }
        }
    }

    /**
     * 主动获取信号强度并请求刷新小区信息
     */
    @SuppressLint("MissingPermission")
    private void requestCellInfo() {
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (mManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // May be null, in which case updateStrengths returns after its power-off check and
            // tempCellInfo is left as it was.
            SignalStrength signalStrength = mManager.getSignalStrength();
            try {
                updateStrengths(signalStrength);
            } catch (Exception e) {
                Debug.log(TAG, e.getMessage());
            }
        }

        // On Q and later, the update is asynchronous and the callback runs on the main thread,
        // not on the caller's thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mManager.requestCellInfoUpdate(context.getMainExecutor(), new TelephonyManager.CellInfoCallback() {
                @Override
                public void onCellInfo(@NonNull List<CellInfo> cellInfoList) {
                    // Empty results are logged and not emitted, so the rows from the previous pass
                    // stay in place.
                    if (cellInfoList.isEmpty()) {
                        Debug.log(TAG, "requestCellInfoUpdate CellInfo 空，可能是在切换网络");
                    } else {
                        // The field is updated before the emission, matching what
                        // onCellInfoChanged does.
                        cellInfos = cellInfoList;
                        if (mCellInfoPublisher != null) {
                            mCellInfoPublisher.onNext(cellInfoList);
                        }
                    }
                }
            });
        } else {

            // Before Q the list is fetched here only while cellInfos is null. Once it holds a
            // list, this branch does nothing, and new lists arrive only through onCellInfoChanged.
            if (cellInfos == null) {
                cellInfos = mManager.getAllCellInfo();
                if (cellInfos != null && mCellInfoPublisher != null) {
                    mCellInfoPublisher.onNext(cellInfos);
                }
            }
        }

    }

    /**
     * Public poll for the combined rows. It returns a new empty list without FINE_LOCATION. When
     * no TelephonyManager exists, it creates one for mSubId and returns empty, so only the next
     * call goes further. Otherwise it takes a wake lock, asks for a refresh and returns
     * mFloatTotalDataList. On Q and later the refreshed list arrives later through the callback,
     * so the returned rows come from an earlier pass.
     */
    public List<KeyValueBean> getCurrentCellInfo() {
        Debug.log(TAG, "getCurrentCellInfo");
        ArrayList<KeyValueBean> emptyList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return emptyList;
        }
        if (mManager == null) {
            mManager = ((TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(mSubId);
            return emptyList;
        }

        WakeLockUtil.acquireWakeLock();
        requestCellInfo();

        return mFloatTotalDataList;

    }

    /**
     * Picks the layout from mCurServerCellList. One cell uses setServerCellInfo. Two cells, one NR
     * and one LTE in either order, use setNrLteCellInfo. Two LTE cells use the entry at index
     * mSlotIndex, so slot 0 takes the first and slot 1 the second. Anything else uses the entry at
     * mSlotIndex when the OsUtils vendor check is true, and setSingleCardDoubleCellInfo otherwise.
     * The index branches assume mSlotIndex is below the list size.
     */
    public void getServerInfo() {
        Debug.log(TAG, "getCurrentCellInfo");
        if (mManager == null) {
            return;
        }
        if (!CommonUtils.isListEmpty(mCurServerCellList)) {

            if (mCurServerCellList.size() == 1) {
                setServerCellInfo(mCurServerCellList.get(0), mSlotIndex);
            } else if (mCurServerCellList.size() == 2 && (("NR".equals(mCurServerCellList.get(0).cellType) && "LTE".equals(mCurServerCellList.get(1).cellType))
                    || ("LTE".equals(mCurServerCellList.get(0).cellType) && "NR".equals(mCurServerCellList.get(1).cellType)))) {
                //NSA：NR + LTE
                setNrLteCellInfo(mCurServerCellList, mSlotIndex);
            } else if (mCurServerCellList.size() == 2 && "LTE".equals(mCurServerCellList.get(0).cellType) && "LTE".equals(mCurServerCellList.get(1).cellType)) {
                //LTE + LTE

                setServerCellInfo(mCurServerCellList.get(mSlotIndex), mSlotIndex);

            } else {
                //强行剔除一块卡，只显示一块卡的无线参数
                if (OsUtils.isXiaomi()) {
                    setServerCellInfo(mCurServerCellList.get(mSlotIndex), mSlotIndex);
                } else {
                    setSingleCardDoubleCellInfo(mCurServerCellList, mSlotIndex);
                }
            }
            // Signal rows and the signal time always come from the first cell, whatever entry the
            // layout step used.
            CellGeneralInfo cellGeneralInfo = mCurServerCellList.get(0);

            getCurrentSignalInfo(cellGeneralInfo);
            // Adds the first cell's time to nrInfoList. On R and later that is its platform
            // timestamp, otherwise the conversion time. In the combined list it follows the signal
            // rows.
            nrInfoList.add(new KeyValueBean("signal time", cellGeneralInfo.time));
        } else {
            // With no registered cell, only the SIM number and carrier name are shown, and only
            // when SlotUtils reports a card in this slot.
            if (SlotUtils.getInstance().isSimCardExist(mSlotIndex)) {
                mainInfoList.add(new KeyValueBean("SIM", mSlotIndex + 1));
                mainInfoList.add(new KeyValueBean("运营商", getNetOperatorName(mSlotIndex)));
            }
        }
    }

    /**
     * Appends the signal rows and adds nothing when the SIM reads as powered off or out of
     * service. For each metric it uses the cell's value when present and otherwise tempCellInfo's.
     * SINR and SINR_2 also fall back on the last value shown. For example, a first pass with
     * tempCellInfo.sinr 12.5 shows 12.5 and keeps it, and a second pass with neither value shows
     * 12.5 again. The net-speed row is appended last.
     */
    private void getCurrentSignalInfo(CellGeneralInfo cellGeneralInfo) {

        if (isSimPowerOff(-1)) {
            return;
        }
        if (cellGeneralInfo != null) {
            if (CellularUtils.hasValue(cellGeneralInfo.rssi)) {
                signalInfoList.add(new KeyValueBean("RSSI", cellGeneralInfo.rssi));
            } else {
                Debug.log(TAG, "RSSI == null!");
            }
            if (CellularUtils.hasValue(cellGeneralInfo.sinr)) {
                signalInfoList.add(new KeyValueBean("SINR", cellGeneralInfo.sinr));
                lastSINR = cellGeneralInfo.sinr;
            } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.sinr)) {
                signalInfoList.add(new KeyValueBean("SINR", tempCellInfo.sinr));
                lastSINR = tempCellInfo.sinr;
            } else {
                if (lastSINR != null) {
                    signalInfoList.add(new KeyValueBean("SINR", lastSINR.doubleValue()));
                }
            }
            if (CellularUtils.hasValue(cellGeneralInfo.rsrp)) {
                signalInfoList.add(new KeyValueBean("RSRP", cellGeneralInfo.rsrp));
            } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.rsrp)) {
                signalInfoList.add(new KeyValueBean("RSRP", tempCellInfo.rsrp));
            }
            if (CellularUtils.hasValue(cellGeneralInfo.rsrq)) {
                signalInfoList.add(new KeyValueBean("RSRQ", cellGeneralInfo.rsrq));
            } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.rsrq)) {
                signalInfoList.add(new KeyValueBean("RSRQ", tempCellInfo.rsrq));
            }

            if (CellularUtils.hasValue(cellGeneralInfo.rxlev)) {
                signalInfoList.add(new KeyValueBean("RXLEV", cellGeneralInfo.rxlev));
            } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.rxlev)) {
                signalInfoList.add(new KeyValueBean("RXLEV", tempCellInfo.rxlev));
            }
            //5G
            if (CellularUtils.hasSinrValue(cellGeneralInfo.ssSinr)) {
                KeyValueBean keyValueBean1 = new KeyValueBean();
                keyValueBean1.key = "SINR_2";
                keyValueBean1.value = String.valueOf(cellGeneralInfo.ssSinr);
                Debug.log(TAG, "cellInfo.sssinr1:" + cellGeneralInfo.ssSinr);
                lastSINR_2 = cellGeneralInfo.ssSinr;
                signalInfoList.add(keyValueBean1);


            } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.ssSinr)) {
                signalInfoList.add(new KeyValueBean("SINR_2", tempCellInfo.ssSinr));
                lastSINR_2 = tempCellInfo.ssSinr;
            } else {
                if (lastSINR_2 != null) {
                    signalInfoList.add(new KeyValueBean("SINR_2", lastSINR_2.intValue()));
                }
            }
            //5G RSRP
            if (CellularUtils.hasRsrpValue(cellGeneralInfo.ssRsrp)) {
                KeyValueBean keyValueBean1 = new KeyValueBean();
                keyValueBean1.key = "RSRP_2";
                keyValueBean1.value = String.valueOf(cellGeneralInfo.ssRsrp);
                Debug.log(TAG, "cellInfo.ssRsrp1:" + cellGeneralInfo.ssRsrp);
                signalInfoList.add(keyValueBean1);
            } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.ssRsrp)) {
                signalInfoList.add(new KeyValueBean("RSRP_2", tempCellInfo.ssRsrp));
            }
            if (CellularUtils.hasValue(cellGeneralInfo.ssRsrq)) {
                signalInfoList.add(new KeyValueBean("RSRQ_2", cellGeneralInfo.ssRsrq));
            } else if (tempCellInfo != null && CellularUtils.hasValue(tempCellInfo.ssRsrq)) {
                signalInfoList.add(new KeyValueBean("RSRQ_2", tempCellInfo.ssRsrq));
            }
            signalInfoList.add(new KeyValueBean("Net Speed", netSpeedUtil.getTotalRxNetSpeed()));


        }
    }

    /**
     * Needs READ_PHONE_STATE. It writes the SIM number and carrier name to mainInfoList, then adds
     * to cellDetailList a row for each identity field that passes hasValue, and finally appends
     * all of cellDetailList to mainInfoList. Because cellDetailList was cleared at the start of
     * the pass, mainInfoList ends up as SIM, carrier, then the detail rows.
     */
    private void setServerCellInfo(CellGeneralInfo cellGeneralInfo, int slotIndex) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mainInfoList.add(new KeyValueBean("SIM", slotIndex + 1));
        mainInfoList.add(new KeyValueBean("运营商", getNetOperatorName(slotIndex)));

        //5G
        if ("NR".equals(CommonUtils.getNetworkType(mManager == null ? -1 :
                mManager.getDataNetworkType(), cellGeneralInfo.cellType))) {
            // The row reads NR whenever CommonUtils.getNetworkType returns "NR" for the current
            // data network type and this cell type, whatever cellType holds. Because this runs
            // before getCurrentSignalInfo in the same pass, clearing the stored SINR of the other
            // technology takes effect at once.
            cellDetailList.add(new KeyValueBean("小区类型", "NR"));

            if (lastSINR != null) {
                lastSINR = null;
                Debug.log(TAG, "网络切换后sinr重置");
            }
        } else {
            if (lastSINR_2 != null) {
                lastSINR_2 = null;
                Debug.log(TAG, "网络切换后sinr2重置");
            }
            cellDetailList.add(new KeyValueBean("小区类型", cellGeneralInfo.cellType));
        }
        // nPci is cast to int before the hasValue test.
        if (CellularUtils.hasValue((int) cellGeneralInfo.nPci)) {
            cellDetailList.add(new KeyValueBean("NR-PCI", cellGeneralInfo.nPci));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.nci)) {
            cellDetailList.add(new KeyValueBean("NR-CI", CellularUtils.getEciTenString(cellGeneralInfo.nci)));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.nrArfcn)) {
            cellDetailList.add(new KeyValueBean("NR-ARFCN", cellGeneralInfo.nrArfcn));
            cellDetailList.add(new KeyValueBean("NR-FREQ", NrUtils.getNrFreqString(cellGeneralInfo.nrArfcn)));
            cellDetailList.add(new KeyValueBean("NR-BAND", NrUtils.getNrBandString(cellGeneralInfo.nrArfcn)));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.nrTac)) {
            cellDetailList.add(new KeyValueBean("NR-TAC", cellGeneralInfo.nrTac));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.tac)) {
            cellDetailList.add(new KeyValueBean("TAC", cellGeneralInfo.tac));
        }

        if (CellularUtils.hasValue(cellGeneralInfo.lac)) {
            cellDetailList.add(new KeyValueBean("LAC", cellGeneralInfo.lac));
        }

        if (CellularUtils.hasValue(cellGeneralInfo.pci)) {
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.key = "PCI";
            keyValueBean.value = String.valueOf(cellGeneralInfo.pci);
            cellDetailList.add(keyValueBean);
        }


        // Only one of ECI and CI is shown. ECI wins when both are set. GSM and WCDMA cells set ci
        // but not eci.
        if (CellularUtils.hasValue(cellGeneralInfo.eci)) {
            cellDetailList.add(new KeyValueBean("ECI", CellularUtils.getEciTenString(cellGeneralInfo.eci)));
        } else if (CellularUtils.hasValue(cellGeneralInfo.ci)) {
            cellDetailList.add(new KeyValueBean("CI", CellularUtils.getCiTenString(cellGeneralInfo.ci)));
        }

        if (CellularUtils.hasValue(cellGeneralInfo.bsic)) {
            cellDetailList.add(new KeyValueBean("BSIC", CellularUtils.getBSICTenString(cellGeneralInfo.bsic)));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.bandwidth)) {
            // getBandwidth reports kHz, so the value is divided by 1000: 20000 is shown as "20
            // MHz".
            cellDetailList.add(new KeyValueBean("Band Width", cellGeneralInfo.bandwidth / 1000 + " MHz"));
        }

        // The EARFCN path adds the EARFCN, the band with its duplex mode, the bandwidth from
        // BandResolver with the flag false, and the frequency. Otherwise the GSM ARFCN path does
        // the same with the flag true. The UARFCN rows are independent of both.
        if (CellularUtils.hasValue(cellGeneralInfo.earfcn)) {
            cellDetailList.add(new KeyValueBean("EARFCN", EarfcnUtils.getUpAndDownEarfcn(cellGeneralInfo.earfcn)));
            cellDetailList.add(new KeyValueBean("BAND", CommonUtils.getBand(cellGeneralInfo.earfcn) + " " + CommonUtils.getDuplexMode(CommonUtils.getBand(cellGeneralInfo.earfcn))));
            cellDetailList.add(new KeyValueBean("BW", BandResolver.getBW(cellGeneralInfo.earfcn, false)));
            cellDetailList.add(new KeyValueBean("FREQ", EarfcnUtils.getUpAndDownFreq(cellGeneralInfo.earfcn) + " MHz"));
        } else if (CellularUtils.hasValue(cellGeneralInfo.arfcn)) {
            cellDetailList.add(new KeyValueBean("ARFCN", cellGeneralInfo.arfcn));
            cellDetailList.add(new KeyValueBean("BAND", ArfcnUtils.getBand(cellGeneralInfo.arfcn)));
            cellDetailList.add(new KeyValueBean("BW", BandResolver.getBW(cellGeneralInfo.arfcn, true)));
            cellDetailList.add(new KeyValueBean("FREQ", ArfcnUtils.getUpAndDownFreq(cellGeneralInfo.arfcn) + " MHz"));
        }

        if (CellularUtils.hasValue(cellGeneralInfo.psc)) {
            cellDetailList.add(new KeyValueBean("PSC", cellGeneralInfo.psc));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.uarfcn)) {
            cellDetailList.add(new KeyValueBean("UARFCN", cellGeneralInfo.uarfcn));
            cellDetailList.add(new KeyValueBean("BAND", UarfcnUtils.getBand(cellGeneralInfo.uarfcn)));
            cellDetailList.add(new KeyValueBean("FREQ", UarfcnUtils.getFreq(cellGeneralInfo.uarfcn) + " MHz"));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.networkId)) {
            cellDetailList.add(new KeyValueBean("NID", cellGeneralInfo.networkId));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.baseStationId)) {
            cellDetailList.add(new KeyValueBean("BID", cellGeneralInfo.baseStationId));
        }
        if (CellularUtils.hasValue(cellGeneralInfo.systemId)) {
            cellDetailList.add(new KeyValueBean("SID", cellGeneralInfo.systemId));
        }
        mainInfoList.addAll(cellDetailList);
    }

    /**
     * Used for a two-cell list holding one NR and one LTE cell, each picked by cellType. The SIM
     * and carrier rows are added before the permission check, so without READ_PHONE_STATE only
     * those two rows appear. NR rows go to both cellDetailList and nrInfoList. NR-PCI and NR-CI
     * are conditional, while NR-ARFCN, NR-FREQ and NR-BAND are added unconditionally. The LTE rows
     * come from setNormalServerInfo. cellDetailList is not copied into mainInfoList here, because
     * each row is written to both lists directly.
     */
    private void setNrLteCellInfo(List<CellGeneralInfo> cellGeneralInfoList, int slotIndex) {
        CellGeneralInfo nrCellGeneralInfo;
        if (cellGeneralInfoList.get(0).cellType.equals("NR")) {
            nrCellGeneralInfo = cellGeneralInfoList.get(0);
        } else {
            nrCellGeneralInfo = cellGeneralInfoList.get(1);
        }
        CellGeneralInfo lteCellGeneralInfo;
        if (cellGeneralInfoList.get(0).cellType.equals("LTE")) {
            lteCellGeneralInfo = cellGeneralInfoList.get(0);
        } else {
            lteCellGeneralInfo = cellGeneralInfoList.get(1);
        }
        mainInfoList.add(new KeyValueBean("SIM", slotIndex + 1));
        mainInfoList.add(new KeyValueBean("运营商", getNetOperatorName(slotIndex)));
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The cell-type row shows the LTE cell's type, and the NR part is marked separately by the
        // RAT2 row in nrInfoList.
        mainInfoList.add(new KeyValueBean("小区类型", lteCellGeneralInfo.cellType));
        cellDetailList.add(new KeyValueBean("小区类型", lteCellGeneralInfo.cellType));

        nrInfoList.add(new KeyValueBean("RAT2", "NR5G"));

        if (CellularUtils.hasValue(nrCellGeneralInfo.nPci)) {
            cellDetailList.add(new KeyValueBean("NR-PCI", String.valueOf(nrCellGeneralInfo.nPci)));
            nrInfoList.add(new KeyValueBean("NR-PCI", nrCellGeneralInfo.nPci));
        }
        if (CellularUtils.hasValue(nrCellGeneralInfo.nci)) {
            cellDetailList.add(new KeyValueBean("NR-CI", CellularUtils.getEciTenString(nrCellGeneralInfo.nci)));
            nrInfoList.add(new KeyValueBean("NR-CI", CellularUtils.getEciTenString(nrCellGeneralInfo.nci)));
        }
        cellDetailList.add(new KeyValueBean("NR-ARFCN", String.valueOf(nrCellGeneralInfo.nrArfcn)));
        nrInfoList.add(new KeyValueBean("NR-ARFCN", nrCellGeneralInfo.nrArfcn));
        cellDetailList.add(new KeyValueBean("NR-FREQ", NrUtils.getNrFreqString(nrCellGeneralInfo.nrArfcn)));
        nrInfoList.add(new KeyValueBean("NR-FREQ", NrUtils.getNrFreqString(nrCellGeneralInfo.nrArfcn)));
        cellDetailList.add(new KeyValueBean("NR-BAND", NrUtils.getNrBandString(nrCellGeneralInfo.nrArfcn)));
        nrInfoList.add(new KeyValueBean("NR-BAND", NrUtils.getNrBandString(nrCellGeneralInfo.nrArfcn)));
        setNormalServerInfo(lteCellGeneralInfo);
    }

    /**
     * Writes the LTE rows to both cellDetailList and mainInfoList. TAC, PCI, EARFCN, BAND, BW and
     * FREQ are added without a hasValue test. ECI appears only when the resolved networkType is
     * NETWORK_TYPE_LTE, so a cell whose type resolved to NETWORK_TYPE_NR gets no ECI row. Band
     * Width is left out only when it equals Integer.MAX_VALUE.
     */
    private void setNormalServerInfo(CellGeneralInfo cellGeneralInfo) {

        cellDetailList.add(new KeyValueBean("TAC", String.valueOf(cellGeneralInfo.tac)));
        mainInfoList.add(new KeyValueBean("TAC", String.valueOf(cellGeneralInfo.tac)));

        cellDetailList.add(new KeyValueBean("PCI", String.valueOf(cellGeneralInfo.pci)));
        mainInfoList.add(new KeyValueBean("PCI", String.valueOf(cellGeneralInfo.pci)));

        if (TelephonyManager.NETWORK_TYPE_LTE == cellGeneralInfo.networkType) {
            cellDetailList.add(new KeyValueBean("ECI", CellularUtils.getEciTenString(cellGeneralInfo.eci)));
            mainInfoList.add(new KeyValueBean("ECI", CellularUtils.getEciTenString(cellGeneralInfo.eci)));
        }
        if (cellGeneralInfo.bandwidth != Integer.MAX_VALUE) {
            cellDetailList.add(new KeyValueBean("Band Width", cellGeneralInfo.bandwidth / 1000 + " MHz"));
            mainInfoList.add(new KeyValueBean("Band Width", cellGeneralInfo.bandwidth / 1000 + " MHz"));
        }

        cellDetailList.add(new KeyValueBean("EARFCN", EarfcnUtils.getUpAndDownEarfcn(cellGeneralInfo.earfcn)));
        mainInfoList.add(new KeyValueBean("EARFCN", EarfcnUtils.getUpAndDownEarfcn(cellGeneralInfo.earfcn)));
        cellDetailList.add(new KeyValueBean("BAND", CommonUtils.getBand(cellGeneralInfo.earfcn) + " " + CommonUtils.getDuplexMode(CommonUtils.getBand(cellGeneralInfo.earfcn))));
        mainInfoList.add(new KeyValueBean("BAND", CommonUtils.getBand(cellGeneralInfo.earfcn) + " " + CommonUtils.getDuplexMode(CommonUtils.getBand(cellGeneralInfo.earfcn))));
        cellDetailList.add(new KeyValueBean("BW", BandResolver.getBW(cellGeneralInfo.earfcn, false)));
        mainInfoList.add(new KeyValueBean("BW", BandResolver.getBW(cellGeneralInfo.earfcn, false)));
        cellDetailList.add(new KeyValueBean("FREQ", EarfcnUtils.getUpAndDownFreq(cellGeneralInfo.earfcn) + " MHz"));
        mainInfoList.add(new KeyValueBean("FREQ", EarfcnUtils.getUpAndDownFreq(cellGeneralInfo.earfcn) + " MHz"));

    }

    /**
     * Used for lists that fit no other layout. Needs READ_PHONE_STATE. It writes the SIM and
     * carrier rows, then walks the cells from last to first. Every identity field that is present
     * goes into cellDetailList and also into nrInfoList for cell 0 or mainInfoList for every other
     * cell. The caller only reaches this with a non-empty list, so the last index is valid.
     */
    private void setSingleCardDoubleCellInfo(List<CellGeneralInfo> currentServerCellList, int slotIndex) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CellGeneralInfo cellGeneralInfo;
        int i = currentServerCellList.size() - 1;
        cellGeneralInfo = (CellGeneralInfo) currentServerCellList.get(i).clone();
        mainInfoList.add(new KeyValueBean("SIM", slotIndex + 1));
        mainInfoList.add(new KeyValueBean("运营商", getNetOperatorName(slotIndex)));

        // Because of the backward walk, the last cell's rows come first in mainInfoList. Cell 0's
        // rows go to nrInfoList.
        for (; i >= 0; i--) {
            CellGeneralInfo preCellGeneralInfo = currentServerCellList.get(i);
            if (i == (currentServerCellList.size() - 1)) {
                // Handled only for the last cell, which is visited first while cellDetailList is
                // still empty, so inserting at positions 0 and 1 is valid. The label comes from
                // the data_net_0 string resource.
                cellDetailList.add(0, new KeyValueBean(context.getString(R.string.data_net_0),
                        CommonUtils.getNetworkType(preCellGeneralInfo.networkType, preCellGeneralInfo.cellType)));
                //5G
                if ("NR".equals(CommonUtils.getNetworkType(mManager == null ? -1 :
                        mManager.getDataNetworkType(), preCellGeneralInfo.cellType))) {
                    cellDetailList.add(1, new KeyValueBean("小区类型", "NR"));
                } else {
                    cellDetailList.add(1, new KeyValueBean("小区类型", preCellGeneralInfo.cellType));
                }
                // Inserting at index 1 puts RAT between the SIM and carrier rows: [SIM, carrier]
                // becomes [SIM, RAT, carrier].
                mainInfoList.add(1, new KeyValueBean("RAT", CommonUtils.getNetworkType(preCellGeneralInfo.networkType, preCellGeneralInfo.cellType)));
            } else {
                cellGeneralInfo.networkId = preCellGeneralInfo.networkId;
                cellGeneralInfo.systemId = preCellGeneralInfo.systemId;
                cellGeneralInfo.baseStationId = preCellGeneralInfo.baseStationId;
            }
            if (CellularUtils.hasValue((int) preCellGeneralInfo.nPci)) {
                cellDetailList.add(new KeyValueBean("NR-PCI", preCellGeneralInfo.nPci));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("NR-PCI", preCellGeneralInfo.nPci));
                } else {
                    mainInfoList.add(new KeyValueBean("NR-PCI", preCellGeneralInfo.nPci));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.nci)) {
                cellDetailList.add(new KeyValueBean("NR-CI", CellularUtils.getEciTenString(preCellGeneralInfo.nci)));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("NR-CI", CellularUtils.getEciTenString(preCellGeneralInfo.nci)));
                } else {
                    mainInfoList.add(new KeyValueBean("NR-CI", CellularUtils.getEciTenString(preCellGeneralInfo.nci)));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.nrArfcn)) {
                cellDetailList.add(new KeyValueBean("NR-ARFCN", preCellGeneralInfo.nrArfcn));
                cellDetailList.add(new KeyValueBean("NR-FREQ", NrUtils.getNrFreqString(preCellGeneralInfo.nrArfcn)));
                cellDetailList.add(new KeyValueBean("NR-BAND", NrUtils.getNrBandString(preCellGeneralInfo.nrArfcn)));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("NR-ARFCN", preCellGeneralInfo.nrArfcn));
                    nrInfoList.add(new KeyValueBean("NR-FREQ", NrUtils.getNrFreqString(preCellGeneralInfo.nrArfcn)));
                    nrInfoList.add(new KeyValueBean("NR-BAND", NrUtils.getNrBandString(preCellGeneralInfo.nrArfcn)));
                } else {
                    mainInfoList.add(new KeyValueBean("NR-ARFCN", preCellGeneralInfo.nrArfcn));
                    mainInfoList.add(new KeyValueBean("NR-FREQ", NrUtils.getNrFreqString(preCellGeneralInfo.nrArfcn)));
                    mainInfoList.add(new KeyValueBean("NR-BAND", NrUtils.getNrBandString(preCellGeneralInfo.nrArfcn)));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.nrTac)) {
                cellDetailList.add(new KeyValueBean("NR-TAC", preCellGeneralInfo.nrTac));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("NR-TAC", preCellGeneralInfo.nrTac));
                } else {
                    mainInfoList.add(new KeyValueBean("NR-TAC", preCellGeneralInfo.nrTac));
                }
            }

            if (CellularUtils.hasValue(preCellGeneralInfo.tac)) {
                cellDetailList.add(new KeyValueBean("TAC", preCellGeneralInfo.tac));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("TAC", preCellGeneralInfo.tac));
                } else {
                    mainInfoList.add(new KeyValueBean("TAC", preCellGeneralInfo.tac));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.lac)) {
                cellDetailList.add(new KeyValueBean("LAC", preCellGeneralInfo.lac));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("LAC", preCellGeneralInfo.lac));
                } else {
                    mainInfoList.add(new KeyValueBean("LAC", preCellGeneralInfo.lac));
                }
            }

            if (CellularUtils.hasValue(preCellGeneralInfo.pci)) {
                // The same bean object is added to cellDetailList and to the section list.
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.key = "PCI";
                keyValueBean.value = String.valueOf(preCellGeneralInfo.pci);
                cellDetailList.add(keyValueBean);
                if (i == 0) {
                    nrInfoList.add(keyValueBean);
                } else {
                    mainInfoList.add(keyValueBean);
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.eci)) {
                cellDetailList.add(new KeyValueBean("ECI", CellularUtils.getEciTenString(preCellGeneralInfo.eci)));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("ECI", CellularUtils.getEciTenString(preCellGeneralInfo.eci)));
                } else {
                    mainInfoList.add(new KeyValueBean("ECI", CellularUtils.getEciTenString(preCellGeneralInfo.eci)));
                }
            } else if (CellularUtils.hasValue(preCellGeneralInfo.ci)) {
                cellDetailList.add(new KeyValueBean("CI", CellularUtils.getCiTenString(preCellGeneralInfo.ci)));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("CI", CellularUtils.getCiTenString(preCellGeneralInfo.ci)));
                } else {
                    mainInfoList.add(new KeyValueBean("CI", CellularUtils.getCiTenString(preCellGeneralInfo.ci)));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.bsic)) {
                cellDetailList.add(new KeyValueBean("BSIC", CellularUtils.getBSICTenString(preCellGeneralInfo.bsic)));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("BSIC", CellularUtils.getBSICTenString(preCellGeneralInfo.bsic)));
                } else {
                    mainInfoList.add(new KeyValueBean("BSIC", CellularUtils.getBSICTenString(preCellGeneralInfo.bsic)));
                }
            }

            if (CellularUtils.hasValue(preCellGeneralInfo.bandwidth)) {
                cellDetailList.add(new KeyValueBean("Band Width", preCellGeneralInfo.bandwidth / 1000 + " MHz"));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("Band Width", preCellGeneralInfo.bandwidth / 1000 + " MHz"));
                } else {
                    mainInfoList.add(new KeyValueBean("Band Width", preCellGeneralInfo.bandwidth / 1000 + " MHz"));
                }
            }
            //显示被选中的小区的频点
            if (CellularUtils.hasValue(preCellGeneralInfo.earfcn)) {
                cellDetailList.add(new KeyValueBean("EARFCN", EarfcnUtils.getUpAndDownEarfcn(preCellGeneralInfo.earfcn)));
                cellDetailList.add(new KeyValueBean("BAND", CommonUtils.getBand(preCellGeneralInfo.earfcn) + " " + CommonUtils.getDuplexMode(CommonUtils.getBand(preCellGeneralInfo.earfcn))));
                cellDetailList.add(new KeyValueBean("BW", BandResolver.getBW(preCellGeneralInfo.earfcn, false)));
                cellDetailList.add(new KeyValueBean("FREQ", EarfcnUtils.getUpAndDownFreq(preCellGeneralInfo.earfcn) + " MHz"));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("EARFCN", EarfcnUtils.getUpAndDownEarfcn(preCellGeneralInfo.earfcn)));
                    nrInfoList.add(new KeyValueBean("BAND", CommonUtils.getBand(preCellGeneralInfo.earfcn) + " " + CommonUtils.getDuplexMode(CommonUtils.getBand(preCellGeneralInfo.earfcn))));
                    nrInfoList.add(new KeyValueBean("BW", BandResolver.getBW(preCellGeneralInfo.earfcn, false)));
                    nrInfoList.add(new KeyValueBean("FREQ", EarfcnUtils.getUpAndDownFreq(preCellGeneralInfo.earfcn) + " MHz"));
                } else {
                    mainInfoList.add(new KeyValueBean("EARFCN", EarfcnUtils.getUpAndDownEarfcn(preCellGeneralInfo.earfcn)));
                    mainInfoList.add(new KeyValueBean("BAND", CommonUtils.getBand(preCellGeneralInfo.earfcn) + " " + CommonUtils.getDuplexMode(CommonUtils.getBand(preCellGeneralInfo.earfcn))));
                    mainInfoList.add(new KeyValueBean("BW", BandResolver.getBW(preCellGeneralInfo.earfcn, false)));
                    mainInfoList.add(new KeyValueBean("FREQ", EarfcnUtils.getUpAndDownFreq(preCellGeneralInfo.earfcn) + " MHz"));
                }
            } else if (CellularUtils.hasValue(preCellGeneralInfo.arfcn)) {
                cellDetailList.add(new KeyValueBean("ARFCN", preCellGeneralInfo.arfcn));
                cellDetailList.add(new KeyValueBean("BAND", ArfcnUtils.getBand(preCellGeneralInfo.arfcn)));
                cellDetailList.add(new KeyValueBean("BW", BandResolver.getBW(preCellGeneralInfo.arfcn, true)));
                cellDetailList.add(new KeyValueBean("FREQ", ArfcnUtils.getUpAndDownFreq(preCellGeneralInfo.arfcn) + " MHz"));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("ARFCN", preCellGeneralInfo.arfcn));
                    nrInfoList.add(new KeyValueBean("BAND", ArfcnUtils.getBand(preCellGeneralInfo.arfcn)));
                    nrInfoList.add(new KeyValueBean("BW", BandResolver.getBW(preCellGeneralInfo.arfcn, true)));
                    nrInfoList.add(new KeyValueBean("FREQ", ArfcnUtils.getUpAndDownFreq(preCellGeneralInfo.arfcn) + " MHz"));
                } else {
                    mainInfoList.add(new KeyValueBean("ARFCN", preCellGeneralInfo.arfcn));
                    mainInfoList.add(new KeyValueBean("BAND", ArfcnUtils.getBand(preCellGeneralInfo.arfcn)));
                    mainInfoList.add(new KeyValueBean("BW", BandResolver.getBW(preCellGeneralInfo.arfcn, true)));
                    mainInfoList.add(new KeyValueBean("FREQ", ArfcnUtils.getUpAndDownFreq(preCellGeneralInfo.arfcn) + " MHz"));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.psc)) {
                cellDetailList.add(new KeyValueBean("PSC", preCellGeneralInfo.psc));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("PSC", preCellGeneralInfo.psc));
                } else {
                    mainInfoList.add(new KeyValueBean("PSC", preCellGeneralInfo.psc));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.uarfcn)) {
                cellDetailList.add(new KeyValueBean("UARFCN", preCellGeneralInfo.uarfcn));
                cellDetailList.add(new KeyValueBean("BAND", UarfcnUtils.getBand(preCellGeneralInfo.uarfcn)));
                cellDetailList.add(new KeyValueBean("FREQ", UarfcnUtils.getFreq(preCellGeneralInfo.uarfcn) + " MHz"));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("UARFCN", preCellGeneralInfo.uarfcn));
                    nrInfoList.add(new KeyValueBean("BAND", UarfcnUtils.getBand(preCellGeneralInfo.uarfcn)));
                    nrInfoList.add(new KeyValueBean("FREQ", UarfcnUtils.getFreq(preCellGeneralInfo.uarfcn) + " MHz"));
                } else {
                    mainInfoList.add(new KeyValueBean("UARFCN", preCellGeneralInfo.uarfcn));
                    mainInfoList.add(new KeyValueBean("BAND", UarfcnUtils.getBand(preCellGeneralInfo.uarfcn)));
                    mainInfoList.add(new KeyValueBean("FREQ", UarfcnUtils.getFreq(preCellGeneralInfo.uarfcn) + " MHz"));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.networkId)) {
                cellDetailList.add(new KeyValueBean("NID", preCellGeneralInfo.networkId));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("NID", preCellGeneralInfo.networkId));
                } else {
                    mainInfoList.add(new KeyValueBean("NID", preCellGeneralInfo.networkId));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.baseStationId)) {
                cellDetailList.add(new KeyValueBean("BID", preCellGeneralInfo.baseStationId));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("BID", preCellGeneralInfo.baseStationId));
                } else {
                    mainInfoList.add(new KeyValueBean("BID", preCellGeneralInfo.baseStationId));
                }
            }
            if (CellularUtils.hasValue(preCellGeneralInfo.systemId)) {
                cellDetailList.add(new KeyValueBean("SID", preCellGeneralInfo.systemId));
                if (i == 0) {
                    nrInfoList.add(new KeyValueBean("SID", preCellGeneralInfo.systemId));
                } else {
                    mainInfoList.add(new KeyValueBean("SID", preCellGeneralInfo.systemId));
                }
            }

        }
    }


    /**
     * Builds a fresh snapshot from a SignalStrength and stores it in tempCellInfo. When the SIM
     * reads as powered off or out of service, tempCellInfo becomes null. A null signalStrength
     * leaves the previous snapshot as it was. There are three branches: O and O_MR1, P, and above
     * P. On releases before O none of them runs, and the stored snapshot carries only default
     * values.
     */
    private void updateStrengths(SignalStrength signalStrength) throws Exception {
        if (isSimPowerOff(-1)) {
            tempCellInfo = null;
            return;
        }
        if (signalStrength == null) {
            return;
        }
        CellGeneralInfo cellGeneralInfo = new CellGeneralInfo(mSlotIndex);
        // On O and O_MR1 the public getters cover GSM and CDMA, while the LTE and TD-SCDMA values
        // are read from private fields by reflection.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)) {

            // 信号强度
            if (99 != signalStrength.getGsmSignalStrength()) {
                cellGeneralInfo.gsmSignalStrength = signalStrength.getGsmSignalStrength();
            }
            cellGeneralInfo.ber = signalStrength.getGsmBitErrorRate();

            // cdma
            if ((-1 != signalStrength.getCdmaDbm()) && (-120 != signalStrength.getCdmaDbm())) {
                cellGeneralInfo.rssi = signalStrength.getCdmaDbm();
            }
            if ((-1 != signalStrength.getCdmaEcio()) && (-160 != signalStrength.getCdmaEcio())) {
                cellGeneralInfo.cdmaEcio = signalStrength.getCdmaEcio();
            }
            if ((-1 != signalStrength.getEvdoDbm()) && (-120 != signalStrength.getEvdoDbm())) {
                cellGeneralInfo.evdoDbm = signalStrength.getEvdoDbm();
            }
            if ((-1 != signalStrength.getEvdoEcio()) && (-160 != signalStrength.getEvdoEcio())) {
                cellGeneralInfo.evdoEcio = signalStrength.getEvdoEcio();
            }
            if ((0 <= signalStrength.getEvdoSnr()) && (8 >= signalStrength.getEvdoSnr())) {
                cellGeneralInfo.evdoSnr = signalStrength.getEvdoSnr();
            }
            // lte
            cellGeneralInfo.lteSignalStrength = (int) ReflectUtils.getValue(signalStrength, "mLteSignalStrength");
            cellGeneralInfo.rsrp = (int) ReflectUtils.getValue(signalStrength, "mLteRsrp");//lte信号接收功率
            cellGeneralInfo.rsrq = (int) ReflectUtils.getValue(signalStrength, "mLteRsrq");//lte信号接收质量
            cellGeneralInfo.rssnr = (int) ReflectUtils.getValue(signalStrength, "mLteRssnr");
            cellGeneralInfo.cqi = (int) ReflectUtils.getValue(signalStrength, "mLteCqi");
            cellGeneralInfo.rscp = (int) ReflectUtils.getValue(signalStrength, "mTdScdmaRscp");

            try {
                Method method = SignalStrength.class.getMethod("getLteRssnr");
                int rssnr = (Integer) method.invoke(signalStrength);
                // SINR scaling: a value in (-10, 40] is taken as is, and anything else is divided
                // by 10. So 25 gives 25.0, 150 gives 15.0, -10 gives -1.0, and -50 gives -5.0. The
                // same rule is applied in the P and above-P branches.
                if (-10 < rssnr && 40 >= rssnr) {
                    cellGeneralInfo.sinr = rssnr;//信噪比
                } else {
                    cellGeneralInfo.sinr = rssnr / 10.0;//信噪比
                }
                Debug.log(TAG, "cellInfo.sinr1:" + cellGeneralInfo.sinr);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {

            // 信号强度
            if (99 != signalStrength.getGsmSignalStrength()) {
                cellGeneralInfo.gsmSignalStrength = signalStrength.getGsmSignalStrength();
            }
            cellGeneralInfo.ber = signalStrength.getGsmBitErrorRate();

            // cdma
            if ((-1 != signalStrength.getCdmaDbm()) && (-120 != signalStrength.getCdmaDbm())) {
                cellGeneralInfo.rssi = signalStrength.getCdmaDbm();
            }
            if ((-1 != signalStrength.getCdmaEcio()) && (-160 != signalStrength.getCdmaEcio())) {
                cellGeneralInfo.cdmaEcio = signalStrength.getCdmaEcio();
            }

            if ((-1 != signalStrength.getEvdoDbm()) && (-120 != signalStrength.getEvdoDbm())) {
                cellGeneralInfo.evdoDbm = signalStrength.getEvdoDbm();
            }
            if ((-1 != signalStrength.getEvdoEcio()) && (-160 != signalStrength.getEvdoEcio())) {
                cellGeneralInfo.evdoEcio = signalStrength.getEvdoEcio();
            }
            if ((0 <= signalStrength.getEvdoSnr()) && (8 >= signalStrength.getEvdoSnr())) {
                cellGeneralInfo.evdoSnr = signalStrength.getEvdoSnr();
            }
            // lte
            cellGeneralInfo.lteSignalStrength = (int) ReflectUtils.getValue(signalStrength, "mLteSignalStrength");
            cellGeneralInfo.rsrp = (int) ReflectUtils.getValue(signalStrength, "mLteRsrp");//lte信号接收功率
            cellGeneralInfo.rsrq = (int) ReflectUtils.getValue(signalStrength, "mLteRsrq");//lte信号接收质量
            cellGeneralInfo.rssnr = (int) ReflectUtils.getValue(signalStrength, "mLteRssnr");
            cellGeneralInfo.cqi = (int) ReflectUtils.getValue(signalStrength, "mLteCqi");

            try {

                Method method = SignalStrength.class.getMethod("getLteRssnr");
                Integer rsrq = (Integer) method.invoke(signalStrength);
                // In the P branch a getLteRssnr result of Integer.MAX_VALUE leaves sinr unset.
                if (rsrq != Integer.MAX_VALUE) {
                    if (-10 < rsrq && 40 >= rsrq) {
                        cellGeneralInfo.sinr = rsrq;//信噪比
                    } else {
                        cellGeneralInfo.sinr = rsrq / 10.0;//信噪比
                    }
                    Debug.log(TAG, "cellInfo.sinr2:" + cellGeneralInfo.sinr);
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {

                e.printStackTrace();
            }

            cellGeneralInfo.rscp = (int) ReflectUtils.getValue(signalStrength, "mTdScdmaRscp");
            // wcdma
            try {
                if (ReflectUtils.getValue(signalStrength, "mWcdmaSignalStrength") != null) {
                    cellGeneralInfo.wcdmaSignalStrength = (int) ReflectUtils.getValue(signalStrength, "mWcdmaSignalStrength");
                }
            } catch (Exception e) {
                Debug.log(TAG, "mWcdmaSignalStrength" + e);
            }
            try {
                if (ReflectUtils.getValue(signalStrength, "mWcdmaRscpAsu") != null) {
                    cellGeneralInfo.wcdmaRscpAsu = (int) ReflectUtils.getValue(signalStrength, "mWcdmaRscpAsu");
                }
            } catch (Exception e) {
                Debug.log(TAG, "mWcdmaRscpAsu" + e);
            }
            try {
                if (ReflectUtils.getValue(signalStrength, "mWcdmaRscp") != null) {
                    cellGeneralInfo.wcdmaRscp = (int) ReflectUtils.getValue(signalStrength, "mWcdmaRscp");
                    // rxlev also takes the WCDMA RSCP value in this branch.
                    cellGeneralInfo.rxlev = (int) ReflectUtils.getValue(signalStrength, "mWcdmaRscp");
                }
            } catch (Exception e) {
                Debug.log(TAG, "mWcdmaRscp" + e);
            }


        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

            // Above P, the per-technology entries are collected first. If a subtype appears more
            // than once, the later entry wins. The technologies are then applied in the order NR,
            // TD-SCDMA, CDMA, GSM, LTE, WCDMA, so shared fields take the last writer. For example,
            // with NR and LTE both present, level ends up as the LTE level. rssi, rxlev and ber
            // are overwritten in the same way.
            List<CellSignalStrength> cellSignalStrenths = signalStrength.getCellSignalStrengths();

            CellSignalStrengthNr cellSignalStrengthNr = null;
            CellSignalStrengthTdscdma signalStrengthTdscdma = null;
            CellSignalStrengthCdma cdma = null;
            CellSignalStrengthGsm gsm = null;
            CellSignalStrengthWcdma wcdma = null;
            CellSignalStrengthLte cellSignalStrengthLte = null;


            for (int i = 0; i < cellSignalStrenths.size(); i++) {
                CellSignalStrength css = cellSignalStrenths.get(i);
                if (css instanceof CellSignalStrengthCdma) {
                    cdma = (CellSignalStrengthCdma) css;
                } else if (css instanceof CellSignalStrengthGsm) {
                    gsm = (CellSignalStrengthGsm) css;
                } else if (css instanceof CellSignalStrengthWcdma) {
                    wcdma = (CellSignalStrengthWcdma) css;
                } else if (css instanceof CellSignalStrengthLte) {
                    cellSignalStrengthLte = (CellSignalStrengthLte) css;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (css instanceof CellSignalStrengthTdscdma) {
                        signalStrengthTdscdma = (CellSignalStrengthTdscdma) css;
                    } else if (css instanceof CellSignalStrengthNr) {
                        cellSignalStrengthNr = (CellSignalStrengthNr) css;
                    }
                }
            }
            // 5G
            if (cellSignalStrengthNr != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cellGeneralInfo.csiRsrp = cellSignalStrengthNr.getCsiRsrp();
                    cellGeneralInfo.csiRsrq = cellSignalStrengthNr.getCsiRsrq();
                    cellGeneralInfo.csiSinr = cellSignalStrengthNr.getCsiSinr();
                    cellGeneralInfo.ssRsrp = cellSignalStrengthNr.getSsRsrp();
                    cellGeneralInfo.ssRsrq = cellSignalStrengthNr.getSsRsrq();
                    cellGeneralInfo.ssSinr = cellSignalStrengthNr.getSsSinr();

                }
                cellGeneralInfo.level = cellSignalStrengthNr.getLevel();
                // This is the only place that sets mHasNrSignal, so it follows whether the latest
                // SignalStrength held an NR entry.
                mHasNrSignal = true;
            } else {
                mHasNrSignal = false;
            }
            // TDSCDMA
            if (signalStrengthTdscdma != null) {
                cellGeneralInfo.rssi = (int) ReflectUtils.getValue(signalStrengthTdscdma, "mRssi");
                cellGeneralInfo.ber = (int) ReflectUtils.getValue(signalStrengthTdscdma, "mBitErrorRate");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cellGeneralInfo.rscp = signalStrengthTdscdma.getRscp();
                }
                cellGeneralInfo.level = signalStrengthTdscdma.getLevel();
            }
            // cdma
            if (cdma != null) {
                // The CDMA values are copied raw here, unlike the filtered copies in the older
                // branches.
                cellGeneralInfo.cdmaDbm = cdma.getCdmaDbm();
                cellGeneralInfo.cdmaEcio = cdma.getCdmaEcio();
                cellGeneralInfo.evdoDbm = cdma.getEvdoDbm();
                cellGeneralInfo.evdoEcio = cdma.getEvdoEcio();
                cellGeneralInfo.evdoSnr = cdma.getEvdoSnr();
                cellGeneralInfo.level = cdma.getLevel();
            }
            // gsm
            if (gsm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    cellGeneralInfo.rxlev = gsm.getRssi();
                } else {
                    cellGeneralInfo.rxlev = gsm.getDbm();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cellGeneralInfo.ber = gsm.getBitErrorRate();
                }
                cellGeneralInfo.level = gsm.getLevel();
            }
            // LTE
            if (cellSignalStrengthLte != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellSignalStrengthLte.getRssi() != CellInfo.UNAVAILABLE) {
                    cellGeneralInfo.rssi = cellSignalStrengthLte.getRssi();
                }
                cellGeneralInfo.rsrp = cellSignalStrengthLte.getRsrp();//lte信号接收功率
                cellGeneralInfo.rsrq = cellSignalStrengthLte.getRsrq();//lte信号接收质量
                //mLteRssnr
                cellGeneralInfo.rssnr = cellSignalStrengthLte.getRssnr();

                cellGeneralInfo.cqi = cellSignalStrengthLte.getCqi();

                // SINR is derived from RSSNR only when hasValue accepts it, using the same scaling
                // as in the older branches.
                if (CellularUtils.hasValue(cellSignalStrengthLte.getRssnr())) {
                    int rssnr = cellSignalStrengthLte.getRssnr();
                    if (-10 < rssnr && 40 >= rssnr) {
                        cellGeneralInfo.sinr = rssnr;//信噪比
                    } else {
                        cellGeneralInfo.sinr = rssnr / 10.0;//信噪比
                    }
                    Debug.log(TAG, "cellInfo.sinr3:" + cellGeneralInfo.sinr);
                }

                cellGeneralInfo.timingAdvance = cellSignalStrengthLte.getTimingAdvance();//TA值

                cellGeneralInfo.level = cellSignalStrengthLte.getLevel();
            }
            // wcdma
            if (wcdma != null) {
                cellGeneralInfo.rxlev = wcdma.getDbm();
                cellGeneralInfo.ber = (int) ReflectUtils.getValue(wcdma, "mBitErrorRate");
                cellGeneralInfo.rscp = wcdma.getDbm();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    cellGeneralInfo.ecNo = wcdma.getEcNo();
                }
                cellGeneralInfo.level = wcdma.getLevel();
            }
        }

        // Stored even when no branch filled any field. On R and later the time is the
        // SignalStrength timestamp plus the boot time, formatted to milliseconds and without a
        // date, unlike the cell records' time.
        tempCellInfo = cellGeneralInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            tempCellInfo.time = TimeUtil.getDateWithFormat(getBootTimeMillis() + signalStrength.getTimestampMillis(), "HH:mm:ss:SSS");
        }


    }

}
