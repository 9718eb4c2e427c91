/*
 * Models a detail response: one DataBean holding an entry's text, place, coordinates, counters and
 * string flags, plus a nested list of comments. No method computes or checks anything. Each setter
 * stores its argument unchanged and each getter returns the stored value. Values that were never
 * set read as null for strings, 0 for ints and 0.0 for the coordinates. Fields such as showflg,
 * delflg and praiseflg are strings rather than booleans, so callers must compare them with equals.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class FoodDetailResponse extends ResponseData{

    /**
     * The only payload. It stays null until something sets it, so callers of getData must handle
     * null.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    /**
     * Counters such as likenum, praisecnt, commentcount and browsenum are int, while ids, times
     * and flags are String. Changing a field's type changes the signatures of its getter and
     * setter, and every caller of them.
     */
    public static class DataBean {

        private String istop;
        private int likenum;
        private String showflg;
        private String country;
        private String cityid;
        private String updatetime;
        private int praisecnt;
        /**
         * lat and lng are primitive doubles, so a missing coordinate reads as 0.0. That cannot be
         * told apart from a real point on the equator or the prime meridian.
         */
        private double lat;
        private String originid;
        private String excontent;
        private String createuid;
        private String title;
        private String updateuid;
        private String praiseflg;
        private String uname;
        private String istopall;
        private String delflg;
        private String realname;
        private String phone;
        /**
         * createtime, updatetime and settoptime are held as plain text. No parsing happens here,
         * so their format is whatever was stored.
         */
        private String createtime;
        private String id;
        private String realnapicurl;
        private String address;
        private String lastid;
        private String city;
        private int commentcount;
        private double lng;
        private int browsenum;
        private String effectiveflg;
        /**
         * The nested comments. The getter hands back this same list object, so a caller that adds
         * or removes through the returned reference changes the bean's own list.
         */
        private List<CommentListBean> commentList;
        private String picurl;
        private String praiseid;
        private String province;
        private String settoptime;

        /**
         * Each getter and setter pair below maps one to one onto a field. None of them trims,
         * validates or converts, so for example setIstop(null) simply stores null.
         */
        public String getIstop() { return istop; }

        public void setIstop(String istop) { this.istop = istop; }

        public int getLikenum() { return likenum; }

        public void setLikenum(int likenum) { this.likenum = likenum; }

        public String getShowflg() { return showflg; }

        public void setShowflg(String showflg) { this.showflg = showflg; }

        public String getCountry() { return country; }

        public void setCountry(String country) { this.country = country; }

        public String getCityid() { return cityid; }

        public void setCityid(String cityid) { this.cityid = cityid; }

        public String getUpdatetime() { return updatetime; }

        public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }

        public int getPraisecnt() { return praisecnt; }

        /**
         * Accepts any int, negatives included. Nothing here keeps this counter in step with
         * praiseflg or praiseid; setting one leaves the others as they were.
         */
        public void setPraisecnt(int praisecnt) { this.praisecnt = praisecnt; }

        /**
         * Returns 0.0 when nothing was stored, because the field is a primitive double.
         */
        public double getLat() { return lat; }

        public void setLat(double lat) { this.lat = lat; }

        public String getOriginid() { return originid; }

        public void setOriginid(String originid) { this.originid = originid; }

        public String getExcontent() { return excontent; }

        public void setExcontent(String excontent) { this.excontent = excontent; }

        public String getCreateuid() { return createuid; }

        public void setCreateuid(String createuid) { this.createuid = createuid; }

        public String getTitle() { return title; }

        public void setTitle(String title) { this.title = title; }

        public String getUpdateuid() { return updateuid; }

        public void setUpdateuid(String updateuid) { this.updateuid = updateuid; }

        public String getPraiseflg() { return praiseflg; }

        public void setPraiseflg(String praiseflg) { this.praiseflg = praiseflg; }

        public String getUname() { return uname; }

        public void setUname(String uname) { this.uname = uname; }

        public String getIstopall() { return istopall; }

        public void setIstopall(String istopall) { this.istopall = istopall; }

        public String getDelflg() { return delflg; }

        public void setDelflg(String delflg) { this.delflg = delflg; }

        public String getRealname() { return realname; }

        public void setRealname(String realname) { this.realname = realname; }

        /**
         * Phone and name values pass through unchanged; this bean applies no masking or
         * formatting.
         */
        public String getPhone() { return phone; }

        public void setPhone(String phone) { this.phone = phone; }

        public String getCreatetime() { return createtime; }

        public void setCreatetime(String createtime) { this.createtime = createtime; }

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getRealnapicurl() { return realnapicurl; }

        public void setRealnapicurl(String realnapicurl) { this.realnapicurl = realnapicurl; }

        public String getAddress() { return address; }

        public void setAddress(String address) { this.address = address; }

        public String getLastid() { return lastid; }

        public void setLastid(String lastid) { this.lastid = lastid; }

        public String getCity() { return city; }

        public void setCity(String city) { this.city = city; }

        /**
         * commentcount is a separate int from the size of commentList, and the two are never
         * reconciled here. For example, a count of 5 can sit beside a list of two comments.
         */
        public int getCommentcount() { return commentcount; }

        public void setCommentcount(int commentcount) { this.commentcount = commentcount; }

        public double getLng() { return lng; }

        public void setLng(double lng) { this.lng = lng; }

        public int getBrowsenum() { return browsenum; }

        public void setBrowsenum(int browsenum) { this.browsenum = browsenum; }

        public String getEffectiveflg() { return effectiveflg; }

        public void setEffectiveflg(String effectiveflg) { this.effectiveflg = effectiveflg; }

        public List<CommentListBean> getCommentList() { return commentList; }

        /**
         * Stores the given reference rather than copying the entries. Later changes made to the
         * caller's list show up through getCommentList, and a null argument makes getCommentList
         * return null.
         */
        public void setCommentList(List<CommentListBean> commentList) { this.commentList = commentList; }

        public String getPicurl() { return picurl; }

        public void setPicurl(String picurl) { this.picurl = picurl; }

        public String getPraiseid() { return praiseid; }

        public void setPraiseid(String praiseid) { this.praiseid = praiseid; }

        public String getProvince() { return province; }

        public void setProvince(String province) { this.province = province; }

        public String getSettoptime() { return settoptime; }

        public void setSettoptime(String settoptime) { this.settoptime = settoptime; }

        /**
         * One comment entry; like the outer bean, it only stores values. tocommentid and level are
         * strings, so if callers compare them as digits they get text order, where "10" comes
         * before "9".
         */
        public static class CommentListBean {

            private String createtime;
            private String createuid;
            private String tocommentid;
            private String level;
            private String delflg;
            private String id;
            private String praiseflg;
            private String phone;
            /**
             * This is the comment's own int counter, separate from the outer DataBean field of the
             * same name; updating one does not touch the other.
             */
            private int praisecnt;
            private String eventid;
            private String praiseid;
            private String realname;
            private String commentcontent;
            private String type;
            private String updateuid;
            private String realnapicurl;
            private String updatetime;
            /**
             * anonymousflg is only a stored string. The bean still returns realname, phone and
             * realnapicurl whatever it holds, so the code reading the bean has to apply this flag
             * itself.
             */
            private String anonymousflg;

            /**
             * These accessors work like the outer bean's: getCreatetime returns null until a value
             * has been stored.
             */
            public String getCreatetime() { return createtime; }

            public void setCreatetime(String createtime) { this.createtime = createtime; }

            public String getCreateuid() { return createuid; }

            public void setCreateuid(String createuid) { this.createuid = createuid; }

            public String getTocommentid() { return tocommentid; }

            public void setTocommentid(String tocommentid) { this.tocommentid = tocommentid; }

            public String getLevel() { return level; }

            public void setLevel(String level) { this.level = level; }

            public String getDelflg() { return delflg; }

            public void setDelflg(String delflg) { this.delflg = delflg; }

            public String getId() { return id; }

            public void setId(String id) { this.id = id; }

            public String getPraiseflg() { return praiseflg; }

            public void setPraiseflg(String praiseflg) { this.praiseflg = praiseflg; }

            public String getPhone() { return phone; }

            public void setPhone(String phone) { this.phone = phone; }

            /**
             * Returns 0 rather than null when no value was stored, because the field is a
             * primitive int.
             */
            public int getPraisecnt() { return praisecnt; }

            public void setPraisecnt(int praisecnt) { this.praisecnt = praisecnt; }

            public String getEventid() { return eventid; }

            public void setEventid(String eventid) { this.eventid = eventid; }

            public String getPraiseid() { return praiseid; }

            public void setPraiseid(String praiseid) { this.praiseid = praiseid; }

            public String getRealname() { return realname; }

            public void setRealname(String realname) { this.realname = realname; }

            public String getCommentcontent() { return commentcontent; }

            public void setCommentcontent(String commentcontent) { this.commentcontent = commentcontent; }

            public String getType() { return type; }

            public void setType(String type) { this.type = type; }

            public String getUpdateuid() { return updateuid; }

            public void setUpdateuid(String updateuid) { this.updateuid = updateuid; }

            public String getRealnapicurl() { return realnapicurl; }

            public void setRealnapicurl(String realnapicurl) { this.realnapicurl = realnapicurl; }

            public String getUpdatetime() { return updatetime; }

            public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }

            public String getAnonymousflg() { return anonymousflg; }

            public void setAnonymousflg(String anonymousflg) { this.anonymousflg = anonymousflg; }
        }
    }
}
