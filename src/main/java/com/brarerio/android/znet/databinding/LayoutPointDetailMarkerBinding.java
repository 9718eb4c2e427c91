/*
 * Wraps the point-detail marker layout and exposes its children as typed final fields. Either
 * inflate overload builds the tree from R.layout.layout_point_detail_marker and passes the root to
 * bind. bind looks up four children by ID, reuses the root as llMarker, and then either builds the
 * binding or throws.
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

public final class LayoutPointDetailMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final ImageView ivOvalShadow;

  @NonNull
  public final LinearLayout llMarker;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  private LayoutPointDetailMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNavigate, @NonNull ImageView ivOvalShadow,
      @NonNull LinearLayout llMarker, @NonNull TextView tvBottom, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivNavigate = ivNavigate;
    this.ivOvalShadow = ivOvalShadow;
    this.llMarker = llMarker;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointDetailMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointDetailMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it, while the attach
    // happens below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_point_detail_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointDetailMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_navigate;
      ImageView ivNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.iv_oval_shadow;
      ImageView ivOvalShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivOvalShadow == null) {
        break missingId;
      }

      // llMarker is the root cast rather than a lookup, so it and getRoot() are the same object; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llMarker = (LinearLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new LayoutPointDetailMarkerBinding((LinearLayout) rootView, ivNavigate, ivOvalShadow,
          llMarker, tvBottom, tvTop);
    }
    // This is reached only through a break, so id holds the first ID whose lookup returned null;
    // with iv_navigate, iv_oval_shadow and tv_bottom present but tv_top absent, the message names
    // tv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
