/*
 * Binds the list_item_single_select_text layout: a LinearLayout root holding an item text view and
 * a divider. inflate passes the new root to bind, which requires both children and returns a
 * holder with fixed, non-null references.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemSingleSelectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * As a plain View, the divider can be any widget class in the layout.
   */
  @NonNull
  public final View viewDivider;

  private ListItemSingleSelectTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the layout's root are ignored until the row is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSingleSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_single_select_text, parent, false);
    if (attachToParent) {
      // Here the parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleSelectTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // If tv_item is missing, the block ends before view_divider is looked up, so only the first
    // gap is reported.
    missingId: {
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

      return new ListItemSingleSelectTextBinding((LinearLayout) rootView, tvItem, viewDivider);
    }
    // The missing view is named by its resource name, for example package:id/tv_item, and reported
    // through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
