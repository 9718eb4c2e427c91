/*
 * Inflates item_operator_apn_list and wraps its LinearLayout root together with the single
 * TextView, tvApnPoint, found inside it. Both inflate overloads delegate to bind, which returns
 * the holder when tv_apn_point is present and otherwise throws a NullPointerException naming that
 * id.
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

public final class ItemOperatorApnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApnPoint;

  private ItemOperatorApnListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApnPoint) {
    this.rootView = rootView;
    this.tvApnPoint = tvApnPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorApnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorApnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView below does the attaching when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_operator_apn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorApnListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, a break here always means tv_apn_point was absent.
    missingId: {
      id = R.id.tv_apn_point;
      TextView tvApnPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvApnPoint == null) {
        break missingId;
      }

      // The LinearLayout cast follows the successful lookup, so a root of another type throws
      // ClassCastException here.
      return new ItemOperatorApnListBinding((LinearLayout) rootView, tvApnPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
