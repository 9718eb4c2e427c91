/*
 * Connects the iv_back view of the photo-wall activity to its onClick method through ButterKnife.
 * It holds the target and the view so that unbind can detach the listener.
 */
package com.brarerio.android.znet.city_page.city_photo_wall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CityPhotoWallActivity_ViewBinding implements Unbinder {
  private CityPhotoWallActivity target;

  private View ivBackView;

  @UiThread
  public CityPhotoWallActivity_ViewBinding(CityPhotoWallActivity target) {
    // Binds against the window's decor view, so the back view must already exist in the content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPhotoWallActivity_ViewBinding(final CityPhotoWallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled, so the back action does not fire twice.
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
    CityPhotoWallActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
