/*
 * Holds the home-page statistics for a city: a network speed string, three counts and a list of
 * secretary profiles. Every field is private and is read and written only through its getter and
 * setter. The counts are ints, so an absent count reads as 0. SecretaryListBean follows the same
 * private-field pattern for each person in the list.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class HomePageCityInfoResponse extends ResponseData {


    /**
     * Kept as the string the server sends. No unit is applied and no parsing is done here.
     */
    private String networkspeed;
    private int checkinNum;//城市签到总次数
    private int checkinPersonNum;//城市签到总人次
    private int questionAnswerNum;//问答总数
    private List<SecretaryListBean> secretaryList;//大黄蜂小秘书list

    public String getNetworkspeed() {
        return networkspeed;
    }

    public int getCheckinNum() {
        return checkinNum;
    }

    public int getCheckinPersonNum() {
        return checkinPersonNum;
    }

    public int getQuestionAnswerNum() {
        return questionAnswerNum;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * response too.
     */
    public List<SecretaryListBean> getSecretaryList() {
        return secretaryList;
    }

    public void setNetworkspeed(String networkspeed) {
        this.networkspeed = networkspeed;
    }

    public void setCheckinNum(int checkinNum) {
        this.checkinNum = checkinNum;
    }

    public void setCheckinPersonNum(int checkinPersonNum) {
        this.checkinPersonNum = checkinPersonNum;
    }

    public void setQuestionAnswerNum(int questionAnswerNum) {
        this.questionAnswerNum = questionAnswerNum;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here.
     */
    public void setSecretaryList(List<SecretaryListBean> secretaryList) {
        this.secretaryList = secretaryList;
    }

    /**
     * One secretary profile. Each of its fields is private and has a matching getter and setter.
     * Dates, times, flags and ids are all kept as strings and are not parsed or interpreted here.
     */
    public static class SecretaryListBean {

        private String authid;
        private String birthday;
        /**
         * One of only two numeric fields in this bean, so it reads as 0 rather than null when
         * unset.
         */
        private int checkinnum;
        private String city;
        private String cityid;
        private String country;
        private String createtime;
        private String createuid;
        /**
         * A flag kept as a raw string; its values are not checked anywhere in this class.
         */
        private String delflg;
        private String employeenum;
        private String entrydate;
        private String id;
        private String insideflg;
        private String lasttimeexamineauthority;
        private String lasttimeexaminedata;
        private String level;
        private String localcity;
        private String phone;
        private String picurl;
        private String pinyin;
        /**
         * The other numeric field: an int that stays 0 when unset.
         */
        private int proposalcnt;
        private String province;
        private String realname;
        private String realnapicurl;
        private String sex;
        private String uid;
        private String uname;
        private String updatetime;
        private String updateuid;
        private String utype;
        private String weixinname;
        private String weixinpicurl;
        private String wxpublicopenid;
        private String wxunionid;

        public String getAuthid() {
            return authid;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCheckinnum() {
            return checkinnum;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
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

        public String getEmployeenum() {
            return employeenum;
        }

        public String getEntrydate() {
            return entrydate;
        }

        public String getId() {
            return id;
        }

        public String getInsideflg() {
            return insideflg;
        }

        public String getLasttimeexamineauthority() {
            return lasttimeexamineauthority;
        }

        public String getLasttimeexaminedata() {
            return lasttimeexaminedata;
        }

        public String getLevel() {
            return level;
        }

        public String getLocalcity() {
            return localcity;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPinyin() {
            return pinyin;
        }

        public int getProposalcnt() {
            return proposalcnt;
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

        public String getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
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

        public String getUtype() {
            return utype;
        }

        public String getWeixinname() {
            return weixinname;
        }

        public String getWeixinpicurl() {
            return weixinpicurl;
        }

        public String getWxpublicopenid() {
            return wxpublicopenid;
        }

        public String getWxunionid() {
            return wxunionid;
        }

        public void setAuthid(String authid) {
            this.authid = authid;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCheckinnum(int checkinnum) {
            this.checkinnum = checkinnum;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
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

        public void setEmployeenum(String employeenum) {
            this.employeenum = employeenum;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsideflg(String insideflg) {
            this.insideflg = insideflg;
        }

        public void setLasttimeexamineauthority(String lasttimeexamineauthority) {
            this.lasttimeexamineauthority = lasttimeexamineauthority;
        }

        public void setLasttimeexaminedata(String lasttimeexaminedata) {
            this.lasttimeexaminedata = lasttimeexaminedata;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLocalcity(String localcity) {
            this.localcity = localcity;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setProposalcnt(int proposalcnt) {
            this.proposalcnt = proposalcnt;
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

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public void setUtype(String utype) {
            this.utype = utype;
        }

        public void setWeixinname(String weixinname) {
            this.weixinname = weixinname;
        }

        public void setWeixinpicurl(String weixinpicurl) {
            this.weixinpicurl = weixinpicurl;
        }

        public void setWxpublicopenid(String wxpublicopenid) {
            this.wxpublicopenid = wxpublicopenid;
        }

        public void setWxunionid(String wxunionid) {
            this.wxunionid = wxunionid;
        }
    }
}
