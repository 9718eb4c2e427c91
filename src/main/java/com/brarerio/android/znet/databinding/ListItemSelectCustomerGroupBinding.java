/*
 * Binds the list_item_select_customer_group layout: inflate creates the tree and bind looks up
 * four child views, then builds a holder whose fields are never null. One field,
 * singleCustomerInfo, is not looked up at all but is the root view itself, so it can never be the
 * cause of a missing-view error.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ListItemSelectCustomerGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed as the project's RoundCornerImageView, so the layout must declare that class under
   * iv_label, or the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivLabel;

  /**
   * Refers to the same object as rootView; bind sets both from one cast.
   */
  @NonNull
  public final ConstraintLayout singleCustomerInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private ListItemSelectCustomerGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RoundCornerImageView ivLabel,
      @NonNull ConstraintLayout singleCustomerInfo, @NonNull TextView tvLocation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLabel = ivLabel;
    this.singleCustomerInfo = singleCustomerInfo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectCustomerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_select_customer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectCustomerGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // No lookup is made and id is not changed, so if tv_location fails next, the reported id is
      // tv_location and not anything tied to this step.
      ConstraintLayout singleCustomerInfo = (ConstraintLayout) rootView;

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time; both casts throw ClassCastException if it is not a
      // ConstraintLayout.
      return new ListItemSelectCustomerGroupBinding((ConstraintLayout) rootView, ivCheck, ivLabel,
          singleCustomerInfo, tvLocation, tvName);
    }
    // For example, if iv_label is missing, id is R.id.iv_label, and the message names
    // package:id/iv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
