/*
 * Models a two-level list response where each DataBean groups a type string with its own list of
 * NetworkBean entries; getList exposes only the outer DataBean list to ListResponseData.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class NetworkTypeBean extends ListResponseData<NetworkTypeBean.DataBean> implements Serializable {

    public List<DataBean> data;


    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean implements Serializable{
        public String type;
        /**
         * Inner list for this group; it is null when never assigned, separately from the outer
         * data list.
         */
        public List<NetworkBean> network;

        public static class NetworkBean implements Serializable {
            public String id;
            public String classify;
            public String network;
            public String createuid;
            public String createtime;
            public String updateuid;
            public String updatetime;
            public String delflg;

        }
    }
}
