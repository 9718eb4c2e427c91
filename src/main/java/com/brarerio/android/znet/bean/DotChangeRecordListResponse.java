/*
 * Wraps a private list of DataBean records made only of public String fields. getList is the
 * override that exposes that list through the ListResponseData base.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class DotChangeRecordListResponse extends ListResponseData {

    private List<DataBean> data;

    /**
     * data has no getter or setter, so getList is the only way to read it. It returns the field
     * itself, null until filled.
     */
    @Override
    public List getList() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String type;
        public String title;

        public String createuid;
        public String createtime;
        public String linename;
        public String operator;
        public String networktype;
        public String address;
        public String nfcflashpay;
        public String selfcheckticket;
        public String bomtest;
        public String handheld;
        public String nfcwallet;
        public String newid;

    }
}
