/*
 * Binds MultiCustomerFragment's refresh layout, recycler view and add button from the inflated
 * layout by id. Clicks on the add button go to the fragment's onClick through a
 * DebouncingOnClickListener. The constructor fails on any missing or wrongly typed view, and
 * unbind reverses the work and may run only once.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class MultiCustomerFragment_ViewBinding implements Unbinder {
  private MultiCustomerFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View flAddCustomerView;

  @UiThread
  public MultiCustomerFragment_ViewBinding(final MultiCustomerFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_add_customer, "field 'mFlAddCustomer' and method 'onClick'");
    target.mFlAddCustomer = Utils.castView(view, R.id.fl_add_customer, "field 'mFlAddCustomer'", FrameLayout.class);
    flAddCustomerView = view;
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
    MultiCustomerFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvGroup = null;
    target.mFlAddCustomer = null;

    flAddCustomerView.setOnClickListener(null);
    flAddCustomerView = null;
  }
}
