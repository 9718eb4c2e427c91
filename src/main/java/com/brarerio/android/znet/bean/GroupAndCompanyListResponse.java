/*
 * Response that groups lists of company and group entries under one DataBean. It adds a power
 * check that reads only the power string. Every entry shares one flat bean type with both group
 * and company fields.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class GroupAndCompanyListResponse extends ResponseData {


    public DataBean data;


    public static class DataBean {

        public String power;
        public List<CompanyGroupBean> manager;
        public List<CompanyGroupBean> groupList;
        public List<CompanyGroupBean> companyList;

        //是否有权限
        public boolean hasPower(){
            // True only for the exact string "01"; null, "1" or any other value gives false.
            return TextUtils.equals("01",power);
        }


        /**
         * A single type serves the manager, group and company lists alike, so fields that do not
         * apply to an entry are simply left null. membernum is a string, not a number.
         */
        public static class CompanyGroupBean {

            public String backup;
            public String delflg;
            public String createtime;
            public String createuid;
            public String updatetime;
            public String updateuid;
            public String groupid;
            public String groupname;
            public String grouppicurl;
            public String membernum;
            public String companyid;
            public String companyname;
            public String password;

        }
    }
}
