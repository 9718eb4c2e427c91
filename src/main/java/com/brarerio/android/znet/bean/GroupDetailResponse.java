/*
 * Holds the reply to a group-detail request: Data carries the visible-range list, the member list,
 * the group details and the admin marker as a string. VisibleRange is a Serializable record of one
 * group. Its two static factories copy the shared fields out of either a GroupInfoEntity or a
 * CustomerGroupEntity, so both kinds of group can sit in one list of VisibleRange.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class GroupDetailResponse extends ResponseData {

    public Data data;

    public static class Data{
        public List<VisibleRange> visibleRange;     //组织列表
        public List<GroupMember> members;           //组织成员列表
        public GroupInfoEntity groupDetails;        //组织详情
        public String admin;                        //是否是管理员
    }

    public static class VisibleRange implements Serializable{
        public String customer;

        public String leadername;//联系人
        public String groupname;//组织名称
        public String groupid;
        public String password;
        public String phoneoremail;
        public String grouppicurl;

        /**
         * Maps manage to leadername and takes password from the entity's password field, not
         * cpassword. The customer and phoneoremail fields are not set.
         */
        public static VisibleRange fromGroupInfoEntity(GroupInfoEntity groupInfoEntity) {
            VisibleRange visibleRange = new VisibleRange();
            visibleRange.leadername = groupInfoEntity.manage;
            visibleRange.groupname = groupInfoEntity.groupname;
            visibleRange.groupid = groupInfoEntity.groupid;
            visibleRange.password = groupInfoEntity.password;
            visibleRange.grouppicurl = groupInfoEntity.grouppicurl;
            return visibleRange;
        }

        /**
         * Name and picture come from the c-prefixed fields cgroupname and cgrouppicurl. The
         * password, customer and phoneoremail fields are not set.
         */
        public static VisibleRange fromCustomerGroupEntity(CustomerGroupEntity customerGroupEntity) {
            VisibleRange visibleRange = new VisibleRange();
            visibleRange.leadername = customerGroupEntity.leadername;
            visibleRange.groupname = customerGroupEntity.cgroupname;
            visibleRange.groupid = customerGroupEntity.groupid;
            visibleRange.grouppicurl = customerGroupEntity.cgrouppicurl;
            return visibleRange;
        }
    }
}
