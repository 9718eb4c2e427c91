/*
 * Pairs a content string with a brand string, both set by the constructor and left as public
 * fields.
 */
package com.brarerio.android.znet.bean;

public class NFCCardBean {

    public String content;
    public String brand;

    public NFCCardBean(String content, String brand) {
        this.content = content;
        this.brand = brand;
    }
}
