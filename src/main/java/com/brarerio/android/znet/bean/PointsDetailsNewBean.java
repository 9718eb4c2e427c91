/*
 * Holds one scored record in data: coordinates, total score, review state and identifiers, plus a
 * relevel summary and a list of classify entries, each with its own integral values. None of these
 * types implements Serializable.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class PointsDetailsNewBean extends ResponseData {

    public DataBean data;

    public static class DataBean {

        public String delapply;
        /**
         * lng, lat and tscore are doubles, so unset values read as 0.0. The integral values below
         * are strings and must be parsed before any arithmetic.
         */
        public double lng;
        public String irid;
        public double tscore;
        public String examine;
        public double lat;
        public String location;
        public String lastid;
        public String examineuname;
        public String uname;
        public String form;
        public String id;
        public String updatetime;
        public relevelBean relevel;
        public List<ClassifyBean> classify;

        public static class relevelBean {

            public String change;
            public String cintegral;
            public String fintegral;
            public String classify;
            public String integral;
            public String relevel;
        }

        public static class ClassifyBean {

            public String change;
            public String cintegral;
            public String classify;
            public String fintegral;
            public String integral;
            public String type;
            public String id;
            public List<String> branch;
        }
    }
}
