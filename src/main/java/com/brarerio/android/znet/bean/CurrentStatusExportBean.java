/*
 * Collects one device-status snapshot as public fields: identifiers, location and duration as
 * strings, one CellGeneralInfo in cell and a list of them in ncells, and three int slot fields.
 */
package com.brarerio.android.znet.bean;

import com.brarerio.android.znet.CellGeneralInfo;

import java.util.List;

public class CurrentStatusExportBean {
    public String time;
    public String iccid;
    public String simoperator;
    public String netoperator;
    public String datanet;
    public String voicenet;
    public String address;
    public String latitude;//当前位置
    public String longitude;
    public String duration;//使用时长
    public CellGeneralInfo cell;
    public List<CellGeneralInfo> ncells;
    public String mcc;
    public String mnc;
    public int slot_sn;
    public int is_data_slot;
    public int is_voice_slot;

}
