/*
 * Models a list of test lines from a list response. The class extends ListResponseData and
 * overrides getList to return its own list of ListBean items. Each ListBean holds one line's
 * fields as private values behind plain getters and setters. It also holds two public lists of
 * inner network and operator items, each with accessors of its own. Accessors store and return
 * values unchanged, with no validation or copying, so null, empty and zero values pass straight
 * through to callers.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Only the list field is added here; any other data in the response comes from ListResponseData.
 */
public class FtTestLineListResponse extends ListResponseData {


    /**
     * This class has no setter for it, so from outside the class only reflection can fill it;
     * until then getList returns null.
     */
    private List<ListBean> list;

    /**
     * Narrows the return type to List<ListBean>. This compiles only because that type is a subtype
     * of the return type ListResponseData declares for getList. Callers holding a ListResponseData
     * reference get this same list back.
     */
    @Override
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of the list. Its fields are declared in several groups spread through the class
     * body; Java allows this, and where a field is declared does not change which methods can use
     * it.
     */
    public static class ListBean {

        private String id;
        private String apnpoint;
        private String backup;
        private String operator;
        private String cityoperatorid;
        private String linelink;
        private String linename;
        private String description;
        private String networktype;
        private String operatorpicurl;
        private String showflg;
        private String istop;
        /**
         * toplevel, apnpointcount and browsenum are int, so an unset value reads as 0 rather than
         * null and looks the same as a real 0.
         */
        private int toplevel;
        /**
         * settoptime exists only in this list item; FtTestLineBean in the detail response has no
         * such field.
         */
        private String settoptime;
        private String ussd;
        private String networksupport;
        private int apnpointcount;
        private String effectiveflg;
        private String picurl;
        private int browsenum;
        private String province;
        private String city;
        private String cityid;
        private String delflg;
        private String createtime;

        /**
         * Accessors from here on only read or write the matching private field; none derives one
         * value from another or checks for null or empty strings.
         */
        public String getId() {
            return id;
        }

        public String getApnpoint() {
            return apnpoint;
        }

        public String getBackup() {
            return backup;
        }

        public String getOperator() {
            return operator;
        }

        public String getCityoperatorid() {
            return cityoperatorid;
        }

        public String getLinelink() {
            return linelink;
        }

        public String getLinename() {
            return linename;
        }

        public String getDescription() {
            return description;
        }

        public String getNetworktype() {
            return networktype;
        }

        public String getOperatorpicurl() {
            return operatorpicurl;
        }

        public String getShowflg() {
            return showflg;
        }

        public String getIstop() {
            return istop;
        }

        public int getToplevel() {
            return toplevel;
        }

        public String getSettoptime() {
            return settoptime;
        }

        public String getUssd() {
            return ussd;
        }

        public String getNetworksupport() {
            return networksupport;
        }

