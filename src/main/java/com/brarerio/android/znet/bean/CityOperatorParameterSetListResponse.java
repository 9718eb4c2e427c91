/*
 * Holds a list response of operator parameter sets: an InfoBean with summary counters and a list
 * of DataBean records, each with LTE and NR detail objects and a network list. Fields are public
 * and are read or written directly, and getList returns the data list to the ListResponseData
 * base, typed through its generic parameter. Every nested type implements Serializable, so the
 * whole object can go through Java serialization as long as the List instances assigned to its
 * fields are themselves serializable.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class CityOperatorParameterSetListResponse extends ListResponseData<CityOperatorParameterSetListResponse.DataBean> implements Serializable {
    /**
     * Public and possibly null; nothing in this class fills it with a default.
     */
    public InfoBean info;
    public List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String updatename;
        public String updatepicurl;
        public String ussd;
        public List<NetworkBean> network;
        public String backup;
        public String country;
        public String uname;
        public String createtime;
        public String istop;
        public String createuid;
        public String networksupport;
        public String delflg;
        public String picurl;
        public String settoptime;
        public String id;
        public String originid;
        public String showflg;
        public String updateuid;
        public String pinyinsimple;
        public String updatetime;
        public LteBean lte;
        public NrBean nr;
        public String operatorpicurl;
        /**
         * Primitive ints default to 0 when not assigned, while the String fields around them
         * default to null.
         */
        public int toplevel;
        public String pinyindetail;
        public String apnpoint;
        public String operator;
        public String lastid;
        public String picurlsimple;
        public int apnpointcount;


        public static class NetworkBean implements Serializable {
            public String classify;
            public String createtime;
            public String createuid;
            public String delflg;
            public String id;
            public String network;
            public String updatetime;
            public String updateuid;
        }

        /**
         * LteBean and NrBean declare the same members but are separate classes, and so are their
         * nested BandBean and Bean types. An instance of one therefore cannot be assigned where
         * the other is expected.
         */
        public static class LteBean implements Serializable {
            public String regionlimit;
            public List<BandBean> band;
            /**
             * station, core and ims share one element type, so a single Bean shape serves all
             * three lists.
             */
            public List<Bean> station;
            public List<Bean> core;
            public List<Bean> ims;

            public static class BandBean implements Serializable{
                public String updatetime;
                public String channelname;
                public String updateuid;
                public String delflg;
                public String id;
                public String createtime;
                public String channeldesc;
                public String createuid;
                public String type;
            }

            public static class Bean implements Serializable{

                public String updatetime;
                public String updateuid;
                public String delflg;
                public String createtime;
                public String createuid;
                public String devicemanufacturer;
                public String id;
            }
        }

        public static class NrBean  implements Serializable{
            public String regionlimit;
            public List<BandBean> band;
            public List<Bean> station;
            public List<Bean> core;
            public List<Bean> ims;

            public static class BandBean implements Serializable{
                public String updatetime;
                public String channelname;
                public String updateuid;
                public String delflg;
                public String id;
                public String createtime;
                public String channeldesc;
                public String createuid;
                public String type;
            }

            public static class Bean implements Serializable{

                public String updatetime;
                public String updateuid;
                public String delflg;
                public String createtime;
                public String createuid;
                public String devicemanufacturer;
                public String id;
            }
        }
    }

    public static class InfoBean implements Serializable{
        /**
         * Defaults to false when not assigned; as a primitive it can never be null.
         */
        public boolean operation;
        public int operatorCount;
        public int countryCount;
    }
}
