/*
 * Holds the city list response, keyed by pinyin initial, and gives a null-free lookup per letter.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按拼音首字母分组的城市列表：data 为 {"A":[...],"B":[...]}。
 */
public class InitialCityResponse extends ResponseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends HashMap<String, List<CityBean>> {

        /**
         * 没有该字母的城市时返回空列表。
         */
        public List<CityBean> getCityList(String letter) {
            List<CityBean> list = get(letter);
            // HashMap.get returns null for an absent key, and a fresh ArrayList replaces it;
            // adding to that list does not put it into the map.
            return list == null ? new ArrayList<>() : list;
        }
    }
}
