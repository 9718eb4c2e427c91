/*
 * A PhoneStateListener that forwards cell info and signal strength updates to the
 * CustomSignalStrengthsCallback given through setCallback. The constructor sets the inherited
 * mSubId field to subId through ReflectUtils. Cell info passes only while fine location permission
 * is granted, and null signal strengths are dropped.
 */
package com.brarerio.android.znet.slot;

import android.Manifest;
import android.content.pm.PackageManager;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import androidx.core.content.ContextCompat;

import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.util.ReflectUtils;

import java.util.List;

/**
 * description: 手机信号更新监听器
 *
 */
public class SimSignalStrengthsListener extends PhoneStateListener {

    private CustomSignalStrengthsCallback mCallback;

    public SimSignalStrengthsListener(int subId) {
        ReflectUtils.setFieldValue(this, "mSubId", subId);
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> list) {
        // Without ACCESS_FINE_LOCATION the update is discarded before either the superclass or the
        // callback sees it.
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED){
            return;
        }

        super.onCellInfoChanged(list);
        // Updates that arrive before setCallback is called are lost.
        if (mCallback != null) {
            mCallback.onCellInfoChanged(list);
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // The superclass still receives a null value; only the callback is shielded from it.
        if (signalStrength == null) {
            return;
        }
        if (mCallback != null) {
            mCallback.onSignalStrengthsChanged(signalStrength);
        }
    }

    public void setCallback(CustomSignalStrengthsCallback callback) {
        mCallback = callback;
    }
}
