package com.brarerio.android.znet.slot;

import android.icu.util.TimeZone;

import androidx.lifecycle.LiveData;

import com.common.android.applib.components.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Its value is itself: observers read the mutable fields of the posted instance.
 */
public class RecordCellInfoLiveData extends LiveData<RecordCellInfoLiveData> {
    public long time = 0;
    public String timeStr = "0:00:00";
    public String cellType = "";

    public void updateCellTypeTime(String cellType, long time) {
        // A non-positive time resets all fields to their defaults.
        if (time > 0) {
            this.time = time;
            if (!StringUtils.isEmptyString(cellType)) {
                this.cellType = "当前小区类型：" + cellType;
            } else {
                this.cellType = "";
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(":mm:ss");
            // Subtracting the raw zone offset cancels the formatter's local-zone shift, so a
            // duration in milliseconds prints as whole hours, then minutes and seconds. For example
            // 3,725,000 becomes 01:02:05.
            timeStr = String.format("%02d", time / 3600000L)
                    + dateFormat.format(new Date(time - TimeZone.getDefault().getRawOffset()));
        } else {
            this.time = 0;
            timeStr = "0:00:00";
            this.cellType = "";
        }
        // postValue may be called off the main thread, and observers receive the value later on
        // the main thread.
        postValue(this);
    }
}
