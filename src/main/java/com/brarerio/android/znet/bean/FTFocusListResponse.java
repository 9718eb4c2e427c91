/*
 * Holds a list of followed-user entries and returns the data field directly from getList; unlike
 * the fan entries, each DataBean is Serializable, so it can go through Java serialization.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class FTFocusListResponse extends ListResponseData{

    public List<DataBean> data;

    @Override
    public List getList() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String uid;
        public String uname;
        public String picurl;
        public String companyid;
        public String companyname;
        public String concernuid;
        public String concernflg;
    }
}
