/*
 * Paged staff list response. checkinnum and nocheckinnum carry two counts beside the list, and
 * getList hands the list field to ListResponseData callers.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class TrajectoryStaffListResponse extends ListResponseData<TrajectoryStaffListResponse.ListBean> {

    public int checkinnum;
    public int nocheckinnum;
    public List<ListBean> list;

    /**
     * Returns the list field itself without copying, so it may be null and edits through it change
     * this response.
     */
    @Override
    public List getList() {
        return list;
    }

    public static class ListBean {
        public String createtime;
        public String areacode;
        public String uid;
        public String trajectorynum;
        public String company;
        public String country;
        public String uname;
        public String city;
        public String phone;
        public String province;
        public String locationnum;
        public String picurl;
        public String firsttime;
        public String district;
        public String email;
    }
}
