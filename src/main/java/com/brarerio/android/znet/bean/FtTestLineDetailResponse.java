/*
 * Holds the detail of one test line from a response: the outer class extends ResponseData and
 * carries the line itself in ftTestLine, plus photoWallList and an experienceList with no element
 * type. The nested FtTestLineBean keeps the line's fields. Most are private behind plain getters
 * and setters, and a few are public and read directly. It also has two lists of inner item types,
 * one for networks and one for operators. No accessor validates, copies or converts: a getter
 * returns exactly what its setter last stored, or null, 0 or false if nothing was stored.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Only the three fields below are added here; anything else the response carries comes from
 * ResponseData.
 */
public class FtTestLineDetailResponse extends ResponseData{

    /**
     * Declared with a wildcard element type, so code reading it gets elements typed Object and
     * must cast them itself before using any member.
     */
    private List<?> experienceList;
    /**
     * Stays null until setFtTestLine is called or the field is filled some other way, so callers
     * of getFtTestLine must be ready for null.
     */
    private FtTestLineBean ftTestLine;
    /**
     * Getter and setter pass this list reference through unchanged, so changes made through the
     * returned list are seen by every holder of this response.
     */
    private List<PhotoWallListBean> photoWallList;

    public List<?> getExperienceList() {
        return experienceList;
    }

    public FtTestLineBean getFtTestLine() {
        return ftTestLine;
    }

    public List<PhotoWallListBean> getPhotoWallList() {
        return photoWallList;
    }

    /**
     * Because of the wildcard, a list of any element type is accepted here; the caller's list
     * itself is stored, so later edits to it show up in this response.
     */
    public void setExperienceList(List<?> experienceList) {
        this.experienceList = experienceList;
    }

    public void setFtTestLine(FtTestLineBean ftTestLine) {
        this.ftTestLine = ftTestLine;
    }

    public void setPhotoWallList(List<PhotoWallListBean> photoWallList) {
        this.photoWallList = photoWallList;
    }

    //一个list对象，存放了对象里面的对象，所以要实现可序列化
    public static class FtTestLineBean implements Serializable{

        /**
         * commonnum, editFlag, picurlsimple and praisenum are public with no accessors, so callers
         * read and write them directly. praiseflg is also public, but it has getPraiseflg and
         * setPraiseflg too.
         */
        public   int commonnum;
        /**
         * Public, and also reached through getCommentList and setCommentList, which read and write
         * this same field, so both paths always see one list.
         */
        public List<CommentBean> comment;
        public boolean editFlag;
       public String praiseflg;
       public String picurlsimple;
       /**
        * Kept apart from the private praisecnt field; nothing in this class ties the two counts
        * together, so updating one leaves the other as it was.
        */
       public int praisenum;
        private String apnpoint;
        private int apnpointcount;
        /**
         * ftlcnws and ftlcops are public and also exposed as getWorkNetBean/setWorkNetBean and
         * getOperaterBean/setOperaterBean; the accessor names differ from the field names, so a
         * rename must cover both.
         */
        public List<workNetBean> ftlcnws;
        public List<operaterBean> ftlcops;
        private String backup;
        private int browsenum;
        private String city;
        private String cityid;
        private String cityoperatorid;
        private int commentcount;
        private String country;
        private String createphone;
        private String createrealname;
        private String createuid;
        private String createtime;
        private String createrealnapicurl;
        private String delflg;
        private String description;
        private String effectiveflg;
        private String id;
        private String istop;
        private String lastid;
        private String linelink;
        private String linename;
        private String networksupport;
        private String networktype;
        /**
         * Line-level operator value, separate from the operator strings held inside each ftlcops
         * item.
         */
        private String operator;
        private String operatorpicurl;
        private String picurl;
        private String originid;
        private String pinyindetail;
        private String pinyinsimple;
        private int praisecnt;
        private String praiseid;
        private String province;
        private String showflg;
        private int toplevel;
        private String updatephone;
        private String updaterealname;
        private String updaterealnapicurl;
        private String updatetime;
        private String updateuid;
        private String ussd;


        /**
         * Returns the ftlcnws list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<workNetBean> getWorkNetBean() {
            return ftlcnws;
        }

        public void setWorkNetBean(List<workNetBean> ftlcnws) {
            this.ftlcnws = ftlcnws;
        }

       /**
        * Declared without static, so every instance is bound to an enclosing FtTestLineBean and
        * must be created through one. It is also a different type from the same-named class nested
        * in FtTestLineListResponse.ListBean.
        */
       public  class workNetBean implements Serializable{
            /**
             * Package-private; getNewNetWork and setNewNetWork are its only accessors and read and
             * write just this one field.
             */
            String network;

