/*
 * Holds a list of companies, each with its groups, as found in the data array; getList exposes
 * that array to users of ListResponseData. Both nested beans are Serializable, so they can be
 * written with Java serialization.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class AssignBean extends ListResponseData {

    /**
     * data : [{"companyid":"971511224821887077","companyname":"0","group":[{"createuid":"988001","grouppicurl":"","createtime":"20161121224748","source":"cjsw","peoplenum":1,"delflg":"1","groupname":"test1","singleordouble":"2","type":"02","updatetime":"20181213100612","groupid":"995604206465765376","companyid":"971511224821887012","updateuid":"988001","openflg":"0","companyname":"0","password":""}]}]
     */

    public List<DataBean> data;

    /**
     * Returns the raw, unparameterized list itself, so callers get no type check on its items.
     */
    @Override
    public List getList() {
        return data;
    }

    public static class DataBean implements Serializable{
        /**
         * companyid : 971511224821887077
         * companyname : 0
         * group : [{"createuid":"988001","grouppicurl":"","createtime":"20161121224748","source":"cjsw","peoplenum":1,"delflg":"1","groupname":"test1","singleordouble":"2","type":"02","updatetime":"20181213100612","groupid":"995604206465765376","companyid":"971511224821887012","updateuid":"988001","openflg":"0","companyname":"0","password":""}]
         */

        public String companyid;
        public String companyname;
        public List<GroupBean> group;

        /**
         * The same raw-list pattern for the nested groups; the stored list is returned, not a
         * copy.
         */
        public List getGroupList() {
            return group;
        }

        /**
         * titleFlag does not appear in the sample payload. It starts false and, since it is not
         * transient, it is serialized along with the other fields.
         */
        public static class GroupBean implements Serializable{
            /**
             * createuid : 988001
             * grouppicurl :
             * createtime : 20161121224748
             * source : cjsw
             * peoplenum : 1
             * delflg : 1
             * groupname : test1
             * singleordouble : 2
             * type : 02
             * updatetime : 20181213100612
             * groupid : 995604206465765376
             * companyid : 971511224821887012
             * updateuid : 988001
             * openflg : 0
             * companyname : 0
             * password :
             */
            public boolean titleFlag = false;
            public String createuid;
            public String grouppicurl;
            public String createtime;
            public String source;
            public int peoplenum;
            public String delflg;
            public String groupname;
            public String singleordouble;
            public String type;
            public String updatetime;
            /**
             * Ids such as groupid are strings; the sample value 995604206465765376 would overflow
             * an int.
             */
            public String groupid;
            public String companyid;
            public String updateuid;
            public String openflg;
            public String companyname;
            public String password;


        }
    }
}
