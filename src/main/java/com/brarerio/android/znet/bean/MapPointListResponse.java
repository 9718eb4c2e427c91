/*
 * Describes one page of map points as a list response: getList hands the inherited list handling
 * the public data list, and each DataBean is a flat record for a single point. The record repeats
 * a title, content, picture and pin-flag/pin-time group under several prefixes (acc, f and tp)
 * next to the unprefixed point fields, and stores flags, times and codes as text. Identity is
 * narrowed to four fields: equals and hashCode both use id, type, pointname and delapply, so
 * duplicates and hash lookups are decided by those values alone.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * Extends ListResponseData with no type argument, so getList returns a raw List and callers cast
 * its elements to DataBean themselves; if data is never assigned, getList returns null.
 */
public class MapPointListResponse extends ListResponseData {
   public List<DataBean> data;

    /**
     * Returns the data list itself rather than a copy, so changes made through it are seen by
     * every holder of this response.
     */
    @Override
    public List getList() {
        return data;
    }

    /**
     * Fields are private with plain getters and setters except delapply, mtitle, classify,
     * dotdescription and dotid, which are public and can also be read and written directly.
     */
    public static class DataBean{

        private String accaddress;//合作地址
        private String accexcontent;//合作内容
        /**
         * Pin state is text, not boolean, here and in istop, istopall, fistop and tpistop; this
         * class never interprets those values, so any comparison is left to callers.
         */
        private String accistop;//合作置顶标志
        /**
         * Times such as this one, createtime, updatetime and the other settoptime fields are plain
         * strings with no parsing in this class, so ordering or formatting them is up to callers.
         */
        private String accsettoptime;//合作置顶时间
        private String acctitle;//合作标题
        private String accpicurl;//合作图片
        private String accphone;//合作电话
        private String address;//地址
        private String backup;
        /**
         * Counters are primitive ints, so a record whose counter is never assigned reads 0 rather
         * than null; flikenum behaves the same.
         */
        private int browsenum;//浏览量
        private String city;
        private String cityid;//城市id
        private String contactor;//联系人
        private String content;//内容
        private String country;//所在城市
        private String createdelflg;
        private String createtime;//创建日期
        private String createuid;//上传人id
        private String delflg;
        private String description;
        private String devicemanufacturerid;
        private String effectiveflg;
        private String excellentflg;//经典案例标志
        private String excontent;//交换经历
        private String exptitle;//交换标题
        private String extypeid;//交换类型
        private String faddress;//工厂地址
        private String fexcontent;//工厂说明
        private String fistop;//工厂置顶标志
        private String ftitle;//工厂标题
        private String fsettoptime;//工厂置顶时间
        private String fpicurl;//工厂图片
        private int flikenum;
        private String id;
        private String inputname;//导入人
        private String inputphone;//导入人联系电话
        private String inputrealname;//导入人真实姓名
        private String istop;//置顶标志
        private String istopall;//全部置顶标志
        private String lastid;
        /**
         * Coordinates are primitive doubles: a point whose lat or lng is never assigned reports
         * 0.0, which cannot be told apart from a real zero coordinate.
         */
        private double lat;
        private double lng;
        private String localcity;//当前城市
        private String mappointid;//坐标点id
        private String networkscene;
        private String networkscenedesc;
        private String networksceneid;
        private String operator;//运营商
        private String operatorid;//运营商id
        private String operatorpicurl;//运营商logo
        private String originid;//上级
        private String phone;//电话
        private String pointname;//坐标点名称
        private String realnapicurl;//注册机构logo
        private String scenedescription;//场景描述
        private String settoptime;//点置顶时间
        private String showflg;
        private String secondarytype;//二级分类
        private String transporttype;
        private String type;//类型
        private String title;//标题
        private String typename;//类型名称
        private String updatetime;//更新时间
        private String updateuid;//更新人id
        private String province;
        /**
         * Read directly by isDeleteSubmitted, equals and hashCode; because it is part of identity,
         * changing it on an instance already held in a hash set or used as a map key means later
         * lookups may no longer find that instance.
         */
        public String delapply;//删除申请状态，"01" 为已提交
        private String tpexcontent;//公益分享
        private String tpistop;//公益分享置顶
        private String tpsettoptime;//公益分享置顶时间
        private String tptitle;//公益分享标题
        private String tppicurl;//公益分享图片
        private String tpaddress;
        /**
         * Kept as text, not a number, so any arithmetic or sorting by distance needs the caller to
         * parse it first.
         */
        private String distance;

