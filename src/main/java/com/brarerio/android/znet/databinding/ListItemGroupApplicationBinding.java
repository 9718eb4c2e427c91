/*
 * Inflates or wraps the list_item_group_application layout and exposes its FrameLayout root plus
 * seven descendant views as final fields. Both inflate overloads end in bind. bind casts the root,
 * looks up the seven children by id in a fixed order, and throws naming the first one it cannot
 * find, so the private constructor is reached only when all are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ListItemGroupApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an id lookup, so it
   * is public under this name while getRoot returns the identical FrameLayout.
   */
  @NonNull
  public final FrameLayout flGroupApplication;

  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final LinearLayout llConcernStatus;

  @NonNull
  public final TextView tvMTvRemark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToSolve;

  private ListItemGroupApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGroupApplication, @NonNull RoundCornerImageView ivLabel,
      @NonNull LinearLayout llConcernStatus, @NonNull TextView tvMTvRemark, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTime, @NonNull TextView tvToSolve) {
    this.rootView = rootView;
    this.flGroupApplication = flGroupApplication;
    this.ivLabel = ivLabel;
    this.llConcernStatus = llConcernStatus;
    this.tvMTvRemark = tvMTvRemark;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvToSolve = tvToSolve;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is deferred to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_group_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupApplicationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Taken from the root itself, not searched for, so it needs no null check; the cast throws
      // ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout flGroupApplication = (FrameLayout) rootView;

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_concern_status;
      LinearLayout llConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConcernStatus == null) {
        break missingId;
      }

      // The id is spelled tv_mTvRemark with mixed case; if this view is absent, the exception
      // message ends in id/tv_mTvRemark.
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_solve;
      TextView tvToSolve = ViewBindings.findChildViewById(rootView, id);
      if (tvToSolve == null) {
        break missingId;
      }

      // rootView is cast again although flGroupApplication already holds the same reference, so
      // both constructor arguments point to one FrameLayout.
      return new ListItemGroupApplicationBinding((FrameLayout) rootView, flGroupApplication,
          ivLabel, llConcernStatus, tvMTvRemark, tvName, tvPhone, tvTime, tvToSolve);
    }
    // The name comes from the id left behind by the failed step, for example id/tv_phone when that
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
