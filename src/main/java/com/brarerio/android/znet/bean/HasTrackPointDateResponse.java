/*
 * Track reply holding one DataBean per entry. Each entry has a creation date plus string lists for
 * kml, country, city, check-in count and location count.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

/**
 * desc:获取用户轨迹
 */

public class HasTrackPointDateResponse extends ResponseData {


    public List<DataBean> data;

    public static class DataBean {

        public String createdate;
        public List<String> kml;
        public List<String> country;
        public List<String> city;
        public List<String> checkinnum;
        public List<String> locationnum;

        /**
         * Static form of getCreatedate, usable as a method reference such as DataBean::getDate
         * when mapping entries to their dates.
         */
        public static String getDate(DataBean bean) {
            return bean.createdate;
        }

        public String getCreatedate() {
            return createdate;
        }

        private String timezoneCreatedate;
    }
}
