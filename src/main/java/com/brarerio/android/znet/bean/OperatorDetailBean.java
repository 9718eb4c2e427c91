/*
 * Carries the detail response for one city operator: cityOperator holds flat string attributes, an
 * lte and an nr section (each split into band, core, ims and station lists) and a list of network
 * entries. The LTE and NR sections have the same shape, except that the NR band type adds
 * channeldesc. The class only holds data and has no behaviour, so every field is read and written
 * directly.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class OperatorDetailBean extends ResponseData{

    /**
     * Stays null until assigned. Callers reading nested parts such as cityOperator.lte.band must
     * check each level, since any of them may be null.
     */
    public CityOperatorBean cityOperator;

    /**
     * Java serialization writes the whole reachable graph, so any non-null lte, nr and network
     * contents must also be serializable. Otherwise writing fails with NotSerializableException.
     */
    public static class CityOperatorBean implements Serializable{

        public String NetId;
        public String apnpoint;
        /**
         * Only apnpointcount and toplevel are numeric. When unset they read as 0, not null, so a
         * real 0 cannot be told apart from a missing value.
         */
        public int apnpointcount;
        public String backup;
        public String city;
        public String country;
        public String createtime;
        public String createuid;
        public String delflg;
        public String id;
        public String istop;
        public String lastid;
        public LteBean lte;
        public String networksupport;
        public NrBean nr;
        public String operator;
        public String operatorpicurl;
        public String originid;
        public String picurl;
        public String pinyindetail;
        public String pinyinsimple;
        public String settoptime;
        public String showflg;
        public int toplevel;
        public String uname;
        public String updatename;
        public String updatepicurl;
        public String updatetime;
        public String updateuid;
        public String ussd;
//        运营商头像
        public String mOperatorAvantarUrl;
        /**
         * Kept apart from the networksupport string; each entry here has its own classify and
         * network strings.
         */
        public List<NetworkBean> network;

        /**
         * Mirrors NrBean field for field, but its nested BandBean, CoreBean, ImsBean and
         * StationBean are different classes from NrBean's. An LteBean.CoreBean therefore cannot go
         * into an NrBean core list even though the fields match, and copying between them means
         * setting each field.
         */
        public static class LteBean implements Serializable {

            public String regionlimit;
            public List<BandBean> band;
            public List<CoreBean> core;
            public List<ImsBean> ims;
            public List<StationBean> station;

            /**
             * Unlike NrBean.BandBean, this type has no channeldesc field.
             */
            public static class BandBean implements Serializable {

                public String channelname;
                public String createtime;
                public String createuid;
                public String delflg;
                public String id;
                public String type;
                public String updatetime;
                public String updateuid;
            }

            public static class CoreBean implements Serializable {

                public String createtime;
                public String createuid;
                public String delflg;
                public String devicemanufacturer;
                public String id;
                public String updatetime;
                public String updateuid;
            }

            public static class ImsBean implements Serializable {

                public String createtime;
                public String createuid;
                public String delflg;
                public String devicemanufacturer;
                public String id;
                public String updatetime;
                public String updateuid;
            }

            public static class StationBean implements Serializable {

                public String createtime;
                public String createuid;
                public String delflg;
                public String devicemanufacturer;
                public String id;
                public String updatetime;
                public String updateuid;
            }
        }

        /**
         * Code that imports BandBean or the other nested names must qualify them with LteBean or
         * NrBean, because both outer classes declare nested types with identical names.
         */
        public static class NrBean implements Serializable {

            public String regionlimit;
            public List<BandBean> band;
            public List<CoreBean> core;
            public List<ImsBean> ims;
            public List<StationBean> station;

            /**
             * Adds channeldesc next to channelname; it is the only field the NR band entries have
             * beyond the LTE ones.
             */
            public static class BandBean implements Serializable {

                public String channeldesc;
                public String channelname;
                public String createtime;
                public String createuid;
                public String delflg;
                public String id;
                public String type;
                public String updatetime;
                public String updateuid;
            }

            public static class CoreBean implements Serializable {

                public String createtime;
                public String createuid;
                public String delflg;
                public String devicemanufacturer;
                public String id;
                public String updatetime;
                public String updateuid;
            }

            public static class ImsBean implements Serializable {

                public String createtime;
                public String createuid;
                public String delflg;
                public String devicemanufacturer;
                public String id;
                public String updatetime;
                public String updateuid;
            }

            public static class StationBean implements Serializable {

                public String createtime;
                public String createuid;
                public String delflg;
                public String devicemanufacturer;
                public String id;
                public String updatetime;
                public String updateuid;
            }
        }

        /**
         * Serializable as well, so a CityOperatorBean with a filled network list can be written
         * without failure.
         */
        public static class NetworkBean implements Serializable{

            public String classify;
            public String createtime;
            public String createuid;
            public String delflg;
            public String id;
            public String network;
            public String updatetime;
            public String updateuid;
        }
    }
}
