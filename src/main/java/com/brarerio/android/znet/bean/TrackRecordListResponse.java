/*
 * List of track records returned by getList from the list field; its DataBean is also reused by
 * RemoteTraceRecordResponse and TrackRecordDetailResponse.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class TrackRecordListResponse extends ListResponseData {

    public List<DataBean> list;

    @Override
    public List<DataBean> getList() {
        return list;
    }

    /**
     * One track record. Every field, including distance, duration, docsize and flags such as
     * readflg and delflg, arrives as a string and is not parsed here.
     */
    public static class DataBean {
        public String id;
        public String createtime;
        public String updatetime;
        public String updateuid;
        public String tztime;
        public String starttime;
        public String endtime;
        public String tzstarttime;
        public String tzendtime;
        public String distance;
        public String duration;
        public String country;
        public String province;
        public String city;
        public String docname;
        public String docurl;
        public String gpxurl;
        public String docsize;
        public String localid;
        public String backup;
        public String readflg;
        public String delflg;
        public String createname;
        public String createuid;
    }
}
