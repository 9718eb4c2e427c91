/*
 * A response whose body is a list of DataBean entries.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class CreatePhotoWallResponse extends ResponseData {

    public List<DataBean> data;


    /**
     * Repeats every field of CreatePhotoWallBean and adds id, authorship, timestamps and several
     * Object-typed fields.
     */
    public static class DataBean {

        public String pointid;
        public String pointtype;
        public String country;
        public String cityname;
        public String cityflg;
        public String createuid;
        public String createtime;
        public String updatetime;
        public String updateuid;
        public String delflg;
        public String id;
        public String picurl;
        public String picdescription;
        public String sort;
        public String personalflg;
        public String pointflg;
        public String origin;
        /**
         * Typed Object, like the fields below it, so callers must check the runtime type before
         * casting.
         */
        public Object znetflg;
        public Object dotid;
        public Object checkinid;
        public Object picurlsimple;
        public Object cityid;

    }
}
