/*
 * A signal reading shown as prefixed text, with a show flag; value is boxed as Integer or Double
 * by the chosen constructor, and subclasses override getValue with their own validity check.
 */
package com.brarerio.android.znet.bean;

import androidx.annotation.Nullable;

import com.brarerio.android.znet.util.CellularUtils;

import java.util.Objects;

public class SignalDataBaseBean {
    private boolean show;
    protected String suffix;
    protected Object value;

    public SignalDataBaseBean(boolean show) {
        this.show = show;
    }

    public SignalDataBaseBean(String suffix, boolean show, int value) {
        this.suffix = suffix;
        this.show = show;
        this.value = value;
    }

    public SignalDataBaseBean(String suffix, boolean show, double value) {
        this.suffix = suffix;
        this.show = show;
        this.value = value;
    }

    /**
     * Equality uses show and value only, so beans whose suffix differs but whose values match
     * compare equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SignalDataBaseBean){
            SignalDataBaseBean signalDataBaseBean = (SignalDataBaseBean) obj;
            return (show == signalDataBaseBean.show && Objects.equals(value, signalDataBaseBean.value));
        }
        return false;
    }

    /**
     * Prints the value after suffix only when CellularUtils reports it present, else a dash:
     * suffix "RSRP " with 80 gives "RSRP 80" or "RSRP -". A bean built with only show has a null
     * value and falls to the dash.
     */
    public String getValue(){
        if (value instanceof Integer){
            if (CellularUtils.hasValue((Integer) value)){
                return suffix + value;
            }
        }else if (value instanceof Double){
            if (CellularUtils.hasValue((Double) value)){
                return suffix + value;
            }
        }
        return suffix + "-";
    }

    public boolean isShow() {
        return show;
    }
}
