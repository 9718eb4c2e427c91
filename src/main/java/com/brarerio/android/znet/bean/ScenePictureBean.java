/*
 * Captioned picture from either a pic string or a local int id; localPic stays -1 when the string
 * constructor is used.
 */
package com.brarerio.android.znet.bean;

public class ScenePictureBean {

    public ScenePictureBean(String pic, String desc) {
        this.pic = pic;
        this.desc = desc;
    }

    public ScenePictureBean(int localPic, String desc) {
        this.localPic = localPic;
        this.desc = desc;
    }

    public String pic;
    public int localPic = -1;
    public String desc;
}
