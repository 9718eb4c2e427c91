/*
 * Binds the two children of an item_operator_network_edit_type item, the delete frame and the type
 * label, under a FrameLayout root. Inflation always goes through bind, which returns an instance
 * only when both ids are found.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemOperatorNetworkEditTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDeleteEdit;

  @NonNull
  public final TextView tvType;

  private ItemOperatorNetworkEditTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDeleteEdit, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flDeleteEdit = flDeleteEdit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorNetworkEditTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorNetworkEditTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; a non-null parent only contributes
    // LayoutParams, and attachment happens after.
    View root = inflater.inflate(R.layout.item_operator_network_edit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorNetworkEditTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fl_delete_edit is missing the block exits at once and tv_type is never searched, so only
    // the first absent view is named even if both are gone.
    missingId: {
      id = R.id.fl_delete_edit;
      FrameLayout flDeleteEdit = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteEdit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Root must be a FrameLayout here, unlike the LinearLayout roots of the other item bindings,
      // or the cast throws ClassCastException.
      return new ItemOperatorNetworkEditTypeBinding((FrameLayout) rootView, flDeleteEdit, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
