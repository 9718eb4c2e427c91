/*
 * Holds one paged response that lists city operator records. Each DataBean carries its own text
 * fields plus an LTE detail object, an NR detail object and a list of network entries. The outer
 * class keeps two counters and the record list, and getList hands that same list to the
 * ListResponseData base type, so shared list handling sees exactly what getData returns. All
 * members are plain accessors over private fields: nothing here validates, copies or converts
 * values, so whatever a setter receives, null included, is what the matching getter later returns.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class CityOperatorListResponse extends ListResponseData {

    /**
     * Primitive int, so it reads 0 rather than null when never set, and callers cannot tell an
     * absent value from a real zero.
     */
    private int apnMaxCount;
    /**
     * Same zero default as apnMaxCount; nothing in this class ties this count to the size of data.
     */
    private int countryCount;
    /**
     * Stays null until setData is called, so both getData and getList can return null.
     */
    private List<DataBean> data;

    /**
     * Returns 0 when the field was never assigned.
     */
    public int getApnMaxCount() {
        return apnMaxCount;
    }

    public int getCountryCount() {
        return countryCount;
    }

    /**
     * Returns the stored list reference itself, not a copy, and null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    @Override
    public List getList() {
        return data;
    }

    public void setApnMaxCount(int apnMaxCount) {
        this.apnMaxCount = apnMaxCount;
    }


    public void setCountryCount(int countryCount) {
        this.countryCount = countryCount;
    }


    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through both getData and getList.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One operator record. Nearly every value is kept as a String, including times, ids and flag
     * fields, so any parsing or comparison has to happen in the caller. The two ints,
     * apnpointcount and toplevel, default to 0 when not set.
     */
    public static class DataBean {

        private String apnpoint;
        private int apnpointcount;
        private String backup;
        private String country;
        private String createtime;
        private String createuid;
        /**
         * Kept as raw text like the other flag fields; no method in this record interprets it.
         */
        private String delflg;
        private String id;
        private String istop;
        private String lastid;
        private String localcity;
        /**
         * Null until setLte is called and returned unchanged by getLte, so callers must null-check
         * before reading the LTE detail.
         */
        private LteBean lte;
        /**
         * This list can be read through both getNetwork and getnetworkBean, which return the same
         * reference; the class declares no setter that assigns it.
         */
        private List<networkBean> network;
        private String networksupport;
        /**
         * Null until setNr is called, the same as lte.
         */
        private NrBean nr;
        private String operator;
        private String operatorpicurl;
        private String originid;
        private String phone;
        private String pinyindetail;
        private String pinyinsimple;
        private String realname;
        private String realnapicurl;
        private String settoptime;
        private String showflg;
        private int toplevel;
        private String updatephone;
        private String updaterealname;
        private String updaterealnapicurl;
        private String updatetime;
        private String updateuid;
        private String ussd;

        /**
         * Lower-case nested type holding one network entry. Only network has a setter, id is read
         * through getnetworkid, and the remaining fields have no accessors in this class.
         */
        public static class networkBean {
            private String classify;
            private String createtime;
            private String createuid;
            private String delflg;
            private String network;
            private String id;
            private String updatetime;
            private String updateuid;
            /**
             * Returns the network text of this entry, or null when unset; setnetwork is the only
             * method here that assigns it.
             */
            public String getnetwork() {
                return network;
            }

            /**
             * Returns the entry's id field under a different name, so code that needs a network
             * entry's id must call this method; there is no getId on this type.
             */
            public String getnetworkid() {
                return id;
            }

            /**
             * Replaces only the network field and leaves id and the other fields of the entry
             * untouched.
             */
            public void setnetwork(String network) {
                this.network = network;
            }
        }

        /**
         * NR counterpart of LteBean. It declares the same fields as LteBean minus the two ipmedia
         * fields, so code that handles both must not expect getIpmedia or
         * getIpmediadevicemanufacturer here.
         */
        public static class NrBean {

            private String basestation;
            private String basestationdevicemanufacturer;
            private String channelname;
            private String channelsupport;
            private String cityid;
            private String cityoperatorid;
            private String corenet;
            private String corenetdevicemanufacturer;
            private String createtime;
            private String createuid;
            private String delflg;
            /**
             * id and cityoperatorid are separate strings; nothing in this class checks that
             * cityoperatorid matches the enclosing DataBean's id.
             */
            private String id;
            private String regionlimit;
            private String type;
            private String updatetime;
            private String updateuid;

            public String getBasestation() {
                return basestation;
            }

            public String getBasestationdevicemanufacturer() {
                return basestationdevicemanufacturer;
            }

            public String getChannelname() {
                return channelname;
            }

            public String getChannelsupport() {
                return channelsupport;
            }

            public String getCityid() {
                return cityid;
            }

            public String getCityoperatorid() {
                return cityoperatorid;
            }

            public String getCorenet() {
                return corenet;
            }

            public String getCorenetdevicemanufacturer() {
                return corenetdevicemanufacturer;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getCreateuid() {
                return createuid;
            }

            public String getDelflg() {
                return delflg;
            }

            public String getId() {
                return id;
            }

            public String getRegionlimit() {
                return regionlimit;
            }

            public String getType() {
                return type;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUpdateuid() {
                return updateuid;
            }

            public void setBasestation(String basestation) {
                this.basestation = basestation;
            }

            public void setBasestationdevicemanufacturer(String basestationdevicemanufacturer) {
                this.basestationdevicemanufacturer = basestationdevicemanufacturer;
            }

            public void setChannelname(String channelname) {
                this.channelname = channelname;
            }

            public void setChannelsupport(String channelsupport) {
                this.channelsupport = channelsupport;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public void setCityoperatorid(String cityoperatorid) {
                this.cityoperatorid = cityoperatorid;
            }

            public void setCorenet(String corenet) {
                this.corenet = corenet;
            }

            public void setCorenetdevicemanufacturer(String corenetdevicemanufacturer) {
                this.corenetdevicemanufacturer = corenetdevicemanufacturer;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setCreateuid(String createuid) {
                this.createuid = createuid;
            }

            public void setDelflg(String delflg) {
                this.delflg = delflg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRegionlimit(String regionlimit) {
                this.regionlimit = regionlimit;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUpdateuid(String updateuid) {
                this.updateuid = updateuid;
            }
        }

        public String getApnpoint() {
            return apnpoint;
        }

        /**
         * Returns 0 when never set, since the field is a primitive int.
         */
        public int getApnpointcount() {
            return apnpointcount;
        }

        public String getBackup() {
            return backup;
        }

        public String getCountry() {
            return country;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw String flag with no conversion to boolean, so callers compare the text
         * themselves.
         */
        public String getIstop() {
            return istop;
        }

        public String getLastid() {
            return lastid;
        }

        public String getLocalcity() {
            return localcity;
        }

        /**
         * Returns the stored LteBean reference rather than a copy, so setter calls made on it
         * alter this record's LTE detail.
         */
        public LteBean getLte() {
            return lte;
        }

        /**
         * Returns the same list reference as getnetworkBean, possibly null, so a change made
         * through either is visible through both.
         */
        public List<networkBean> getNetwork() {
            return network;
        }

        public String getNetworksupport() {
            return networksupport;
        }

        /**
         * Returns the stored NrBean reference, so changes made through it alter this record's NR
         * detail.
         */
        public NrBean getNr() {
            return nr;
        }

        public String getOperator() {
            return operator;
        }

        public String getOperatorpicurl() {
            return operatorpicurl;
        }

        public String getOriginid() {
            return originid;
        }

        public String getPhone() {
            return phone;
        }

        public String getPinyindetail() {
            return pinyindetail;
        }

        public String getPinyinsimple() {
            return pinyinsimple;
        }

        public String getRealname() {
            return realname;
        }

        public String getRealnapicurl() {
            return realnapicurl;
        }

        public String getSettoptime() {
            return settoptime;
        }

        public String getShowflg() {
            return showflg;
        }

        /**
         * Returns 0 when never set; it is stored as an int, while the istop flag next to it is a
         * String.
         */
        public int getToplevel() {
            return toplevel;
        }

        public String getUpdatephone() {
            return updatephone;
        }

        public String getUpdaterealname() {
            return updaterealname;
        }

        public String getUpdaterealnapicurl() {
            return updaterealnapicurl;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public String getUssd() {
            return ussd;
        }

        /**
         * Alias of getNetwork: both read the same network field.
         */
        public List<networkBean> getnetworkBean() {
            return network;
        }

        public void setApnpoint(String apnpoint) {
            this.apnpoint = apnpoint;
        }

        /**
         * Stores any int, negative values included; no range check happens here.
         */
        public void setApnpointcount(int apnpointcount) {
            this.apnpointcount = apnpointcount;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public void setLocalcity(String localcity) {
            this.localcity = localcity;
        }

        /**
         * Stores the reference as given, so passing null clears the LTE detail.
         */
        public void setLte(LteBean lte) {
            this.lte = lte;
        }

        public void setNetworksupport(String networksupport) {
            this.networksupport = networksupport;
        }

        /**
         * Stores the reference as given, so passing null clears the NR detail.
         */
        public void setNr(NrBean nr) {
            this.nr = nr;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setOperatorpicurl(String operatorpicurl) {
            this.operatorpicurl = operatorpicurl;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPinyindetail(String pinyindetail) {
            this.pinyindetail = pinyindetail;
        }

        public void setPinyinsimple(String pinyinsimple) {
            this.pinyinsimple = pinyinsimple;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setRealnapicurl(String realnapicurl) {
            this.realnapicurl = realnapicurl;
        }

        public void setSettoptime(String settoptime) {
            this.settoptime = settoptime;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        /**
         * Stores any int without a range check, and getToplevel returns it unchanged.
         */
        public void setToplevel(int toplevel) {
            this.toplevel = toplevel;
        }

        public void setUpdatephone(String updatephone) {
            this.updatephone = updatephone;
        }

        public void setUpdaterealname(String updaterealname) {
            this.updaterealname = updaterealname;
        }

        public void setUpdaterealnapicurl(String updaterealnapicurl) {
            this.updaterealnapicurl = updaterealnapicurl;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public void setUssd(String ussd) {
            this.ussd = ussd;
        }

        /**
         * LTE detail for one operator record. It mirrors NrBean field for field and adds ipmedia
         * and ipmediadevicemanufacturer, all held as Strings with plain getters and setters.
         */
        public static class LteBean {

            private String basestation;
            private String basestationdevicemanufacturer;
            private String channelname;
            private String channelsupport;
            private String cityid;
            private String cityoperatorid;
            private String corenet;
            private String corenetdevicemanufacturer;
            private String createtime;
            private String createuid;
            private String delflg;
            private String id;
            /**
             * Exists only in the LTE detail; NrBean has no matching field.
             */
            private String ipmedia;
            private String ipmediadevicemanufacturer;
            private String regionlimit;
            private String type;
            private String updatetime;
            private String updateuid;

            public String getBasestation() {
                return basestation;
            }

            public String getBasestationdevicemanufacturer() {
                return basestationdevicemanufacturer;
            }

            public String getChannelname() {
                return channelname;
            }

            public String getChannelsupport() {
                return channelsupport;
            }

            public String getCityid() {
                return cityid;
            }

            public String getCityoperatorid() {
                return cityoperatorid;
            }

            public String getCorenet() {
                return corenet;
            }

            public String getCorenetdevicemanufacturer() {
                return corenetdevicemanufacturer;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getCreateuid() {
                return createuid;
            }

            public String getDelflg() {
                return delflg;
            }

            public String getId() {
                return id;
            }

            public String getIpmedia() {
                return ipmedia;
            }

            public String getIpmediadevicemanufacturer() {
                return ipmediadevicemanufacturer;
            }

            public String getRegionlimit() {
                return regionlimit;
            }

            public String getType() {
                return type;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUpdateuid() {
                return updateuid;
            }

            public void setBasestation(String basestation) {
                this.basestation = basestation;
            }

            public void setBasestationdevicemanufacturer(String basestationdevicemanufacturer) {
                this.basestationdevicemanufacturer = basestationdevicemanufacturer;
            }

            public void setChannelname(String channelname) {
                this.channelname = channelname;
            }

            public void setChannelsupport(String channelsupport) {
                this.channelsupport = channelsupport;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public void setCityoperatorid(String cityoperatorid) {
                this.cityoperatorid = cityoperatorid;
            }

            public void setCorenet(String corenet) {
                this.corenet = corenet;
            }

            public void setCorenetdevicemanufacturer(String corenetdevicemanufacturer) {
                this.corenetdevicemanufacturer = corenetdevicemanufacturer;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setCreateuid(String createuid) {
                this.createuid = createuid;
            }

            public void setDelflg(String delflg) {
                this.delflg = delflg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIpmedia(String ipmedia) {
                this.ipmedia = ipmedia;
            }

            public void setIpmediadevicemanufacturer(String ipmediadevicemanufacturer) {
                this.ipmediadevicemanufacturer = ipmediadevicemanufacturer;
            }

            public void setRegionlimit(String regionlimit) {
                this.regionlimit = regionlimit;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUpdateuid(String updateuid) {
                this.updateuid = updateuid;
            }
        }
    }
}
