/*
 * Carries a list of check-in posts, each with pictures, location, author details, counters, a
 * nested ListBean list and CommonBean comments. getList hands data to the list handling in
 * ListResponseData. Two boolean fields in each post hold display state that starts false.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class PunchInImageTextListBean extends ListResponseData<PunchInImageTextListBean.DataBean> {

    public List<DataBean> data;

    /**
     * Returns the data field itself, not a copy, and returns null when data was never set.
     */
    @Override
    public List getList() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String id;
        public String checkinuid;
        public String commentflg;
        public String description;
        public String picurl;
        public String picurlsimple;
        public String uname;
        public String upicurl;
        public List<ListBean> list;
        public String month;
        public String realname;
        public String userpicurl;
        public int commonnum;
        public String concernflg;
        public String createtime;
        public int readnum;
        public String praiseflg;
        public String district;
        public String province;
        public String cityname;
        public String type;
        public String picdescription;
        public String firstparty;
        public String country;
        public int praisenum;
        /**
         * Set to false on every new DataBean; nothing in this class sets either flag to true.
         */
        public boolean commentShowMore = false;
        public boolean showAll = false;
        public List<CommonBean> common;
        public String userdelflg;

        /**
         * The constant comes first, so a null userdelflg returns false instead of throwing. Only
         * the exact string "01" gives true; "1" or " 01" do not.
         */
        public boolean isCancelAccount() {
            return "01".equals(userdelflg);
        }

        public static class ListBean implements Serializable {

            public String picurl;
            public String checkintime;
            public String uname;
            public int peopleNum;
        }

        public static class CommonBean implements Serializable {
            public CommonBean() {

            }

            /**
             * Builds a comment entry whose only set field is showMore, leaving every string null.
             * The no-argument constructor above is still needed, because declaring this one
             * removes Java's implicit default.
             */
            public CommonBean(boolean showMore) {
                this.showMore = showMore;
            }


            public String id;
            public String eventid;
            public String commentcontent;
            public String uname;
            public String createuid;
            public String updatetime;
            public String updateuid;
            public String delflg;
            public String commentflg;
            public String source;
            public String realname;
//            联系人身份
            public String level;
//            联系人头像
            public String picurl;
            public String anonymousflg;
            public String createtime;

            public boolean showMore = false;
        }
    }
}
