/*
 * Fills SubwayActivity's three view fields from a root view, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root. findRequiredViewAsType
 * fails, naming the field in its message, when an id is missing or the view has the wrong type.
 * Unbinding a second time throws IllegalStateException.
 */
package com.brarerio.android.znet.city_page.ui.nfc_page;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class SubwayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private SubwayActivity target;

  @UiThread
  public SubwayActivity_ViewBinding(SubwayActivity target) {
    // Using the decor view requires setContentView to have run first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubwayActivity_ViewBinding(SubwayActivity target, View source) {
    this.target = target;

    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLtNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'mLtNetError'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.cmwebView, "field 'mWebview'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubwayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mPb = null;
    target.mLtNetError = null;
    target.mWebview = null;
  }
}
