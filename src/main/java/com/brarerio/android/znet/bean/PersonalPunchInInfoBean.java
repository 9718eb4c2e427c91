/*
 * Holds a user's check-in summary: counters, location strings, flags, the latest check-in record
 * in znetCheckin, planned customers, a list of city names and structured check-in cities. All
 * members are public fields with no behaviour. The payload sits in data, which stays null until
 * assigned.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class PersonalPunchInInfoBean extends ResponseData {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String lcity;
        /**
         * Primitive ints such as sumday, country and city read as 0 when unset, while the string
         * fields read as null.
         */
        public int sumday;
        public String checkintips;
        public String lcountry;
        public boolean nocheckinremind;
        public int country;
        public String localcity;
        public int city;
        /**
         * A boxed Boolean, unlike nocheckinremind, so it can be null. Unboxing it in an if or in a
         * primitive comparison throws NullPointerException when it is null.
         */
        public Boolean havePlan;
        public int checkindays;
        public int fbnum;
        public int staydays;
        public String checkinflg;
        public ZnetCheckinBean znetCheckin;
        public int workday;
        public String lastCheckinTime;

        public List<PlanCustomer> planCustomer;
        public List<String> cityList;
        public List<CheckinCityBean> checkinCity;

        public static class PlanCustomer implements Serializable {

            public String createtime;
            public String createuid;
            public String customer;
            public String delflg;
            public String groupid;
            public String id;
            public String planid;
            public String updatetime;
            public String updateuid;
        }

        public static class CheckinCityBean implements Serializable {

            public String cityname;
            public String country;
            public String province;
            public String firstparty;
            public String district;
        }


        public static class ZnetCheckinBean implements Serializable {

            public String cityname;
            public String createtime;
            public String createuid;
            public String description;
            public String id;
            /**
             * Typed Object, as are province, picdescription and picurl, so readers must check the
             * runtime type before casting. Serialization succeeds only if the stored value is
             * itself serializable.
             */
            public Object picurlsimple;
            public String country;
            public String cityid;
            public String locationid;
            public String scompanyid;
            public String firstparty;
            public Object province;
            public String serviceTarget;
            public Object picdescription;
            public String delflg;
            public Object picurl;
            public String checkintime;
            public String updatetime;
            public String checkinuid;
            public String type;
            public String updateuid;
        }
    }
}
