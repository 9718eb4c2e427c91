/*
 * Holds a response with one company-membership record. Its DataBean answers two permission
 * questions from the role string and, for one of them, the current user's id from UserRepository.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.repository.UserRepository;

import java.io.Serializable;

public class CompanyInfoResponse extends ResponseData {

    public DataBean data;


    public static class DataBean implements Serializable{

        public String companyid;
        public String companyname;
        public String companypicurl;
        public String createtime;
        public String createuid;
        public String delflg;
        public String password;
        public String role;
        public String updatetime;
        public String updateuid;

        /**
         * Compares role against three codes. TextUtils.equals treats null safely, so a null role
         * returns false. Role "01" gives true here.
         */
        public boolean hasManagerPower(){
            return TextUtils.equals("01",role)||TextUtils.equals("02",role)||TextUtils.equals("03",role);
        }

        public boolean hasPower(){
            // Role "01" alone is not enough here; it passes only if the current uid equals
            // createuid. Because TextUtils.equals returns true when both sides are null, a null
            // uid with a null createuid also yields true.
            return TextUtils.equals("02",role)||TextUtils.equals("03",role)||TextUtils.equals(UserRepository.getInstance().getUid(),createuid);
        }
    }
}
