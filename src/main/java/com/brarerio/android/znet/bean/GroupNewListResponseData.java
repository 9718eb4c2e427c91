/*
 * Newer group-list reply whose items are ListBean records. These hold more group fields than
 * GroupInfoEntity, such as leader, several company ids and a deletion flag. getList is declared
 * without a type argument, so callers get a plain List and cast its items to ListBean.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class GroupNewListResponseData extends ListResponseData{

    public ApplyBean apply;
    public List<ListBean> list;

    @Override
    public List getList() {
        return list;
    }

    /**
     * Carries the same two application counts as the apply block in GroupListResponseData,
     * declared separately here.
     */
    public static class ApplyBean {

        public int applynum;
        public int newapplynum;
    }

    public static class ListBean {

        public String source;
        public String manageuid;
        public String hcompanyid;
        public String backup;
        public String updateuid;
        public String customer;
        public String scompanyid;
        public String updatetime;
        public String companyid;
        public String type;
        public String groupid;
        public String companyname;
        public String password;
        public String createuid;
        public String createtime;
        public String ogroupid;
        public String singleordouble;
        public String openflg;
        public String party;
        public String groupvisible;
        public int peoplenum;
        public String delflg;
        public String role;
        public String groupname;
        public String grouppicurl;
        public String leadername;
        public String leaderuid;



    }
}
