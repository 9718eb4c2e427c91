/*
 * Typed list response over DataBean rows of country, province and cityname, plus a separate
 * NumsBean holding three int totals.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class FTCitiesListResponse extends ListResponseData<FTCitiesListResponse.DataBean> {

    /**
     * nums is independent of data; nothing here computes it from the rows or checks it against
     * them.
     */
    public NumsBean nums;
    /**
     * country : 新加坡
     * province : 东陵区
     * cityname : limoges
     */

    public List<DataBean> data;

    /**
     * Returns the public data field itself, or null when it was never written.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class NumsBean {
        public int overseas;
        public int domestic;
        public int all;
    }

    public static class DataBean {
        public String country;
        public String province;
        public String cityname;
    }
}
