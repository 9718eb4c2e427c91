/*
 * Fills the ViewHolder's mTvType and mTvTime from an item view and sets them back to null on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class TrackDetailFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackDetailFilterAdapter.ViewHolder target;

  @UiThread
  public TrackDetailFilterAdapter$ViewHolder_ViewBinding(TrackDetailFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView, with the field
    // name in the message.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackDetailFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
  }
}
