/*
 * Models a response whose data bean gathers counters and flags: int tallies, a double tintegral,
 * two booleans, a list of picture URL strings and a nested attention bean.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class NumBean extends ResponseData {

    public DataBean data;

    public static class DataBean {
        public int dotNum;
        public String power;
        public int peopleNum;
        public int citiesNum;
        public int countriesNum;
        public int cityPunchNum;
        public int dotRed;
        public int punchNum;
        public int fansNum;
        public AttentionBean attention;
        public int concernNum;
        public int devotedInputNum;
        public int unvtnum;
        public int groupNum;
        public int hvtnum;
        public int trackFileNum;
        public boolean editoperator;
        public double tintegral;
        public boolean prohibit;
        public List<String> picurlList;

        /**
         * Non-static inner class, so each instance belongs to an enclosing DataBean instance and
         * cannot be created without one.
         */
        public class AttentionBean {
            public int totalCnt;
            public int cRedCnt;
            public int tRedCnt;
            public int pRedCnt;
        }
    }
}
