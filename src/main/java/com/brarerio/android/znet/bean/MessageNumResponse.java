/*
 * Response carrying several integer counters in a DataBean, reached through getData and setData
 * because data is private.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class MessageNumResponse extends ResponseData {

    private DataBean data;

    /**
     * Returns null if data was never assigned.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counter fields are public and also have getters and setters, so they can be read either
     * way; as primitive ints they read 0 whenever never assigned.
     */
    public static class DataBean {
        public int totalCnt;
        public int focusonCnt;
        public int contributionCnt;
        public int commentRedCnt;
        public int praiseRedCnt;
        public int focusonNum;

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }

        public int getFocusonCnt() {
            return focusonCnt;
        }

        public void setFocusonCnt(int focusonCnt) {
            this.focusonCnt = focusonCnt;
        }

        public int getContributionCnt() {
            return contributionCnt;
        }

        public void setContributionCnt(int contributionCnt) {
            this.contributionCnt = contributionCnt;
        }

        public int getCommentRedCnt() {
            return commentRedCnt;
        }

        public void setCommentRedCnt(int commentRedCnt) {
            this.commentRedCnt = commentRedCnt;
        }

        public int getPraiseRedCnt() {
            return praiseRedCnt;
        }

        public void setPraiseRedCnt(int praiseRedCnt) {
            this.praiseRedCnt = praiseRedCnt;
        }

        public int getFocusonNum() {
            return focusonNum;
        }

        public void setFocusonNum(int focusonNum) {
            this.focusonNum = focusonNum;
        }
    }
}
