/*
 * Fills the seven view fields of a CustomerShowAdapter row holder from its item view. unbind nulls
 * them once and throws if called again.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public class CustomerShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerShowAdapter.ViewHolder target;

  @UiThread
  public CustomerShowAdapter$ViewHolder_ViewBinding(CustomerShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a layout missing any of these ids fails at bind time instead of
    // leaving a null field.
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mIvBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'mIvBtn'", ImageView.class);
    target.mFlMore = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'mFlMore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerShowAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvLocation = null;
    target.mIvArrow = null;
    target.mIvMore = null;
    target.mIvBtn = null;
    target.mFlMore = null;
  }
}
