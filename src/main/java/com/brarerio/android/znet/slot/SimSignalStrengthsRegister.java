/*
 * On Android 12 (API S) and up, a TelephonyCallback that listens for signal strength and cell info
 * changes and passes each update straight to the CustomSignalStrengthsCallback given at
 * construction.
 */
package com.brarerio.android.znet.slot;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * description: android12及以上的手机更新信号使用的监听器
 *
 */
@RequiresApi(api = Build.VERSION_CODES.S)
public class SimSignalStrengthsRegister extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener,
        TelephonyCallback.CellInfoListener {

    public CustomSignalStrengthsCallback callback;

    public SimSignalStrengthsRegister(CustomSignalStrengthsCallback customSignalStrengthsCallback) {
        callback = customSignalStrengthsCallback;
    }

    @Override
    public void onCellInfoChanged(@NonNull List<CellInfo> list) {
        // The callback is used without a null check, so the instance passed to the constructor
        // must be non-null before updates arrive.
        callback.onCellInfoChanged(list);
    }

    @Override
    public void onSignalStrengthsChanged(@NonNull SignalStrength signalStrength) {
        callback.onSignalStrengthsChanged(signalStrength);
    }
}
