/*
 * Binds CustomerSelectActivity's fields to views found in a source view and routes the three
 * clickable views to its onClick. unbind undoes this once: it clears the fields and removes the
 * listeners from the views it kept.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CustomerSelectActivity_ViewBinding implements Unbinder {
  private CustomerSelectActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0a03d6;

  private View view7f0a03ff;

  private View view7f0a02c8;

  @UiThread
  public CustomerSelectActivity_ViewBinding(CustomerSelectActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSelectActivity_ViewBinding(final CustomerSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMutiCustomer = Utils.findRequiredViewAsType(source, R.id.tv_muti_customer, "field 'mTvMutiCustomer'", TextView.class);
    // The same view fills the field and takes the click listener. Lookup fails if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_muti_customer, "field 'mLlMutiCustomer' and method 'onClick'");
    target.mLlMutiCustomer = Utils.castView(view, R.id.ll_muti_customer, "field 'mLlMutiCustomer'", LinearLayout.class);
    view7f0a03d6 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSingleCustomer = Utils.findRequiredViewAsType(source, R.id.tv_single_customer, "field 'mTvSingleCustomer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_single_customer, "field 'mLlSingleCustomer' and method 'onClick'");
    target.mLlSingleCustomer = Utils.castView(view, R.id.ll_single_customer, "field 'mLlSingleCustomer'", LinearLayout.class);
    view7f0a03ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager2.class);
    // The back icon only needs a click listener, so it has no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a02c8 = view;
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
    CustomerSelectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMutiCustomer = null;
    target.mLlMutiCustomer = null;
    target.mTvSingleCustomer = null;
    target.mLlSingleCustomer = null;
    target.mVp = null;

    // Removing the listeners stops them from calling into the activity after unbind.
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a03ff.setOnClickListener(null);
    view7f0a03ff = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
  }
}
