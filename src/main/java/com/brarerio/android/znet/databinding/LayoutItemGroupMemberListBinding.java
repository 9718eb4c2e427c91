/*
 * Binds the member list item layout, layout_item_group_member_list, on a ConstraintLayout root.
 * bind resolves eight required children by ID in a fixed order, stopping at the first missing one
 * and throwing a NullPointerException that names it, while the root field is not looked up but
 * taken from rootView itself. The inflate overloads only create the tree and delegate to bind, so
 * every binding instance has all its fields non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class LayoutItemGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flName;

  @NonNull
  public final RoundImageViewEdge ivLabel;

  @NonNull
  public final ImageView ivRole;

  /**
   * Refers to the same object as rootView, exposed publicly in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  private LayoutItemGroupMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flName, @NonNull RoundImageViewEdge ivLabel, @NonNull ImageView ivRole,
      @NonNull ConstraintLayout root, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvNoLogin, @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flName = flName;
    this.ivLabel = ivLabel;
    this.ivRole = ivRole;
    this.root = root;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNoLogin = tvNoLogin;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupMemberListBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error can name the missing view.
    int id;
    missingId: {
      // id is set before each search so that, if for example iv_role is missing, the break leaves
      // id at R.id.iv_role and the message names it; later lookups are skipped.
      id = R.id.fl_name;
      LinearLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundImageViewEdge ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      // The root has no lookup and no null check because it is rootView itself; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, before any of the
      // remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.tv_no_login;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and root are passed separately but are the same object.
      return new LayoutItemGroupMemberListBinding((ConstraintLayout) rootView, flName, ivLabel,
          ivRole, root, tvLocation, tvName, tvNoLogin, tvPhone, tvTime);
    }
    // Converts the numeric ID left by the last attempted lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
