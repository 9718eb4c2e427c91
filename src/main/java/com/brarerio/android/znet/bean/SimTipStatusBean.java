/*
 * State for a SIM tip: whether it shows, its text and whether a loading indicator shows; the empty
 * constructor leaves both flags false and tip null.
 */
package com.brarerio.android.znet.bean;

public class SimTipStatusBean {
    public boolean show;
    public String tip;
    public boolean showLoading;

    public SimTipStatusBean() {
    }

    public SimTipStatusBean(boolean show, String tip, boolean showLoading) {
        this.show = show;
        this.tip = tip;
        this.showLoading = showLoading;
    }
}
