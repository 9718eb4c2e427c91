/*
 * Paged list response whose rows sit in the data field, which getList returns. Each DataBean is a
 * flat record of strings and counters.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class UserPunchInRecordListBean extends ListResponseData<UserPunchInRecordListBean.DataBean> {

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
        /**
         * praisenum and commonnum are boxed Integers and may be null, so unboxing them to int
         * throws a NullPointerException. readnum below is a primitive and defaults to 0.
         */
        public Integer praisenum;
        public Integer commonnum;
        public String country;
        public String province;
        public String cityid;
        public String cityname;
        public String district;
        public String type;
        public String createtime;
        public String checkinuid;
        public int readnum;
        public String description;
        public String commentflg;
        public String praiseflg;
        public String firstparty;
        public String picurlsimple;
        public String picurl;
        public String upicurl;
        /**
         * An untyped list, so its elements come out as Object.
         */
        public List<?> common;
    }
}
