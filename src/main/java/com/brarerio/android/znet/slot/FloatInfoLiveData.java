/*
 * LiveData whose value is itself: update swaps the CopyOnWriteArrayList contents and posts this
 * same instance, so the update can be called from background threads.
 */
package com.brarerio.android.znet.slot;

import androidx.lifecycle.LiveData;

import com.brarerio.android.znet.bean.KeyValueBean;

import java.util.concurrent.CopyOnWriteArrayList;

public class FloatInfoLiveData extends LiveData<FloatInfoLiveData> {
    public CopyOnWriteArrayList<KeyValueBean> dataBeanList = new CopyOnWriteArrayList<>();

    public void update(CopyOnWriteArrayList<KeyValueBean> temp) {
        dataBeanList.clear();
        dataBeanList.addAll(temp);
        postValue(this);
    }
}
