/*
 * Response wrapper holding one DataBean record of text fields, counters, coordinates and an
 * untyped comment list, reached through getData and then the bean's getters. Every getter returns
 * its field directly and every setter stores the argument unchecked, so nulls pass through
 * unchanged. The field layout matches TripDetailResponse.DataBean, except that commentList here
 * has no element type.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class TransportationDetailResponse extends ResponseData {

    /**
     * Null on a new instance until setData runs or the field is otherwise filled, so callers of
     * getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * On a new instance the strings and the list are null, the int counters are 0, and lat and lng
     * are 0.0.
     */
    public static class DataBean {
        private String address;
        /**
         * Declared as an int, so a missing value reads as 0 rather than null, unlike the String
         * fields.
         */
        private int browsenum;
        private String city;
        private String cityid;
        private int commentcount;
        private String country;
        private String createtime;
        private String createuid;
        private String delflg;
        private String effectiveflg;
        private String excontent;
        private String id;
        private String istop;
        private String istopall;
        private String lastid;
        /**
         * lat and lng are doubles that default to 0.0, so an unset position cannot be told apart
         * from a real 0.0 coordinate.
         */
        private double lat;
        private double lng;
        private String originid;
        private String phone;
        private String picurl;
        private int praisecnt;
        private String praiseflg;
        private String praiseid;
        private String province;
        private String realname;
        private String realnapicurl;
        private String settoptime;
        private String showflg;
        private String title;
        private String uname;
        private String updatetime;
        private String updateuid;
        /**
         * Declared as List<?>, so elements come out as Object and the reader must cast them.
         * TripDetailResponse types the same field as CommentListBean.
         */
        private List<?> commentList;

        public String getAddress() {
            return address;
        }

        /**
         * Returns 0 when the count was never set.
         */
        public int getBrowsenum() {
            return browsenum;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public int getCommentcount() {
            return commentcount;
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

        /**
         * Returns the raw string as held, so any test on it has to compare string values rather
         * than use ==.
         */
        public String getDelflg() {
            return delflg;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public String getExcontent() {
            return excontent;
        }

        public String getId() {
            return id;
        }

        public String getIstop() {
            return istop;
        }

        public String getIstopall() {
            return istopall;
        }

        public String getLastid() {
            return lastid;
        }

        /**
         * Returns 0.0 when unset, which is the same value as a real zero latitude.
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

        public String getPhone() {
            return phone;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getPraisecnt() {
            return praisecnt;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public String getPraiseid() {
            return praiseid;
        }

        public String getProvince() {
            return province;
        }

        public String getRealname() {
            return realname;
        }

        public String getRealnapicurl() {
            return realnapicurl;
        }

        public String getSettoptime() {
            return settoptime;
        }

        public String getShowflg() {
            return showflg;
        }

        public String getTitle() {
            return title;
        }

        public String getUname() {
            return uname;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        /**
         * Returns the stored list reference without copying, so changes through it affect this
         * bean. Returns null when no list was set.
         */
        public List<?> getCommentList() {
            return commentList;
        }

        /**
         * Stores the argument as given, with no trimming or null check.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Accepts any int, negatives included, because no bound is enforced.
         */
        public void setBrowsenum(int browsenum) {
            this.browsenum = browsenum;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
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

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public void setExcontent(String excontent) {
            this.excontent = excontent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public void setIstopall(String istopall) {
            this.istopall = istopall;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        /**
         * Any double is stored, including NaN or values outside -90..90, because there is no range
         * check.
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

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPraisecnt(int praisecnt) {
            this.praisecnt = praisecnt;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public void setPraiseid(String praiseid) {
            this.praiseid = praiseid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setRealnapicurl(String realnapicurl) {
            this.realnapicurl = realnapicurl;
        }

        public void setSettoptime(String settoptime) {
            this.settoptime = settoptime;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getCommentList.
         */
        public void setCommentList(List<?> commentList) {
            this.commentList = commentList;
        }
    }
}
