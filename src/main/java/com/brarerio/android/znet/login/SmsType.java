package com.brarerio.android.znet.login;

/**
 * 获取短信验证码的类型
 */
public @interface SmsType {

    /**
     * 登录
     */
    String TYPE_LOGIN = "00";

    /**
     * 绑定手机号
     */
    String TYPE_BIND_PHONE = "01";

    /**
     * 取消微信关联
     */
    String TYPE_UN_BIND_WECHAT = "02";
}
