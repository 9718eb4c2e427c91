/*
 * Wires the name text and check icon of a company or group selection row to their views by id, and
 * clears them again on unbind. Each lookup throws, naming the field, if the layout lacks that id
 * or holds another view type there.
 */
package com.brarerio.android.znet.ftutil.colleague_place.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CompanyAndGroupSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyAndGroupSelectAdapter.ViewHolder target;

  @UiThread
  public CompanyAndGroupSelectAdapter$ViewHolder_ViewBinding(CompanyAndGroupSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAndGroupSelectAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding. A second call throws here because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvCheck = null;
  }
}
