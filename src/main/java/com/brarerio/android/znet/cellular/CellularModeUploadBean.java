/*
 * Plain holder of a location, cell values and time and time-zone fields, every value kept as a
 * String.
 */
package com.brarerio.android.znet.cellular;

public class CellularModeUploadBean {
    public String lat;
    public String lng;
    public String pci;
    public String tac;
    public String earfcn;
    public String cellid;
    public String updatetime;
    public String snid;
    public String type;
    public String villageflg;
    public String createtime;
    public String timeZone;
    public String tztime;
}
