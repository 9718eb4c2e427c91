/*
 * Holds one experience record: the outer response keeps a private ExperienceBean behind a getter
 * and setter, and the bean carries its data as public fields that also have accessor pairs. The
 * one computed member, getLatlng, turns the stored coordinates into a "lat,lng" string. It prefers
 * the record's own lat and lng and falls back to citylat and citylng. Nested in the bean,
 * CommentListBean models a comment with a list of ReplyListBean entries. ReplyListBean repeats the
 * comment fields without a reply list, so the model stops at one level of replies.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ExperienceDetailResponse extends ResponseData {

    /**
     * Null until setExperience runs or the object is otherwise populated.
     */
    private ExperienceBean experience;

    /**
     * Returns the stored bean itself; changes the caller makes to it are changes to this response.
     */
    public ExperienceBean getExperience() {
        return experience;
    }

    /**
     * Replaces the bean reference; the previous bean is not touched or merged.
     */
    public void setExperience(ExperienceBean experience) {
        this.experience = experience;
    }

    /**
     * Each field is public and also has a getter/setter pair, and both routes reach the same
     * storage, so a write through either is seen by the other. Being Serializable, java.io
     * serialization writes every non-transient field. Any object reachable from picurls or
     * commentList at runtime must also be serializable, or writing fails with
     * NotSerializableException.
     */
    public static class ExperienceBean implements Serializable{

        public String extypeid;
        public String realname;
        public String city;
        /**
         * citylat and citylng are read only as getLatlng's fallback pair, used when lat or lng is
         * 0.
         */
        public double citylat;
        public String title;
        public String content;
        public double citylng;
        public String updatetime;
        public String delflg;
        /**
         * Ids such as id, createuid, cityid, lastid, mappointid and originid are plain strings,
         * compared and stored without conversion.
         */
        public String id;
        public String realnapicurl;
        public String createuid;
        public String cityid;
        public String lastid;
        /**
         * lat and lng are getLatlng's first choice; a value of exactly 0 in either counts as
         * missing.
         */
        public double lat;
        /**
         * browsenum, praisecnt and commentcount are ints that read 0 when never written.
         */
        public int browsenum;
        public String updateuid;
        public String country;
        public String showflg;
        public String createtime;
        public double lng;
        public int praisecnt;
        public String praiseflg;
        public String praiseid;
        /**
         * commentcount is stored independently of commentList; nothing here derives one from the
         * other or keeps them equal.
         */
        public int commentcount;
        public String excellentflg;
        public String province;
        public String picurl;
        /**
         * picurls is a separate list from the single picurl string, and nothing here keeps the two
         * in step.
         */
        public List<String> picurls;
        /**
         * getLatlng returns null whenever address is reported empty, whatever the coordinates
         * hold.
         */
        public String address;
        public String mappointid;
        public String originid;
        public String typename;
        /**
         * Null until written; iterate only after a null check.
         */
        public List<CommentBean> commentList;

        public String getExtypeid() {
            return extypeid;
        }

        public void setExtypeid(String extypeid) {
            this.extypeid = extypeid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getCitylat() {
            return citylat;
        }

        public void setCitylat(double citylat) {
            this.citylat = citylat;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getCitylng() {
            return citylng;
        }

        public void setCitylng(double citylng) {
            this.citylng = citylng;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealnapicurl() {
            return realnapicurl;
        }

        public void setRealnapicurl(String realnapicurl) {
            this.realnapicurl = realnapicurl;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getLastid() {
            return lastid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public double getLat() {
            return lat;
        }
        /**
         * Builds the string by plain double concatenation, so Java's Double.toString formatting
         * applies: lat 31.23 and lng 121.47 give "31.23,121.47", and a whole value such as 30
         * prints as "30.0". The checks run in order: an empty address returns null first. The
         * record's own pair is used only when both values are non-zero; the city pair follows
         * under the same rule; otherwise null. For example, lat 0, lng 121.47, citylat 30, citylng
         * 120 gives "30.0,120.0", because the single zero sends it to the city pair.
         */
        public String getLatlng(){
            // StringUtils.isEmptyString decides emptiness here. When it reports empty, the
            // coordinates are never looked at, so a record with good coordinates but no address
            // still yields null.
            if(StringUtils.isEmptyString(address)){
                return null;
            }

            // A zero component rejects the whole pair, so a point lying exactly on the equator or
            // the prime meridian falls through to the city fallback.
            if(lat != 0 && lng != 0){
                return lat + "," + lng;
            }

            // Same both-non-zero rule for the fallback pair. A lat from one pair is never joined
            // with a lng from the other.
            if(citylat != 0 && citylng != 0){
                return citylat + "," + citylng;
            }

            // Reached when the address is present but neither pair has two non-zero values, so
            // callers must handle a null result.
            return null;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public int getBrowsenum() {
            return browsenum;
        }

        public void setBrowsenum(int browsenum) {
            this.browsenum = browsenum;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getShowflg() {
            return showflg;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getPraisecnt() {
            return praisecnt;
        }

        public void setPraisecnt(int praisecnt) {
            this.praisecnt = praisecnt;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public String getPraiseid() {
            return praiseid;
        }

        public void setPraiseid(String praiseid) {
            this.praiseid = praiseid;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public String getExcellentflg() {
            return excellentflg;
        }

        public void setExcellentflg(String excellentflg) {
            this.excellentflg = excellentflg;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * Returns the list itself, not a copy; a caller that modifies it modifies this bean.
         */
        public List<String> getPicurls() {
            return picurls;
        }

        /**
         * Stores the caller's list reference as is; later changes the caller makes to that list
         * show through here.
         */
        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMappointid() {
            return mappointid;
        }

        public void setMappointid(String mappointid) {
            this.mappointid = mappointid;
        }

        public String getOriginid() {
            return originid;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        /**
         * A comment entry with private fields and accessor pairs, with replyList holding
         * ReplyListBean entries beneath it. It does not implement Serializable, so java.io
         * serialization cannot write it on its own.
         */
        public static class CommentListBean {

            private String anonymousflg;
            private String createtime;
            private String commentcontent;
            private String createuid;
            private String delflg;
            private String tocommentid;
            private String eventid;
            private String id;
            private String level;
            /**
             * praisecnt is the only int; level, type and the id fields stay strings with no
             * parsing in this class.
             */
            private int praisecnt;
            private String praiseflg;
            private String realnapicurl;
            private String realname;
            private String type;
            private String updatetime;
            private String updateuid;
            /**
             * Null until setReplyList runs; no empty list is created by default.
             */
            private List<ReplyListBean> replyList;
            private String praiseid;
            private String phone;

            public String getAnonymousflg() {
                return anonymousflg;
            }

            public void setAnonymousflg(String anonymousflg) {
                this.anonymousflg = anonymousflg;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCommentcontent() {
                return commentcontent;
            }

            public void setCommentcontent(String commentcontent) {
                this.commentcontent = commentcontent;
            }

            public String getCreateuid() {
                return createuid;
            }

            public void setCreateuid(String createuid) {
                this.createuid = createuid;
            }

            public String getDelflg() {
                return delflg;
            }

            public void setDelflg(String delflg) {
                this.delflg = delflg;
            }

            public String getTocommentid() {
                return tocommentid;
            }

            public void setTocommentid(String tocommentid) {
                this.tocommentid = tocommentid;
            }

            public String getEventid() {
                return eventid;
            }

            public void setEventid(String eventid) {
                this.eventid = eventid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getPraisecnt() {
                return praisecnt;
            }

            public void setPraisecnt(int praisecnt) {
                this.praisecnt = praisecnt;
            }

            public String getPraiseflg() {
                return praiseflg;
            }

            public void setPraiseflg(String praiseflg) {
                this.praiseflg = praiseflg;
            }

            public String getRealnapicurl() {
                return realnapicurl;
            }

            public void setRealnapicurl(String realnapicurl) {
                this.realnapicurl = realnapicurl;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuid() {
                return updateuid;
            }

            public void setUpdateuid(String updateuid) {
                this.updateuid = updateuid;
            }

            /**
             * Returns the list itself, so adding a reply through it changes this comment.
             */
            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            public String getPraiseid() {
                return praiseid;
            }

            public void setPraiseid(String praiseid) {
                this.praiseid = praiseid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Holds the same eighteen fields as CommentListBean, in the same order, minus
             * replyList, so a reply cannot carry replies of its own in this model.
             */
            public static class ReplyListBean {
                private String anonymousflg;
                private String createtime;
                private String commentcontent;
                private String createuid;
                private String delflg;
                /**
                 * tocommentid is a plain string; nothing in this class resolves it to another
                 * comment object.
                 */
                private String tocommentid;
                private String eventid;
                private String id;
                private String level;
                /**
                 * Reads 0 when never written, like CommentListBean's praisecnt.
                 */
                private int praisecnt;
                private String praiseflg;
                private String realnapicurl;
                private String realname;
                private String type;
                private String updatetime;
                private String updateuid;
                private String praiseid;
                private String phone;

                public String getAnonymousflg() {
                    return anonymousflg;
                }

                public void setAnonymousflg(String anonymousflg) {
                    this.anonymousflg = anonymousflg;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getCommentcontent() {
                    return commentcontent;
                }

                public void setCommentcontent(String commentcontent) {
                    this.commentcontent = commentcontent;
                }

                public String getCreateuid() {
                    return createuid;
                }

                public void setCreateuid(String createuid) {
                    this.createuid = createuid;
                }

                public String getDelflg() {
                    return delflg;
                }

                public void setDelflg(String delflg) {
                    this.delflg = delflg;
                }

                public String getTocommentid() {
                    return tocommentid;
                }

                public void setTocommentid(String tocommentid) {
                    this.tocommentid = tocommentid;
                }

                public String getEventid() {
                    return eventid;
                }

                public void setEventid(String eventid) {
                    this.eventid = eventid;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public int getPraisecnt() {
                    return praisecnt;
                }

                public void setPraisecnt(int praisecnt) {
                    this.praisecnt = praisecnt;
                }

                public String getPraiseflg() {
                    return praiseflg;
                }

                public void setPraiseflg(String praiseflg) {
                    this.praiseflg = praiseflg;
                }

                public String getRealnapicurl() {
                    return realnapicurl;
                }

                public void setRealnapicurl(String realnapicurl) {
                    this.realnapicurl = realnapicurl;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public String getUpdateuid() {
                    return updateuid;
                }

                public void setUpdateuid(String updateuid) {
                    this.updateuid = updateuid;
                }

                public String getPraiseid() {
                    return praiseid;
                }

                public void setPraiseid(String praiseid) {
                    this.praiseid = praiseid;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
            }
        }
    }
}
