/*
 * Binds the four row views of the no-punch-in list holder by looking up each id in the inflated
 * row and casting it to the field's type, and unbind releases them. findRequiredViewAsType is used
 * for every field, so a layout lacking one of these ids fails when the holder is built instead of
 * leaving a null field.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public class ColleagueNoPunchInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColleagueNoPunchInAdapter.ViewHolder target;

  @UiThread
  public ColleagueNoPunchInAdapter$ViewHolder_ViewBinding(
      ColleagueNoPunchInAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColleagueNoPunchInAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind finds it null and throws,
    // so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvProject = null;
    target.mTvNum = null;
  }
}
