/*
 * Exposes the two TextViews of the item_float_item layout, tv_float_hint and tv_float_value, under
 * a LinearLayout root. Both inflate overloads build the tree and pass it to bind. bind finds each
 * child once, so callers set text on the fields directly.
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

public final class ItemFloatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFloatHint;

  @NonNull
  public final TextView tvFloatValue;

  private ItemFloatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFloatHint,
      @NonNull TextView tvFloatValue) {
    this.rootView = rootView;
    this.tvFloatHint = tvFloatHint;
    this.tvFloatValue = tvFloatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_float_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_float_hint is checked first. If both children are absent, the exception names
    // tv_float_hint, because the break happens before id changes again.
    missingId: {
      id = R.id.tv_float_hint;
      TextView tvFloatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHint == null) {
        break missingId;
      }

      id = R.id.tv_float_value;
      TextView tvFloatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFloatItemBinding((LinearLayout) rootView, tvFloatHint, tvFloatValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
