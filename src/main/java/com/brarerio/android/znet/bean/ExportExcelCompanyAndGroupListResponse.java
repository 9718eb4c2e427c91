/*
 * Bundles two lists under data, one of CompanyListBean and one of GroupListBean, each item
 * Serializable with a name, an int usercnt and a selectFlag. GroupListBean also carries a
 * companyid string, the same field name CompanyListBean uses.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 导出
 */

public class ExportExcelCompanyAndGroupListResponse extends ResponseData {

    public DataBean data;

    public static class DataBean {
        public List<CompanyListBean> companyList;
        public List<GroupListBean> groupList;

        public static class GroupListBean implements Serializable {
            /**
             * groupid : 1130405861588881408
             * groupname : 小组
             * usercnt : 1
             */

            public String groupid;
            public String groupname;
            public int usercnt;
            /**
             * Initialised to false on every new instance, and since the class is Serializable the
             * flag's current value is written along with the other fields.
             */
            public boolean selectFlag = false;//是否选中
            public String companyid;
        }

        public static class CompanyListBean implements Serializable {
            /**
             * companyid : 90
             * companyname :
             * usercnt : 1
             */

            public String companyid;
            public String companyname;
            public int usercnt;
            /**
             * Same default as in GroupListBean: each new CompanyListBean starts with selectFlag
             * false.
             */
            public boolean selectFlag = false;//是否选中
        }
    }
}
