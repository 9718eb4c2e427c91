/*
 * Starts deleting a visit record from its option list. When the picked text equals the delete
 * string, it shows a prompt whose confirm goes to DeleteVisitRecordCheckCallback.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.text.TextUtils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.DialogUtil;

class DeleteVisitRecordItemClick implements DialogUtil.OnItemClickCallBack {

    public final MyReleaseDotDetailActivity activity;
    /**
     * viewType indexes dotData.netinfos and pos indexes that group's network list;
     * DeleteVisitRecordConfirmCallback reads both later.
     */
    public final int viewType;
    public final int pos;

    public DeleteVisitRecordItemClick(MyReleaseDotDetailActivity activity, int viewType, int pos) {
        this.activity = activity;
        this.viewType = viewType;
        this.pos = pos;
    }

    @Override
    public void onItemClick(String itemValue) {
        if (TextUtils.equals(itemValue, activity.getString(R.string.delete))) {
            DialogUtil.showCommonDialog(activity, activity.getString(R.string.prompt),
                    activity.getString(R.string.delete_visit_record), activity.getString(R.string.cancel),
                    activity.getString(R.string.delete), 0,
                    new DeleteVisitRecordCheckCallback(this));
        }
    }
}
