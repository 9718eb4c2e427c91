/*
 * Holds the city search history response, exposing its CityBean rows through
 * ListResponseData.getList.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * 城市搜索历史。
 */
public class HistoryCityListResponse extends ListResponseData<CityBean> {

    private List<CityBean> data;

    @Override
    public List<CityBean> getList() {
        return data;
    }
}
