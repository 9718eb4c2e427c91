/*
 * Carries a list response of POS entries, each with a name, a device id and an int count.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class NfcPOSListResponse extends ListResponseData {

    public List<DataBean> data;

    /**
     * Returns a raw List, so elements come back as Object and callers cast them to DataBean.
     */
    @Override
    public List getList() {
        return data;
    }

    public static class DataBean {
        public String createtime;
        public String deviceid;
        public int num;
        public String delflg;
        public String posname;
        public String createuid;
    }
}
