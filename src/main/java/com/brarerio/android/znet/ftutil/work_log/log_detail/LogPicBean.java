/*
 * Holds picture entries for the log detail list: each DataBean carries a URL plus the display
 * height and crop flags that LogDetailActivity measures and VerticalConstraintImagesAdapter reads.
 */
package com.brarerio.android.znet.ftutil.work_log.log_detail;

import java.util.List;

public class LogPicBean {

    public List<DataBean> data;

    public List<DataBean> getList() {
        return data;
    }

    /**
     * Flags are set from the bitmap's ratio, and in the adapter isOverSize takes precedence over
     * isUnderSize.
     */
    public static class DataBean {
        //图片地址
        public String url;
        //图片宽高
        public boolean isOverSize, isUnderSize;
        //图片显示高度
        public int picHeight;

        public boolean isOverSize() {
            return isOverSize;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public boolean isUnderSize() {
            return isUnderSize;
        }

        public void setOverSize(boolean overSize) {
            isOverSize = overSize;
        }

        public void setPicHeight(int picHeight) {
            this.picHeight = picHeight;
        }

        public void setUnderSize(boolean underSize) {
            isUnderSize = underSize;
        }
    }
}
