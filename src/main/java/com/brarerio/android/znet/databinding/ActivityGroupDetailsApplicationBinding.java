/*
 * Inflates the activity_group_details_application layout, or wraps a root view already inflated
 * from it, and exposes twelve of its descendant views as final fields. Both inflate overloads lead
 * into bind. bind looks each view up by id in a fixed order and builds the binding only when every
 * one is found; otherwise it throws with the name of the first missing id. The fields never change
 * after construction, so a holder can keep the binding and reuse the same view references.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads call
 * bind after inflating.
 */
public final class ActivityGroupDetailsApplicationBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGroupAssign;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMTvRemark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already checked for null, and only stores them.
   */
  private ActivityGroupDetailsApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGroupAssign, @NonNull FrameLayout flParent, @NonNull ImageView ivBack,
      @NonNull RoundCornerImageView ivLabel, @NonNull TextView tvGroup,
      @NonNull TextView tvMTvRemark, @NonNull TextView tvName, @NonNull TextView tvPass,
      @NonNull TextView tvPhone, @NonNull TextView tvRefuse, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flGroupAssign = flGroupAssign;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.ivLabel = ivLabel;
    this.tvGroup = tvGroup;
    this.tvMTvRemark = tvMTvRemark;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
    this.tvRefuse = tvRefuse;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout_ attributes are not applied, and the root comes back unattached.
   */
  @NonNull
  public static ActivityGroupDetailsApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailsApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root rather than the parent, while a
    // non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_group_details_application, parent, false);
    // parent is dereferenced on this path, so attachToParent true needs a non-null parent; addView
    // appends the root as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailsApplicationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Each lookup either assigns its local and falls through, or breaks out of the block with id
    // holding the id that failed. The constructor is reached only after all twelve lookups
    // succeed.
    missingId: {
      id = R.id.fl_group_assign;
      // findChildViewById searches below rootView but never matches rootView itself, and it
      // returns null when rootView is not a ViewGroup.
      FrameLayout flGroupAssign = ViewBindings.findChildViewById(rootView, id);
      if (flGroupAssign == null) {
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

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_mTvRemark;
      TextView tvMTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvMTvRemark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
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

      return new ActivityGroupDetailsApplicationBinding((LinearLayout) rootView, flGroupAssign,
          flParent, ivBack, ivLabel, tvGroup, tvMTvRemark, tvName, tvPass, tvPhone, tvRefuse,
          tvTime, tvTitle);
    }
    // If tv_name and tv_time were both absent, id would hold tv_name's id, since that lookup runs
    // first, and getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
