/*
 * First confirmation step for deleting a visit record. It blocks users without permission with a
 * toast; otherwise it opens the network-delete confirmation.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;

class DeleteVisitRecordCheckCallback extends DialogUtil.OnConfirmCallback {

    public final DeleteVisitRecordItemClick parent;

    public DeleteVisitRecordCheckCallback(DeleteVisitRecordItemClick parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // The block needs all four at once: dot data loaded, current uid not equal to createuid,
        // distance above 500, and creation under 90 days ago. Example: another user's dot at
        // distance 600, created 30 days ago, is refused. Non-numeric distance text makes
        // parseFloat throw.
        if (parent.activity.dotData != null
                && !UserRepository.getInstance().getUid().equals(parent.activity.dotData.createuid)
                && Float.parseFloat(parent.activity.dotData.distance) > 500
                && TimeUtil.getDaysFromNow(parent.activity, parent.activity.dotData.createtime, null) < 90) {
            ToastUtil.toastCenter(parent.activity, parent.activity.getString(R.string.no_auth_hint));
            return;
        }
        // Passes itself along so the next step can reach viewType and pos through parent.
        DialogUtil.confirmDeleteNetWorkDialog(parent.activity,new DeleteVisitRecordConfirmCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
