/*
 * Handles both buttons of the continue-recording dialog shown when an unfinished track is found at
 * startup. Confirm clears the delegate's page state and resumes recording into the first loaded
 * track. Cancel closes that track with its stored distance and duration, writes it to the database
 * and saves it. Both paths reach the delegate through the owning TrackPointsCallback and its
 * LoadKmlCallback.
 */
package com.brarerio.android.znet.ftutil;

import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.Calendar;
import java.util.TimeZone;

class ContinueRecordDialogCallback extends DialogUtil.OnConfirmCallback {

    private final TrackPointsCallback trackPointsCallback;

    public ContinueRecordDialogCallback(TrackPointsCallback trackPointsCallback) {
        this.trackPointsCallback = trackPointsCallback;
    }

    @Override
    public void onConfirm() {
        Debug.log("TrackRecordDelegateImpl", "从继续记录弹窗确认继续正在进行的轨迹");
        Debug.log("TrackRecordDelegateImpl", "先结束之前的页面状态");
        // The markers are cleared and the status is reset before the track is set again, so
        // resumed recording starts from a default state instead of the old page data.
        trackPointsCallback.owner.delegate.setStartTrackLatlng(null);
        trackPointsCallback.owner.delegate.setLastTrackLatlng(null);
        //清空一下当前的轨迹
        trackPointsCallback.owner.delegate.trackViewModel.mKmlFileBean = null;
        //重置一下状态
        trackPointsCallback.owner.delegate.applyCurrentStatus(TrackViewModel.TrackStatus.DEFAULT);
        trackPointsCallback.owner.delegate.onRecordTrackSuccess();
        // Assigned only after the reset and onRecordTrackSuccess, so those run while mKmlFileBean
        // is null; the list is non-empty because LoadKmlCallback creates the owner only for a
        // non-empty result.
        trackPointsCallback.owner.delegate.trackViewModel.mKmlFileBean = trackPointsCallback.kmlFileBeans.get(0);
        //继续记录轨迹
        trackPointsCallback.owner.delegate.startTrackRecord(true);
    }

    @Override
    public void onCancel() {
        trackPointsCallback.owner.delegate.setContinueTrack(false);
        //取第一条轨迹记录
        trackPointsCallback.owner.delegate.trackViewModel.mKmlFileBean = trackPointsCallback.kmlFileBeans.get(0);
        try {
            String distance = trackPointsCallback.owner.delegate.trackViewModel.mKmlFileBean.distance;
            // A null or empty distance or duration falls back to 0. A malformed number throws,
            // which skips the info update, the end time and the database write, but saveRecord
            // below still runs.
            float distanceFloat = 0;
            if (!TextUtils.isEmpty(distance)) {
                distanceFloat = Float.parseFloat(distance);
            }
            String duration = trackPointsCallback.kmlFileBeans.get(0).duration;
            long durationLong = 0;
            if (!TextUtils.isEmpty(duration)) {
                durationLong = Long.parseLong(duration);
            }
            trackPointsCallback.owner.delegate.trackViewModel.getInfoLiveData().updateDistanceTime(distanceFloat, durationLong);
            trackPointsCallback.owner.delegate.trackViewModel.mKmlFileBean.isTracking = false;
            //修改结束时间
            trackPointsCallback.owner.delegate.trackViewModel.mKmlFileBean.endTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).getTimeInMillis() + "";
            // The end time is epoch milliseconds as a string, and the GMT+8 zone does not change
            // getTimeInMillis; the row goes back with isTracking false.
            TrackRecordDbHelper.getInstance().updateKml(trackPointsCallback.owner.delegate.trackViewModel.mKmlFileBean);
        } catch (NumberFormatException e) {
            Debug.log("TrackRecordDelegateImpl", "停止正在进行的轨迹解析距离时间报错");
        }
        trackPointsCallback.owner.delegate.saveRecord();
    }
}
