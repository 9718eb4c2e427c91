/*
 * Reads per-slot SIM details from Android's SubscriptionManager: ICCID, number, MCC and carrier
 * name. The manager is obtained once, from the application context, in a lazily created shared
 * instance. Each getter calls getActiveSubscriptionInfoList afresh, which logs any exception and
 * can then return null. The getter then scans the result for an entry whose getSimSlotIndex equals
 * the requested slot. The string getters return "-" when the list is empty or no entry has that
 * slot; getSubscriptionInfo returns null instead.
 */
package com.brarerio.android.znet.slot.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

public class SubscriptionManagerHelper {

    private static final String TAG = "SubscriptionManagerHelper";

    /**
     * Created on the first getInstance call, and holds the only SubscriptionManager this class
     * uses.
     */
    private static SubscriptionManagerHelper sInstance;
    private final SubscriptionManager mSubscriptionManager;

    private SubscriptionManagerHelper() {
        mSubscriptionManager = SubscriptionManager.from(MyApplication.getContext());
    }

    public static SubscriptionManagerHelper getInstance() {
        if (sInstance == null) {
            synchronized (SubscriptionManagerHelper.class) {
                sInstance = new SubscriptionManagerHelper();
            }
        }
        return sInstance;
    }

    /**
     * The permission lint is suppressed here. A SecurityException or any other failure is logged
     * and leaves list null, so every caller must handle a null result.
     */
    @SuppressLint("MissingPermission")
    public List<SubscriptionInfo> getActiveSubscriptionInfoList() {
        List<SubscriptionInfo> list = null;
        try {
            //获取SubscriptionInfo对象，包含iccid 电话号码等
            list = mSubscriptionManager.getActiveSubscriptionInfoList();
        } catch (Exception e) {
            Debug.log(TAG, "getActiveSubscriptionInfoList:" + e.toString());
        }
        //如果有两张卡，返回的集合size就是2
        return list;
    }

    /**
     * Returns the first active subscription whose slot index equals slotId, or null when the list
     * is empty or none is on that slot.
     */
    public SubscriptionInfo getSubscriptionInfo(int slotId) {
        List<SubscriptionInfo> list = getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(list)) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            if (slotId == list.get(i).getSimSlotIndex()) {
                return list.get(i);
            }
        }
        return null;
    }

    public String getICCID(int slotId) {
        List<SubscriptionInfo> list = getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(list)) {
            return "-";
        }

        for (int i = 0; i < list.size(); i++) {
            SubscriptionInfo info = list.get(i);
            if (info.getSimSlotIndex() == slotId) {
                // An ICCID that StringUtils.isEmptyString treats as empty is reported as "-".
                return StringUtils.isEmptyString(info.getIccId()) ? "-" : info.getIccId();
            }
        }
        return "-";
    }

    public String getNumber(int slotId) {
        List<SubscriptionInfo> list = getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(list)) {
            return "-";
        }

        for (int i = 0; i < list.size(); i++) {
            SubscriptionInfo info = list.get(i);
            if (info.getSimSlotIndex() == slotId) {
                return StringUtils.isEmptyString(info.getNumber()) ? "-" : info.getNumber();
            }
        }
        return "-";
    }

    public String getMCC(int slotId) {
        List<SubscriptionInfo> list = getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(list)) {
            return "-";
        }
        for (int i = 0; i < list.size(); i++) {
            SubscriptionInfo info = list.get(i);
            if (info.getSimSlotIndex() == slotId) {
                // From Android Q the MCC comes from getMccString; earlier releases turn the int
                // from getMcc into text, so an MCC of 310 becomes "310". This value gets no "-"
                // substitution.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? info.getMccString() : String.valueOf(info.getMcc());
            }
        }
        return "-";
    }

    public String getNetOperatorName(int slotId) {
        List<SubscriptionInfo> list = getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(list)) {
            return "-";
        }
        for (int i = 0; i < list.size(); i++) {
            SubscriptionInfo info = list.get(i);
            // 无服务或运营商名为空时继续查找下一个
            if (info.getSimSlotIndex() == slotId && info.getCarrierName() != null
                    && !"无服务".equals(info.getCarrierName().toString())
                    && !StringUtils.isEmptyString(info.getCarrierName().toString())) {
                // Unlike getSimOperatorName, a matching entry whose carrier name is null, empty or
                // the literal "无服务" is skipped and the scan goes on, so a later entry on the same
                // slot can supply the name. If none does, "-" is returned.
                return info.getCarrierName().toString();
            }
        }
        return "-";
    }

    public String getSimOperatorName(int slotId) {
        List<SubscriptionInfo> list = getActiveSubscriptionInfoList();
        if (CommonUtils.isListEmpty(list)) {
            return "-";
        }
        for (int i = 0; i < list.size(); i++) {
            SubscriptionInfo info = list.get(i);
            // Stops at the first entry for the slot and returns "-" if that entry's carrier name
            // is null or empty, without looking further.
            if (info.getSimSlotIndex() == slotId) {
                if (info.getCarrierName() == null) {
                    return "-";
                } else {
                    return StringUtils.isEmptyString(info.getCarrierName().toString()) ? "-" : info.getCarrierName().toString();
                }
            }
        }
        return "-";
    }
}
