/*
 * Wraps the item_scene_picture layout, whose FrameLayout root holds an image view and a
 * description text view, in a holder whose fields never change after construction. Both inflate
 * overloads end in bind. bind finds the two children by id, and if either is absent it fails with
 * that view's name.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemScenePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScenePicture;

  @NonNull
  public final TextView tvDesc;

  private ItemScenePictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScenePicture,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivScenePicture = ivScenePicture;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to resolve layout params; addView attaches afterwards when
    // asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_scene_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // iv_scene_picture is checked before tv_desc, so if both are missing the error reports
    // iv_scene_picture and tv_desc is never looked up.
    missingId: {
      id = R.id.iv_scene_picture;
      ImageView ivScenePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivScenePicture == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemScenePictureBinding((FrameLayout) rootView, ivScenePicture, tvDesc);
    }
    // Reached only after a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
