/*
 * Binds the three views of a CompanyPersonAdapter row holder by id: the company name, the member
 * count and the check image. Each lookup fails with a message naming the field if the view is
 * missing or of the wrong type. unbind releases them.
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

public class CompanyPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyPersonAdapter.ViewHolder target;

  @UiThread
  public CompanyPersonAdapter$ViewHolder_ViewBinding(CompanyPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheckBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPersonAdapter.ViewHolder target = this.target;
    // unbind works once. It nulls target, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
    target.mTvMemberNum = null;
    target.mIvCheckBox = null;
  }
}
