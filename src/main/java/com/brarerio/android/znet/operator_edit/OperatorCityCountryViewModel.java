/*
 * Builds the data for the region picker. Each ISO country code becomes a display name, each name
 * gets a pinyin spelling and an upper-case initial, and the beans are grouped by that initial.
 * getRegionList does this work synchronously and publishes the grouped map through the LiveData
 * returned by getRegionListresult, which the screen observes.
 */
package com.brarerio.android.znet.operator_edit;

import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.bean.CityCountryBean;

import java.text.Collator;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class OperatorCityCountryViewModel  extends BaseViewModel{


    /**
     * Keyed by initial letter. Each list keeps the stream's encounter order, but groupingBy makes
     * no promise about the order of the keys.
     */
    private final MutableLiveData<Map<String, List<CityCountryBean.DataBean.Bean>>> mRegionListresult = new MutableLiveData<>();

    {
        operatorSetApi = RequestUtils.createService(OperatorSetApi.class);
    }
    public OperatorSetApi operatorSetApi;

    public void getRegionList() {
        // Names come from the default display locale and are ordered with a Chinese collator, so
        // Chinese names sort by pronunciation. After the beans are built they are sorted again by
        // their own natural ordering.
        Map<String, List<CityCountryBean.DataBean.Bean>> collect = Arrays.stream(Locale.getISOCountries())
                // 获取国家名称
                .map(countryCode -> new Locale("", countryCode).getDisplayCountry())
                // 按拼音排序
                .sorted(Collator.getInstance(Locale.CHINA))
                .map(regionName -> {
                    Locale locale = new Locale("", regionName);
                    CityCountryBean.DataBean.Bean bean = new CityCountryBean.DataBean.Bean();
                    bean.region = regionName;
                    // The empty separator joins the syllables, so the next line takes the first
                    // character of the whole spelling as the section letter and grouping key.
                    bean.regionpinyindetail = Pinyin.toPinyin(bean.region, "");
                    bean.regionpinyinsimple = String.valueOf(bean.regionpinyindetail.charAt(0)).toUpperCase();
                    return bean;
                })
                .collect(Collectors.toList())
                .stream()
                .sorted()
                .collect(Collectors.groupingBy(bean -> bean.regionpinyinsimple));

        // postValue can be called off the main thread, and observers receive the map on the main
        // thread.
        mRegionListresult.postValue(collect);
    }


    public MutableLiveData<Map<String, List<CityCountryBean.DataBean.Bean>>> getRegionListresult() {
        return mRegionListresult;
    }
}
