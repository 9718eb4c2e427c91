/*
 * Wires ExportSuccessfulActivity's three views from the source view. The back arrow and the
 * confirm button are cast into fields, kept for unbind, and given listeners that forward to
 * target.onClick. The email label is only looked up and cast, with no listener. unbind clears the
 * three fields and removes both listeners, and throws IllegalStateException if called again.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class ExportSuccessfulActivity_ViewBinding implements Unbinder {
  private ExportSuccessfulActivity target;

  private View view7f0a02c8;

  private View view7f0a06e3;

  @UiThread
  public ExportSuccessfulActivity_ViewBinding(ExportSuccessfulActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportSuccessfulActivity_ViewBinding(final ExportSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; no reference is kept because there is no
    // listener to remove later.
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view7f0a06e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportSuccessfulActivity target = this.target;
    // target is nulled immediately after this check, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvEmail = null;
    target.mTvConfirm = null;

    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a06e3.setOnClickListener(null);
    view7f0a06e3 = null;
  }
}
