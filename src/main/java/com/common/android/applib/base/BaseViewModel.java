/*
 * Base view model that gives the UI streams for the loading HUD, toasts and results. It tracks
 * running Retrofit calls so that duplicates can be dropped, and it can watch connectivity. Callers
 * pass each call through createRequest and use the call it returns. createRequest refuses a call
 * while the network is known to be down, or while a call with the same URL is still stored.
 * removeRequest must run when a call finishes so that its URL is freed. onCleared drops the HUD
 * and toast streams and cancels every stored call, and after that the show methods do nothing.
 */
package com.common.android.applib.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

public class BaseViewModel extends ViewModel {

    private static final String TAG = "BaseViewModel";
    /**
     * Each value is a map with a "show" flag and, optionally, a "label" string.
     */
    private MutableLiveData<Map> hudData = new MutableLiveData<>();
    private MutableLiveData<String> toastData = new MutableLiveData<>();
    /**
     * Declared as MutableLiveData, but it holds a MediatorLiveData, so only setValue and postValue
     * are used on it.
     */
    private final MutableLiveData<BaseResult> resultData =  new MediatorLiveData<>();
    public RetrofitCallStore callStore; // 用于取消正在请求的监听
    public MutableLiveData<Boolean> networkLivedData = new MutableLiveData<>(); // 用于网络的监听
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Seeds an empty map and an empty string so that observers see no null at the start.
     */
    public BaseViewModel() {
        hudData.setValue(new HashMap());
        toastData.setValue("");
    }

    public void removeRequest(Call work) {
        if (callStore != null) {
            callStore.remove(work);
        }
    }

    /**
     * Must run on the main thread, and it makes the store lazily. For example, while a call to /a
     * is stored, a second call to /a gets a CancelCall and is never stored. Once removeRequest
     * frees /a, the next call to /a is stored and returned.
     */
    @MainThread
    @NonNull
    public <CallType> Call<CallType> createRequest(@NonNull Call<CallType> work) {
        if (callStore == null) {
            callStore = new RetrofitCallStore();
        }
        // A null value means no connectivity event has arrived yet, for example when
        // registerNetworkInfoEvent was never called, and requests then go ahead.
        if (networkLivedData != null && networkLivedData.getValue() != null && !networkLivedData.getValue()) {
            return new CancelCall();
        }
        String key = getKey(work);
        if (callStore.getKeys().contains(key)) {
            Debug.log(TAG, "重复请求，已忽略：" + key);
            return new CancelCall();
        }
        callStore.put(key, work);
        return work;
    }

    private static final String DEFAULT_KEY = "default_key_retrofit_call";

    public MutableLiveData<Map> getHudData() {
        return hudData;
    }

    /**
     * The key holds only the full URL, query string included. Two calls to the same URL with
     * different bodies therefore count as duplicates.
     */
    public String getKey(Call work) {
        return DEFAULT_KEY + ":" + work.request().url().toString();
    }

    public MutableLiveData<BaseResult> getResultData() {
        return resultData;
    }

    public RetrofitCallStore getRetrofitCallStore() {
        return callStore;
    }

    public MutableLiveData<String> getToastData() {
        return toastData;
    }

    /**
     * Posts null before dropping each stream so that observers get a final clear value, and then
     * cancels every stored call.
     */
    @Override
    public void onCleared() {
        hudData.postValue(null);
        hudData = null;
        toastData.postValue(null);
        toastData = null;
        super.onCleared();
        if (callStore != null) {
            callStore.clear();
        }
    }


    public <T> MutableLiveData<T> registerEvent(@NonNull String channelId, Class<T> tClass) {
        return LiveDataBus.get().with(channelId, tClass);
    }

    /**
     * Creates the callback once, but registers it with the system on every call, so this should
     * pair one-to-one with unRegisterNetworkInfoEvent. onAvailable and onLost update
     * networkLivedData, which is what createRequest checks.
     */
    public void registerNetworkInfoEvent(Context context) {
        NetworkRequest request = new NetworkRequest.Builder().build();
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    networkLivedData.postValue(true);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    networkLivedData.postValue(false);
                }
            };
        }
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    public void sendEvent(@NonNull String channelId, Object o) {
        LiveDataBus.get().with(channelId).postValue(o);
    }

    /**
     * Uses postValue, so the result reaches observers later on the main thread, and a newer post
     * made before then replaces it.
     */
    public void setResult(BaseResult result) {
        resultData.postValue(result);
    }

    /**
     * 加载过程的hud
     */
    public void showLoading(boolean isShow) {
        Debug.logWithStackTrace(TAG, "showLoading ? %b", isShow);
        if (hudData == null) return;
        HashMap hashMap = new HashMap();
        hashMap.put("show", isShow);
        hudData.postValue(hashMap);
    }


    /**
     * toast
     */
    public void showToast(String string) {
        if (toastData == null) return;
        if (TextUtils.isEmpty(string)) return;
        toastData.postValue(string);
    }

    public void unRegisterNetworkInfoEvent() {
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * Logs the label only when showing and when the label is not empty; the map always carries
     * both keys.
     */
    public void showLoading(boolean isShow, String string) {
        if (hudData == null) return;
        HashMap hashMap = new HashMap();
        hashMap.put("show", isShow);
        hashMap.put("label", string);
        if (isShow) {
            if (!StringUtils.isEmptyString(string)) {
                Debug.log(TAG, string);
            }
        }
        hudData.postValue(hashMap);
    }

    /**
     * 封装一个管理请求数据的类
     */
    public class RetrofitCallStore {

        /**
         * A concurrent map, because calls may be removed from callback threads while the main
         * thread adds new ones.
         */
        private final Map<String, Call> mMap = new ConcurrentHashMap<>();

        public RetrofitCallStore() {
            super();
        }

        public final Call getCall(String key) {
            return mMap.get(key);
        }

        /**
         * Returns a copy, so changes made later to the store do not affect the set the caller
         * holds.
         */
        public Set<String> getKeys() {
            return new HashSet<>(mMap.keySet());
        }

        public final void put(String key, Call work) {
            Call oldWork = mMap.put(key, work);
            if (oldWork != null) {
                work.cancel();
            }
        }

        public final void clear() {
            for (Call work : mMap.values()) {
                work.cancel();
            }
            mMap.clear();
        }

        /**
         * Looks up the entry by the URL key, not by the call's identity, so any stored call with
         * the same URL is removed. The call is cancelled only if it has already been executed.
         */
        public void remove(Call work) {
            if (work == null) return;
            mMap.remove(getKey(work));
            if (work.isExecuted()) {
                work.cancel();
            }
        }
    }




}
