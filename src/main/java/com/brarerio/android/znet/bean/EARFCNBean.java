package com.brarerio.android.znet.bean;

/**
 * Frequencies, bandwidth and EARFCN bounds are all Strings. The frequencies carry their unit, e.g.
 * "1920MHz", so strip it before any arithmetic. In the sample, 1980 - 1920 gives the 60MHz
 * bandwidth.
 */
public class EARFCNBean {
    /**
     * name : Band 1
     * band : 3GPP
     * uplinkLowFrequency : 1920MHz
     * uplinkHighFrequency : 1980MHz
     * downlinkLowFrequency : 2110MHz
     * downlinkHighFrequency : 2170MHz
     * bandwidth : 60MHz
     * uplinkLowEARFCN : 0
     * uplinkHighEARFCN : 599
     * downlinkLowEARFCN : 0
     * downlinkHighEARFCN : 599
     */

    public String name;
    public String band;
    public String uplinkLowFrequency;
    public String uplinkHighFrequency;
    public String downlinkLowFrequency;
    public String downlinkHighFrequency;
    public String bandwidth;
    public String uplinkLowEARFCN;
    public String uplinkHighEARFCN;
    public String downlinkLowEARFCN;
    public String downlinkHighEARFCN;
}
