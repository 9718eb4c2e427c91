/*
 * Describes one group as sent by the server, with its type, visibility, the caller's role in the
 * group and the caller's role in the followed company. Each helper compares these code strings
 * with TextUtils.equals, where null matches only null. A missing role or type therefore never
 * grants a permission. hasPower and hasDeletePower both build on hasCompanyPower. clone returns a
 * field-by-field shallow copy.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class GroupInfoEntity implements Serializable, Cloneable {

    public String groupid;
    public String cpassword;

    // 01：客户群
    public String type;

    public String manage;//负责人
    public String manageuid = "";
    public String click;
    public int peoplenum;//人数
    public String groupname;//组织名称
    public String role;
    public String password;
    public int oldvisible;
    public String grouppicurl;
    // 01：不可见
    public String visible;
    public String backup;
    /*
    跟随公司名称
     */
    public String companyname;

    /**跟随公司id*/
    public String companyid;
    /**跟随公司角色 01：普通成员，02：管理者，03：创建者*/
    public String companyrole;
    public String singleordouble;

    public String customer;

    public String createuid;

    public String openflg;

    public List<CustomerGroupEntity> customerGroupEntities;
    /** 跟随子客户群ID 只对公司群有效*/
    public String clientGroupIds;
    /** 跟随子客户名称 只对公司群有效*/
    public String clientGroupNames;
    /** 跟随子客户logo 只对公司群有效*/
    public String clientGroupLogos;
    public String clientGroupCompanyids;


    /**
     * 是否具有创建下级群的权限
     */
    public boolean hasPower(){
        // Example: role "03" fails the first two checks, then reaches hasCompanyPower. For a
        // non-client group that method accepts "03", so the result is true.
        return TextUtils.equals(role,"01")||TextUtils.equals(role,"02") || hasCompanyPower();
    }

    /**
     * 是否是客户群
     */
    public boolean isClientGroup(){
        return TextUtils.equals(type,"01");
    }

    public boolean hasCompanyPower(){
        // For client groups (type "01") the company role decides. For any other type the group
        // role decides. In both cases only "02" or "03" qualify.
        if(TextUtils.equals(type,"01")){
            return TextUtils.equals(companyrole,"03")||TextUtils.equals(companyrole,"02");
        }
        return TextUtils.equals(role,"03")||TextUtils.equals(role,"02");
    }

    public boolean hasDeletePower(){
        // Only types "01" and "02" can pass. For them, company role "01" or company power is
        // enough.
        if(!TextUtils.equals(type,"01") && !TextUtils.equals(type,"02")){
            return false;
        }
        else
            return TextUtils.equals(companyrole,"01") || hasCompanyPower();
    }

    public boolean isVisible(){
        // Null, or any value other than "01", counts as visible.
        return !TextUtils.equals(visible,"01");
    }

    @NonNull
    @Override
    public Object clone() {
        Object clone = null;
        // super.clone copies the fields shallowly, so the customerGroupEntities list is shared
        // with the original. The catch branch falls back to a blank entity.
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            clone = new GroupInfoEntity();
        }
        return clone;
    }
}
