/*
 * Binds four views of CityPageActivity (two back buttons, the check-in row and the add-experience
 * layout) to its onClick method. Each view is kept so that unbind can remove its listener. A click
 * reaches the activity through a DebouncingOnClickListener, which lets only one click of a quick
 * burst through.
 */
package com.brarerio.android.znet.city_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CityPageActivity_ViewBinding implements Unbinder {
  private CityPageActivity target;

  private View viewIvBack;
  private View viewIvBlackBack;
  private View viewRlCheckIn;
  private View viewLayoutAddExp;

  @UiThread
  public CityPageActivity_ViewBinding(CityPageActivity target) {
    // Looks the views up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPageActivity_ViewBinding(final CityPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, so the layout must contain
    // all four ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black_back, "method 'onClick'");
    viewIvBlackBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_in, "method 'onClick'");
    viewRlCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_exp, "method 'onClick'");
    viewLayoutAddExp = view;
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
    CityPageActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its view reference is dropped, so the views stop forwarding
    // clicks to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBlackBack.setOnClickListener(null);
    viewIvBlackBack = null;
    viewRlCheckIn.setOnClickListener(null);
    viewRlCheckIn = null;
    viewLayoutAddExp.setOnClickListener(null);
    viewLayoutAddExp = null;
  }
}
