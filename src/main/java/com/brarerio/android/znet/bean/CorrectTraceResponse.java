/*
 * Models a trace-correction reply. It has no base class and carries its own errcode, errmsg and
 * counts.
 */
package com.brarerio.android.znet.bean;

import java.util.List;

public class CorrectTraceResponse {

    public int errcode;
    public int counts;
    public String errmsg;
    public TraceDataBean data;
    public Object errdetail;

    public static class TraceDataBean {

        public int counts;
        public List<TracksBean> tracks;

        public static class TracksBean {

            public DegradedParamsBean degradedParams;
            public StartPointBean startPoint;
            public EndPointBean endPoint;
            public int distance;
            public int trid;

            public String trname;
            public List<PointsBean> points;

            public int time;


            public static class DegradedParamsBean {
            }

            public static class StartPointBean {

                public String location;

            }

            public static class EndPointBean {

                public String location;

            }

            /**
             * Each point stores one combined location string. The getters split it on every call.
             */
            public static class PointsBean {
                // "lng,lat"
                public String location;

                /**
                 * Splits on the comma and parses index 1, so "116.40,39.90" gives 39.90. A value
                 * without a comma throws ArrayIndexOutOfBoundsException, and a null location
                 * throws NullPointerException.
                 */
                public double getLat() {
                    return Double.parseDouble(location.split(",")[1]);
                }

                public double getLng() {
                    return Double.parseDouble(location.split(",")[0]);
                }

            }

        }
    }

    /**
     * Success depends only on errmsg matching "OK" exactly and case-sensitively. Errcode is not
     * consulted.
     */
    public boolean isSuccess() {
        return "OK".equals(errmsg);
    }
}
