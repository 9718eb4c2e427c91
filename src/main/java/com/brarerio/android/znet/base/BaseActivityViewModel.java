/*
 * Merges toast and HUD LiveData coming from other ViewModels into the single baseLiveData that
 * BaseActivity observes. Each source is remembered in a field so onCleared can detach it.
 */
package com.brarerio.android.znet.base;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class BaseActivityViewModel  extends ViewModel {

    public MutableLiveData<String> toastLiveData;
    public MutableLiveData<Map> hudLiveData;
    public MediatorLiveData<Object> baseLiveData = new MediatorLiveData<>();

    public void addDataSource(MutableLiveData<String> toastLiveData, MutableLiveData<Map> hudLiveData) {
        try {
            // A source is attached only if it already holds a non-null value. addSource then
            // passes that current value on once it becomes active.
            if (toastLiveData.getValue() != null) {
                this.toastLiveData = toastLiveData;
                // The toast source is removed before it is re-added, so repeat calls with the same
                // source do not conflict. A repeat hud source with a new observer makes addSource
                // throw IllegalArgumentException, which the catch below reports to Bugly.
                baseLiveData.removeSource(toastLiveData);
                baseLiveData.addSource(toastLiveData, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (s == null) {
                            // A null value detaches its source, but the null is still forwarded,
                            // and the activity's observer ignores it.
                            baseLiveData.removeSource(toastLiveData);
                        }
                        baseLiveData.setValue(s);
                    }
                });
            }
            if (hudLiveData.getValue() != null) {
                this.hudLiveData = hudLiveData;
                baseLiveData.addSource(hudLiveData, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        if (map == null) {
                            baseLiveData.removeSource(hudLiveData);
                        }
                        baseLiveData.setValue(map);
                    }
                });
            }
        }catch (IllegalArgumentException e){
            CrashReport.postCatchedException(e);
        }

    }

    @Override
    public void onCleared() {
        if (toastLiveData != null) {
            baseLiveData.removeSource(toastLiveData);
        }
        if (hudLiveData != null) {
            baseLiveData.removeSource(hudLiveData);
        }
        super.onCleared();
    }
}
