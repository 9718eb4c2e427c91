/*
 * Member-list reply that exposes its list field through the getList override of ListResponseData.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class GroupMemberListResponse extends ListResponseData<GroupMember> {
    public List<GroupMember> list;
    @Override
    public List<GroupMember> getList() {
        return list;
    }
}
