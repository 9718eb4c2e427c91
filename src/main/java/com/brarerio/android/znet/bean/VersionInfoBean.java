/*
 * Version check response. isForce and isHasNewVersion both dereference the nested version, so it
 * must be non-null before either is called.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.util.VersionUtil;

public class VersionInfoBean  extends ResponseData {
    public VersionBean version;

    public boolean isForce(){
        // A null-safe string compare: true only when needupflg equals "01", and false when
        // needupflg is null.
        return TextUtils.equals("01" , version.needupflg);
    }

    public boolean isHasNewVersion(){
        // Compares the installed version code with val. For example, installed 12 and val 13 gives
        // true, while equal values give false.
        return VersionUtil.getVersionCode(MyApplication.getContext()) < version.val;
    }

    public static class VersionBean {
        public String dwurl;

        public int val;

        public String name;

        public String disp;
        /**
         * 是否是强制更新
         */
        public String needupflg;
    }
}
