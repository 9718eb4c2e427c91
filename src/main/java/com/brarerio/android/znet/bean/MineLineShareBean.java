/*
 * List response of line shares: getList exposes the data list, and each DataBean carries line
 * attributes as strings plus two lists, ftlcops of operator entries and ftlcnws of network
 * entries. The two list getters return those lists directly, and the inner bean classes expose
 * their values through differently named accessors, getNewOperator and getNewNetWork.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class MineLineShareBean extends ListResponseData<MineLineShareBean.DataBean>{


    public List<DataBean> data;
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String createuid;
        public String createtime;
        public String type;
        public String linename;
        public String operator;
        public String networktype;
        public String bomtest;
        public String handheld;
        public String form;
        public String selfcheckticket;
        public String nfcwallet;
        public String nfcsupport;
        public String nfcflashpay;
        public List<operaterBean> ftlcops;
        public List<workNetBean> ftlcnws;
        /**
         * Returns the ftlcops list itself, so it is null if never assigned and changes made
         * through it alter this bean; getWorkNetBean does the same for ftlcnws.
         */
        public List<operaterBean> getOperaterBean() {
            return ftlcops;
        }

        public List<workNetBean> getWorkNetBean() {
            return ftlcnws;
        }


        /**
         * Inner (non-static) class, so an instance can only be created with an enclosing DataBean;
         * its network field is package-private and is reached from outside the package only
         * through getNewNetWork and setNewNetWork.
         */
        public class workNetBean implements Serializable {
            String network;
            public String getNewNetWork() {
                return network;
            }
            public void setNewNetWork(String network) {
                this.network = network;
            }
        }
        /**
         * id and operatorpicurl are package-private with no accessors; only operator is exposed,
         * through getNewOperator and setNewOperator.
         */
        public class operaterBean implements Serializable {
            String id;
            String operator;
            String operatorpicurl;
            public String getNewOperator() {
                return operator;
            }
            public void setNewOperator(String operator) {
                this.operator = operator;
            }
        }

    }
}
