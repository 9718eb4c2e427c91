// Stand-in for Umeng share (com.umeng.socialize, not served here): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
