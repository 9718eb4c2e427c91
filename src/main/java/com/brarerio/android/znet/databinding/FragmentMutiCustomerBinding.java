/*
 * Holds typed references to the views of the fragment_muti_customer layout, so callers use
 * flAddCustomer, footer, refreshLayout and rvGroup instead of looking each one up by ID. There are
 * two ways to get an instance: inflate builds the view tree and passes it to bind, or a caller
 * passes an existing tree straight to bind. bind either fills every field or throws, so a
 * constructed instance never holds a missing view.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.EmptyFooter;

public final class FragmentMutiCustomerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAddCustomer;

  @NonNull
  public final EmptyFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGroup;

  private FragmentMutiCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAddCustomer, @NonNull EmptyFooter footer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.flAddCustomer = flAddCustomer;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutiCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutiCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent forced to false lets the inflater take layout parameters
    // from parent without adding the view to it. The add then happens below only when requested.
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_muti_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutiCustomerBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null and control breaks out of the
    // block, id still holds that view's ID. Lookups run in field order, so only the first missing
    // view is reported.
    int id;
    missingId: {
      id = R.id.fl_add_customer;
      FrameLayout flAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (flAddCustomer == null) {
        break missingId;
      }

      id = R.id.footer;
      EmptyFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException, not the missing-view error.
      return new FragmentMutiCustomerBinding((LinearLayout) rootView, flAddCustomer, footer,
          refreshLayout, rvGroup);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // rv_group is absent, the message ends in id/rv_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
