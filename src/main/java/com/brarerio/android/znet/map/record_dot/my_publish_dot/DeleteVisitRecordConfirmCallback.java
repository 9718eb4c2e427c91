/*
 * Final delete step: it asks the view model to delete the network entry at pos inside
 * netinfos[viewType], reached through two parent links.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import com.brarerio.android.znet.util.DialogUtil;

class DeleteVisitRecordConfirmCallback extends DialogUtil.OnConfirmCallback {

    private final DeleteVisitRecordCheckCallback parent;

    public DeleteVisitRecordConfirmCallback(DeleteVisitRecordCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // When this is the only entry in a group other than the first, moreViewType steps back one
        // group before the request. For example, viewType 2 gives 1.
        if (parent.parent.activity.dotData.netinfos.get(parent.parent.viewType).network
                .size() == 1 && parent.parent.viewType > 0) {
            parent.parent.activity.moreViewType = parent.parent.viewType - 1;
        }
        MyReleaseDotDetailActivity.getViewModel(parent.parent.activity).deleteDotNetwork(
                parent.parent.activity.dotData.netinfos
                        .get(parent.parent.viewType).network
                        .get(parent.parent.pos).uniqueid);
    }

    @Override
    public void onCancel() {

    }

}
