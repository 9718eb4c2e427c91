/*
 * Pairs a KML file bean with a TrackViewModel operation type in one holder; both fields are public
 * and start as null.
 */
package com.brarerio.android.znet.bean;

import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;

public class OperateResult {
    public KmlFileListLiveData.KmlFileBean kmlFileBean;
    public TrackViewModel.OperateType type;
}
