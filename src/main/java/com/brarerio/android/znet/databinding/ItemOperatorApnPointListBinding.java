/*
 * Inflates item_operator_apn_point_list and keeps typed references to its LinearLayout root and
 * two TextViews inside it. The inflate overloads delegate to bind, which looks up tv_apn_point and
 * then tv_apn_point_pic, and returns the holder only when both are found. If either is missing,
 * bind throws an exception naming the first absent id.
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

public final class ItemOperatorApnPointListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApnPoint;

  @NonNull
  public final TextView tvApnPointPic;

  private ItemOperatorApnPointListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApnPoint, @NonNull TextView tvApnPointPic) {
    this.rootView = rootView;
    this.tvApnPoint = tvApnPoint;
    this.tvApnPointPic = tvApnPointPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorApnPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorApnPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done by the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_operator_apn_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorApnPointListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.tv_apn_point is the same constant the APN list item binding uses. Ids are
      // project-wide, so each layout resolves it within its own tree.
      id = R.id.tv_apn_point;
      TextView tvApnPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvApnPoint == null) {
        break missingId;
      }

      // Checked after tv_apn_point, so if both views are missing only tv_apn_point is reported.
      id = R.id.tv_apn_point_pic;
      TextView tvApnPointPic = ViewBindings.findChildViewById(rootView, id);
      if (tvApnPointPic == null) {
        break missingId;
      }

      // The root is cast only once both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemOperatorApnPointListBinding((LinearLayout) rootView, tvApnPoint,
          tvApnPointPic);
    }
    // Reached only through a break. Turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
