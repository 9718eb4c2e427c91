/*
 * Holds a recording's distance, elapsed time, derived speed and formatted time in one object that
 * posts itself as its own LiveData value.
 */
package com.brarerio.android.znet.ftutil.track_record;

import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.components.util.TimeUtil;

/**
 * 记录里程及记录时间
 */
public class RecordInfoLiveData extends MutableLiveData<RecordInfoLiveData> {
    public float distance = 0f;
    public long time = 0L;
    public double speed = 0.0;
    public String timeStr = "0:00:00";
    public String locationType;

    public void updateDistanceTime(float distance, long time){
        if (time > 0){
            this.distance = distance;
            this.time = time;
            // Float division scaled by 1000, for example distance 500 over time 100000 gives 5.0.
            this.speed = distance /time *1000;
            this.timeStr = TimeUtil.formatMillisTime(time);
        }else {
            this.time = 0L;
            this.timeStr = "00:00:00";
            this.speed = 0.0;
            this.distance = 0f;
        }
        this.postValue(this);
    }
}