        public int getApnpointcount() {
            return apnpointcount;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getBrowsenum() {
            return browsenum;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setApnpoint(String apnpoint) {
            this.apnpoint = apnpoint;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setCityoperatorid(String cityoperatorid) {
            this.cityoperatorid = cityoperatorid;
        }

        public void setLinelink(String linelink) {
            this.linelink = linelink;
        }

        public void setLinename(String linename) {
            this.linename = linename;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNetworktype(String networktype) {
            this.networktype = networktype;
        }

        public void setOperatorpicurl(String operatorpicurl) {
            this.operatorpicurl = operatorpicurl;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public void setToplevel(int toplevel) {
            this.toplevel = toplevel;
        }

        public void setSettoptime(String settoptime) {
            this.settoptime = settoptime;
        }

        public void setUssd(String ussd) {
            this.ussd = ussd;
        }

        public void setNetworksupport(String networksupport) {
            this.networksupport = networksupport;
        }

        public void setApnpointcount(int apnpointcount) {
            this.apnpointcount = apnpointcount;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setBrowsenum(int browsenum) {
            this.browsenum = browsenum;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * A second group of private fields, declared after the first block of accessors; their
         * getters and setters follow below and behave the same way.
         */
        private String pinyindetail;
        private String pinyinsimple;
        private String country;
        private String lastid;
        private String updaterealname;
        private String updaterealnapicurl;
        private String updateuid;
        private String updatetime;
        private String createphone;
        private String updatephone;

        private String createuid;

        public String getPinyindetail() {
            return pinyindetail;
        }

        public String getPinyinsimple() {
            return pinyinsimple;
        }

        public String getCountry() {
            return country;
        }

        public String getLastid() {
            return lastid;
        }

        public String getUpdaterealname() {
            return updaterealname;
        }

        public String getUpdaterealnapicurl() {
            return updaterealnapicurl;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getCreatephone() {
            return createphone;
        }

        public String getUpdatephone() {
            return updatephone;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setPinyindetail(String pinyindetail) {
            this.pinyindetail = pinyindetail;
        }

        public void setPinyinsimple(String pinyinsimple) {
            this.pinyinsimple = pinyinsimple;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public void setUpdaterealname(String updaterealname) {
            this.updaterealname = updaterealname;
        }

        public void setUpdaterealnapicurl(String updaterealnapicurl) {
            this.updaterealnapicurl = updaterealnapicurl;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setCreatephone(String createphone) {
            this.createphone = createphone;
        }

        public void setUpdatephone(String updatephone) {
            this.updatephone = updatephone;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getCreaterealname() {
            return createrealname;
        }

        /**
         * Declared between methods; placement has no effect, and the field is reachable from every
         * method of ListBean, including getCreaterealname above it.
         */
        private String createrealname;

        public String getOriginid() {
            return originid;
        }

        /**
         * Like createrealname, declared after the getter that reads it; getOriginid returns null
         * until setOriginid stores a value.
         */
        private String originid;

        public void setCreaterealname(String createrealname) {
            this.createrealname = createrealname;
        }

        public String getCreaterealnapicurl() {
            return createrealnapicurl;
        }

        public void setCreaterealnapicurl(String createrealnapicurl) {
            this.createrealnapicurl = createrealnapicurl;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        private String createrealnapicurl;


        //增加如下代码实现序列化
        public  class operaterBean implements Serializable {
            /**
             * Same shape as FtTestLineBean.operaterBean but a separate non-static type, so a list
             * of one cannot be assigned to a variable typed for the other. Only operator has
             * accessors; id and operatorpicurl stay package-private.
             */
            String operator;
            String id;
            String operatorpicurl;

            public String getNewOperator() {
                return operator;
            }

            public void setNewOperator(String operator) {
                this.operator = operator;
            }
        }

        /**
         * Returns the public ftlcops field itself, so edits through the returned list change this
         * ListBean.
         */
        public List<operaterBean> getOperaterBean() {
            return ftlcops;
        }

        public void setOperaterBean(List<operaterBean> ftlcops) {
            this.ftlcops = ftlcops;
        }

        /**
         * Public and also reached through getOperaterBean and setOperaterBean, so a direct write
         * and a setter call replace the same reference.
         */
        public List<operaterBean> ftlcops;

        //增加如下代码实现序列化
        public  class workNetBean implements Serializable {
            /**
             * Its class is declared without static, so each instance needs an enclosing ListBean.
             * This field is reached only through getNewNetWork and setNewNetWork, or directly from
             * code in the same package.
             */
            String network;

            public String getNewNetWork() {
                return network;
            }

            public void setNewNetWork(String network) {
                this.network = network;
            }
        }

        public List<workNetBean> getWorkNetBean() {
            return ftlcnws;
        }

        /**
         * Stores the caller's list reference; passing null makes getWorkNetBean return null
         * afterwards.
         */
        public void setWorkNetBean(List<workNetBean> ftlcnws) {
            this.ftlcnws = ftlcnws;
        }

        /**
         * The field behind getWorkNetBean and setWorkNetBean above; its name differs from theirs,
         * so a rename must cover both.
         */
        public List<workNetBean> ftlcnws;


    }
}
