/*
 * Has the same shape as UserZoneAllRecordListBean: rows sit in data and are returned by getList,
 * each with an optional NFCtestLine whose pos list uses FtContributionListResponse's POS type.
 * Rows here add user name and picture fields.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class UserZoneEnterRecordListBean extends ListResponseData<UserZoneEnterRecordListBean.DataBean> {

    /**
     * Null until filled; getList hands out this same reference.
     */
    public List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String uname;
        public String realname;
        public String realnapicurl;
        public String title;
        public String address;
        public String form;
        public String type;
        public String picurl;
        public String picurlsimple;
        /**
         * commonnum, praisenum and readnum are ints that default to 0 when absent.
         */
        public int commonnum;
        public String city;
        public int praisenum;
        public int readnum;
        public String description;
        public String cpicurl;
        public String country;
        public String createtime;
        public String createuid;
        /**
         * May be null, so read its fields only after a null check.
         */
        public NFCtestLine nfcTestLine;
        public String upicurl;

        public static class NFCtestLine {
            public String country;
            /**
             * The elements are FtContributionListResponse.DataBean.NFCtestLine.POS, so that class
             * defines their fields.
             */
            public List<FtContributionListResponse.DataBean.NFCtestLine.POS> pos;
            public String createtime;
            public String transporttype;

            public static class POS {
                public String deviceid;
                public String posname;
                public String testlineid;
            }
        }
    }
}
