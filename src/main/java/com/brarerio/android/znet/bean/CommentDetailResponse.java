/*
 * Models a response that extends ResponseData. Its main body is a DataBean carrying a comment, the
 * check-in it belongs to, the list of replies, an experience record and an attention record.
 * Beside it sit a test-line record of each of two kinds and a second attention record. Almost
 * everything is a plain field with accessors. The only methods with logic are the two getUpicurl
 * methods, which prefer picurl over upicurl. Several fields have a getter but no setter, or are
 * public with no accessor at all. So values reach them by direct field access, for example a
 * reflective deserializer, rather than through methods of this class.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class CommentDetailResponse extends ResponseData {

    /**
     * Main body of the response. It stays null until setData is called or the field is filled
     * directly, so callers of getData must handle null before reaching into the nested beans.
     */
    private DataBean data;

    /**
     * There is a getter but no setter. No method in this class assigns the field, so getFtTestLine
     * returns null unless the field is populated from outside the class's methods.
     */
    private FtTestLineBean ftTestLine;
    /**
     * Like ftTestLine, it is exposed only through a getter and stays null unless something writes
     * the field directly.
     */
    private NfcTestLineBean nfcTestLine;
    /**
     * This is separate from the attention field inside DataBean. DataBean.getAttention reads that
     * nested field, not this one, and this class has no accessor for attentionBean.
     */
    private Attention attentionBean;


    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are
     * visible to every other holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public FtTestLineBean getFtTestLine() {
        return ftTestLine;
    }

    public NfcTestLineBean getNfcTestLine() {
        return nfcTestLine;
    }

    /**
     * The core record. It bundles the comment with its surrounding context: a check-in, replies,
     * an experience and an attention record. Scalar values are kept as strings exactly as
     * received.
     */
    public static class DataBean {

        /**
         * Check-in context for the comment. It is null when absent, so check it before reading
         * location fields.
         */
        private CheckinBean checkin;
        /**
         * The top-level comment. Its getUpicurl applies the picurl-then-upicurl fallback.
         */
        private CommentBean comment;
        /**
         * A flag kept as a raw string. Nothing here interprets its values, so any comparison
         * happens in the caller.
         */
        private String delflg;
        private String description;
        private String dotid;
        private String id;
        private String title;
        /**
         * Replies in the order they were stored. It is null when never set, which is different
         * from an empty list, so callers iterating it should guard against both.
         */
        private List<ReplyBean> reply;
        /**
         * This field is public and has no getter or setter, so it is read and written directly.
         * Its type is the ExperienceBean nested in ExperienceDetailResponse, which ties this bean
         * to that class's shape.
         */
        public ExperienceDetailResponse.ExperienceBean experience;
        /**
         * Read-only from outside: getAttention returns it, but no setter exists, so it only holds
         * a value if the field is filled directly.
         */
        private Attention attention;

        public Attention getAttention() {
            return attention;
        }

        public CheckinBean getCheckin() {
            return checkin;
        }

        public void setCheckin(CheckinBean checkin) {
            this.checkin = checkin;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns dotid. The method name differs from the field and from its setter setDotid, so
         * callers reading dotid must call getDoyid.
         */
        public String getDoyid() {
            return dotid;
        }

        public void setDotid(String dotid) {
            this.dotid = dotid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the list reference without copying it. Adding or removing replies through the
         * result changes this bean's own list.
         */
        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * Stores the caller's list as-is. Later changes to that list by the caller show up here,
         * and passing null clears the replies.
         */
        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * Check-in details attached to the comment: location parts, authorship and timestamps, all
         * kept as strings except the Object-typed fields.
         */
        public static class CheckinBean {

            private String checkintime;
            private String checkinuid;
            /**
             * Typed Object, so it holds whatever value was assigned, whether a string, a number or
             * a nested structure. Callers must check the runtime type before casting.
             */
            private Object cityid;
            private String cityname;
            private String country;
            private String createtime;
            private String createuid;
            /**
             * Public, unlike the other fields here. Code can bypass getDelflg and setDelflg and
             * touch it directly.
             */
            public String delflg;
            private String description;
            private String district;
            private String firstparty;
            private String id;
            private String locationid;
            /**
             * Declared Object, like picurl and picurlsimple below. Callers must inspect the
             * runtime type before treating these values as text.
             */
            private Object picdescription;
            private Object picurl;
            private Object picurlsimple;
            private String province;
            private String source;
            private String type;
            private String updatetime;
            private String updateuid;

            public String getCheckintime() {
                return checkintime;
            }

            public void setCheckintime(String checkintime) {
                this.checkintime = checkintime;
            }

            public String getCheckinuid() {
                return checkinuid;
            }

            public void setCheckinuid(String checkinuid) {
                this.checkinuid = checkinuid;
            }

            public Object getCityid() {
                return cityid;
            }

            public void setCityid(Object cityid) {
                this.cityid = cityid;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getFirstparty() {
                return firstparty;
            }

            public void setFirstparty(String firstparty) {
                this.firstparty = firstparty;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLocationid() {
                return locationid;
            }

            public void setLocationid(String locationid) {
                this.locationid = locationid;
            }

            public Object getPicdescription() {
                return picdescription;
            }

            public void setPicdescription(Object picdescription) {
                this.picdescription = picdescription;
            }

            public Object getPicurl() {
                return picurl;
            }

            public void setPicurl(Object picurl) {
                this.picurl = picurl;
            }

            public Object getPicurlsimple() {
                return picurlsimple;
            }

            public void setPicurlsimple(Object picurlsimple) {
                this.picurlsimple = picurlsimple;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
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
        }

        /**
         * The comment itself. It carries two image URL fields, which getUpicurl combines into a
         * single value.
         */
        public static class CommentBean {

            private String anonymousflg;
            private String commentcontent;
            private String createtime;
            private String createuid;
            private String delflg;
            private String eventid;
            private String id;
            private String level;
            private String privateflg;
            private String source;
            private String touid;
            private String uname;
            private String updatetime;
            private String updateuid;
            private String upicurl;
            /**
             * There is no getter or setter named for this field. It is only read through
             * getUpicurl and only assigned by direct field access, never by a method of this
             * class.
             */
            private String picurl;

            public String getAnonymousflg() {
                return anonymousflg;
            }

            public void setAnonymousflg(String anonymousflg) {
                this.anonymousflg = anonymousflg;
            }

            public String getCommentcontent() {
                return commentcontent;
            }

            public void setCommentcontent(String commentcontent) {
                this.commentcontent = commentcontent;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getPrivateflg() {
                return privateflg;
            }

            public void setPrivateflg(String privateflg) {
                this.privateflg = privateflg;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getTouid() {
                return touid;
            }

            public void setTouid(String touid) {
                this.touid = touid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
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

            // picurl takes precedence; upicurl is the fallback
            public String getUpicurl() {
                // Only null falls through to upicurl. An empty-string picurl is still returned, so
                // picurl "" with upicurl "a.jpg" yields "". Picurl null with upicurl "a.jpg"
                // yields "a.jpg".
                if (null != picurl) {
                    return picurl;
                }
                return upicurl;
            }

            /**
             * Writes only the fallback field. While picurl is non-null, getUpicurl keeps returning
             * picurl after this call, so setting upicurl has no visible effect on it.
             */
            public void setUpicurl(String upicurl) {
                this.upicurl = upicurl;
            }
        }

        /**
         * A reply entry. It has the same core fields as CommentBean plus fields pointing at its
         * target (tocommentid, toreplyid, touid, touname, tocommentcontent) and the realname and
         * realnapicurl pair.
         */
        public static class ReplyBean {

            private String anonymousflg;
            private String commentcontent;
            private String createtime;
            private String createuid;
            private String delflg;
            private String eventid;
            private String id;
            private String level;
            private String privateflg;
            private String realname;
            private String realnapicurl;
            private String source;
            private String tocommentcontent;
            private String tocommentid;
            private String toreplyid;
            private String touid;
            private String touname;
            private String uname;
            private String updatetime;
            private String updateuid;
            private String upicurl;
            private String picurl;

            public String getAnonymousflg() {
                return anonymousflg;
            }

            public void setAnonymousflg(String anonymousflg) {
                this.anonymousflg = anonymousflg;
            }

            public String getCommentcontent() {
                return commentcontent;
            }

            public void setCommentcontent(String commentcontent) {
                this.commentcontent = commentcontent;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getPrivateflg() {
                return privateflg;
            }

            public void setPrivateflg(String privateflg) {
                this.privateflg = privateflg;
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

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getTocommentcontent() {
                return tocommentcontent;
            }

            public void setTocommentcontent(String tocommentcontent) {
                this.tocommentcontent = tocommentcontent;
            }

            public String getTocommentid() {
                return tocommentid;
            }

            public void setTocommentid(String tocommentid) {
                this.tocommentid = tocommentid;
            }

            public String getToreplyid() {
                return toreplyid;
            }

            public void setToreplyid(String toreplyid) {
                this.toreplyid = toreplyid;
            }

            public String getTouid() {
                return touid;
            }

            public void setTouid(String touid) {
                this.touid = touid;
            }

            public String getTouname() {
                return touname;
            }

            public void setTouname(String touname) {
                this.touname = touname;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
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

            // picurl takes precedence; upicurl is the fallback
            public String getUpicurl() {
                // Same rule as CommentBean.getUpicurl: any non-null picurl, including "", wins
                // over upicurl, and upicurl is returned only when picurl is null.
                if (null != picurl) {
                    return picurl;
                }
                return upicurl;
            }

            /**
             * Sets only upicurl, so the value getUpicurl reports changes only if picurl is null.
             */
            public void setUpicurl(String upicurl) {
                this.upicurl = upicurl;
            }
        }
    }

    /**
     * This bean has only public fields and no methods, so it is read and written directly. The
     * Integer fields are null when unset, unlike primitive int fields, which would default to 0.
     */
    public static class FtTestLineBean {

        public String apnpoint;
        /**
         * Boxed Integer, so unboxing it into an int while it is null throws NullPointerException.
         * The same applies to browsenum, commentcount, commonnum, praisecnt, praisenum and
         * toplevel.
         */
        public Integer apnpointcount;
        public String backup;
        public Integer browsenum;
        public String city;
        public String cityid;
        public String cityoperatorid;
        public Integer commentcount;
        public Integer commonnum;
        public String concernflg;
        public String country;
        public String createphone;
        public String createrealname;
        public String createrealnapicurl;
        public String createtime;
        public String createuid;
        public String delflg;
        public String description;
        public String effectiveflg;
        public String id;
        public String istop;
        public String lastid;
        public String linelink;
        public String linename;
        public String networksupport;
        public String networktype;
        public String oldid;
        public String operator;
        public String operatorpicurl;
        public String originid;
        public String picurl;
        public String picurlsimple;
        public String pinyindetail;
        public String pinyinsimple;
        public Integer praisecnt;
        public String praiseflg;
        public String praiseid;
        public Integer praisenum;
        public String province;
        public String showflg;
        public Integer toplevel;
        public String updatephone;
        public String updaterealname;
        public String updaterealnapicurl;
        public String updatetime;
        public String updateuid;
        public String ussd;

        /**
         * Shares its simple name with DataBean.CommentBean and NfcTestLineBean.CommentBean, so
         * code using it must qualify it as FtTestLineBean.CommentBean to avoid picking up the
         * wrong class.
         */
        public static class CommentBean {

            public String anonymousflg;
            public String commentcontent;
            public String commentflg;
            public String createtime;
            public String createuid;
            public String delflg;
            public String eventid;
            public String fromflg;
            public String id;
            public String level;
            public String origin;
            public String privateflg;
            public String realname;
            public String realnapicurl;
            /**
             * Wildcard element type: entries come out as Object, so a caller has to check and cast
             * each one itself.
             */
            public List<?> reply;
            public String source;
            public String touid;
            public String type;
            public String uname;
            public String updatetime;
            public String updateuid;
            public String upicurl;
        }
    }

    /**
     * A second kind of test-line record, also made of public fields only. Its Integer counters
     * follow the same null-when-unset rule as in FtTestLineBean.
     */
    public static class NfcTestLineBean {

        public String bomtest;
        public Integer browsenum;
        public String city;
        public String cityid;
        /**
         * Wildcard list, so elements are typed Object. Nothing here binds them to the nested
         * CommentBean, so callers must check each element's type.
         */
        public List<?> commentList;
        public Integer commentcount;
        public Integer commonnum;
        public String concernflg;
        public String country;
        public String createphone;
        public String createrealname;
        public String createtime;
        public String createuid;
        public String delflg;
        public String description;
        public String devicemanufacturer;
        public String devicemanufacturerid;
        public String effectiveflg;
        public String handheld;
        public String id;
        public String lastid;
        public String linename;
        public String nfcflashpay;
        public String nfcwallet;
        public String oldid;
        public String originid;
        public String picurl;
        public String picurlsimple;
        public Integer praisecnt;
        public String praiseid;
        public Integer praisenum;
        public String province;
        public String selfcheckticket;
        public String showflg;
        public String updatephone;
        public String updaterealname;
        public String updatetime;
        public String updateuid;
        public String praiseflg;

        /**
         * Qualify it as NfcTestLineBean.CommentBean, because two other CommentBean classes exist
         * in this file.
         */
        public static class CommentBean {

            public String anonymousflg;
            public String commentcontent;
            public String commentflg;
            public String createtime;
            public String createuid;
            public String delflg;
            public String eventid;
            public String fromflg;
            public String id;
            public String level;
            public String origin;
            public String privateflg;
            public String source;
            public String touid;
            public String type;
            public String uname;
            public String updatetime;
            public String updateuid;
            public String upicurl;


            /**
             * Nested two levels deep. Reference it as NfcTestLineBean.CommentBean.ReplyBean, which
             * is distinct from DataBean.ReplyBean.
             */
            public static class ReplyBean {

                public String anonymousflg;
                public String commentcontent;
                public String createtime;
                public String createuid;
                public String delflg;
                public String eventid;
                public String fromflg;
                public String id;
                public String level;
                public String origin;
                public String privateflg;
                public String source;
                public String tocommentid;
                public String touid;
                public String type;
                public String uname;
                public String updatetime;
                public String updateuid;
                public String upicurl;
                public String realname;
                public String realnapicurl;
                public String touname;
            }
        }

        /**
         * A flat record of string fields with no methods. No field in NfcTestLineBean is typed
         * with it, so it is populated on its own where used.
         */
        public static class RelativeDeviceBean {

            public String createtime;
            public String createuid;
            public String delflg;
            public String devicemanufacturer;
            public String devicemanufacturerdesc;
            public String id;
            public String type;
            public String updatetime;
            public String updateuid;
        }
    }

    /**
     * Only content and id have getters. The remaining private fields have no accessor, so they
     * hold values that other classes cannot read.
     */
    public static class Attention{

        private String city;
        private String cityid;
        private String content;
        private String country;
        private String createtime;
        private String createuid;
        private String createuname;
        private String delflg;
        private String id;
        private String lasthistoryid;
        private String picurl;
        private String picurlsimple;
        private String updatetime;
        private String updateuid;
        private String updateuname;

        /**
         * Returns the raw content string, or null if it was never filled.
         */
        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }
    }
}
