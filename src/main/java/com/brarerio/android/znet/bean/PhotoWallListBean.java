/*
 * Holds one photo-wall entry: picture URL and description, city and country, point identifiers,
 * flags and audit fields, all private behind plain getters and setters. An instance can be built
 * empty or from just a picture URL. Every field is a String, so the whole object can be written
 * with Java serialization.
 */
package com.brarerio.android.znet.bean;

import java.io.Serializable;

/**
 * Only these accessors reach the fields. There is no equals or hashCode override, so two instances
 * with equal fields still compare unequal in lists and sets.
 */
public class PhotoWallListBean implements Serializable {
    private String cityflg;
    private String cityid;
    private String cityname;
    private String country;
    private String createtime;
    private String createuid;
    private String createuname;
    private String delflg;
    private String id;
    private String origin;
    private String personalflg;
    private String picdescription;
    private String pointflg;
    private String pointid;
    private String pointtype;
    private String updatetime;
    private String updateuid;
    private String picurl;
    /**
     * Sets only picurl; every other field stays null until the setters fill it. Example: new
     * PhotoWallListBean(url).getCityname() returns null.
     */
    public PhotoWallListBean(String picurl) {
        this.picurl = picurl;
    }

    public String getCityflg() {
        return cityflg;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreateuid() {
        return createuid;
    }

    public String getCreateuname() {
        return createuname;
    }

    public String getDelflg() {
        return delflg;
    }

    public String getId() {
        return id;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPersonalflg() {
        return personalflg;
    }

    public String getPicdescription() {
        return picdescription;
    }

    /**
     * Returns whatever the constructor or setPicurl stored last, with no checking or trimming.
     */
    public String getPicurl() {
        return picurl;
    }

    public String getPointflg() {
        return pointflg;
    }

    public String getPointid() {
        return pointid;
    }

    public String getPointtype() {
        return pointtype;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUpdateuid() {
        return updateuid;
    }

    public void setCityflg(String cityflg) {
        this.cityflg = cityflg;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreateuid(String createuid) {
        this.createuid = createuid;
    }

    public void setCreateuname(String createuname) {
        this.createuname = createuname;
    }

    public void setDelflg(String delflg) {
        this.delflg = delflg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPersonalflg(String personalflg) {
        this.personalflg = personalflg;
    }

    public void setPicdescription(String picdescription) {
        this.picdescription = picdescription;
    }

    /**
     * Overwrites the value given to the one-argument constructor.
     */
    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPointflg(String pointflg) {
        this.pointflg = pointflg;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public void setPointtype(String pointtype) {
        this.pointtype = pointtype;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUpdateuid(String updateuid) {
        this.updateuid = updateuid;
    }

    /**
     * Declaring the picurl constructor removes Java's implicit no-argument one, so without this
     * constructor new PhotoWallListBean() would not compile.
     */
    public PhotoWallListBean() {
    }
}
