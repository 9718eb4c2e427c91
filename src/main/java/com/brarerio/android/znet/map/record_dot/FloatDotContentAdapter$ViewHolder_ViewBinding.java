/*
 * Binds the tv_content text view of a FloatDotContentAdapter row into its holder's mTvContent
 * field, and clears that field in unbind.
 */
package com.brarerio.android.znet.map.record_dot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class FloatDotContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FloatDotContentAdapter.ViewHolder target;

  @UiThread
  public FloatDotContentAdapter$ViewHolder_ViewBinding(FloatDotContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatDotContentAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
