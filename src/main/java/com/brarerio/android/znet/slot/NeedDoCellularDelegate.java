/*
 * Holds an observable start status that begins as STAY_CLOSE; observers receive the
 * MutableLiveData itself and can set NEED_UPDATE or STAY_CLOSE.
 */
package com.brarerio.android.znet.slot;

import androidx.lifecycle.MutableLiveData;

/**
 * description: 判断是否需要执行某些操作的状态管理类
 *
 */
public class NeedDoCellularDelegate {
    private final MutableLiveData<String> startStatus = new MutableLiveData<>(STAY_CLOSE);
    public static final String STAY_CLOSE = "00";
    public static final String NEED_UPDATE = "01";

    public MutableLiveData<String> getStartStatus() {
        return startStatus;
    }
}
