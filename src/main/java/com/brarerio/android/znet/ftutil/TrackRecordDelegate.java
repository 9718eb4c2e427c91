/*
 * Declares the contract between a screen and the track-recording service. The host forwards its
 * lifecycle callbacks and calls methods to create, bind, unbind and stop the service, and to
 * start, stop and save a recording. A nested callback interface carries GNSS status, location,
 * altitude, record and file info, loading state, and start or stop outcomes back to the UI.
 */
package com.brarerio.android.znet.ftutil;

import android.location.GnssStatus;

import com.amap.api.location.AMapLocation;
import com.brarerio.android.znet.bean.TrackRecordNumResponse;
import com.brarerio.android.znet.ftutil.track_record.RecordInfoLiveData;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;

public interface TrackRecordDelegate {
    void onCreate();
    void onResume();
    void onPause();
    void onDestory();

    void bindTrackRecordService();
    void unBindTrackRecordService();
    void stopTrackService();
    void createTrackRecordService();
    TrackViewModel.TrackStatus getCurrentStatus();

    void setIsTracking(boolean isTracking);

    int isServiceRunning();

    void startTrackRecord(boolean isBeforePermission);

    void stopTrackRecord();
    void saveRecord();
    void fitTraceLines();

    /**
     * Each start and stop outcome is reported either as success or as failure with an error
     * message string.
     */
    interface TrackStatusChangeCallback {
        void onGnssStatusChange(GnssStatus gnssStatus);
        void refreshLocation(AMapLocation location);
        void showAltitudeWithPressureSensor(double altitude);
        void showLocationInfo(AMapLocation location);
        void showTrackInfo(RecordInfoLiveData recordInfoData);
        void showFileInfo(TrackRecordNumResponse resBean);
        void showLoading(boolean isShow, String msg);
        void onStartTrackFailed(String errorMsg);
        void onStartTrackSuccess(boolean isBeforeStart);
        void onStopTrackFailed(String errorMsg);
        void onStopTrackSuccess();
    }

}
