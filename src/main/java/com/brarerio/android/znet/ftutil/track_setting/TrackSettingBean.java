/*
 * One JSON entry per os: menu labels plus step names and image urls.
 */
package com.brarerio.android.znet.ftutil.track_setting;

import java.util.List;

class TrackSettingBean {

    public String os; //操作系统
    public List<String> menus; //菜单文字
    public List<StepsBean> steps;

    public static class StepsBean {
        public String name;
        public String url;
    }

}
