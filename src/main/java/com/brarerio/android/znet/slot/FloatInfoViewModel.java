/*
 * ViewModel that gives a floating info view one FloatInfoLiveData per SIM, plus separate holders
 * for system time, connection status and network speed. Each getter returns the same final
 * instance every time, so observers attached once keep receiving updates.
 */
package com.brarerio.android.znet.slot;

import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseViewModel;

public class FloatInfoViewModel extends BaseViewModel {     //ViewModel 能够通过 AAC 库的 ViewModelProvider 与 Activity 和 Fragment 的生命周期相关联。


    private final FloatInfoLiveData dataSim1 = new FloatInfoLiveData();
    private final FloatInfoLiveData dataSim2 = new FloatInfoLiveData();
    private final MutableLiveData<String> systemTime = new MutableLiveData<>();
    private final MutableLiveData<Boolean> connectStatus = new MutableLiveData<>();
    private final MutableLiveData<String> netSpeed = new MutableLiveData<>();


    public MutableLiveData<Boolean> getConnectStatus() {
        return connectStatus;
    }

    /**
     * The SIM1 and SIM2 holders are separate instances, so updating one SIM never notifies
     * observers of the other.
     */
    public FloatInfoLiveData getFloatInfoLiveDataSim1() {
        return dataSim1;
    }

    public FloatInfoLiveData getFloatInfoLiveDataSim2() {
        return dataSim2;
    }

    public MutableLiveData<String> getNetSpeed() {
        return netSpeed;
    }

    public MutableLiveData<String> getSystemTime() {
        return systemTime;
    }

}
