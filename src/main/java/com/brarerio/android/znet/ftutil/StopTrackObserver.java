/*
 * Observes the stop-track result. On success it ends the recording state on the delegate and opens
 * the naming dialog for the saved track. Otherwise it logs the status and passes the failure
 * message to the status callback when both the callback and the result exist.
 */
package com.brarerio.android.znet.ftutil;

import androidx.lifecycle.Observer;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.util.DialogUtil;

/**
 * 停止轨迹回调
 * @filename StopTrackObserver
 */
class StopTrackObserver implements Observer<BaseResult> {

    final TrackRecordDelegateImpl delegate;

    public StopTrackObserver(TrackRecordDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged(BaseResult result) {
        if (result != null && result.isSuccess) {
            delegate.onRecordTrackSuccess();
            // A successful result carries the saved KmlFileBean as its data; the cast throws if
            // the data holds another type.
            KmlFileListLiveData.KmlFileBean data = (KmlFileListLiveData.KmlFileBean) result.data;
            DialogUtil.showKmlConfirmDialog(
                    delegate.getActivityRef().get(),
                    data,
                    new StopTrackInputCallback(this, data));
        } else {
            Debug.log("TrackRecordDelegateImpl", "当前状态：" + delegate.getCurrentStatus());
            if (delegate.getTrackStatusCallback() != null && result != null) {
                delegate.getTrackStatusCallback().onStopTrackFailed(result.message);
            }
        }
    }
}
