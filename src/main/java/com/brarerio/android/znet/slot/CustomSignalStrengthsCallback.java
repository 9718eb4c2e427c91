/*
 * Callback contract for receiving updated signal strength readings and changed cell info lists.
 */
package com.brarerio.android.znet.slot;

import android.telephony.CellInfo;
import android.telephony.SignalStrength;

import java.util.List;

public interface CustomSignalStrengthsCallback {
    void onSignalStrengthsChanged(SignalStrength signalStrength);

    void onCellInfoChanged(List<CellInfo> cellInfoList);
}
