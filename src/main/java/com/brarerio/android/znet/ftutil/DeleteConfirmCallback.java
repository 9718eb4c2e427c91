/*
 * Confirm action of the delete-track dialog opened from StopTrackInputCallback. It deletes the
 * track's KML and GPX files and then asks the view model to remove the record.
 */
package com.brarerio.android.znet.ftutil;

import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.util.DialogUtil;

class DeleteConfirmCallback extends DialogUtil.OnConfirmCallback {

    private final StopTrackInputCallback inputCallback;

    DeleteConfirmCallback(StopTrackInputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }


    @Override
    public void onConfirm() {
        //删除文件
        KmlUtil.deleteFile(inputCallback.kmlFileBean.filePath);
        KmlUtil.deleteFile(inputCallback.kmlFileBean.gpxPath);
        //走删除文件逻辑
        inputCallback.observer.delegate.trackViewModel.updateRecord(inputCallback.kmlFileBean, TrackViewModel.OperateType.DELETE);
    }

    /**
     * Cancelling leaves both the files and the record untouched.
     */
    @Override
    public void onCancel() {

    }
}
