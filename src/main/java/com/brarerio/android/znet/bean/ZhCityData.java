/*
 * Model for city data grouped by initial, each group holding entries with code, label, name and
 * pinyin strings.
 */
package com.brarerio.android.znet.bean;

import java.util.List;

public class ZhCityData {
    public List<CityBean> city;

    public static class CityBean {
        public String initial;
        public List<ListBean> list;

        public static class ListBean {
            public String code;
            public String label;
            public String name;
            public String pinyin;
        }
    }
}
