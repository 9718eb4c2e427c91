/*
 * Connects six clickable views of CityEntryDataActivity (the four tabs, the back arrow and the
 * bottom bar) to its single onClick method. The binding keeps a reference to each view so that
 * unbind can remove the listeners. The one-argument constructor looks the views up from the
 * activity's decor view.
 */
package com.brarerio.android.znet.city_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CityEntryDataActivity_ViewBinding implements Unbinder {
  private CityEntryDataActivity target;

  private View viewLlFt;
  private View viewLlNfc;
  private View viewLlNetwork;
  private View viewLlCszx;
  private View viewIvBack;
  private View viewTslBottomNav;

  @UiThread
  public CityEntryDataActivity_ViewBinding(CityEntryDataActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityEntryDataActivity_ViewBinding(final CityEntryDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and its message names the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.ll_ft, "method 'onClick'");
    viewLlFt = view;
    // A DebouncingOnClickListener passes only the first click of a burst to onClick, so a quick
    // double tap does not switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nfc, "method 'onClick'");
    viewLlNfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_network, "method 'onClick'");
    viewLlNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cszx, "method 'onClick'");
    viewLlCszx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsl_bottom_nav, "method 'onClick'");
    viewTslBottomNav = view;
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
    CityEntryDataActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops it from holding the activity through target after unbinding.
    viewLlFt.setOnClickListener(null);
    viewLlFt = null;
    viewLlNfc.setOnClickListener(null);
    viewLlNfc = null;
    viewLlNetwork.setOnClickListener(null);
    viewLlNetwork = null;
    viewLlCszx.setOnClickListener(null);
    viewLlCszx = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTslBottomNav.setOnClickListener(null);
    viewTslBottomNav = null;
  }
}
