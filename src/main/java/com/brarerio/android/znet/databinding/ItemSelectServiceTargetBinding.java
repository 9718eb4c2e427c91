/*
 * Binds the item_select_service_target layout to a holder whose fields never change after
 * construction, and which exposes a status image view and a target text view under a LinearLayout
 * root. Both inflate overloads end in bind. bind finds both children by id; if one is missing it
 * throws, naming the first one not found.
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

public final class ItemSelectServiceTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull public final TextView tvServiceTarget;

  /**
   * Private; only bind constructs it, after both children have been found.
   */
  private ItemSelectServiceTargetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectStatus, @NonNull TextView tvServiceTarget) {
    this.rootView = rootView;
    this.ivSelectStatus = ivSelectStatus;
    this.tvServiceTarget = tvServiceTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectServiceTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectServiceTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so layout params come from it; addView
    // attaches afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_service_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectServiceTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // iv_select_status is looked up first, so if both ids are missing the error names
    // iv_select_status.
    missingId: {
      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_service_target;
      TextView tvServiceTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTarget == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemSelectServiceTargetBinding((LinearLayout) rootView, ivSelectStatus,
          tvServiceTarget);
    }
    // id holds the failed lookup's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
