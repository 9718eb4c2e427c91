/*
 * Binds the seven views of one person row into a LogPersonListAdapter.ViewHolder. Each id is
 * looked up under the row's root view, checked against the field's type and stored on the holder.
 * unbind clears those fields again and can run only once.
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

public class LogPersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogPersonListAdapter.ViewHolder target;

  @UiThread
  public LogPersonListAdapter$ViewHolder_ViewBinding(LogPersonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMyself = Utils.findRequiredViewAsType(source, R.id.tv_myself, "field 'mTvMyself'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvNoLog = Utils.findRequiredViewAsType(source, R.id.tv_no_log, "field 'mTvNoLog'", TextView.class);
    // The divider is fetched as a plain View, so no type check or cast applies.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogPersonListAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMyself = null;
    target.mTvCreateTime = null;
    target.mTvCompany = null;
    target.mTvNoLog = null;
    target.mVDivider = null;
  }
}
