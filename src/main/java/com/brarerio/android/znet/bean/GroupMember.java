/*
 * Holds one group member's profile as public fields. isManager is true for role "01" or "02".
 * getEmail picks which address to show.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import com.common.android.applib.components.util.StringUtils;

public class GroupMember {
    public String login;
    public String uname;
    public String realname;
    public String realnapicurl;
    public String role;
    public String phone;
    public String email;
    public String companyemail;
    public String weixinpicurl;
    public String company;
    public String project;
    public String createtime;
    public String updatetime;
    public String createuid;
    public String uid;
    public String picurl;

    public String admin;

    public String companyname;
    //国家
    public String country;
    //省
    public String province;
    //市
    public String city;
    public String district;
    public String logintime;
    //手机区号
    public String areacode;

    public String cityname;

    public boolean isManager(){
        return TextUtils.equals(role,"01")||TextUtils.equals(role,"02");
    }

    /**
     * 获取email 优先显示companyemail
     */
    public String getEmail(){
        // A non-empty companyemail is returned as is. A null or empty one falls through to the
        // personal email after StringUtils.handleString processes it.
        if(!TextUtils.isEmpty(companyemail)){
            return companyemail;
        }
        else {
            return StringUtils.handleString(email);
        }
    }
}
