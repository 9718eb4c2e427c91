/*
 * Connects the adapter's row holder to its text view, and later releases that view. The
 * constructor finds tv_content in the row view and stores it on the holder. unbind clears both
 * that field and the stored holder, and a second unbind throws IllegalStateException.
 */
package com.brarerio.android.znet.ftutil.watermark_camera;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class WatermarkDotContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WatermarkDotContentAdapter.ViewHolder target;

  @UiThread
  public WatermarkDotContentAdapter$ViewHolder_ViewBinding(WatermarkDotContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatermarkDotContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
