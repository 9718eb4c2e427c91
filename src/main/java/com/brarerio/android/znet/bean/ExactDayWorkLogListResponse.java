/*
 * Typed list response: extending ListResponseData<ListBean> lets getList return List<ListBean>
 * without a cast. The public list field is exactly what getList returns.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class ExactDayWorkLogListResponse extends ListResponseData<ExactDayWorkLogListResponse.ListBean> {

    public List<ListBean> list;

    /**
     * Returns the field itself, so edits through the returned list and edits through the public
     * field act on one object. A null field gives null.
     */
    @Override
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String address;
        public String upicurl;
        public String country;
        public String city;
        public String createtime;
        public String firstparty;
        public String province;
        public String picurl;
        public String picurlsimple;
        public String createuid;
        public String company;
        public String displayfirstparty;
        public String local;
        public String oneself;
        public String content;
        public String id;
        public String uname;
        public String tztime;
    }
}
