/*
 * Wraps a list response of channel entries, each DataBean holding a type, a channel name and
 * description plus audit strings; getList hands the data list to the generic ListResponseData
 * parent.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 网络频率
 */
public class NetFrequencyBean extends ListResponseData<NetFrequencyBean.DataBean> implements Serializable {

    public List<DataBean> data;

    /**
     * Returns the data reference directly: callers see null if data was never set, and any change
     * to the list is shared.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean implements Serializable{
        public String id;
        public String type;
        public String channelname;
        public String createuid;
        public String createtime;
        public String updateuid;
        public String updatetime;
        public String delflg;
        public String channeldesc;

    }
}
