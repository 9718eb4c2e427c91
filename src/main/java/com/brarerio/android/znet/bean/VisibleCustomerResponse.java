/*
 * Paged list of CustomerGroupEntity items, returned by getList from the package-private data
 * field.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class VisibleCustomerResponse extends ListResponseData<CustomerGroupEntity> {

    List<CustomerGroupEntity> data;

    @Override
    public List<CustomerGroupEntity> getList() {
        return data;
    }
}
