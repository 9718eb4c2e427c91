/*
 * Runs once the user confirms deleting a comment or a reply. It asks the view model to delete the
 * item by id, then edits the activity's comment list and adapter in place so the screen updates
 * without a reload. A non-negative secondPosition means a reply inside the comment at
 * firstPosition; a negative one means the top-level comment itself.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.app.Activity;
import android.view.View;

import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.List;

class DeleteCommentConfirmCallback extends DialogUtil.OnConfirmCallback {

    private final DeleteCommentItemClick parent;

    public DeleteCommentConfirmCallback(DeleteCommentItemClick parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        MyReleaseDotDetailActivity.getViewModel(parent.activity).deleteCommentOrReply(parent.id);
        if (parent.secondPosition >= 0) {
            List<CommentBean> list = MyReleaseDotDetailActivity.getCommentList(parent.activity)
                    .get(parent.firstPosition).getReply();

            // A comment with no reply list stops here, so the comment-count view and the activity
            // result below are left untouched.
            if (list == null){
                return;
            }

            // Removes only when the index is in range. For example, with 2 replies and
            // secondPosition 2, nothing is removed.
            if (list.size() > parent.secondPosition){
                list.remove(parent.secondPosition);
            }

            // An emptied reply list is replaced with null, so the comment then looks the same as
            // one that never had replies.
            if (list.isEmpty()){
                MyReleaseDotDetailActivity.getCommentList(parent.activity)
                        .get(parent.firstPosition).setReply(null);
            }

            MyReleaseDotDetailActivity.getCommentAdapter(parent.activity).notifyItemChanged(parent.firstPosition);
        } else {
            MyReleaseDotDetailActivity.getCommentList(parent.activity)
                    .remove(parent.firstPosition);
            MyReleaseDotDetailActivity.getCommentAdapter(parent.activity).notifyItemRemoved(parent.firstPosition);
            MyReleaseDotDetailActivity.getCommentAdapter(parent.activity).notifyDataSetChanged();
        }
        MyReleaseDotDetailActivity.getLlCommentNum(parent.activity).setVisibility(View.VISIBLE);
        parent.activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onCancel() {

    }

}
