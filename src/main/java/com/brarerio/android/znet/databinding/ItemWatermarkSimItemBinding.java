/*
 * Binds the item_watermark_sim_item layout, a LinearLayout root with a hint TextView and a value
 * TextView. Both inflate overloads pass the inflated root to bind, which finds the hint first and
 * the value second and throws on the first that is missing.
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

public final class ItemWatermarkSimItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFloatHint;

  @NonNull
  public final TextView tvFloatValue;

  /**
   * Only bind calls this, after checking both children, so neither field is null.
   */
  private ItemWatermarkSimItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFloatHint, @NonNull TextView tvFloatValue) {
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
  public static ItemWatermarkSimItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkSimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when the flag is set, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_watermark_sim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkSimItemBinding bind(@NonNull View rootView) {
    int id;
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

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ItemWatermarkSimItemBinding((LinearLayout) rootView, tvFloatHint, tvFloatValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
