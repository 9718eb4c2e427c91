package com.brarerio.android.znet.bean;

public class AMapResponse {

    /**
     * errcode : 0
     * errmsg : OK
     * id :
     * devid :
     * type : 0
     * errdetail :
     * data : {"tid":858801,"sid":7978694,"trid":1195570,"trname":"一号轨迹","name":""}
     */

    public int errcode;
    public String errmsg;
    public String errdetail;
    public DataBean data;

    public boolean isSuccess(){
        return "OK".equals(errmsg);
    }

    public static class DataBean {
        /**
         * tid : 858801
         * sid : 7978694
         * trid : 1195570
         * trname : 一号轨迹
         * name :
         */

        public int tid;
        public int sid;
        public int trid;
        public String trname;
        public String name;
    }
}
