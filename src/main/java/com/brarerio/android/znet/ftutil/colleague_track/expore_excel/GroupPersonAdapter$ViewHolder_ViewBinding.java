/*
 * Attaches the three row views of a GroupPersonAdapter.ViewHolder to its fields, and clears them
 * again, in the form ButterKnife's Unbinder uses. The constructor finds each id inside the given
 * row view and stores the typed view on the holder. Call unbind at most once afterwards.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class GroupPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupPersonAdapter.ViewHolder target;

    @UiThread
    public GroupPersonAdapter$ViewHolder_ViewBinding(GroupPersonAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
        target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheckBox'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupPersonAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGroupName = null;
        target.mTvMemberNum = null;
        target.mIvCheckBox = null;
    }
}
