/*
 * Wraps a list of location entries for ListResponseData. getList and setList read and replace the
 * list field itself, so getList returns whatever list was last set, null included. Each ListBean
 * keeps most values in private fields behind plain accessors. visitnum, title, dotid, relevel and
 * mtitle are public, though, and can be changed without a setter. No accessor validates or
 * converts, so counters default to 0, coordinates to 0.0 and strings to null.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class FtSpecialLocationListResponse extends ListResponseData{

    /**
     * Null until setList is called or the field is filled some other way; getList does not
     * substitute an empty list.
     */
    private List<ListBean> list;

    @Override
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's reference, not a copy, so later edits to that list show up through
     * getList, and setList(null) makes getList return null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String networkscene;
        private String operators;
        /**
         * Public with a getter but no setter, so any code that changes it writes the field
         * directly.
         */
        public int visitnum;
        /**
         * title, dotid and mtitle are public with no accessors at all; they are only read and
         * written as fields.
         */
        public String title;
        private String updaterealname;
        private String createrealname;
        private String updatetime;
        private String updateuid;
        /**
         * checkinnum, browsenum and commentcount are primitive ints, so an unset count reads as 0
         * and cannot be told apart from a real zero.
         */
        private int checkinnum;
        private String createuid;
        private int browsenum;
        public String dotid;
        /**
         * lng and lat are primitive doubles; a missing value reads as 0.0, which is also a valid
         * coordinate.
         */
        private double lng;
        private String createrealnapicurl;
        private String updaterealnapicurl;
        private String operatorpicurl;
        private String address;
        private String delflg;
        private String lastid;
        private String createphone;
        private double lat;
        /**
         * Public and also wrapped by getRelevel and setRelevel. Both paths touch the same field,
         * so a direct write is seen by getRelevel.
         */
        public String relevel;
        public String mtitle;
        private String city;
        private String cityid;
        private String country;
        private int commentcount;
        private String createtime;
        /**
         * distance is text. Sorting or arithmetic needs parsing by the caller; compared as text,
         * "900" comes after "1200".
         */
        private String distance;
        private String effectiveflg;
        private String id;
        private String networksceneid;
        private String originid;
        private String province;
        private String scenedescription;
        private String showflg;
        private String updatephone;

        /**
         * From here on, each getter returns its field as stored and each setter overwrites it. No
         * setter checks ranges or null, and none affects any other field.
         */
        public String getNetworkscene() { return networkscene; }

        public void setNetworkscene(String networkscene) { this.networkscene = networkscene; }

        public String getOperators() { return operators; }

        public void setOperators(String operators) { this.operators = operators; }

        /**
         * Reads the public field, so it reflects any direct write to visitnum.
         */
        public int getVisitnum() { return visitnum; }

        public String getUpdaterealname() { return updaterealname; }

        public void setUpdaterealname(String updaterealname) { this.updaterealname = updaterealname; }

        public String getCreaterealname() { return createrealname; }

        public void setCreaterealname(String createrealname) { this.createrealname = createrealname; }

        public String getUpdatetime() { return updatetime; }

        public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }

        public String getUpdateuid() { return updateuid; }

        public void setUpdateuid(String updateuid) { this.updateuid = updateuid; }

        public int getCheckinnum() { return checkinnum; }

        public void setCheckinnum(int checkinnum) { this.checkinnum = checkinnum; }

        public String getCreateuid() { return createuid; }

        public void setCreateuid(String createuid) { this.createuid = createuid; }

        /**
         * Unlike visitnum, browsenum is private and changes only through setBrowsenum.
         */
        public int getBrowsenum() { return browsenum; }

        public void setBrowsenum(int browsenum) { this.browsenum = browsenum; }

        public double getLng() { return lng; }

        public void setLng(double lng) { this.lng = lng; }

        public String getCreaterealnapicurl() { return createrealnapicurl; }

        public void setCreaterealnapicurl(String createrealnapicurl) { this.createrealnapicurl = createrealnapicurl; }

        public String getUpdaterealnapicurl() { return updaterealnapicurl; }

        public void setUpdaterealnapicurl(String updaterealnapicurl) { this.updaterealnapicurl = updaterealnapicurl; }

        public String getOperatorpicurl() { return operatorpicurl; }

        public void setOperatorpicurl(String operatorpicurl) { this.operatorpicurl = operatorpicurl; }

        public String getAddress() { return address; }

        public void setAddress(String address) { this.address = address; }

        public String getDelflg() { return delflg; }

        public void setDelflg(String delflg) { this.delflg = delflg; }

        public String getLastid() { return lastid; }

        public void setLastid(String lastid) { this.lastid = lastid; }

        public String getCreatephone() { return createphone; }

        public void setCreatephone(String createphone) { this.createphone = createphone; }

        public double getLat() { return lat; }

        public void setLat(double lat) { this.lat = lat; }

        public String getRelevel() { return relevel; }

        public void setRelevel(String relevel) { this.relevel = relevel; }

        public String getCity() { return city; }

        public void setCity(String city) { this.city = city; }

        public String getCityid() { return cityid; }

        public void setCityid(String cityid) { this.cityid = cityid; }

        public String getCountry() { return country; }

        public void setCountry(String country) { this.country = country; }

        /**
         * Returns the stored int as is; nothing here ties it to any list of comments.
         */
        public int getCommentcount() { return commentcount; }

        public void setCommentcount(int commentcount) { this.commentcount = commentcount; }

        public String getCreatetime() { return createtime; }

        public void setCreatetime(String createtime) { this.createtime = createtime; }

        /**
         * Returns the stored text with no unit handling or number conversion.
         */
        public String getDistance() { return distance; }

        public void setDistance(String distance) { this.distance = distance; }

        public String getEffectiveflg() { return effectiveflg; }

        public void setEffectiveflg(String effectiveflg) { this.effectiveflg = effectiveflg; }

        /**
         * id is a string, separate from the public dotid; the two fields are neither linked nor
         * checked against each other here.
         */
        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getNetworksceneid() { return networksceneid; }

        public void setNetworksceneid(String networksceneid) { this.networksceneid = networksceneid; }

        public String getOriginid() { return originid; }

        public void setOriginid(String originid) { this.originid = originid; }

        public String getProvince() { return province; }

        public void setProvince(String province) { this.province = province; }

        public String getScenedescription() { return scenedescription; }

        public void setScenedescription(String scenedescription) { this.scenedescription = scenedescription; }

        public String getShowflg() { return showflg; }

        public void setShowflg(String showflg) { this.showflg = showflg; }

        public String getUpdatephone() { return updatephone; }

        /**
         * Stores the value unchanged, like every other setter in this class.
         */
        public void setUpdatephone(String updatephone) { this.updatephone = updatephone; }
    }
}
