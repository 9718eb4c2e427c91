/*
 * Response whose data is a list of Serializable ExpTypeItem entries, each holding an int num
 * beside string fields.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class ExpTypeResponse extends ResponseData {
    public List<ExpTypeItem> data;

    public static class ExpTypeItem implements Serializable {
        /**
         * num is the only non-string field and is missing from the sample below, so it stays 0
         * unless something writes it.
         */
        public int num;
        /**
         * id : 12
         * ename : 500s
         * typename : 安通推荐
         * createuid : 12
         * updateuid : 1000
         * createtime : 2019-12-30 09:20:35
         * updatetime : 2019-12-30 09:20:35
         * delflg : 0
         */

        public String id;
        public String ename;

        public String typename;
        public String createuid;
        public String updateuid;
        public String createtime;
        public String updatetime;
        public String delflg;
    }

}
