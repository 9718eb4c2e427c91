/*
 * Response wrapper for one DataBean record, which holds a typed list of CommentListBean entries.
 * Callers go through getData, then the bean's getters, then getCommentList to reach each comment.
 * All accessors read or write their field directly, with no validation or copying and no defaults
 * beyond Java's own (null, 0, 0.0). DataBean uses the same field names as
 * TransportationDetailResponse.DataBean, so code mapping one to the other can copy field by field;
 * only commentList differs in element type.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class TripDetailResponse extends ResponseData {

    /**
     * Null on a new instance, and getData returns null until setData runs or the field is filled,
     * so check it before dereferencing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole record reference; the previous DataBean is not merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * On a new instance the strings and the list are null, browsenum, commentcount and praisecnt
     * are 0, and lat and lng are 0.0.
     */
    public static class DataBean {
        private String address;
        /**
         * An int counter, so an absent value reads as 0 and a zero count looks the same as a
         * missing one.
         */
        private int browsenum;
        /**
         * city and cityid are separate strings, and nothing here keeps them consistent with each
         * other.
         */
        private String city;
        private String cityid;
        private int commentcount;
        private String country;
        private String createtime;
        private String createuid;
        private String delflg;
        private String effectiveflg;
        private String excontent;
        /**
         * id is a String, so equality checks must use equals or TextUtils.equals rather than ==.
         */
        private String id;
        private String istop;
        private String istopall;
        private String lastid;
        /**
         * The double coordinates default to 0.0, so an unset position reads as 0.0, 0.0.
         */
        private double lat;
        private double lng;
        private String originid;
        /**
         * phone is kept as a String, so leading zeros and symbols survive as received.
         */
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
         * Typed as CommentListBean, so readers get each comment's fields without casting.
         */
        private List<CommentListBean> commentList;

        public String getAddress() {
            return address;
        }

        public int getBrowsenum() {
            return browsenum;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        /**
         * May differ from getCommentList().size(), because the two fields are set independently
         * and nothing here keeps them in step.
         */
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

        public String getDelflg() {
            return delflg;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public String getExcontent() {
            return excontent;
        }

        /**
         * Returns the String id as held, or null when it was never set.
         */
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

        /**
         * Returns 0 if the count was never set.
         */
        public int getPraisecnt() {
            return praisecnt;
        }

        /**
         * Returns the raw string value as given, so compare it by string content.
         */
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
         * Returns the stored list itself, not a copy. It is null when no list was set, so iterate
         * only after a null check.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * Stores the argument unchanged; null is accepted and later returned by getAddress.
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

        /**
         * Sets the counter only and leaves the comment list untouched.
         */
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

        /**
         * There is no format check, so any string, including an empty one or null, becomes the id.
         */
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
         * Any double is stored, because there is no range check for latitude.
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

        /**
         * Negative values are stored as given, because nothing clamps the count.
         */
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
         * Keeps the caller's list reference, so later changes to that list are visible through
         * getCommentList.
         */
        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One comment entry. Every field is a String except praisecnt, which defaults to 0.
         */
        public static class CommentListBean {
            private String anonymousflg;
            private String commentcontent;
            private String createtime;
            private String createuid;
            private String delflg;
            /**
             * eventid and tocommentid are plain strings, and this class never checks them against
             * the parent record's id or against other comments.
             */
            private String eventid;
            private String id;
            /**
             * level is a String, so ordering by it compares text; for example, "10" sorts before
             * "9".
             */
            private String level;
            private String phone;
            /**
             * Like the parent record's praisecnt, this is an int that defaults to 0.
             */
            private int praisecnt;
            private String praiseflg;
            private String praiseid;
            private String realname;
            private String realnapicurl;
            private String tocommentid;
            private String type;
            private String updatetime;
            private String updateuid;

            /**
             * Returns the raw string; any meaning attached to its value is decided by callers.
             */
            public String getAnonymousflg() {
                return anonymousflg;
            }

            public String getCommentcontent() {
                return commentcontent;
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

            public String getEventid() {
                return eventid;
            }

            /**
             * Returns null when never set. Two comments with equal ids are neither merged nor
             * rejected here.
             */
            public String getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * Returns 0 when never set.
             */
            public int getPraisecnt() {
                return praisecnt;
            }

            public String getPraiseflg() {
                return praiseflg;
            }

            public String getPraiseid() {
                return praiseid;
            }

            public String getRealname() {
                return realname;
            }

            public String getRealnapicurl() {
                return realnapicurl;
            }

            /**
             * Returns null when never set.
             */
            public String getTocommentid() {
                return tocommentid;
            }

            public String getType() {
                return type;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUpdateuid() {
                return updateuid;
            }

            public void setAnonymousflg(String anonymousflg) {
                this.anonymousflg = anonymousflg;
            }

            public void setCommentcontent(String commentcontent) {
                this.commentcontent = commentcontent;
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

            public void setEventid(String eventid) {
                this.eventid = eventid;
            }

            /**
             * Any string is stored, duplicates included.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * There is no lower bound, so a negative value is kept.
             */
            public void setPraisecnt(int praisecnt) {
                this.praisecnt = praisecnt;
            }

            public void setPraiseflg(String praiseflg) {
                this.praiseflg = praiseflg;
            }

            public void setPraiseid(String praiseid) {
                this.praiseid = praiseid;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setRealnapicurl(String realnapicurl) {
                this.realnapicurl = realnapicurl;
            }

            public void setTocommentid(String tocommentid) {
                this.tocommentid = tocommentid;
            }

            /**
             * Stores type unchanged, with no check against a known set of values.
             */
            public void setType(String type) {
                this.type = type;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUpdateuid(String updateuid) {
                this.updateuid = updateuid;
            }
        }
    }
}
