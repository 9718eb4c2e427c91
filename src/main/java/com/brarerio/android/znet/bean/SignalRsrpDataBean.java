/*
 * RSRP reading whose getValue uses CellularUtils.hasRsrpValue instead of the generic check.
 */
package com.brarerio.android.znet.bean;

import com.brarerio.android.znet.util.CellularUtils;

public class SignalRsrpDataBean extends SignalDataBaseBean {
    public SignalRsrpDataBean(String type, boolean show, int value) {
        super(type,show,value);
    }

    @Override
    public String getValue() {
        // The cast holds because the only constructor boxes an int.
        if (CellularUtils.hasRsrpValue((Integer) value)){
            return suffix + value;
        }
        return suffix + "-";
    }
}
