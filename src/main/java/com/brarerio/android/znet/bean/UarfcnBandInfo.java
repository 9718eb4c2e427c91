/*
 * Pairs a band string with an int offset, both given to the constructor.
 */
package com.brarerio.android.znet.bean;

public class UarfcnBandInfo {
    public String band;
    public int offset;

    public UarfcnBandInfo(String band, int offset) {
        this.band = band;
        this.offset = offset;
    }
}
