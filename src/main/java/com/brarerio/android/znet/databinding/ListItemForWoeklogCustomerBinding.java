/*
 * Binds a selectable customer row made of a choose icon, an item container, its text and a divider
 * view, all under a LinearLayout root. bind finds each view by id in order and returns the binding
 * only when all four are present. Otherwise it throws with the name of the first id that is
 * missing. The inflate methods feed bind a freshly inflated layout.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemForWoeklogCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as plain View, so any kind of view carrying the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ListItemForWoeklogCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull LinearLayout llItem, @NonNull TextView tvItem,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.llItem = llItem;
    this.tvItem = tvItem;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForWoeklogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForWoeklogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the row is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_for_woeklog_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForWoeklogCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_choose, ll_item, tv_item, view_divider, so a layout lacking several of
    // them reports only the earliest.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown after all
      // lookups succeed.
      return new ListItemForWoeklogCustomerBinding((LinearLayout) rootView, ivChoose, llItem,
          tvItem, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
