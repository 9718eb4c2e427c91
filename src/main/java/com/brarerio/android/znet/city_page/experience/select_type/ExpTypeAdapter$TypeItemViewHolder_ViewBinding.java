/*
 * Binds the three views of one experience-type row (title, count and icon) into a
 * TypeItemViewHolder, and fails with an error naming the field if any id is missing from the row's
 * view; unbind() clears them and throws if it is called twice.
 */
package com.brarerio.android.znet.city_page.experience.select_type;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class ExpTypeAdapter$TypeItemViewHolder_ViewBinding implements Unbinder {
  private ExpTypeAdapter.TypeItemViewHolder target;

  @UiThread
  public ExpTypeAdapter$TypeItemViewHolder_ViewBinding(ExpTypeAdapter.TypeItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpTypeAdapter.TypeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.mTvTitle = null;
    target.mTvNum = null;
    target.mIvIcon = null;
  }
}
