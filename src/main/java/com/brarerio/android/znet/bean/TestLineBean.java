/*
 * Selectable test line with picture, description, sub-description and id. The remote-picture
 * constructor also sets network, while the local-resource one leaves pic and network null.
 */
package com.brarerio.android.znet.bean;

public class TestLineBean {
    public String pic;
    public int localPic = -1;
    public String desc;
    public String subDesc;
    public String id;
    public String network;

    public TestLineBean(String pic, String desc,String subDesc,String id,String network) {
        this.pic = pic;
        this.desc = desc;
        this.subDesc = subDesc;
        this.id = id;
        this.network = network;
    }


    /**
     * localPic keeps -1 unless this constructor sets it.
     */
    public TestLineBean(int localPic, String desc, String subDesc, String id) {
        this.localPic = localPic;
        this.desc = desc;
        this.subDesc = subDesc;
        this.id = id;
    }


}
