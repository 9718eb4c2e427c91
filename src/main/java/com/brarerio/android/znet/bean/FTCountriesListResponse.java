/*
 * Raw-typed list response whose getList returns the public data list of single-field DataBean
 * entries, or null when unset.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class FTCountriesListResponse extends ListResponseData {
    /**
     * country : 中国
     */
    public List<DataBean> data;

    @Override
    public List getList() {
        return data;
    }

    public static class DataBean {
        public String country;

    }
}
