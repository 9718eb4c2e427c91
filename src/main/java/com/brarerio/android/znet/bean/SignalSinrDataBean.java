/*
 * SINR reading whose getValue uses CellularUtils.hasSinrValue.
 */
package com.brarerio.android.znet.bean;

import com.brarerio.android.znet.util.CellularUtils;

public class SignalSinrDataBean extends SignalDataBaseBean {
    public SignalSinrDataBean(String suffix, boolean show, double value) {
        super(suffix,show,value);
    }

    @Override
    public String getValue() {
        // value is stored as a Double by the constructor
        if (CellularUtils.hasSinrValue(((Number) value).intValue())){
            return suffix + value;
        }
        return suffix + "-";
    }
}
