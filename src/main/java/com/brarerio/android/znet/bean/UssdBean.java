/*
 * Holds one operator USSD code as a display name and the code string to dial.
 */
package com.brarerio.android.znet.bean;

/**
 * 运营商 USSD 码：名称与代码。
 */
public class UssdBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