        /**
         * The getters and setters from here on only read and write their fields, with no
         * validation, trimming or defaults.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTpaddress() {
            return tpaddress;
        }

        public void setTpaddress(String tpaddress) {
            this.tpaddress = tpaddress;
        }

        public String getTpexcontent() {
            return tpexcontent;
        }

        public void setTpexcontent(String tpexcontent) {
            this.tpexcontent = tpexcontent;
        }

        public String getTpistop() {
            return tpistop;
        }

        public void setTpistop(String tpistop) {
            this.tpistop = tpistop;
        }

        public String getTpsettoptime() {
            return tpsettoptime;
        }

        public void setTpsettoptime(String tpsettoptime) {
            this.tpsettoptime = tpsettoptime;
        }

        public String getTptitle() {
            return tptitle;
        }

        public void setTptitle(String tptitle) {
            this.tptitle = tptitle;
        }

        public String getTppicurl() {
            return tppicurl;
        }

        public void setTppicurl(String tppicurl) {
            this.tppicurl = tppicurl;
        }

        public String getDevicemanufacturerid() {
            return devicemanufacturerid;
        }

        public void setDevicemanufacturerid(String devicemanufacturerid) {
            this.devicemanufacturerid = devicemanufacturerid;
        }
        public String getSecondarytype() {
            return secondarytype;
        }

        public void setSecondarytype(String secondarytype) {
            this.secondarytype = secondarytype;
        }
        public String getAccaddress() {
            return accaddress;
        }

        public void setAccaddress(String accaddress) {
            this.accaddress = accaddress;
        }

        public String getAccexcontent() {
            return accexcontent;
        }

        public void setAccexcontent(String accexcontent) {
            this.accexcontent = accexcontent;
        }

        public String getAccistop() {
            return accistop;
        }

        public void setAccistop(String accistop) {
            this.accistop = accistop;
        }

        public String getAccsettoptime() {
            return accsettoptime;
        }

        public void setAccsettoptime(String accsettoptime) {
            this.accsettoptime = accsettoptime;
        }

        public String getAcctitle() {
            return acctitle;
        }

        public void setAcctitle(String acctitle) {
            this.acctitle = acctitle;
        }

        public String getAccpicurl() {
            return accpicurl;
        }

        public void setAccpicurl(String accpicurl) {
            this.accpicurl = accpicurl;
        }

        public String getAccphone() {
            return accphone;
        }

        public void setAccphone(String accphone) {
            this.accphone = accphone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public int getBrowsenum() {
            return browsenum;
        }

        public void setBrowsenum(int browsenum) {
            this.browsenum = browsenum;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCreatedelflg() {
            return createdelflg;
        }

        public void setCreatedelflg(String createdelflg) {
            this.createdelflg = createdelflg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Reads the public dotdescription field declared at the end of the class; that field can
         * also be assigned directly, bypassing this setter, and the same holds for dotid.
         */
        public String getDotdescription() {
            return dotdescription;
        }

        public void setDotdescription(String dotdescription) {
            this.dotdescription = dotdescription;
        }

        public String getDotid() {
            return dotid;
        }

        public void setDotid(String dotid) {
            this.dotid = dotid;
        }

        public String getEffectiveflg() {
            return effectiveflg;
        }

        public void setEffectiveflg(String effectiveflg) {
            this.effectiveflg = effectiveflg;
        }

        public String getExcellentflg() {
            return excellentflg;
        }

        public void setExcellentflg(String excellentflg) {
            this.excellentflg = excellentflg;
        }

        public String getExcontent() {
            return excontent;
        }

        public void setExcontent(String excontent) {
            this.excontent = excontent;
        }

        public String getExptitle() {
            return exptitle;
        }

        public void setExptitle(String exptitle) {
            this.exptitle = exptitle;
        }

        public String getExtypeid() {
            return extypeid;
        }

        public void setExtypeid(String extypeid) {
            this.extypeid = extypeid;
        }

        public String getFaddress() {
            return faddress;
        }

        public void setFaddress(String faddress) {
            this.faddress = faddress;
        }

        public String getFexcontent() {
            return fexcontent;
        }

        public void setFexcontent(String fexcontent) {
            this.fexcontent = fexcontent;
        }

        public String getFistop() {
            return fistop;
        }

        public void setFistop(String fistop) {
            this.fistop = fistop;
        }

        public int getFlikenum() {
            return flikenum;
        }

        public void setFlikenum(int flikenum) {
            this.flikenum = flikenum;
        }

        public String getFtitle() {
            return ftitle;
        }

        public void setFtitle(String ftitle) {
            this.ftitle = ftitle;
        }

