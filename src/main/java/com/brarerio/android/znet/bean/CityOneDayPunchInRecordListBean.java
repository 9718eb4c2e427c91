/*
 * Carries a list of record entries in the public data field and returns that same field from
 * getList, meeting the ListResponseData generic contract.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class CityOneDayPunchInRecordListBean extends ListResponseData<CityOneDayPunchInRecordListBean.DataBean> {

    public List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        return data;
    }

    /**
     * Fields are public Strings with no accessors; unset ones read as null.
     */
    public static class DataBean {
        public String createtime;
        public String id;
        public String picurl;
        public String picurlflg;
        public String type;
        public String uname;
    }
}
