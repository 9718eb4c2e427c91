/*
 * Holds the country/region list response: a map from a letter key to the regions under that
 * letter, each region carrying its name and two pinyin forms.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.HashMap;
import java.util.List;

/**
 * 国家/地区列表，data 按拼音首字母分组：{"A":[...],"B":[...]}。
 */
public class CityCountryBean extends ResponseData {

    public DataBean data;

    public static class DataBean extends HashMap<String, List<DataBean.Bean>> {

        /**
         * region 为名称，regionpinyindetail 为全拼，regionpinyinsimple 为大写首字母。
         * Regions sort by their full pinyin (OperatorCityCountryViewModel sorts them so).
         */
        public static class Bean implements Comparable<Bean> {
            public String region;
            public String regionpinyindetail;
            public String regionpinyinsimple;

            @Override
            public int compareTo(Bean other) {
                // String.compareTo orders by UTF-16 code unit, so "aodaliya" sorts before "bali";
                // both beans need regionpinyindetail set.
                return regionpinyindetail.compareTo(other.regionpinyindetail);
            }
        }
    }
}