        public String getFsettoptime() {
            return fsettoptime;
        }

        public void setFsettoptime(String fsettoptime) {
            this.fsettoptime = fsettoptime;
        }

        public String getFpicurl() {
            return fpicurl;
        }

        public void setFpicurl(String fpicurl) {
            this.fpicurl = fpicurl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInputname() {
            return inputname;
        }

        public void setInputname(String inputname) {
            this.inputname = inputname;
        }

        public String getInputphone() {
            return inputphone;
        }

        public void setInputphone(String inputphone) {
            this.inputphone = inputphone;
        }

        public String getInputrealname() {
            return inputrealname;
        }

        public void setInputrealname(String inputrealname) {
            this.inputrealname = inputrealname;
        }

        public String getIstop() {
            return istop;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public String getIstopall() {
            return istopall;
        }

        public void setIstopall(String istopall) {
            this.istopall = istopall;
        }

        public String getLastid() {
            return lastid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        /**
         * Gives 0.0 for a never-assigned coordinate, as noted at the field.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getLocalcity() {
            return localcity;
        }

        public void setLocalcity(String localcity) {
            this.localcity = localcity;
        }

        public String getMappointid() {
            return mappointid;
        }

        public void setMappointid(String mappointid) {
            this.mappointid = mappointid;
        }

        public String getNetworkscene() {
            return networkscene;
        }

        public void setNetworkscene(String networkscene) {
            this.networkscene = networkscene;
        }

        public String getNetworkscenedesc() {
            return networkscenedesc;
        }

        public void setNetworkscenedesc(String networkscenedesc) {
            this.networkscenedesc = networkscenedesc;
        }

        public String getNetworksceneid() {
            return networksceneid;
        }

        public void setNetworksceneid(String networksceneid) {
            this.networksceneid = networksceneid;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public String getOperatorpicurl() {
            return operatorpicurl;
        }

        public void setOperatorpicurl(String operatorpicurl) {
            this.operatorpicurl = operatorpicurl;
        }

        public String getOriginid() {
            return originid;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPointname() {
            return pointname;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        public String getRealnapicurl() {
            return realnapicurl;
        }

        public void setRealnapicurl(String realnapicurl) {
            this.realnapicurl = realnapicurl;
        }

        public String getScenedescription() {
            return scenedescription;
        }

        public void setScenedescription(String scenedescription) {
            this.scenedescription = scenedescription;
        }

        public String getSettoptime() {
            return settoptime;
        }

        public void setSettoptime(String settoptime) {
            this.settoptime = settoptime;
        }

        public String getShowflg() {
            return showflg;
        }

        public void setShowflg(String showflg) {
            this.showflg = showflg;
        }

        public String getTransporttype() {
            return transporttype;
        }

        public void setTransporttype(String transporttype) {
            this.transporttype = transporttype;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Null-safe: only the exact text "01" gives true, so null, "1" or " 01" all give false.
         */
        public boolean isDeleteSubmitted() {
            return TextUtils.equals(delapply, "01");
        }

        /**
         * Two DataBeans are equal when id, type, pointname and delapply all match under
         * TextUtils.equals, which treats two nulls as equal, so two records with all four of those
         * null compare equal however much their other fields differ. Any other object, null
         * included, falls through to Object.equals, which compares identity and is therefore false
         * here.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof DataBean){
               DataBean dataBean = (DataBean) obj;
                return TextUtils.equals(dataBean.getId(), getId())&&
                        TextUtils.equals(dataBean.getType(),getType())
                        &&TextUtils.equals(dataBean.getPointname(),getPointname())
                        &&TextUtils.equals(dataBean.delapply,delapply);
            }
            return super.equals(obj);
        }

        /**
         * Built from the same four fields as equals, in the same order, with null counted as 0 and
         * the usual 31 multiplier; if the four hash codes were 1, 2, 3 and 4 the result is
         * ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap on int overflow without error. Any
         * field added to or removed from equals must be mirrored here so that equal beans still
         * hash alike.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (pointname != null ? pointname.hashCode() : 0);
            result = 31 * result + (delapply != null ? delapply.hashCode() : 0);
            return result;
        }

        /**
         * Public fields with no accessors that take no part in equals or hashCode; classify is an
         * array and stays null unless assigned.
         */
        public String mtitle;
        public String[] classify;
        /**
         * Declared after the methods that use them; Java allows getDotdescription, getDotid and
         * their setters to refer to fields declared later in the class body.
         */
        public String dotdescription;
        public String dotid;
    }
}
