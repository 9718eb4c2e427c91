/*
 * A paged list response whose items are comment messages. It also carries an integer count kept
 * alongside the list. getData and getList both return the same list field, so the ListResponseData
 * base class and direct callers see one shared list. Each DataBean is a flat record of strings
 * with plain accessors.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * Extends the raw ListResponseData type, so the list it exposes to the base class has no
 * compile-time element type.
 */
public class CommentMessageListResponse extends ListResponseData {

    /**
     * Backing list for both getData and getList. It is null until set or filled directly.
     */
    private List<DataBean> data;
    /**
     * Primitive int, so it reads 0 when never assigned rather than null. Callers cannot
     * distinguish a missing count from a real zero.
     */
    private int redCnt;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getRedCnt() {
        return redCnt;
    }

    public void setRedCnt(int redCnt) {
        this.redCnt = redCnt;
    }

    /**
     * Returns the same list object as getData, not a copy. The raw List return type means elements
     * from this method must be cast to DataBean.
     */
    @Override
    public List getList() {
        return data;
    }


    /**
     * One message entry: the comment content and image, the sender and target ids and names,
     * location parts, timestamps and a read flag, all kept as strings.
     */
    public static class DataBean {

        private String anonymousflg;
        /**
         * Read-only through methods: there is a getter but no setter, and country below is the
         * same. These values come only from direct field assignment.
         */
        private String city;
        private String commentcontent;
        private String commentpicurl;
        private String country;
        private String createtime;
        private String createuid;
        private String delflg;
        private String district;
        private String eventid;
        private String id;
        private String level;
        private String privateflg;
        /**
         * Raw string flag. This class does no comparison on it, so callers decide what counts as
         * read.
         */
        private String readflg;
        private String source;
        private String tocommentid;
        private String touid;
        private String touname;
        private String type;
        private String uname;
        private String updatetime;
        private String updateuid;
        private String upicurl;

        public String getAnonymousflg() {
            return anonymousflg;
        }

        public void setAnonymousflg(String anonymousflg) {
            this.anonymousflg = anonymousflg;
        }

        public String getCity() {
            return city;
        }

        public String getCommentcontent() {
            return commentcontent;
        }

        public void setCommentcontent(String commentcontent) {
            this.commentcontent = commentcontent;
        }

        public String getCommentpicurl() {
            return commentpicurl;
        }

        public void setCommentpicurl(String commentpicurl) {
            this.commentpicurl = commentpicurl;
        }

        public String getCountry() {
            return country;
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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

        public String getReadflg() {
            return readflg;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTocommentid() {
            return tocommentid;
        }

        public void setTocommentid(String tocommentid) {
            this.tocommentid = tocommentid;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        /**
         * A plain getter. Unlike the comment beans in CommentDetailResponse, there is no picurl
         * fallback here.
         */
        public String getUpicurl() {
            return upicurl;
        }

        public void setUpicurl(String upicurl) {
            this.upicurl = upicurl;
        }
    }
}
