/*
 * Response whose public DataBean holds one profile's counts, names, intro text, picture strings
 * and a picture list; there is no logic.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class FtZoneDetailResponse extends ResponseData {

    public DataBean data;

    /**
     * The int counts default to 0 when absent, and picurls stays null unless it is given a value.
     */
    public static class DataBean {

        public String concernflg;
        public int citiesNum;
        public int concernNum;
        public int countriesNum;
        public String createuid;
        public String uname;
        public String realname;
        public int fansNum;
        public int nfansNum;
        public String intro;
        public String picurl;
        public String phone;
        public List<String> picurls;
    }
}
