/*
 * Exposes a list of company records to the ListResponseData base class through getList.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class CompanyListResponseData extends ListResponseData<CompanyInfoResponse.DataBean> {

    public List<CompanyInfoResponse.DataBean> list;

    @Override
    public List<CompanyInfoResponse.DataBean> getList() {
        // Returns the public list field itself, so getList reflects any direct assignment to list.
        return list;
    }

}
