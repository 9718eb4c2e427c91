/*
 * Holds one detail record under a single data field, alongside whatever ResponseData carries.
 * DataBean is a plain holder whose field names match the keys in its sample payload. Every getter
 * returns the stored field as it is, and every setter replaces it, with no checks or conversion.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class AccommodationDetailResponse extends ResponseData {

    /**
     * Null until it is set or filled from a response, so callers should check it before reading
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The field names are the same as the sample keys, so a mapping by name lines up one to one.
     */
    public static class DataBean {
        /**
         * id : 643924571243909120
         * uname :
         * title :
         * originid : 0
         * excontent :
         * province :
         * city :
         * cityid :
         * country :
         * realname :
         * realnapicurl :
         * phone :
         * address :
         * picurl :
         * networkspeed :
         * lng :
         * lat :
         * effectiveflg : 1
         * delflg : 1
         * createuid : 988001
         * createtime : 20180315104643
         * updateuid : 988001
         * updatetime : 20180315104643
         * showflg : 1
         * browsenum : 4
         * praisecnt : 0
         * settoptime : 000000000000
         * istop : 0
         * istopall : 0
         * praiseid :
         * praiseflg : 0
         * commentcount : 0
         * lastid : 0
         * commentList : []
         */

        private String id;
        private String uname;
        private String title;
        /**
         * The sample value is "0"; like the other id fields it is kept as text.
         */
        private String originid;
        private String excontent;
        private String province;
        private String city;
        private String cityid;
        private String country;
        private String realname;
        private String realnapicurl;
        private String phone;
        private String address;
        private String picurl;
        private String networkspeed;
        /**
         * lng and lat are the only floating-point fields. When never set they read 0.0, which
         * cannot be told apart from a real zero coordinate.
         */
        private double lng;
        private double lat;
        /**
         * Flags are kept as strings such as "1" or "0", not as booleans.
         */
        private String effectiveflg;
        private String delflg;
        private String createuid;
        /**
         * Times are kept as the raw digit strings shown in the sample, and nothing here parses
         * them.
         */
        private String createtime;
        private String updateuid;
        private String updatetime;
        private String showflg;
        /**
         * Counters are primitive ints, so a missing value reads as 0 rather than null.
         */
        private int browsenum;
        private int praisecnt;
        private String settoptime;
        private String istop;
        private String istopall;
        private String praiseid;
        private String praiseflg;
        private int commentcount;
        private String lastid;
        /**
         * The element type is unknown (List<?>), so readers must cast the items; the sample shows
         * an empty array.
         */
        private List<?> commentList;

        /**
         * Ids stay strings: the sample id 643924571243909120 is far above the int limit of
         * 2147483647, though it would fit in a long.
         */
        public String getId() {
            return id;
        }

        /**
         * Any string is accepted, including null or empty.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOriginid() {
            return originid;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public String getExcontent() {
            return excontent;
        }

        public void setExcontent(String excontent) {
            this.excontent = excontent;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealnapicurl() {
            return realnapicurl;
        }

        public void setRealnapicurl(String realnapicurl) {
            this.realnapicurl = realnapicurl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getNetworkspeed() {
            return networkspeed;
        }

        public void setNetworkspeed(String networkspeed) {
            this.networkspeed = networkspeed;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getShowflg() {
            return showflg;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        /**
         * Read straight from the field; nothing here increments it.
         */
        public int getBrowsenum() {
            return browsenum;
        }

        public void setBrowsenum(int browsenum) {
            this.browsenum = browsenum;
        }

        public int getPraisecnt() {
            return praisecnt;
        }

        public void setPraisecnt(int praisecnt) {
            this.praisecnt = praisecnt;
        }

        public String getSettoptime() {
            return settoptime;
        }

        public void setSettoptime(String settoptime) {
            this.settoptime = settoptime;
        }

        public String getIstop() {
            return istop;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public String getIstopall() {
            return istopall;
        }

        public void setIstopall(String istopall) {
            this.istopall = istopall;
        }

        public String getPraiseid() {
            return praiseid;
        }

        public void setPraiseid(String praiseid) {
            this.praiseid = praiseid;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        /**
         * Separate from commentList; nothing keeps this count equal to the size of that list.
         */
        public int getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        /**
         * Text like the other id fields; the sample holds "0".
         */
        public String getLastid() {
            return lastid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes show up in this
         * bean.
         */
        public List<?> getCommentList() {
            return commentList;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list are seen here.
         */
        public void setCommentList(List<?> commentList) {
            this.commentList = commentList;
        }
    }
}
