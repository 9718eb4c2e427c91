/*
 * List of staff work log entries, returned through getList from the list field; worklogdraft
 * appears both on the response and on each entry.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class StaffWorkLogListResponse extends ListResponseData<StaffWorkLogListResponse.ListBean> {

    public String worklogdraft;
    public List<ListBean> list;

    @Override
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One log entry. Every field, including times, dayDistance and the oneself value, is kept as a
     * string, so any numeric or flag use must parse it first.
     */
    public static class ListBean {
        public String firstparty;
        public String displayfirstparty;
        public String id;
        public String tztime;
        public String createtime;
        public String worklogdraft;
        public String picurl;
        public String picurlsimple;
        public String content;
        public String address;
        public String uname;
        public String upicurl;
        public String createuid;
        public String dayDistance;
        public String oneself;
        public String province;
        public String city;
        public String country;
    }
}
