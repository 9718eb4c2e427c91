/*
 * Operator record that is Serializable. Alongside its data fields it carries a pinyinStr used to
 * pick an index section, and a titleFlag that defaults to false. getSection turns pinyinStr into a
 * section key.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GlobalOperatorBean implements Serializable {

    public String id;
    public String lastid;
    public String networksupport;
    public String apnpoint;
    public String ussd;
    public String operator;
    public int apnpointcount;
    public String backup;
    public String country;
    public String createtime;
    public String createuid;
    public String updatetime;
    public String updateuid;
    public String delflg;
    public String showflg;
    public String originid;
    public String pinyinsimple;
    public String pinyindetail;
    public String operatorpicurl;
    public String istop;
    public int toplevel;
    public int topcount;
    public String settoptime;

    public String pinyinStr;

    public boolean titleFlag = false;

    /**
     * Null or empty gives "#", either of the two fixed labels is returned unchanged, and a string
     * of exactly one ASCII letter is upper-cased. Because matches() tests the whole string, "a"
     * gives "A", while "ab" or "1" give "#".
     */
    public String getSection() {
        String name = pinyinStr;
        if(TextUtils.isEmpty(name)){
            return "#";
        }
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(name);
        if(TextUtils.equals(name, "当前/历史")||TextUtils.equals(name, "current/history")){
            return name;
        }
        if (matcher.matches()){
            return name.toUpperCase();
        }else {
            return "#";
        }
    }
}
