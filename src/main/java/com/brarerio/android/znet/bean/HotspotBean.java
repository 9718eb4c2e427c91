/*
 * Holds one scanned Wi-Fi network as six plain fields with a getter and setter each. Nothing is
 * checked or derived here: frequency and channel are stored separately, and neither is worked out
 * from the other. The signal level is kept as the int it is given.
 */
package com.brarerio.android.znet.bean;

/**
 * 扫描到的 Wi-Fi 热点。company 为 BSSID 对应的厂商，未知时为 BSSID。
 */
public class HotspotBean {

    private String ssid;
    private String bssid;
    private String company;
    private int frequency;
    private int level;
    private int channel;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
