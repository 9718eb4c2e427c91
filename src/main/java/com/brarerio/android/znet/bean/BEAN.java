/*
 * Holds one page of operator rows together with pager and summary info. data is the list of rows.
 * Each DataBean carries an LTE section and an NR section, each holding station, core, ims and band
 * lists, and also a list of network entries. All classes are plain public-field holders whose
 * names match the keys in their sample payloads. Nothing here computes, validates or links the
 * values.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class BEAN  extends ResponseData {

    /**
     * pager : {"startRow":0,"currentPage":1,"pageSize":2,"totalRows":33,"totalPages":17}
     * info : {"operation":false,"operatorCount":2,"countryCount":12}
     */

    public PagerBean pager;
    /**
     * info is not tied to data: its counts are stored as received, and nothing here checks them
     * against the list.
     */
    public InfoBean info;
    /**
     * data is missing from the sample above; it holds the rows and is null when the payload has
     * none.
     */
    public List<DataBean> data;

    /**
     * In the sample, totalPages equals totalRows divided by pageSize and rounded up: 33 rows at 2
     * per page gives 16.5, so 17 pages. Nothing here computes or checks that.
     */
    public static class PagerBean {
        /**
         * startRow : 0
         * currentPage : 1
         * pageSize : 2
         * totalRows : 33
         * totalPages : 17
         */

        public int startRow;
        /**
         * In the sample, currentPage 1 is paired with startRow 0.
         */
        public int currentPage;
        public int pageSize;
        public int totalRows;
        public int totalPages;
    }

    /**
     * operation is a primitive boolean, so it reads false both when sent as false and when
     * missing.
     */
    public static class InfoBean {
        /**
         * operation : false
         * operatorCount : 2
         * countryCount : 12
         */

        public boolean operation;
        /**
         * The counts are ints and default to 0 when missing.
         */
        public int operatorCount;
        public int countryCount;
    }

    /**
     * One row. lte and nr are separate nested types, even though their station, core and ims
     * entries share the same shape, so values cannot pass between them without copying.
     */
    public static class DataBean {
        /**
         * id : 1062
         * originid : 0
         * uname :
         * operator : 英国直信
         * country : 英国
         * lte : {"station":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}],"core":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}],"ims":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}],"band":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","type":"1800","id":"1062","channelname":"1500-2600|1800|L2600|L18"}],"regionlimit":""}
         * nr : {"station":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}],"core":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}],"ims":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}],"band":[{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","type":"3500","id":"1062","channeldesc":"F/E","channelname":"N3"},{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","type":"1800","id":"1062","channeldesc":"F/L","channelname":"N1"}],"regionlimit":""}
         * ussd : 1234
         * apnpoint : ds
         * picurl :
         * picurlsimple :
         * backup : dfes
         * pinyinsimple : zxws
         * pinyindetail : zhixinwangshang
         * showflg : 1
         * apnpointcount : 0
         * createtime : 201806131553
         * createuid : 988003
         * updateuid : 988003
         * updatetime : 201806131554
         * delflg : 1
         * settoptime : 00000000000000
         * istop : 1
         * toplevel : 0
         * lastid : 987678
         * networksupport :
         * operatorpicurl :
         * updatepicurl :
         * updatename :
         */

        public String id;
        /**
         * Ids and timestamps stay strings, as in the sample.
         */
        public String originid;
        public String uname;
        public String operator;
        public String country;
        /**
         * lte and nr stay null when a row lacks that section, so check them before reading their
         * lists.
         */
        public LteBean lte;
        public NrBean nr;
        public String ussd;
        public String apnpoint;
        public String picurl;
        public String picurlsimple;
        public String backup;
        public String pinyinsimple;
        public String pinyindetail;
        public String showflg;
        /**
         * apnpointcount and toplevel are the only int fields in a row; missing values read as 0.
         */
        public int apnpointcount;
        public String createtime;
        public String createuid;
        public String updateuid;
        public String updatetime;
        public String delflg;
        /**
         * In the sample, settoptime has more digits than createtime; both are stored as text,
         * untouched.
         */
        public String settoptime;
        public String istop;
        public int toplevel;
        public String lastid;
        public String networksupport;
        public String operatorpicurl;
        public String updatename;
        public String updatepicurl;
        /**
         * network has no entry in the row sample; the shape of its items comes from the sample on
         * NetworkBean.
         */
        public List<NetworkBean> network;

        /**
         * Any of these lists may be null or empty; in the sample, regionlimit is an empty string.
         */
        public static class LteBean {
            /**
             * station : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}]
             * core : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}]
             * ims : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}]
             * band : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","type":"1800","id":"1062","channelname":"1500-2600|1800|L2600|L18"}]
             * regionlimit :
             */

            public String regionlimit;
            public List<StationBean> station;
            public List<CoreBean> core;
            public List<ImsBean> ims;
            /**
             * Band entries carry a type and a channelname. The sample channelname packs several
             * values, separated by |, into one string, and nothing here splits it.
             */
            public List<BandBean> band;

            /**
             * StationBean, CoreBean and ImsBean have identical fields but are distinct classes.
             */
            public static class StationBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * id : 1009
                 * devicemanufacturer : 诺基亚
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                /**
                 * The sample id 1009 repeats across the station, core and ims entries.
                 */
                public String id;
                /**
                 * The manufacturer name is free text.
                 */
                public String devicemanufacturer;

            }

            public static class CoreBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * id : 1009
                 * devicemanufacturer : 诺基亚
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                public String id;
                public String devicemanufacturer;

            }

            public static class ImsBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * id : 1009
                 * devicemanufacturer : 诺基亚
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                public String id;
                public String devicemanufacturer;

            }

            /**
             * Unlike the NR bands, LTE bands have no channeldesc field.
             */
            public static class BandBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * type : 1800
                 * id : 1062
                 * channelname : 1500-2600|1800|L2600|L18
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                public String type;
                public String id;
                public String channelname;

            }
        }

        /**
         * Same layout as LteBean, with its own copy of every nested class.
         */
        public static class NrBean {
            /**
             * station : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}]
             * core : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}]
             * ims : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","id":"1009","devicemanufacturer":"诺基亚"}]
             * band : [{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","type":"3500","id":"1062","channeldesc":"F/E","channelname":"N3"},{"createuid":"0","createtime":"0","updateuid":"0","updatetime":"0","delflg":"1","type":"1800","id":"1062","channeldesc":"F/L","channelname":"N1"}]
             * regionlimit :
             */

            public String regionlimit;
            public List<StationBean> station;
            public List<CoreBean> core;
            public List<ImsBean> ims;
            /**
             * The sample list has two bands, each with its own type, channeldesc and channelname.
             */
            public List<BandBean> band;

            public static class StationBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * id : 1009
                 * devicemanufacturer : 诺基亚
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                public String id;
                public String devicemanufacturer;

            }

            public static class CoreBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * id : 1009
                 * devicemanufacturer : 诺基亚
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                public String id;
                public String devicemanufacturer;

            }

            public static class ImsBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * id : 1009
                 * devicemanufacturer : 诺基亚
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                public String id;
                public String devicemanufacturer;

            }

            /**
             * Adds channeldesc to the LTE band fields; in the sample, each band's id equals the
             * row's id, 1062.
             */
            public static class BandBean {
                /**
                 * createuid : 0
                 * createtime : 0
                 * updateuid : 0
                 * updatetime : 0
                 * delflg : 1
                 * type : 3500
                 * id : 1062
                 * channeldesc : F/E
                 * channelname : N3
                 */

                public String createuid;
                public String createtime;
                public String updateuid;
                public String updatetime;
                public String delflg;
                public String type;
                public String id;
                public String channeldesc;
                public String channelname;

            }
        }

        /**
         * One network entry; the sample pairs a classify string with a network value.
         */
        public static class NetworkBean {
            /**
             * createuid :
             * createtime : 0
             * updateuid :
             * updatetime : 80000000000000
             * delflg : 1
             * id : 1428
             * classify : sxx
             * network : ipv6
             */

            public String createuid;
            public String createtime;
            public String updateuid;
            public String updatetime;
            public String delflg;
            public String id;
            public String classify;
            /**
             * Free text, for example ipv6 in the sample.
             */
            public String network;

        }
    }
}
