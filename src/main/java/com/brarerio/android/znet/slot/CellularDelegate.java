/*
 * Declares startTime and getSubId, both taking and returning nothing, plus a nested callback that
 * receives lists of CellInfo.
 */
package com.brarerio.android.znet.slot;

import android.telephony.CellInfo;

import java.util.List;

public interface CellularDelegate {
    String TAG = "CellularDelegate";

    void startTime();

    void getSubId();

    interface CellularCallback {
        /**
         * 刷新小区信息
         *
         * @param cellInfo 小区信息列表
         */
        void refreshCellInfo(List<CellInfo> cellInfo);
    }
}
