/*
 * Holds a status string and one DataBean describing a place record: coordinates, text fields and a
 * list of ClassifyBean entries, all as public fields with no methods. status is not checked
 * against data here, so data can be null whatever status holds.
 */
package com.brarerio.android.znet.bean;

import java.util.List;

public class FtCircleBean {

    public DataBean data;
    public String status;

    public static class DataBean {

        public String country;
        public String createuid;
        public String cityname;
        public String title;
        public String network;
        public String createtime;
        public String updateuid;
        public String description;
        public String updatetime;
        public String dotid;
        public double lng;
        public String oneself;
        public String perfect;
        public String phone;
        public String delflg;
        public String source;
        public String location;
        public String checkintime;
        public double lat;
        public String checkinuid;
        public List<ClassifyBean> classify;

        /**
         * Each entry carries its own dotid next to the outer one. sort is a string, so ordering
         * entries by it is text order unless a caller parses it.
         */
        public static class ClassifyBean {

            public String dotid;
            public String createuid;
            public String createtime;
            public String id;
            public String delflg;
            public String content;
            public String sort;
        }
    }
}
