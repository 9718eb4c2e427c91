package com.brarerio.android.znet.bean;

import java.util.List;

/**
 * description：adapterbean
 */
public abstract class AdapterBean {

    /**
     * status : 0
     * list : []
     * pager : {"startRow":0,"currentPage":1,"pageSize":15,"totalRows":0,"totalPages":0}
     */

    public String status;
    public PagerBean pager;
    public List<ListBean> list;

    public abstract int getViewType();

    public static class PagerBean {
        /**
         * startRow : 0
         * currentPage : 1
         * pageSize : 15
         * totalRows : 0
         * totalPages : 0
         */

        public int startRow;
        public int currentPage;
        public int pageSize;
        public int totalRows;
        public int totalPages;
    }

    public static class ListBean {
        /**
         * id : 1050
         * originid : 0
         * cityoperatorid : 975ced21-9c8e-4767-8afb-d3e6be504fba
         * operator : 中国移动
         * linename : 四季转播
         * networksupport : ipv4
         * networktype : lte,ctdpfx
         * ussd : 无
         * apnpoint : cmnet
         * linelink :
         * country :
         * province : 北京市
         * city : 北京市
         * cityid : 110101
         * operatorpicurl :
         * description :
         * picurl :
         * picurlsimple :
         * backup :
         * pinyinsimple :
         * pinyindetail :
         * showflg : 1
         * apnpointcount : 3
         * createtime : 201804101241
         * createuid : 988003
         * updateuid : 988003
         * updatetime : 201804101242
         * delflg : 1
         * effectiveflg : 1
         * settoptime : 00000000000000
         * istop : 1
         * toplevel : 0
         * lastid : 987678
         * createphone :
         * updatephone :
         * createrealname :
         * updaterealname :
         * createrealnapicurl :
         * updaterealnapicurl :
         */

        public String id;
        public String originid;
        public String cityoperatorid;
        public String operator;
        public String linename;
        public String networksupport;
        public String networktype;
        public String ussd;
        public String apnpoint;
        public String linelink;
        public String country;
        public String province;
        public String city;
        public String cityid;
        public String operatorpicurl;
        public String description;
        public String picurl;
        public String backup;
        public String pinyinsimple;
        public String pinyindetail;
        public String showflg;
        public int apnpointcount;
        public String createtime;
        public String createuid;
        public String updateuid;
        public String updatetime;
        public String delflg;
        public String effectiveflg;
        public String settoptime;
        public String istop;
        public int toplevel;
        public String lastid;
        public String createphone;
        public String updatephone;
        public String createrealname;
        public String updaterealname;
        public String createrealnapicurl;
        public String updaterealnapicurl;
        public int browsenum;

    }

}
