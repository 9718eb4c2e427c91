/*
 * Models the detail response for one record as a nested data tree. The outer class adds a single
 * data field to its ResponseData base. DataBean holds the record's text, count and coordinate
 * fields plus a list of CommentListBean entries, and CommentListBean holds one comment's fields.
 * Every member is a plain getter or setter with no checks or conversion, so values come back
 * exactly as stored. Getters hand out the stored references, so changes made to a returned comment
 * list show up in the bean. Unset int and double fields read as 0, and unset String and List
 * fields read as null.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class BusinessHallDetailResponse extends ResponseData {

    /**
     * Null until setData is called or the field is otherwise filled, so callers chaining
     * getData().getX() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; nothing from the previous DataBean is merged or kept.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One record's detail; its fields are independent and none is derived from another here.
     */
    public static class DataBean {
        private String address;
        private String backup;
        /**
         * Primitive counts such as this one, commentcount and praisecnt read as 0 when never set,
         * so a missing value cannot be told apart from a real zero.
         */
        private int browsenum;
        private String city;
        private String cityid;
        private int commentcount;
        private String contactor;
        private String country;
        /**
         * Timestamps here and in updatetime are stored as text with no parsing, in whatever format
         * the source supplied.
         */
        private String createtime;
        private String createuid;
        /**
         * Flag fields such as this one, effectiveflg, praiseflg and showflg are kept as raw
         * Strings; nothing in this class turns them into booleans, so callers must compare the
         * text themselves and allow for null.
         */
        private String delflg;
        /**
         * Held as text rather than a number, so any arithmetic or sorting by distance needs the
         * caller to parse it and cope with null or non-numeric text.
         */
        private String distance;
        private String effectiveflg;
        /**
         * Ids are Strings, so they must be compared with equals rather than ==.
         */
        private String id;
        private String inputname;
        private String inputphone;
        private String inputrealname;
        private String lastid;
        /**
         * Coordinates default to 0.0 when unset, so a record with no location cannot be told apart
         * from one at latitude 0, longitude 0.
         */
        private double lat;
        private double lng;
        private String operator;
        private String operatorid;
        private String operatorpicurl;
        private String originid;
        private String phone;
        private String picurl;
        private int praisecnt;
        private String praiseflg;
        private String province;
        private String realnapicurl;
        private String showflg;
        private String updatetime;
        private String updateuid;
        /**
         * May be null when no comments were supplied; callers can see both an empty list and a
         * null one.
         */
        private List<CommentListBean> commentList;

        public String getAddress() {
            return address;
        }

        public String getBackup() {
            return backup;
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

        public int getCommentcount() {
            return commentcount;
        }

        public String getContactor() {
            return contactor;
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

        public String getDistance() {
            return distance;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public String getId() {
            return id;
        }

        public String getInputname() {
            return inputname;
        }

        public String getInputphone() {
            return inputphone;
        }

        public String getInputrealname() {
            return inputrealname;
        }

        public String getLastid() {
            return lastid;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getOperator() {
            return operator;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public String getOperatorpicurl() {
            return operatorpicurl;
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

        public String getProvince() {
            return province;
        }

        public String getRealnapicurl() {
            return realnapicurl;
        }

        public String getShowflg() {
            return showflg;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBackup(String backup) {
            this.backup = backup;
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
         * Set independently of setCommentList, so this count and the list's size can disagree
         * unless the caller keeps them in step.
         */
        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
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

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInputname(String inputname) {
            this.inputname = inputname;
        }

        public void setInputphone(String inputphone) {
            this.inputphone = inputphone;
        }

        public void setInputrealname(String inputrealname) {
            this.inputrealname = inputrealname;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        /**
         * setLat and setLng store any double unchecked, including NaN or values outside normal
         * coordinate ranges.
         */
        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public void setOperatorpicurl(String operatorpicurl) {
            this.operatorpicurl = operatorpicurl;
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
         * Stores any int as given, negatives included; nothing here keeps the count in step with
         * praiseflg.
         */
        public void setPraisecnt(int praisecnt) {
            this.praisecnt = praisecnt;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealnapicurl(String realnapicurl) {
            this.realnapicurl = realnapicurl;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        /**
         * Keeps the given reference as is, so the caller and this bean then share one list;
         * passing null clears it.
         */
        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One comment on the record; like its parent, it stores values as given and computes
         * nothing.
         */
        public static class CommentListBean {
            /**
             * Flags in this class, anonymousflg, delflg and praiseflg, are raw Strings as in
             * DataBean, so callers compare the text and must allow for null.
             */
            private String anonymousflg;
            private String commentcontent;
            private String createtime;
            private String createuid;
            private String delflg;
            private String eventid;
            private String id;
            private String level;
            private String phone;
            /**
             * Reads as 0 when never set, the same as a real count of zero.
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

            public String getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public String getPhone() {
                return phone;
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

            public String getRealname() {
                return realname;
            }

            public String getRealnapicurl() {
                return realnapicurl;
            }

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
             * Accepts any int, including negatives; no lower bound is enforced here.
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
