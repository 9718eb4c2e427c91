/*
 * Binds the share screen's views to a ShareAppActivity. The constructor looks up one required
 * image view and four clickable views in the given root view, and stores the image in the
 * activity's mIvPic. Each click is passed through a debouncing listener to the activity's single
 * onClick, so that method must tell the views apart by the View it receives. The clickable views
 * are kept in fields only so that unbind can detach their listeners later. unbind may run once; a
 * second call throws.
 */
package com.brarerio.android.znet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  private View ivBlackBackView;

  private View tvAppCopyView;

  private View tvSavePicView;

  private View tvSharePicView;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
    // quoted text only names the binding in that error.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_black_back, "method 'onClick'");
    ivBlackBackView = view;
    // The debouncing listener drops taps that come in rapid succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_copy, "method 'onClick'");
    tvAppCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_pic, "method 'onClick'");
    tvSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_pic, "method 'onClick'");
    tvSharePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppActivity target = this.target;
    // A null target marks bindings already cleared, which makes a second unbind fail loudly
    // instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivBlackBackView.setOnClickListener(null);
    ivBlackBackView = null;
    tvAppCopyView.setOnClickListener(null);
    tvAppCopyView = null;
    tvSavePicView.setOnClickListener(null);
    tvSavePicView = null;
    tvSharePicView.setOnClickListener(null);
    tvSharePicView = null;
  }
}
