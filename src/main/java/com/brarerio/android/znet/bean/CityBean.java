/*
 * Models one row of the city picker, filled through setters and read mostly through getSection,
 * which groups rows under a list header. A row whose cityename is "current/history" is the header
 * row, and its pinyin holds the header title. Every other row is grouped by the upper-cased first
 * letter of its pinyin. Coordinates are kept twice: as plain lat/lng fields and as an optional
 * nested LocationBean.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

/**
 * 城市选择列表中的城市。pinyin 为城市拼音；列表头一行（cityename 为 "current/history"）的 pinyin
 * 放的是该行的标题。
 */
public class CityBean {

    private String city;
    /**
     * Only compared inside getSection; it has a setter and no getter.
     */
    private String cityename;
    private String country;
    private String province;
    private String pinyin;
    private double lat;
    private double lng;
    private LocationBean location;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityename(String cityename) {
        this.cityename = cityename;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    /**
     * 拼音首字母的大写，例如 "beijing" 得 "B"；没有拼音时为 "#"。
     */
    public String getPinyinStr() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        // Takes only the first UTF-16 char and upper-cases it in the default locale, so "shanghai"
        // gives "S" and a non-letter start such as "1abc" stays "1".
        return pinyin.substring(0, 1).toUpperCase();
    }

    /**
     * 分组标题：当前/历史这一行为其标题，其余为拼音首字母。
     */
    public String getSection() {
        // TextUtils.equals is null-safe, so a row with no cityename falls through to the pinyin
        // initial instead of failing.
        if (TextUtils.equals(cityename, "current/history")) {
            // The header row returns pinyin unchanged, even when it is null or empty, with no "#"
            // fallback.
            return pinyin;
        }
        return getPinyinStr();
    }

    public static class LocationBean {
        private double lat;
        private double lng;

        public LocationBean(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
