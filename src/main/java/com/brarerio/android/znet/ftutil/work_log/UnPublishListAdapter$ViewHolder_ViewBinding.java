/*
 * Binds the four views of an UnPublishListAdapter row into ViewHolder's fields, and unbind sets
 * them back to null. A second unbind throws, because target is cleared the first time.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public class UnPublishListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnPublishListAdapter.ViewHolder target;

  @UiThread
  public UnPublishListAdapter$ViewHolder_ViewBinding(UnPublishListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must stay non-private in ViewHolder.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    // The divider is bound as a plain View, because only its visibility is used.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPublishListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mVDivider = null;
  }
}
