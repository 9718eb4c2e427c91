/*
 * Response listing track detail filter entries, each able to build a one-line label of its time
 * span and kind.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;

import java.io.Serializable;
import java.util.List;

public class TrackDetailFilterResponse extends ResponseData {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String endtime;
        public String starttime;
        public String docurl;
        public String ids;
        public String type;

        /**
         * Builds the label from stime and etime, not starttime and endtime. Both are re-patterned
         * from yyyy-MM-dd HH:mm:ss to HH:mm, and etime is shown only when stime is present. Type
         * 02 appends the record-trajectory string directly, 01 a space and the punch-in string,
         * and anything else the automatic-location string. For example, stime at 09:05:00, etime
         * at 17:30:00 and type 01 give 09:05~17:30, a space, then the punch-in text.
         */
        public String getFilterInfo(){
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmptyString(stime)){
                builder.append(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","HH:mm",stime));
                if (!StringUtils.isEmptyString(etime)){
                    builder.append("~");
                    builder.append(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","HH:mm",etime));
                }
            }
            if (TextUtils.equals(type,"02")){
                builder.append(MyApplication.getContext().getString(R.string.record_the_trajectory));
            }else if (TextUtils.equals(type,"01")){
                builder.append(" ");
                builder.append(MyApplication.getContext().getString(R.string.punch_in));
            }else {
                builder.append(MyApplication.getContext().getString(R.string.automatic_acquisition_location));
            }
            return builder.toString();
        }

        public String stime;
        public String etime;
    }
}
