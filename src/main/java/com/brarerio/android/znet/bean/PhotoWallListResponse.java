/*
 * Carries a list of photo-wall items: data holds DataBean entries, and getList, the
 * ListResponseData override, exposes them to list-handling code. DataBean shares most fields with
 * PhotoWallListBean but adds checkintime, checkinid and picurlsimple and lacks pointid and
 * pointtype. The two types are unrelated, so moving an item between them means copying it field by
 * field.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * Extends ListResponseData without a type argument, so the element type is unchecked. A caller
 * that treats the list as holding another type gets a ClassCastException only when it reads an
 * element.
 */
public class PhotoWallListResponse extends ListResponseData {

    /**
     * Private, and getList is its only accessor. Until a value is stored, getList returns null, so
     * callers must check before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the field itself rather than a copy, so adding or removing items through the result
     * changes this response's data. Because the return type is raw, elements come back as Object.
     */
    @Override
    public List getList() {
        return data;
    }

    /**
     * Not Serializable, unlike PhotoWallListBean, so putting an instance into a serialized
     * structure fails with NotSerializableException. It declares no constructor, so Java's default
     * no-argument one applies.
     */
    public static class DataBean {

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
        private String checkintime;
        /**
         * checkinid and checkintime exist only here, not in PhotoWallListBean, so they are lost
         * when an item is copied into that type.
         */
        private String checkinid;
        private String picdescription;
        private String picurl;
        /**
         * picurlsimple is a separate value from picurl; setting one never changes the other.
         */
        private String picurlsimple;
        private String pointflg;
        private String updatetime;
        private String updateuid;

        public String getCheckinid() {
            return checkinid;
        }

        public String getCheckintime() {
            return checkintime;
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

        public String getPicurl() {
            return picurl;
        }

        public String getPicurlsimple() {
            return picurlsimple;
        }

        public String getPointflg() {
            return pointflg;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public void setCheckinid(String checkinid) {
            this.checkinid = checkinid;
        }

        public void setCheckintime(String checkintime) {
            this.checkintime = checkintime;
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

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPicurlsimple(String picurlsimple) {
            this.picurlsimple = picurlsimple;
        }

        public void setPointflg(String pointflg) {
            this.pointflg = pointflg;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }
    }
}
