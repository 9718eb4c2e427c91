/*
 * Gathers the seventeen child views of the activity_edit_watermark layout, plus its LinearLayout
 * root, into final fields. inflate creates the tree and defers to bind, which looks up each child
 * by id in a fixed sequence. The first lookup that returns null sends control past the return to
 * build a NullPointerException naming that id. Only when all succeed are they passed in one
 * positional call to the private constructor. Callers then read the widgets directly from the
 * public fields.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityEditWatermarkBinding implements ViewBinding {
  /**
   * Not public: callers get it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editLocation;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSIM1;

  @NonNull
  public final ImageView ivSIM2;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSIM1;

  @NonNull
  public final LinearLayout llSIM2;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSIM1;

  @NonNull
  public final TextView tvSIM2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eighteen positional arguments, many of the same type; the order must match the call at the end
   * of bind, since swapping two ImageView or TextView arguments would still compile.
   */
  private ActivityEditWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editLocation, @NonNull FrameLayout flParent, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull ImageView ivSIM1, @NonNull ImageView ivSIM2,
      @NonNull ImageView ivTime, @NonNull LinearLayout llLocation, @NonNull LinearLayout llSIM1,
      @NonNull LinearLayout llSIM2, @NonNull LinearLayout llTime, @NonNull TextView tvLocation,
      @NonNull TextView tvRight, @NonNull TextView tvSIM1, @NonNull TextView tvSIM2,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editLocation = editLocation;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivSIM1 = ivSIM1;
    this.ivSIM2 = ivSIM2;
    this.ivTime = ivTime;
    this.llLocation = llLocation;
    this.llSIM1 = llSIM1;
    this.llSIM2 = llSIM2;
    this.llTime = llTime;
    this.tvLocation = tvLocation;
    this.tvRight = tvRight;
    this.tvSIM1 = tvSIM1;
    this.tvSIM2 = tvSIM2;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind needs; passing
    // true would return parent instead and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_watermark, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order listed, so when several ids are missing only the first in this
    // sequence, say iv_back ahead of tv_title, is reported.
    missingId: {
      id = R.id.edit_location;
      // Each result is null when no descendant of rootView carries the id, including when rootView
      // is not a ViewGroup at all.
      EditText editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_SIM1;
      ImageView ivSIM1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM1 == null) {
        break missingId;
      }

      id = R.id.iv_SIM2;
      ImageView ivSIM2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM2 == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_SIM1;
      LinearLayout llSIM1 = ViewBindings.findChildViewById(rootView, id);
      if (llSIM1 == null) {
        break missingId;
      }

      id = R.id.ll_SIM2;
      LinearLayout llSIM2 = ViewBindings.findChildViewById(rootView, id);
      if (llSIM2 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_SIM1;
      TextView tvSIM1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSIM1 == null) {
        break missingId;
      }

      id = R.id.tv_SIM2;
      TextView tvSIM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSIM2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityEditWatermarkBinding((LinearLayout) rootView, editLocation, flParent,
          ivBack, ivLocation, ivSIM1, ivSIM2, ivTime, llLocation, llSIM1, llSIM2, llTime,
          tvLocation, tvRight, tvSIM1, tvSIM2, tvTime, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the name here is exactly
    // the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a missing view must catch NullPointerException; the message holds the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
