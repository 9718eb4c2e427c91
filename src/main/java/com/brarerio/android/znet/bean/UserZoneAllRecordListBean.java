/*
 * Paged list response with its rows in the data field. Each DataBean may carry an NFCtestLine,
 * whose pos list reuses the POS type from FtContributionListResponse.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class UserZoneAllRecordListBean extends ListResponseData<UserZoneAllRecordListBean.DataBean> {

    /**
     * Null until filled; getList returns this same reference.
     */
    public List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {
        /**
         * The int counters default to 0, so an absent count reads as zero.
         */
        public int readnum;
        public String form;
        public String id;
        public String type;
        public String country;
        public String province;
        public String city;
        public String cityid;
        public String createtime;
        public int commonnum;
        public String title;
        public String address;
        public String mold;
        public String createuid;
        public String picurl;
        public String picurlsimple;
        public int praisenum;
        public String description;
        public String cpicurl;
        public String district;
        /**
         * Null when the row has no such nested object, so check it before reading its fields.
         */
        public NFCtestLine nfcTestLine;

        public static class NFCtestLine {
            public String createtime;
            public String country;
            public String picurl;
            public String transporttype;
            /**
             * The element type is FtContributionListResponse.DataBean.NFCtestLine.POS, so a change
             * to that class changes what this list holds.
             */
            public List<FtContributionListResponse.DataBean.NFCtestLine.POS> pos;

            public static class POS {
                public String deviceid;
                public String posname;
                public String testlineid;
            }
        }
    }
}
