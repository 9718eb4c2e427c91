/*
 * Binds a popup layout, layout_list_center_pop, made of a LinearLayout root with a triangle
 * ImageView, a RoundShadowLayout and a plain RecyclerView. Both inflate overloads create the tree
 * and call bind, which looks up the three children in order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first missing ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class LayoutListCenterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RoundShadowLayout layoutRv;

  @NonNull
  public final RecyclerView rv;

  private LayoutListCenterPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull RoundShadowLayout layoutRv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.layoutRv = layoutRv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCenterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCenterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true the explicit addView
    // below does it, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_center_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCenterPopBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // layoutRv is checked before rv, so if both are missing the message names layout_rv.
      id = R.id.layout_rv;
      RoundShadowLayout layoutRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting rootView fixes the root type to LinearLayout; a differently typed root throws
      // ClassCastException here even after every child was found.
      return new LayoutListCenterPopBinding((LinearLayout) rootView, ivTriangle, layoutRv, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
