/*
 * Terminal list reply with error fields and a data block holding a count and results of terminal
 * id, name and two long times.
 */
package com.brarerio.android.znet.bean;

import java.util.List;

public class TerminalInfo {

    public int errcode;
    public String errmsg;
    public Object errdetail;
    public DataBean data;

    /**
     * Success is decided by errmsg equal to "OK" exactly, ignoring errcode; a null errmsg counts
     * as failure.
     */
    public boolean isSuccess(){
        return "OK".equals(errmsg);
    }

    public static class DataBean {
        public int count;
        public List<ResultsBean> results;

        public static class ResultsBean {
            public int tid;
            public String name;
            public long createtime;
            public long locatetime;
        }
    }
}
