/*
 * Holds a display name plus either a local int icon or a string icon; the string constructor sets
 * localIcon to -1 to mark that case.
 */
package com.brarerio.android.znet.bean;

public class FtUtilBean {

    public int localIcon;

    public String icon;

    public String name;

    public FtUtilBean(int localIcon, String name) {
        this.localIcon = localIcon;
        this.name = name;
    }

    public FtUtilBean(String icon, String name) {
        this.localIcon = -1;
        this.icon = icon;
        this.name = name;
    }
}
