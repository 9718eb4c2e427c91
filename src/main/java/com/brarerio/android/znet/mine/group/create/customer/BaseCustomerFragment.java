/*
 * Contract for the two customer tabs: each exposes its customer list, which the host activity adds
 * to and clears, and a type code returned as the result.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.CustomerGroupEntity;

import java.util.List;

public abstract class BaseCustomerFragment extends BaseFragment {
    public abstract List<CustomerGroupEntity> getCustomers();
    public abstract String getSingleOrMultiType();
}
