/*
 * Models a list response of test lines: a separate metro bean carries location fields, and list
 * holds the lines. getList returns only list, so metro is reached through its field. Each ListBean
 * repeats the line's basic fields, with nested POS and route lists that carry the test line id.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class NfcTestLineListResponse extends ListResponseData {

    public MetroBean metro;
    public List<ListBean> list;

    /**
     * Raw List return type: elements arrive as Object and are cast to ListBean by callers.
     */
    @Override
    public List getList() {
        return list;
    }

    public static class MetroBean {
        public String country;
        public String id;
        public String city;
        public String delflg;
    }

    public static class ListBean {
        public String updatetime;
        public String createuid;
        public String description;
        public String picurl;
        public String transporttype;
        public String city;
        public String createtime;
        public String updateuid;
        public String id;
        public String country;
        public String nfcsupport;
        public String province;
        public String picurlsimple;
        public String linename;
        public List<PosBean> pos;
        public List<RoutesBean> routes;

        public static class PosBean {
            public String deviceid;
            public String posname;
            public String testlineid;
        }

        public static class RoutesBean {
            public String testlineid;
            public String routename;
        }
    }
}
