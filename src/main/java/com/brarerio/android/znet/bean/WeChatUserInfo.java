/*
 * Holds the profile fields returned by WeChat sign-in; only unionid and nickname can be read back,
 * and the rest are write-only here.
 */
package com.brarerio.android.znet.bean;

/**
 * 微信授权得到的用户信息。
 */
public class WeChatUserInfo {

    private String unionid;
    private String openid;
    private String nickname;
    private String headimgurl;
    private String sex;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
