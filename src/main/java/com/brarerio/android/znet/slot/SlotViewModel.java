/*
 * Binds one SIM slot to a per-subscription TelephonyManager and reads the device IMEI through it.
 * Construction stores the slot and fragment and at once resolves the slot's active subscription.
 * The resulting subscription id and TelephonyManager are the state that getDeviceImei later reads.
 * Telephony steps first need a non-null fragment and a granted READ_PHONE_STATE permission. Caught
 * failures are logged and leave the -999 id or a null manager.
 */
package com.brarerio.android.znet.slot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

public class SlotViewModel extends BaseViewModel {
    private static final String TAG = SlotViewModel.class.getSimpleName();

    public SubscriptionManager subscriptionManager;
    private TelephonyManager mTelephonyManager;
    private Fragment mContext;
    /**
     * -999 marks that no subscription is bound; getSubId resets to it when the slot has no active
     * subscription or when building the manager fails.
     */
    private int mSubId = -999;
    public int slotIndex;

    /**
     * The fragment must already be attached, since initialization calls requireActivity on it
     * right away; a null fragment leaves subscriptionManager null, and the subscription lookups
     * and permission check then return early.
     */
    public SlotViewModel(int slotIndex, Fragment context) {
        super();
        this.slotIndex = slotIndex;
        this.mContext = context;
        doInit();
    }

    private void doInit() {
        if (checkContext()) {
            return;
        }
        subscriptionManager = SubscriptionManager.from(requireActivity());
        getSubId();
    }

    /**
     * Scans the active subscriptions for the first whose SIM slot index equals the argument; a
     * missing manager, an empty list, no match or a caught exception all yield null. getSubId
     * checks READ_PHONE_STATE before calling this.
     */
    @SuppressLint("MissingPermission")
    private SubscriptionInfo findSubscriptionInfoForSlot(int slotIndex) {
        if (subscriptionManager == null) {
            return null;
        }
        try {
            List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (CommonUtils.isListEmpty(activeSubscriptionInfoList)) {
                return null;
            }
            for (SubscriptionInfo info : activeSubscriptionInfoList) {
                if (info.getSimSlotIndex() == slotIndex) {
                    return info;
                }
            }
        } catch (SecurityException e) {
            Debug.log(TAG, "获取 ActiveSubscriptionInfoList 权限不足: " + e.getMessage());
        } catch (Exception e) {
            Debug.log(TAG, "获取 ActiveSubscriptionInfoList 时出错: " + e.getMessage());
        }
        return null;
    }

    /**
     * Resolves the slot's subscription id and keeps mTelephonyManager bound to it: a changed id
     * rebuilds the manager, and an unchanged id rebuilds it only if an earlier attempt left it
     * null. Example: mSubId -999 with slot 0 holding subscription 3 sets mSubId to 3 and creates a
     * manager for 3.
     */
    @SuppressLint("MissingPermission")
    private void getSubId() {
        if (checkContext() || subscriptionManager == null) {
            return;
        }
        if (!hasReadPhoneStatePermission()) {
            return;
        }
        SubscriptionInfo subInfo = findSubscriptionInfoForSlot(slotIndex);
        if (subInfo == null) {
            Debug.log(TAG, "在卡槽 " + slotIndex + " 未找到活动的 SubscriptionInfo");
            // With no active subscription only the id is reset; a manager built for an earlier id
            // is kept.
            if (mSubId != -999) {
                mSubId = -999;
            }
            return;
        }
        int currentSlotSubId = subInfo.getSubscriptionId();
        Debug.log(TAG, "卡槽 " + slotIndex + " 对应的 SubId: " + currentSlotSubId);

        if (mSubId != currentSlotSubId) {
            Debug.log(TAG, "SubId 发生变化: " + mSubId + " -> " + currentSlotSubId);
            mSubId = currentSlotSubId;
            try {
                // 使用 requireActivity() 获取 Activity context
                TelephonyManager tm = (TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE);
                mTelephonyManager = tm.createForSubscriptionId(mSubId);
                Debug.log(TAG, "已为 SubId " + mSubId + " 创建 TelephonyManager");
            } catch (Exception e) {
                // A failed build clears both fields, so the next call starts from the unbound
                // state.
                Debug.log(TAG, "创建 TelephonyManager 或设置回调时出错: " + e.getMessage());
                mTelephonyManager = null;
                mSubId = -999;
            }
        } else if (mTelephonyManager == null) {
            try {
                // 使用 requireActivity() 获取 Activity context
                TelephonyManager tm = (TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE);
                mTelephonyManager = tm.createForSubscriptionId(mSubId);
                Debug.log(TAG, "重新创建 TelephonyManager for SubId " + mSubId);
            } catch (Exception e) {
                // Here the id is still valid, so only the manager is cleared.
                Debug.log(TAG, "重新创建 TelephonyManager 时出错: " + e.getMessage());
                mTelephonyManager = null;
            }
        }
    }

    private FragmentActivity requireActivity() {
        return mContext.requireActivity();
    }

    public boolean checkContext() {
        return mContext == null;
    }

    /**
     * Returns "-" without permission, without a bound manager, or when no IMEI could be read;
     * otherwise returns the IMEI string.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceImei() {
        if (!hasReadPhoneStatePermission()) {//noPermission
            return "-";
        }
        if (mTelephonyManager == null) {
            return "-";
        }
        String imei = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                imei = mTelephonyManager.getImei();
                // On multi-SIM devices, a null default IMEI falls back to the one for this slot.
                if (imei == null && mTelephonyManager.getPhoneCount() > 1) {
                    imei = mTelephonyManager.getImei(slotIndex);
                }
            } else {
                // On Q and later the call is still attempted; a SecurityException is logged and
                // leaves imei null, which yields "-".
                Debug.log(TAG, "Cannot get IMEI on Android 10+ without special privileges.");
                try {
                    imei = mTelephonyManager.getImei();
                } catch (SecurityException se) {
                    Debug.log(TAG, "SecurityException getting IMEI", se.toString());
                }
            }
        } catch (SecurityException e) {
            Debug.log(TAG, "SecurityException while trying to get IMEI: " + e.getMessage());
        } catch (Exception e) {
            Debug.log(TAG, "Exception while trying to get IMEI: " + e.getMessage());
        }
        if (StringUtils.isEmptyString(imei)) {
            return "-";
        } else {
            Debug.log(TAG, "Device IMEI: " + imei);
            return imei;

        }
    }

    /**
     * False when the fragment is null; otherwise asks the fragment's context whether
     * READ_PHONE_STATE is granted, which needs the fragment attached.
     */
    public boolean hasReadPhoneStatePermission() {
        if (checkContext()) {
            return false;
        }
        return ContextCompat.checkSelfPermission(mContext.requireContext(), android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
