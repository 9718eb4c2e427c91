/*
 * Fills the ten view fields of the has-punch-in holder from the inflated track row, looking up
 * each id and casting it to the field's type, including two LinearLayout containers next to the
 * avatar and text views. unbind detaches the holder and clears every one of those fields.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public class ColleagueTrackAdapter$HasPunchInViewHolder_ViewBinding implements Unbinder {
  private ColleagueTrackAdapter.HasPunchInViewHolder target;

  @UiThread
  public ColleagueTrackAdapter$HasPunchInViewHolder_ViewBinding(
      ColleagueTrackAdapter.HasPunchInViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType makes an absent id or a wrong view class fail when the holder is
    // created, so list_item_colleague_track has to keep all ten ids with these types.
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mFlName = Utils.findRequiredViewAsType(source, R.id.fl_name, "field 'mFlName'", LinearLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTvTo'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColleagueTrackAdapter.HasPunchInViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws at the check above instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvProject = null;
    target.mFlName = null;
    target.mTvLocation = null;
    target.mTvStartTime = null;
    target.mTvTo = null;
    target.mTvEndTime = null;
    target.mLlTime = null;
    target.mTvDuration = null;
  }
}
