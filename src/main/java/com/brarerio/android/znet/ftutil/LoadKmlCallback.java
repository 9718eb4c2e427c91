/*
 * Receives the stored track list when the page checks for an unfinished recording. A non-empty
 * result makes the first track current and loads its points into a TrackPointsCallback. Failure or
 * an empty list turns continuation off and resets the saved tracking id to -1.
 */
package com.brarerio.android.znet.ftutil;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.List;

class LoadKmlCallback implements TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>> {

    /**
     * TrackPointsCallback and ContinueRecordDialogCallback reach the delegate through this field.
     */
    final TrackRecordDelegateImpl delegate;

    public LoadKmlCallback(TrackRecordDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailed(String errorMsg) {
        // The loading indicator is hidden on both outcomes before anything else.
        delegate.trackViewModel.showLoading(false);
        Debug.log("TrackRecordDelegateImpl", errorMsg);
        delegate.setContinueTrack(false);
        //清除掉sp存的轨迹id
        PreferenceUtil.put("key_tracking_kml_id", Long.valueOf("-1"));
    }

    @Override
    public void onSuccess(final List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
        delegate.trackViewModel.showLoading(false);
        if (!CommonUtils.isListEmpty(kmlFileBeans)) {
            //拿第一条轨迹记录
            delegate.trackViewModel.mKmlFileBean = kmlFileBeans.get(0);
            //从数据库中查询这条轨迹记录对应的点集合
            TrackRecordDbHelper.getInstance().getTrackPoints(
                    delegate.trackViewModel.mKmlFileBean.id,
                    new TrackPointsCallback(this, kmlFileBeans));
        } else {
            //记录为空
            delegate.setContinueTrack(false);
            //清除掉sp存的轨迹id
            PreferenceUtil.put("key_tracking_kml_id", Long.valueOf("-1"));
        }

    }
}
