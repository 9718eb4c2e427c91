/*
 * Receives the stored points of the track found at startup and decides what happens to that track.
 * The points become LatLng values, are cached on the delegate and are handed to the record live
 * data. If that live data is missing, the app restarts. An empty track is deleted along with its
 * file. A track past the auto-stop limit is closed and saved. Otherwise the user is asked, through
 * ContinueRecordDialogCallback, whether to continue. A load failure shows the error and unbinds
 * the service connection.
 */
package com.brarerio.android.znet.ftutil;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.track_record.TempTrackRecordsLiveData;
import com.brarerio.android.znet.ftutil.util.NotificationUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class TrackPointsCallback implements TrackRecordDbHelper.ResultCallback<List<TrackRecord>> {

    final LoadKmlCallback owner;

    /**
     * The tracks loaded by LoadKmlCallback; only the first is used.
     */
    final List<KmlFileListLiveData.KmlFileBean> kmlFileBeans;

    public TrackPointsCallback(LoadKmlCallback owner, List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
        this.owner = owner;
        this.kmlFileBeans = kmlFileBeans;
    }

    @Override
    public void onFailed(String errorMsg) {
        Debug.log("TrackRecordDelegateImpl", "保存的轨迹点异常：" + errorMsg);
        ToastUtil.toastCenter(MyApplication.getContext(), "保存的轨迹点异常：" + errorMsg);
        // unbindService throws IllegalArgumentException for a connection that is not bound, and a
        // null activity would throw too, so the call is wrapped and the error is printed.
        if (owner.delegate.getServiceConnection() != null) {
            try {
                owner.delegate.getActivityRef().get().unbindService(owner.delegate.getServiceConnection());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(List<TrackRecord> trackRecords) {
        List<LatLng> mMockLatLngList = new ArrayList<>();
        // Each record also keeps its own LatLng, so allRecords below carries the coordinates.
        for (TrackRecord trackRecord : trackRecords) {
            LatLng latLng = new LatLng(trackRecord.lat, trackRecord.lng);
            mMockLatLngList.add(latLng);
            trackRecord.latLng = latLng;
        }
        // The points are added to the delegate's cache before any branch, including the empty and
        // restart cases.
        owner.delegate.getCacheLatlngs().addAll(mMockLatLngList);
        TempTrackRecordsLiveData cacheRecordLiveData = owner.delegate.trackViewModel.getCacheRecordLiveData();
        if (cacheRecordLiveData == null) {
            //说明服务已经被杀了
            Debug.log("TrackRecordDelegateImpl", "被杀进程但系统恢复了页面！！");
            new NotificationUtils(
                    owner.delegate.getActivityRef().get(), R.mipmap.logo, owner.delegate.getActivityRef().get().getString(R.string.prompt), "轨迹服务被系统kill,app需要重启")
                    .notified();
            OsUtils.restart(MyApplication.getContext());
        } else {
            //把拿到的当前全部点的集合作为基础点加入一个live data
            synchronized (cacheRecordLiveData.mLock) {
                // The swap happens under the live data's own mLock, so code that synchronizes on
                // that object never sees a half-set list.
                cacheRecordLiveData.allRecords = trackRecords;
            }
            // Zero points means nothing was recorded, so the row and its KML file are removed and
            // the saved id is reset, with no dialog shown.
            if (mMockLatLngList.size() == 0) {
                //没有点时，直接删除此条数据库记录，并把这条记录保存的文件删除
                KmlUtil.deleteFile(owner.delegate.trackViewModel.mKmlFileBean.filePath);
                TrackRecordDbHelper.getInstance().deleteKml(owner.delegate.trackViewModel.mKmlFileBean);
                //清除sp中保存的id值
                PreferenceUtil.put("key_tracking_kml_id", Long.valueOf("-1"));

            } else {
                //如果生命周期中没被杀服务，那么这条记录的状态必然是正在进行
                Debug.log("TrackRecordDelegateImpl", "当前有正在进行的记录!");
                // needAutoStop decides whether the track is closed without asking the user; the
                // log's 24-hour wording describes that delegate check.
                if (owner.delegate.needAutoStop()) {
                    //停止并保存轨迹
                    //清除sp中保存的id值
                    PreferenceUtil.put("key_tracking_kml_id", Long.valueOf("-1"));
                    Debug.log("TrackRecordDelegateImpl", "时长超过24小时自动停止");
                    owner.delegate.setContinueTrack(false);
                    owner.delegate.trackViewModel.mKmlFileBean = kmlFileBeans.get(0);
                    try {
                        String distance = owner.delegate.trackViewModel.mKmlFileBean.distance;
                        float distanceFloat = 0;
                        if (!TextUtils.isEmpty(distance)) {
                            distanceFloat = Float.parseFloat(distance);
                        }
                        String duration = kmlFileBeans.get(0).duration;
                        long durationLong = 0;
                        if (!TextUtils.isEmpty(duration)) {
                            durationLong = Long.parseLong(duration);
                        }
                        owner.delegate.trackViewModel.getInfoLiveData().updateDistanceTime(distanceFloat, durationLong);
                        // With more than one point, the end time is the last point's time. With
                        // exactly one, it is startTime plus the stored duration; for example,
                        // start 1000 and duration 500 give 1500. A malformed startTime throws and
                        // is caught like the other parse errors.
                        if (trackRecords.size() > 1) {
                            owner.delegate.trackViewModel.mKmlFileBean.endTime = trackRecords.get(trackRecords.size() - 1).time + "";
                        } else {
                            owner.delegate.trackViewModel.mKmlFileBean.endTime = Long.parseLong(owner.delegate.trackViewModel.mKmlFileBean.startTime) + durationLong + "";
                        }
                    } catch (NumberFormatException e) {
                        Debug.log("TrackRecordDelegateImpl", "停止正在进行的轨迹解析距离时间报错");
                    }
                    // Saving runs even when parsing failed, using whatever fields were set before
                    // the exception.
                    owner.delegate.saveRecord();
                } else {
                    //弹框确定是否继续记录
                    DialogUtil.showCommonOutsideTouchableDialog(owner.delegate.getActivityRef().get(),
                            MyApplication.getContext().getString(R.string.hint),
                            MyApplication.getContext().getString(R.string.continue_record),
                            MyApplication.getContext().getString(R.string.stop),
                            MyApplication.getContext().getString(R.string.continue_track),
                            0,
                            new ContinueRecordDialogCallback(this));
                }
            }
        }
    }
}
