/*
 * Holds a list of fan entries; getList returns the data field itself, so whatever calls getList on
 * the ListResponseData base gets that list, null included.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class FTFanListResponse extends ListResponseData{

    public List<DataBean> data;

    @Override
    public List getList() {
        return data;
    }

    public static class DataBean {

        public String uid;
        public String uname;
        public String picurl;
        public String createuid;
        public String createtime;
        public String companyid;
        public String companyname;
        public String concernflg;
        public String nfansflg;
    }
}
