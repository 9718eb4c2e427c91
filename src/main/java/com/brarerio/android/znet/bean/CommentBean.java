/*
 * Models one comment or reply, with replies nested as further CommentBean instances in the reply
 * list, so a comment thread forms a tree. Most accessors return fields unchanged, but getUname and
 * getUpicurl choose between fields depending on source, so what a setter stores is not always what
 * the matching getter returns. The class is Serializable, and for Java serialization to succeed
 * the assigned reply list must be serializable as well.
 */
package com.brarerio.android.znet.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {


    /**
     * commentcontent : 评论内容
     * tocommentid : 该值为评论id且当level为02的时候不为空，其余情况为空
     * touid : 被回复者的uid
     * eventid : 事件id
     * level : 01事件的评论，02事件评论的回复，03回复的回复
     * upicurl : 头像图片
     * createtime : 评论时间
     * createuid : 评论者uid
     * id : 评论id
     * toreplyid : 该值为回复id且当level为03的时候不为空，其余情况为空
     */

    private String commentcontent;
    private String touname;
    private String tocommentid;
    private String touid;
    private String updateuid;
    private String eventid;
    private String uname;
    private String level;
    private String upicurl;
    private String picurl;
    private String createtime;
    private String createuid;
    private String updatetime;
    private String delflg;
    private String id;
    private String toreplyid;
    /**
     * Holds child comments of the same type, and each child may carry its own reply list; null
     * means no list was set.
     */
    private List<CommentBean> reply;
    private String anonymousflg;
    private String commentflg;
    private String privateflg;

    /**source = 02 时展示 realname realnapicurl*/
    private String source;
    /**
     * Read directly by getRealnapicurl, and also returned by getUpicurl when source is "02".
     */
    private String realnapicurl;
    private String realname;

    public String getAnonymousflg() {
        return anonymousflg;
    }

    public String getCommentcontent() {
        return commentcontent;
    }

    public String getCommentflg() {
        return commentflg;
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

    public String getPrivateflg() {
        return privateflg;
    }

    public String getRealname() {
        return realname;
    }

    public String getRealnapicurl() {
        return realnapicurl;
    }

    public List<CommentBean> getReply() {
        return reply;
    }

    public String getSource() {
        return source;
    }

    public String getTocommentid() {
        return tocommentid;
    }

    public String getToreplyid() {
        return toreplyid;
    }

    public String getTouid() {
        return touid;
    }

    public String getTouname() {
        return touname;
    }

    public String getUname() {
        // A source of "02" switches the name to realname; any other value, including null, returns
        // uname. Example: with source "02", uname "a" and realname "b", the result is "b", so
        // setUname has no visible effect while source stays "02".
        if("02".equals(source)){
            return realname;
        }
        return uname;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUpdateuid() {
        return updateuid;
    }

    public String getUpicurl() {
        // Three-way choice. With source "02" the result is realnapicurl, even if that is null.
        // Otherwise picurl wins whenever it is non-null, and upicurl is only the fallback.
        // Example: source "01", picurl "p" and upicurl "u" give "p"; with picurl null the same
        // call gives "u".
        if("02".equals(source)){
            return realnapicurl;
        }else {
            return picurl == null?upicurl:picurl;
        }
    }

    public void setAnonymousflg(String anonymousflg) {
        this.anonymousflg = anonymousflg;
    }

    public void setCommentcontent(String commentcontent) {
        this.commentcontent = commentcontent;
    }

    public void setCommentflg(String commentflg) {
        this.commentflg = commentflg;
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

    public void setPrivateflg(String privateflg) {
        this.privateflg = privateflg;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealnapicurl(String realnapicurl) {
        this.realnapicurl = realnapicurl;
    }

    public void setReply(List<CommentBean> reply) {
        this.reply = reply;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTocommentid(String tocommentid) {
        this.tocommentid = tocommentid;
    }

    public void setToreplyid(String toreplyid) {
        this.toreplyid = toreplyid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setTouname(String touname) {
        this.touname = touname;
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
     * Sets only upicurl, which getUpicurl returns only when source is not "02" and picurl is null;
     * picurl has no setter in this class.
     */
    public void setUpicurl(String upicurl) {
        this.upicurl = upicurl;
    }
}
