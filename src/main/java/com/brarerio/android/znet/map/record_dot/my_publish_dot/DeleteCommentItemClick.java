/*
 * Handles a pick from a comment's option list. Only when the picked text equals
 * R.string.dialog_common_text_3 does it open a confirm dialog, worded for a reply or a comment,
 * and pass itself to DeleteCommentConfirmCallback, which reads these public fields.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.text.TextUtils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.DialogUtil;

class DeleteCommentItemClick implements DialogUtil.OnItemClickCallBack {

    public final MyReleaseDotDetailActivity activity;
    /**
     * Index of the reply inside the comment at firstPosition, or negative when a top-level comment
     * is meant.
     */
    public final int secondPosition;
    public final String id;
    public final int firstPosition;

    public DeleteCommentItemClick(MyReleaseDotDetailActivity activity, int secondPosition, String id, int firstPosition) {
        this.activity = activity;
        this.secondPosition = secondPosition;
        this.id = id;
        this.firstPosition = firstPosition;
    }

    @Override
    public void onItemClick(String itemValue) {
        // The match is on displayed text, so the menu labels must be built from this same string
        // resource.
        if (TextUtils.equals(itemValue, activity.getString(R.string.dialog_common_text_3))) {
            DialogUtil.showCommonDialog(activity, activity.getString(R.string.dialog_edittext_text_0),
                    secondPosition >= 0 ? activity.getString(R.string.delete_reply) : activity.getString(R.string.delete_comment),
                    activity.getString(R.string.cancel), activity.getString(R.string.delete), 0,
                    new DeleteCommentConfirmCallback(this));
        }
    }
}
