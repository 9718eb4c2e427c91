/*
 * Wraps the marker-icon layout, binding a triangle view, an oval-shadow ImageView and a content
 * TextView under a LinearLayout root. inflate always passes the new root to bind, which finds the
 * three children by id in field order. bind stops at the first absent child and throws with its
 * resource name. Otherwise it returns a binding whose fields never change.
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

public final class LayoutMarkerIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is held as a plain View, so any view kind carrying the iv_inverted_triangle id
   * satisfies the lookup.
   */
  @NonNull
  public final View ivInvertedTriangle;

  @NonNull
  public final ImageView ivOvalShadow;

  @NonNull
  public final TextView tvContent;

  private LayoutMarkerIconBinding(@NonNull LinearLayout rootView,
      @NonNull View ivInvertedTriangle, @NonNull ImageView ivOvalShadow,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivInvertedTriangle = ivInvertedTriangle;
    this.ivOvalShadow = ivOvalShadow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView; the parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_marker_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break skips the remaining lookups and the return, leaving id on the child that was not
    // found. With iv_oval_shadow missing, tv_content is never searched.
    missingId: {
      id = R.id.iv_inverted_triangle;
      View ivInvertedTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivInvertedTriangle == null) {
        break missingId;
      }

      id = R.id.iv_oval_shadow;
      ImageView ivOvalShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivOvalShadow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutMarkerIconBinding((LinearLayout) rootView, ivInvertedTriangle, ivOvalShadow,
          tvContent);
    }
    // The failed id is converted to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
