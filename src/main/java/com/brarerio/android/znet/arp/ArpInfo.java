/*
 * Holds one ARP table entry (ip, mac, device) and reports view type 1 to the adapter.
 */
package com.brarerio.android.znet.arp;

import com.brarerio.android.znet.bean.AdapterBean;

public class ArpInfo extends AdapterBean {

    public String ip;
    public String mac;
    public String device;
    public final int viewType = 1;

    @Override
    public int getViewType() {
        return viewType;
    }
}
