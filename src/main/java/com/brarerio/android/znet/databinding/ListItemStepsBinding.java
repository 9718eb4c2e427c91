/*
 * Binds the list_item_steps layout, a LinearLayout row made of an image and a description text.
 * Inflation and binding run in that order, and bind refuses to build the holder unless both
 * children are found.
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

public final class ListItemStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDes;

  private ListItemStepsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.image = image;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater always returns the layout root and
    // bind can cast it.
    View root = inflater.inflate(R.layout.list_item_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Only the root is passed to bind, so an attached row is bound the same way as a detached one.
    return bind(root);
  }

  @NonNull
  public static ListItemStepsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Searches for image first and tv_des second; the first null ends the block with id set to the
    // one searched for.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemStepsBinding((LinearLayout) rootView, image, tvDes);
    }
    // For example, with tv_des absent, the exception message names package:id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
