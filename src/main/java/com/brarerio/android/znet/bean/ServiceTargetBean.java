/*
 * List response of service targets, each a customer and scompanyid pair; getList returns data as a
 * raw List, null when data is absent.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class ServiceTargetBean extends ListResponseData<ServiceTargetBean.ServiceTarget> {
    public List<ServiceTarget> data;

    @Override
    public List getList() {
        return data;
    }

    public static class ServiceTarget {
        public String customer;
        public String scompanyid;
    }
}
