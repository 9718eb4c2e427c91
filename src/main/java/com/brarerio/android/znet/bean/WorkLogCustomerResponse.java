/*
 * Response model for a list of customer entries, each a set of plain string fields.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * 获取机构所选的客户
 */

public class WorkLogCustomerResponse extends ListResponseData<WorkLogCustomerResponse.DataBean> {

    public List<DataBean> data;

    /**
     * Returns the data field directly, so the base class's list and this field are the same
     * object.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {

        public String choice;
        public String createtime;
        public String groupid;
        public String scompanyid;
        public String customer;
    }
}
