/*
 * Holds a log summary: data carries a date, a draft, written and unwritten counts, and a list of
 * day strings, and getData returns it directly.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class AllLogSummaryBean extends ResponseData{

    /**
     * data : {"nextday":["2019-06-11","2019-06-12"],"worklogdraft":"null","date":"2019-06-12","writenum":2,"nowritenum":1}
     */

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * nextday : ["2019-06-11","2019-06-12"]
         * worklogdraft : null
         * date : 2019-06-12
         * writenum : 2
         * nowritenum : 1
         */

        public String worklogdraft;
        public String date;
        /**
         * Integer rather than int, so a missing count stays null, and unboxing it then throws.
         */
        public Integer writenum;
        public Integer nowritenum;
        public List<String> nextday;

    }
}
