package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class UserResponse extends ResponseData {
    public UserBean user;
    public int cityPunchNum;
    /**
     * Kept as a double, unlike the int counters around it.
     */
    public double devotedInputNum;
    public int tintegral;//积分
    public int punchNum;//分享工作日志次数
    public int concernNum;
    public int fansNum;
    public int groupNum;
    public int peopleNum;
    public int trackFileNum;
    /**
     * trajectory starts false and stays false unless the response sets it.
     */
    public boolean trajectory = false;//是否有员工的轨迹file显示权限
    /**
     * worklogauthority starts true, so a response that omits it still grants the permission.
     */
    public boolean worklogauthority = true;//是否有显示积分的权限

    /**
     * A non-static inner class, so each instance is tied to an enclosing UserResponse.
     */
    public class UserBean {
        /**
         * Starts false unless it is set.
         */
        public boolean whiteacc = false;
        public String upStringuid;
        public String upStringtime;//上次浏览员工动态时间
        public int proposalcnt;
        /**
         * type holds one of the two-digit codes listed below as a string, so compare it with
         * values like "06", not 6.
         */
        public String uname; //用户名字符串，类似2047618cd325858f
        public String type; //用户类型

        //01	财务主管
        //02	人事主管
        //03	行政主管
        //04	服务主管
        //06	员工企业管理员（有公司管理员权限，拥有公司管理员下所有权限，无员工子账户权限）
        //07 	门店管理员 （之前业务员导入的改为门店管理员，可以看到业务员）
        //08  	门店销售员 （门店管理员自己添加的，只能看到自己的工作记录和名片）
        //09  	业务员  （门店销售员经门店管理员提升来的，可以看到全公司工作记录和名片）
        //10	独立用户（个人账号，不具有公司权限）
        //11	轨迹单纯主管（无名片，不对外展示，只能看自己相关的员工工作日志）
        //12	轨迹独立用户（可以建立轨迹圈，无法配置员工）
        //13	轨迹普通员工（没有员工子账户权限）
        //14	轨迹圈管理（与轨迹圈主是同一个人，这个账号不对外展示）
        //15	轨迹圈员工（拥有轨迹圈员工的后台权限，不对外展示）
        //16	轨迹圈员工（纯轨迹员工，没有后台权限）
        public String uid;
        public String utype; //用户类型，历史数据
        public String authority; //用户类型，历史数据
        public String authid; //用户类型，历史数据
        public String weixinname; //微信名字
        public String weixinpicurl; //微信头像
        public String delflg; //0:有效数据，1，删除
        public String realname; //用户名字符串，类似2047618cd325858f
        public String realnapicurl; //真正的头像
        public String phone; //联系电话
        public String birthday; //生日
        public String email; //邮箱
        public String sex; //性別 01男，02女
        public String intro; //个人简介
        public String createtime; //创建时间
        public String entryString; //入职时间
        public String turnoverdate; //离职时间
        public String createuid; //创建者ID，应该是11位id
        public String picurl; //当前用户头像，应该是时间戳生成的key
        public String lasttimeinput; //上次公司动态更新时间
        public String lasttimeexaminedata; //上次审核
        public String familyname; //所属公司根目录名字，服务用
        /**
         * lng and lat are strings here, unlike the double lat and lng in the visit beans. Parse
         * them before using them as numbers.
         */
        public String lng; //经度
        public String lat; //纬度
        public String employeenum; // 员工工号
        public String companyname; //公司名字
        public String areacode; //员工公司区号
        public String shortname; //公司简名（轨迹圈）
        public String pinyin; //首字母（轨迹圈）
        public String localcity; //城市（轨迹圈）
        public String wxpublicopenid; //公众账号openid（轨迹圈）
        public String wxunionid; //公众账号unionid（轨迹圈）
        public String insideflg; //是否是公司内部账号01:是 02:否 轨迹圈
        public String lasttimeexamineauthority; //上一次配置审核者时间
        public String lasttimeapplyauthority; //上一次权限申请时间
        public String seaflg; //01小程序 02 android 03 IOS 04结伴类型公司
        public String visitorpwd; //引流游客账号密码
        public String visitorpwdid; //引流密码id
    }

}
