/*
 * Wraps the cellular-mode cell GPS marker layout: a LinearLayout root holding an ImageView and a
 * time TextView, each exposed as a final field. inflate always goes through bind, which looks up
 * both children by id. If either is absent, bind throws with that id's name, so a returned binding
 * never holds a null child.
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

public final class LayoutMarkerCellularModeCellGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInvertedTriangle;

  @NonNull
  public final TextView tvTime;

  private LayoutMarkerCellularModeCellGpsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInvertedTriangle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivInvertedTriangle = ivInvertedTriangle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerCellularModeCellGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerCellularModeCellGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its LayoutParams to the root's attributes, but attachment is left to
    // addView below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_marker_cellular_mode_cell_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerCellularModeCellGpsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order. If iv_inverted_triangle is missing, tv_time is never searched,
    // and id still holds R.id.iv_inverted_triangle for the message.
    missingId: {
      id = R.id.iv_inverted_triangle;
      ImageView ivInvertedTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivInvertedTriangle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutMarkerCellularModeCellGpsBinding((LinearLayout) rootView,
          ivInvertedTriangle, tvTime);
    }
    // The id left over from the failed lookup is turned into its resource name, and the error is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
