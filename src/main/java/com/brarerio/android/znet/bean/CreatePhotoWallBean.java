/*
 * A plain holder of ten public string fields, all null until assigned. It has no base class and no
 * methods.
 */
package com.brarerio.android.znet.bean;

public class CreatePhotoWallBean {

    public String pointid;
    public String pointtype;
    public String country;
    public String cityname;
    public String cityflg;
    public String picurl;
    public String picdescription;
    public String sort;
    public String personalflg;
    public String pointflg;

}
