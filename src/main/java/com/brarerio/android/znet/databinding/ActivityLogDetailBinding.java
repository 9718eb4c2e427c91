/*
 * Holds the thirteen views of the log-detail screen: avatar, back, location and more icons, an
 * image list, and text fields for company, content, date, edit, location, name, time and week. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up each view in a
 * fixed order and stops at the first one it cannot find. A successful bind returns an instance
 * whose fields are all non-null and whose root is the LinearLayout it was given. The private
 * constructor means bind is the only way to get an instance, and callers read the views through
 * the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ActivityLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundImageViewEdge, not ImageView, so the view under iv_avatar in the layout must
   * be that class or one of its subclasses.
   */
  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMoreB;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Takes the root plus the thirteen child views in the same order bind looks them up and passes
   * them here; every argument has already passed bind's null check.
   */
  private ActivityLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMoreB, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCompany, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvEdit, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivMoreB = ivMoreB;
    this.rvImage = rvImage;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed narrower than the View the
    // interface requires.
    return rootView;
  }

  @NonNull
  public static ActivityLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container and no attaching; the root must be added to a window or
    // parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false gives the root layout params that suit
    // parent without adding it yet; addView below does the attaching when attachToParent is true,
    // and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.activity_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and id always holds the id being checked; if rv_image is
    // absent, the four image lookups before it succeed, id is left as R.id.rv_image, and the eight
    // text lookups after it never run.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.iv_more_b;
      ImageView ivMoreB = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreB == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; a root that is not a LinearLayout
      // throws ClassCastException here instead of building the binding.
      return new ActivityLogDetailBinding((LinearLayout) rootView, ivAvatar, ivBack, ivLocation,
          ivMoreB, rvImage, tvCompany, tvContent, tvDate, tvEdit, tvLocation, tvName, tvTime,
          tvWeek);
    }
    // Turns the missing integer id into its package:id/name form so the exception names the view;
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
