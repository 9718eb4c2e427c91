/*
 * Typed paged-list response in which each entry pairs a company string with its list of group
 * members; getList returns the list field.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class GroupCompanyMemberListResponse extends ListResponseData<GroupCompanyMemberListResponse.CompanyGroupMember> {

    public List<CompanyGroupMember> list;

    /**
     * Returns the field itself, which is null until it is set.
     */
    @Override
    public List<CompanyGroupMember> getList() {
        return list;
    }

    public static class CompanyGroupMember {

        public String company;
        public List<GroupMember> list;
    }

}
