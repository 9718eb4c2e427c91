/*
 * Summarises where group members are: totals for cities, countries and people, plus a country
 * list. Each city in it carries its coordinates as strings and a member count.
 */
package com.brarerio.android.znet.bean;

import java.util.List;

public class GroupMemberPositionInfo {

    public int cityNum;
    public int countryNum;
    public int personNum;
    public List<CountryBean> country;

    public static class CountryBean {
        public String name;
        public List<CityBean> city;

        public static class CityBean {
            public String country;
            public String name;
            public String lat;
            public String lng;
            public int num;
        }
    }
}
