/*
 * Binds the item_visit_punch_detail layout: a LinearLayout root holding an image FrameLayout, a
 * RecyclerView and four TextViews. Callers inflate through either overload, which ends in bind;
 * bind resolves the six children in declared order and returns the binding only if all are found,
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemVisitPunchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  /**
   * findChildViewById is generic, so the declared type fixes the cast; a view of another class
   * carrying this ID fails with ClassCastException when assigned.
   */
  @NonNull
  public final RecyclerView rlImages;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvType;

  private ItemVisitPunchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImage, @NonNull RecyclerView rlImages, @NonNull TextView tvClassify,
      @NonNull TextView tvDescription, @NonNull TextView tvImageCount, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.rlImages = rlImages;
    this.tvClassify = tvClassify;
    this.tvDescription = tvDescription;
    this.tvImageCount = tvImageCount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPunchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPunchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks for attachment, so the view is added
    // exactly once, by the addView below.
    View root = inflater.inflate(R.layout.item_visit_punch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPunchDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so the throw after the block can name it.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.rl_images;
      RecyclerView rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemVisitPunchDetailBinding((LinearLayout) rootView, flImage, rlImages,
          tvClassify, tvDescription, tvImageCount, tvType);
    }
    // For example, if only tv_image_count is absent, fl_image through tv_description resolve, the
    // block breaks there and the message names tv_image_count; tv_type is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