            public String getNewNetWork() {
                return network;
            }

            public void setNewNetWork(String network) {
                this.network = network;
            }
        }

        public List<operaterBean> getOperaterBean() {
            return ftlcops;
        }

        public void setOperaterBean(List<operaterBean> ftlcops) {
            this.ftlcops = ftlcops;
        }

        /**
         * Also a non-static inner class, so each instance needs an enclosing FtTestLineBean, just
         * like workNetBean.
         */
        public  class operaterBean implements Serializable{
           /**
            * Only operator has accessors (getNewOperator/setNewOperator); id and operatorpicurl
            * are package-private, so only code in this package can read them.
            */
           String operator;
           String id;
           String operatorpicurl;


            public String getNewOperator() {
                return operator;
            }

            public void setNewOperator(String operator) {
                this.operator = operator;
            }
        }

        /**
         * From here down, the getters hand back the private fields declared above with no checks;
         * int fields read 0 and String fields read null when never set.
         */
        public String getApnpoint() {
            return apnpoint;
        }

        public int getApnpointcount() {
            return apnpointcount;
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

        public String getCityoperatorid() {
            return cityoperatorid;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public String getCountry() {
            return country;
        }

        public String getCreatephone() {
            return createphone;
        }

        public String getCreaterealname() {
            return createrealname;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreaterealnapicurl() {
            return createrealnapicurl;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getDescription() {
            return description;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public String getId() {
            return id;
        }

        public String getIstop() {
            return istop;
        }

        public String getLastid() {
            return lastid;
        }

        public String getLinelink() {
            return linelink;
        }

        public String getLinename() {
            return linename;
        }

        public String getNetworksupport() {
            return networksupport;
        }

        public String getNetworktype() {
            return networktype;
        }

        public String getOperatorpicurl() {
            return operatorpicurl;
        }

        /**
         * Returns the line-level operator field, not anything taken from the ftlcops items.
         */
        public String getOperator() {
            return operator;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getOriginid() {
            return originid;
        }

        public String getPinyindetail() {
            return pinyindetail;
        }

        public String getPinyinsimple() {
            return pinyinsimple;
        }

        public int getPraisecnt() {
            return praisecnt;
        }

        /**
         * Reads the public praiseflg field, so this getter and direct field access always agree.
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

        public String getShowflg() {
            return showflg;
        }

        public int getToplevel() {
            return toplevel;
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

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public String getUssd() {
            return ussd;
        }

        /**
         * The setters below store the argument as given, including null or empty strings. None
         * derives one field from another, so setting apnpoint leaves apnpointcount alone, and
         * setting commentcount does not touch the comment list.
         */
        public void setApnpoint(String apnpoint) {
            this.apnpoint = apnpoint;
        }

        public void setApnpointcount(int apnpointcount) {
            this.apnpointcount = apnpointcount;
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

        public void setCityoperatorid(String cityoperatorid) {
            this.cityoperatorid = cityoperatorid;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreatephone(String createphone) {
            this.createphone = createphone;
        }

        public void setCreaterealname(String createrealname) {
            this.createrealname = createrealname;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreaterealnapicurl(String createrealnapicurl) {
            this.createrealnapicurl = createrealnapicurl;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public void setLinelink(String linelink) {
            this.linelink = linelink;
        }

        public void setLinename(String linename) {
            this.linename = linename;
        }

        public void setNetworksupport(String networksupport) {
            this.networksupport = networksupport;
        }

        public void setNetworktype(String networktype) {
            this.networktype = networktype;
        }

        public void setOperatorpicurl(String operatorpicurl) {
            this.operatorpicurl = operatorpicurl;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public void setPinyindetail(String pinyindetail) {
            this.pinyindetail = pinyindetail;
        }

        public void setPinyinsimple(String pinyinsimple) {
            this.pinyinsimple = pinyinsimple;
        }

        /**
         * Sets only praisecnt; the public praisenum count is left untouched.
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

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public void setToplevel(int toplevel) {
            this.toplevel = toplevel;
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

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public void setUssd(String ussd) {
            this.ussd = ussd;
        }

        /**
         * Replaces the public comment field with the given list reference; passing null clears it,
         * and getCommentList then returns null.
         */
        public void setCommentList(List<CommentBean> commentList) {
            comment = commentList;
        }

        public List<CommentBean> getCommentList() {
            return comment;
        }


    }


}
