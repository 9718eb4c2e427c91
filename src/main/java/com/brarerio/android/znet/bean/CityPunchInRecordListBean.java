/*
 * Holds a list response of city punch-in records. Each DataBean carries record text, counts, a
 * comment list and a nested list of entries, and getList returns the public data field to the
 * ListResponseData base.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class CityPunchInRecordListBean extends ListResponseData<CityPunchInRecordListBean.DataBean> {

    public List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {

        public String checkinuid;
        public String cityname;
        public String commentflg;
        public String concernflg;
        public String country;
        public String createtime;
        public String description;
        public String district;
        public String id;
        public String month;
        public String picdescription;
        public String picurl;
        public String praiseflg;
        public int praisenum;
        public String province;
        public int readnum;
        public String realname;
        public String realnapicurl;
        public String type;
        public String uname;
        public String upicurl;
        public String picurlsimple;
        public String userdelflg;//01是注销

        //支持查看更多
        public boolean commentShowMore;
        //支持收起
        public boolean showAll;

        /**
         * Putting the literal first keeps this null-safe: a null userdelflg returns false, and
         * only the exact text "01" returns true.
         */
        public boolean isCancelAccount() {
            return "01".equals(userdelflg);
        }

        public int commonnum;
        /**
         * Reuses the comment element type declared in PunchInImageTextListBean, so changes to that
         * class also change what this list holds.
         */
        public List<PunchInImageTextListBean.DataBean.CommonBean> common;
        public List<ListBean> list;

        public static class ListBean {
            public String checkintime;
            public int peopleNum;
            public String picurl;
            public String uname;

        }
    }
}
