/*
 * Holds the cellular mode's start status as LiveData, starting at UN_OPEN; the constants are the
 * status codes defined for it.
 */
package com.brarerio.android.znet.cellular;

import androidx.lifecycle.MutableLiveData;

public class CellularModeDelegate {
    public static final String UN_OPEN = "00";
    public static final String STOP = "01";
    public static final String OPEN_FLOAT = "03";
    public static final String PROCESSING = "02";
    private final MutableLiveData<String> startStatus = new MutableLiveData<>(UN_OPEN);

    public MutableLiveData<String> getStartStatus() {
        return startStatus;
    }
}
