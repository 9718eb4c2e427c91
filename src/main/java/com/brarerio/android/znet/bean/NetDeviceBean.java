/*
 * Models a list response of device manufacturer entries, each a DataBean of plain strings, exposed
 * to the ListResponseData parent through getList.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class NetDeviceBean extends ListResponseData<NetDeviceBean.DataBean> implements Serializable {

    public List<DataBean> data;

    /**
     * Returns the data field itself, not a copy, so it is null until data is assigned.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean implements Serializable{
        public String id;
        public String createuid;
        public String createtime;
        public String updateuid;
        public String updatetime;
        public String delflg;
        public String devicemanufacturer;
        public String devicemanufacturerdesc;

    }
}
