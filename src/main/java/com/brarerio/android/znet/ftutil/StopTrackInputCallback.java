/*
 * Handles the name-and-description dialog shown after a track is stopped and saved. Delete opens a
 * confirmation that DeleteConfirmCallback handles. Confirm either opens the browser, updates the
 * note or renames the track. Dismiss clears the save result and reloads the not-uploaded list.
 */
package com.brarerio.android.znet.ftutil;

import android.text.TextUtils;

import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserActivity;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.util.DialogUtil;

class StopTrackInputCallback implements DialogUtil.OnInputConfirmCallback {

    final StopTrackObserver observer;
    final KmlFileListLiveData.KmlFileBean kmlFileBean;

    public StopTrackInputCallback(StopTrackObserver observer, KmlFileListLiveData.KmlFileBean kmlFileBean) {
        this.observer = observer;
        this.kmlFileBean = kmlFileBean;
    }

    @Override
    public void onDeleteFile() {
        DialogUtil.confirmDeleteTrackDialog(
                observer.delegate.getActivityRef().get(),
                new DeleteConfirmCallback(this));
    }

    @Override
    public void onConfirm(String newName, String description) {
        //名称修改后重命名
        DialogUtil.dismiss();
        // The name is compared without its suffix: if name is "walk.kml" and getFileSuffix()
        // returns ".kml", an input of "walk" counts as unchanged and leads only to the description
        // branch.
        if (TextUtils.equals(newName, kmlFileBean.name.replace(kmlFileBean.getFileSuffix(), ""))) {
            //仅描述
            if (TextUtils.isEmpty(description)) {
                //什么都没输入的话直接打开轨迹浏览页
                TrackRecordBrowserActivity.startFromFtFragment(observer.delegate.getActivityRef().get(), kmlFileBean);
            } else {
                //更新备注
                kmlFileBean.backup = description;
                // The note is written into the bean first, because updateRecord receives the whole
                // bean.
                observer.delegate.trackViewModel.updateRecord(kmlFileBean, TrackViewModel.OperateType.UPDATE);
            }
        } else {
            observer.delegate.trackViewModel.renameRecord(kmlFileBean, newName);
        }
    }

    /**
     * 弹窗关闭回调
     */
    @Override
    public void onDismiss() {
        //处理完成后重置标记位
        observer.delegate.trackViewModel.getSaveKmlResult().setValue(null);
        //刷新数据
        observer.delegate.trackViewModel.queryNotUploadedKmls();
    }
}
