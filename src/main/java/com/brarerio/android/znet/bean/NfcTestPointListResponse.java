/*
 * Models a list response of test points: list holds ListBean entries, and getList returns it with
 * its element type, unlike the raw lists of some sibling responses. Each ListBean mixes public
 * fields (dotid, relevel, visitnum) with private ones reached through accessors. relevel has
 * accessors even though it is public, while dotid and visitnum have none. The private fields cover
 * location, manufacturer, creator, updater and display details, and are declared in groups
 * scattered between the accessors.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class NfcTestPointListResponse extends ListResponseData {

    /**
     * Private and set through setList; it is null until then, and getList returns it unchanged.
     */
    private List<ListBean> list;

    /**
     * Narrows the return type to List<ListBean>, so callers get typed elements without casts.
     */
    @Override
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying; null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One test point in the list; int and double fields default to 0, and reference fields to
     * null, until set.
     */
    public static class ListBean {
        /**
         * 点标识
         */
        public String dotid;

        /**
         * 回头率
         */
        public String relevel;

        /**
         * 到访数量
         */
        public int visitnum;

        /**
         * 打卡数量
         */
        private int checkinnum;


        /**
         * relevel is public, so it can be read here or directly, and both paths see the same
         * String.
         */
        public String getRelevel() {
            return relevel;
        }

        /**
         * Writes the same field that direct assignment to relevel would.
         */
        public void setRelevel(String relevel) {
            this.relevel = relevel;
        }

        /**
         * checkinnum is private, so this getter and its setter are its only access from outside.
         */
        public int getCheckinnum() {
            return checkinnum;
        }

        /**
         * Takes any int, with no lower bound.
         */
        public void setCheckinnum(int checkinnum) {
            this.checkinnum = checkinnum;
        }

        /**
         * Fields declared between accessors are still in scope for every method of the class.
         */
        private int commentcount;
        private String createtime;
        private String delflg;
        private String description;
        private String devicemanufacturer;
        private String devicemanufacturerdesc;
        private String devicemanufacturerid;
        private String lastid;
        /**
         * Coordinates as primitive doubles: an unset position reads as 0.0.
         */
        private double lat;
        private double lng;
        private String pointname;
        private String transporttype;
        private String updatetime;


        /**
         * Reads address, which is declared further below; field order does not affect access.
         */
        public String getAddress() {
            return address;
        }

        public int getBrowsenum() {
            return browsenum;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        /**
         * Returns 0 if commentcount was never set.
         */
        public int getCommentcount() {
            return commentcount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getDescription() {
            return description;
        }

        public String getDevicemanufacturer() {
            return devicemanufacturer;
        }

        public String getDevicemanufacturerdesc() {
            return devicemanufacturerdesc;
        }

        public String getDevicemanufacturerid() {
            return devicemanufacturerid;
        }

        /**
         * Returns null until setId runs.
         */
        public String getId() {
            return id;
        }

        public String getLastid() {
            return lastid;
        }

        /**
         * Returns the stored latitude with no conversion, or 0.0 if it was never set.
         */
        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getOriginid() {
            return originid;
        }

        public String getPointname() {
            return pointname;
        }

        public String getProvince() {
            return province;
        }

        public String getTransporttype() {
            return transporttype;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getCityid() {
            return cityid;
        }

        public String getCreatephone() {
            return createphone;
        }

        public String getCreaterealname() {
            return createrealname;
        }

        public String getCreaterealnapicurl() {
            return createrealnapicurl;
        }

        /**
         * distance is a String, so numeric use needs parsing, and none happens here.
         */
        public String getDistance() {
            return distance;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public String getNdfid() {
            return ndfid;
        }

        public String getNdftype() {
            return ndftype;
        }

        public String getShowflg() {
            return showflg;
        }

        public String getType() {
            return type;
        }

        public String getUpdatephone() {
            return updatephone;
        }

        public String getUpdaterealname() {
            return updaterealname;
        }

        public String getUpdaterealnapicurl() {
            return updaterealnapicurl;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        /**
         * Second group of private fields, backing the getters above and the setters below.
         */
        private String address;

        /**
         * browsenum is the only int in this group and defaults to 0.
         */
        private int browsenum;
        private String city;
        private String cityid;
        private String country;
        private String createphone;
        private String createrealname;
        private String createrealnapicurl;
        private String createuid;
        private String distance;
        private String effectiveflg;
        private String id;
        private String ndfid;
        private String ndftype;
        private String originid;
        private String province;
        private String showflg;
        private String type;
        private String updatephone;
        private String updaterealname;
        private String updaterealnapicurl;
        private String updateuid;

        /**
         * Setters assign straight to the field with no validation or copying; null is stored as
         * given.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBrowsenum(int browsenum) {
            this.browsenum = browsenum;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreatephone(String createphone) {
            this.createphone = createphone;
        }

        public void setCreaterealname(String createrealname) {
            this.createrealname = createrealname;
        }

        public void setCreaterealnapicurl(String createrealnapicurl) {
            this.createrealnapicurl = createrealnapicurl;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        /**
         * Keeps the text verbatim.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        /**
         * Assigns id with no uniqueness or format check.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setNdfid(String ndfid) {
            this.ndfid = ndfid;
        }

        public void setNdftype(String ndftype) {
            this.ndftype = ndftype;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatephone(String updatephone) {
            this.updatephone = updatephone;
        }

        public void setUpdaterealname(String updaterealname) {
            this.updaterealname = updaterealname;
        }

        public void setUpdaterealnapicurl(String updaterealnapicurl) {
            this.updaterealnapicurl = updaterealnapicurl;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        /**
         * Any int is accepted, negative included.
         */
        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDevicemanufacturer(String devicemanufacturer) {
            this.devicemanufacturer = devicemanufacturer;
        }

        public void setDevicemanufacturerdesc(String devicemanufacturerdesc) {
            this.devicemanufacturerdesc = devicemanufacturerdesc;
        }

        /**
         * Sets only the id string; devicemanufacturer and devicemanufacturerdesc are separate
         * fields and are not updated with it.
         */
        public void setDevicemanufacturerid(String devicemanufacturerid) {
            this.devicemanufacturerid = devicemanufacturerid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        /**
         * No range check on latitude or longitude.
         */
        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        /**
         * transporttype is a plain String, and no allowed values are enforced.
         */
        public void setTransporttype(String transporttype) {
            this.transporttype = transporttype;
        }

        /**
         * Like the other setters, it only assigns.
         */
        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
