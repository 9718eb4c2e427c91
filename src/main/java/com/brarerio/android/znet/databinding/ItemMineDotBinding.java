/*
 * Binds the item_mine_dot layout, a LinearLayout root with seven text views and two plain views.
 * inflate builds the tree and passes its root to bind, which resolves the children in a fixed
 * order and, if all are found, wraps them in one binding with final fields that the caller fills
 * with data. The root is exposed twice, through getRoot() and through llParent, and both return
 * the same object.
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

public final class ItemMineDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so a change made through either reference affects
   * the one root view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPublicStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vRedPoint;

  private ItemMineDotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvHint, @NonNull TextView tvLocation, @NonNull TextView tvPhone,
      @NonNull TextView tvPublicStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull View vBottom, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvHint = tvHint;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvPublicStatus = tvPublicStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vBottom = vBottom;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_width and layout_height attributes are
    // not turned into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_dot, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // llParent is the root itself; since findChildViewById searches only the root's children, it
      // is obtained by cast rather than by lookup, and a root of another type throws
      // ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_public_status;
      TextView tvPublicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // llParent fills both the root slot and the llParent slot, which is why getRoot() and
      // llParent refer to one view.
      return new ItemMineDotBinding(llParent, llParent, tvHint, tvLocation, tvPhone, tvPublicStatus,
          tvTime, tvTitle, tvType, vBottom, vRedPoint);
    }
    // Lookups run in field order, so when several views are missing only the first one, such as
    // tv_hint before tv_location, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
