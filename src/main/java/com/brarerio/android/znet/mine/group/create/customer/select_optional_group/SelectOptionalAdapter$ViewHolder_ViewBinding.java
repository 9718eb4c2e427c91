/*
 * Looks up the five row views of a SelectOptionalAdapter.ViewHolder in its item view and stores
 * them in the holder's fields, then clears those fields on unbind. The constructor must run before
 * refresh touches any field, and unbind may run only once per binding.
 */
package com.brarerio.android.znet.mine.group.create.customer.select_optional_group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public class SelectOptionalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks a binding that has already been cleared.
   */
  private SelectOptionalAdapter.ViewHolder target;

  @UiThread
  public SelectOptionalAdapter$ViewHolder_ViewBinding(SelectOptionalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the layout lacks the id or the view
    // has another type, so the row layout must contain all five ids.
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mSingleCustomerInfo = Utils.findRequiredViewAsType(source, R.id.single_customer_info, "field 'mSingleCustomerInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOptionalAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvLocation = null;
    target.mIvCheck = null;
    target.mSingleCustomerInfo = null;
  }
}
