/*
 * Models a test-point detail response. nfcTestPoint carries the point's data, with experienceList
 * and photoWallList beside it at the top level. State here is private and moved through plain
 * getters and setters that neither copy nor check values. NfcTestPointBean mixes location data
 * (lat, lng, address, city, province, country), manufacturer info, creator and updater details,
 * praise state and counters.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class NfcTestPointDetailResponse extends ResponseData {

    /**
     * Wildcard list: elements come back as Object, so callers cast them, and setExperienceList
     * accepts a list of any element type.
     */
    private List<?> experienceList;
    /**
     * Null until setNfcTestPoint runs or the field is filled some other way; getNfcTestPoint
     * returns it as-is.
     */
    private NfcTestPointBean nfcTestPoint;
    private List<PhotoWallListBean> photoWallList;


    /**
     * Returns the stored reference, so edits to the returned list also change this response.
     */
    public List<?> getExperienceList() {
        return experienceList;
    }

    /**
     * Returns the same bean instance, so changes made through it stay on this response.
     */
    public NfcTestPointBean getNfcTestPoint() {
        return nfcTestPoint;
    }

    /**
     * Returns the photo-wall list as stored, which may be null.
     */
    public List<PhotoWallListBean> getPhotoWallList() {
        return photoWallList;
    }

    /**
     * Stores the reference given, null included, without copying it.
     */
    public void setExperienceList(List<?> experienceList) {
        this.experienceList = experienceList;
    }

    public void setNfcTestPoint(NfcTestPointBean nfcTestPoint) {
        this.nfcTestPoint = nfcTestPoint;
    }

    public void setPhotoWallList(List<PhotoWallListBean> photoWallList) {
        this.photoWallList = photoWallList;
    }

    /**
     * Private state of one test point behind accessors; int and double fields default to 0, and
     * String and List fields to null, until set.
     */
    public static class NfcTestPointBean {
        private int commentcount;
        private String country;
        private String createtime;
        private String createuid;
        private String delflg;
        private String description;
        private String devicemanufacturer;
        private String devicemanufacturerdesc;
        private String devicemanufacturerid;
        private String lastid;
        /**
         * Coordinates are primitive doubles, so a missing position reads as 0.0 and cannot be told
         * apart by value from a real zero.
         */
        private double lat;
        private double lng;
        private String pointname;
        private String transporttype;
        private String updatetime;
        /**
         * Comments as a wildcard list, separate from the int commentcount, which is not derived
         * from it.
         */
        private List<?> commentList;

        private String address;
        private int browsenum;
        private String city;
        private String cityid;
        private String createphone;
        private String createrealname;
        private String createrealnapicurl;
        /**
         * Kept as a String, so any numeric use needs parsing first.
         */
        private String distance;
        private String effectiveflg;
        private String id;
        private String ndfid;
        private String ndftype;
        private String originid;
        private String praiseflg;
        private String praiseid;
        private String province;
        private String showflg;
        private String type;
        private String updatephone;
        private String updaterealname;
        private String updaterealnapicurl;
        /**
         * praisecnt is an int counter, while praiseflg and praiseid are strings.
         */
        private int praisecnt;

        public String getAddress() {
            return address;
        }

        /**
         * Returns 0 when browsenum was never set.
         */
        public int getBrowsenum() {
            return browsenum;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public int getCommentcount() {
            return commentcount;
        }

        /**
         * Returns the stored list itself, so changes made through it are visible on the bean.
         */
        public List<?> getCommentList() {
            return commentList;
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

        public String getId() {
            return id;
        }

        public String getLastid() {
            return lastid;
        }

        /**
         * Returns 0.0 when lat was never set.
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
         * Returns the text as stored, with no unit or format applied.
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

        public String getPraiseflg() {
            return praiseflg;
        }

        public String getPraiseid() {
            return praiseid;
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

        /**
         * Reads updateuid, which is declared further down; Java fields are visible throughout the
         * class regardless of textual order.
         */
        public String getUpdateuid() {
            return updateuid;
        }

        public int getPraisecnt() {
            return praisecnt;
        }

        /**
         * Field declared after the getters, backing getUpdateuid above and setUpdateuid below.
         */
        private String updateuid;

        /**
         * Setters assign directly with no validation, so null or empty strings are stored as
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

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Sets the counter on its own; it is not kept in step with commentList.
         */
        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setCommentList(List<?> commentList) {
            this.commentList = commentList;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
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

        public void setDevicemanufacturerid(String devicemanufacturerid) {
            this.devicemanufacturerid = devicemanufacturerid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        /**
         * No range check: any double, including NaN or values outside the usual latitude range, is
         * stored.
         */
        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTransporttype(String transporttype) {
            this.transporttype = transporttype;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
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

        /**
         * Stored verbatim; nothing here converts or validates the distance text.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public void setNdfid(String ndfid) {
            this.ndfid = ndfid;
        }

        public void setNdftype(String ndftype) {
            this.ndftype = ndftype;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public void setPraiseid(String praiseid) {
            this.praiseid = praiseid;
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
         * Accepts any int, negative included.
         */
        public void setPraisecnt(int praisecnt) {
            this.praisecnt = praisecnt;
        }
    }
}
