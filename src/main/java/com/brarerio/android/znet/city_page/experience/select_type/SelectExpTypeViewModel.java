/*
 * Loads the experience types for a place and exposes them as live data. getExpType sends one
 * request through BaseCallBack with a cache config, so a cached response and then a network
 * response can each refill the list. Both paths clear and refill the same list instance and post
 * it again; a failed network result only shows its message.
 */
package com.brarerio.android.znet.city_page.experience.select_type;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.ExperienceApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.bean.ExpTypeResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectExpTypeViewModel extends BaseViewModel {
    /**
     * Starts with an empty list so getValue() is not null for the adapter or for the callbacks
     * that clear and refill it.
     */
    private final MutableLiveData<List<ExpTypeResponse.ExpTypeItem>> expTypeListData = new MutableLiveData<>(new ArrayList<>());
    private final ExperienceApi api = RequestUtils.createService(ExperienceApi.class);

    public void getExpType(String country, String city) {
        createRequest(api.getExpType(country, city)).enqueue(new BaseCallBack<ExpTypeResponse>(this, new CacheConfig<ExpTypeResponse>() {
            @Override
            public boolean needCache() {
                return true;
            }

            @Override
            public boolean needReturnCache() {
                return true;
            }

            @Override
            public Class<ExpTypeResponse> getCacheClass() {
                return ExpTypeResponse.class;
            }

            // For country "France" and city "Paris" the key is
            // "cjMap/znetGetExperienceType/France/Paris"; a null city becomes the text "null" in
            // the key.
            @Override
            public String getCacheKey() {
                // The key includes country and city, so each place keeps its own cached types.
                return "cjMap/znetGetExperienceType/" + country + "/" + city;
            }

            @Override
            public void onCacheResult(ExpTypeResponse cacheData) {
                expTypeListData.getValue().clear();
                expTypeListData.getValue().addAll(cacheData.data);
                // postValue delivers the update on the main thread, and posting the same instance
                // still notifies observers, which is how the activity learns of the refill.
                expTypeListData.postValue(expTypeListData.getValue());
            }
        }) {
            @Override
            public void onResult(@NonNull BaseResult<ExpTypeResponse> result) {
                if (result.isSuccess) {
                    expTypeListData.getValue().clear();
                    expTypeListData.getValue().addAll(result.data.data);
                    expTypeListData.postValue(expTypeListData.getValue());
                } else {
                    // On failure the list keeps what it held before, such as types from an earlier
                    // cached result.
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<List<ExpTypeResponse.ExpTypeItem>> getExpTypeListData() {
        return expTypeListData;
    }
}
