/*
 * Describes one frequency band with its uplink and downlink limits stored as numeric strings, and
 * computes values from those limits. Both computing methods parse the strings with Integer.valueOf
 * on every call, so they throw NumberFormatException when a limit they need is null or not an
 * integer.
 */
package com.brarerio.android.znet.bean;

public class NRBean {

    /**
     * band : 1
     * downlinkMax : 2170
     * downlinkMin : 2110
     * uplinkMin : 1920
     * duplexMode : FDD
     * uplinkMax : 1980
     */

    private String band;
    private String downlinkMax;
    private String downlinkMin;
    private String uplinkMin;
    private String duplexMode;
    private String uplinkMax;

    /**
     * Width of the uplink range: with the sample limits 1980 and 1920 it returns 60; the downlink
     * limits are not consulted.
     */
    public int getDelta(){
        return Integer.valueOf(uplinkMax) - Integer.valueOf(uplinkMin);
    }

    /**
     *
     * @param FREF 上行/下行频率
     */
    public int getTheOtherFREF(int FREF){
        // Offset between the two ranges, taken from their lower edges: 2110 - 1920 = 190 with the
        // sample values.
        int delta = Integer.valueOf(downlinkMin) - Integer.valueOf(uplinkMin);
        // Uplink is tested first, so a value inside both ranges is treated as uplink; bounds are
        // inclusive. With the sample values 1950 becomes 1950 + 190 = 2140, 2140 becomes 2140 -
        // 190 = 1950, and 2000, outside both ranges, returns 0.
        if(FREF >= Integer.valueOf(uplinkMin)
                && FREF <= Integer.valueOf(uplinkMax))
            return FREF + delta;
        else if(FREF >= Integer.valueOf(downlinkMin)
                && FREF <= Integer.valueOf(downlinkMax))
            return FREF - delta;
        // 0 marks input outside both ranges, so callers cannot tell it apart from a computed
        // result of 0.
        return 0;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getDownlinkMax() {
        return downlinkMax;
    }

    public void setDownlinkMax(String downlinkMax) {
        this.downlinkMax = downlinkMax;
    }

    public String getDownlinkMin() {
        return downlinkMin;
    }

    public void setDownlinkMin(String downlinkMin) {
        this.downlinkMin = downlinkMin;
    }

    public String getUplinkMin() {
        return uplinkMin;
    }

    public void setUplinkMin(String uplinkMin) {
        this.uplinkMin = uplinkMin;
    }

    public String getDuplexMode() {
        return duplexMode;
    }

    public void setDuplexMode(String duplexMode) {
        this.duplexMode = duplexMode;
    }

    public String getUplinkMax() {
        return uplinkMax;
    }

    public void setUplinkMax(String uplinkMax) {
        this.uplinkMax = uplinkMax;
    }
}
