/*
 * Inflates or wraps the list_item_group_application_feedback layout, exposing its FrameLayout root
 * and three TextViews as final fields. Both inflate overloads end in bind. bind takes the root by
 * cast, looks up the text views in a fixed order, and either builds the binding or throws naming
 * the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemGroupApplicationFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical reference to rootView; bind obtains it by cast, so it never goes through the
   * missing-view check.
   */
  @NonNull
  public final FrameLayout flGroupApplication;

  @NonNull
  public final TextView tvFeedbackPhone;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvRemark;

  private ListItemGroupApplicationFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGroupApplication, @NonNull TextView tvFeedbackPhone,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.flGroupApplication = flGroupApplication;
    this.tvFeedbackPhone = tvFeedbackPhone;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupApplicationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupApplicationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, if given, only supplies LayoutParams, and
    // the add below happens only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_group_application_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupApplicationFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      FrameLayout flGroupApplication = (FrameLayout) rootView;

      id = R.id.tv_feedback_phone;
      TextView tvFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackPhone == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      // The id is tv_Remark with a capital R; if the layout has no view with this exact id, the
      // lookup returns null and the method throws with this id's name.
      id = R.id.tv_Remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ListItemGroupApplicationFeedbackBinding((FrameLayout) rootView, flGroupApplication,
          tvFeedbackPhone, tvFeedbackTime, tvRemark);
    }
    // Because checks run in order, a layout missing both tv_feedback_time and tv_Remark reports
    // only id/tv_feedback_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
