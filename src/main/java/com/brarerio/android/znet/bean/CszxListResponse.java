/*
 * Holds one response page: four int fields and a networkspeed string at the top level, plus a list
 * of DataBean records, each a flat set of string, int and double properties with getter and setter
 * pairs. Code that holds the object as a ListResponseData reaches the records through getList.
 * getList hands back the same list object that getData returns and setData replaces. Nothing in
 * the class fills or checks a field, so every reference field stays null and every number stays 0
 * until a setter or whatever populates the object writes it.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * Extends ListResponseData without a type argument, so getList can only promise a raw List.
 * Callers that want DataBean elements without a cast use getData.
 */
public class CszxListResponse extends ListResponseData {

    /**
     * The int fields tripcnt, foodcnt, transportationcnt and accommodationcnt default to 0, so a
     * stored 0 cannot be told apart from a value that was never written.
     */
    private int tripcnt;
    /**
     * This response-level string is a different field from each DataBean's own networkspeed.
     * Writing one never changes the other.
     */
    private String networkspeed;
    private int foodcnt;
    private int transportationcnt;
    private int accommodationcnt;
    /**
     * Backing list for both getData and getList. It is null until set, so callers iterating it
     * must guard for null first.
     */
    private List<DataBean> data;

    public int getAccommodationcnt() {
        return accommodationcnt;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getFoodcnt() {
        return foodcnt;
    }

    /**
     * Returns the data field itself, not a copy. Adding or removing elements through the returned
     * list changes what getData later returns. A null data yields null here too.
     */
    @Override
    public List getList() {
        return data;
    }

    public String getNetworkspeed() {
        return networkspeed;
    }

    public int getTransportationcnt() {
        return transportationcnt;
    }

    public int getTripcnt() {
        return tripcnt;
    }

    public void setAccommodationcnt(int accommodationcnt) {
        this.accommodationcnt = accommodationcnt;
    }

    /**
     * Replaces the list reference outright, so the earlier list is dropped rather than merged.
     * Callers that need to keep earlier items must combine the lists before calling this.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setFoodcnt(int foodcnt) {
        this.foodcnt = foodcnt;
    }

    public void setNetworkspeed(String networkspeed) {
        this.networkspeed = networkspeed;
    }

    public void setTransportationcnt(int transportationcnt) {
        this.transportationcnt = transportationcnt;
    }

    public void setTripcnt(int tripcnt) {
        this.tripcnt = tripcnt;
    }

    /**
     * One record of the list. Nearly every property is a private String with an accessor pair, so
     * no value is parsed, trimmed or validated inside this class. Any conversion is left to the
     * caller.
     */
    public static class DataBean {

        private String address;
        private String type;
        private String country;
        private String showflg;
        private String city;
        private String createtime;
        private String province;
        private String picurl;
        private String uname;
        private String settoptime;
        private String createuid;
        private String cityid;
        private String realname;
        private String title;
        private String excontent;
        private String phone;
        private String updatetime;
        private String updateuid;
        /**
         * lat and lng are plain doubles with no range check, and an unwritten pair reads as 0.0,
         * 0.0.
         */
        private double lat;
        private double lng;
        private String delflg;
        private String id;
        private String updaterealname;
        private String effectiveflg;
        private String istop;
        /**
         * Unlike its neighbours, dotid is a public field with no getter or setter, so it is read
         * and written directly. Code that goes only through accessors never sees it.
         */
        public String dotid;
        /**
         * likenum is the only int in the record and reads 0 when never written.
         */
        private int likenum;
        private String istopall;
        //网速
        private String networkspeed;
        //本地信号
        private String localcity;

        public String getAddress() {
            return address;
        }

        public int getLikenum() {
            return likenum;
        }

        public String getType() {
            return type;
        }

        public String getCountry() {
            return country;
        }

        public String getShowflg() {
            return showflg;
        }

        public String getCity() {
            return city;
        }

        public String getIstopall() {
            return istopall;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getProvince() {
            return province;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getUname() {
            return uname;
        }

        public String getSettoptime() {
            return settoptime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCityid() {
            return cityid;
        }

        public String getRealname() {
            return realname;
        }

        public String getTitle() {
            return title;
        }

        public String getExcontent() {
            return excontent;
        }

        public String getPhone() {
            return phone;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getId() {
            return id;
        }

        public String getUpdaterealname() {
            return updaterealname;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public String getIstop() {
            return istop;
        }

        /**
         * Every setter from here on stores its argument as given. Passing null clears the value,
         * and nothing checks for duplicates or for consistency between fields.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setIstopall(String istopall) {
            this.istopall = istopall;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setSettoptime(String settoptime) {
            this.settoptime = settoptime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setExcontent(String excontent) {
            this.excontent = excontent;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        /**
         * Accepts any double, including NaN or a value outside the latitude range; nothing here
         * constrains coordinates.
         */
        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUpdaterealname(String updaterealname) {
            this.updaterealname = updaterealname;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        /**
         * Accessors for the two fields declared last. Like the others, they pass the reference
         * straight through with no null handling.
         */
        public String getNetworkspeed() {
            return networkspeed;
        }

        public void setNetworkspeed(String networkspeed) {
            this.networkspeed = networkspeed;
        }

        public String getLocalcity() {
            return localcity;
        }

        public void setLocalcity(String localcity) {
            this.localcity = localcity;
        }
    }
}
