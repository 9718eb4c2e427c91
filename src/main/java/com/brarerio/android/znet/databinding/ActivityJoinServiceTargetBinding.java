/*
 * Wraps the join-service-target layout's root and eight child views in typed, non-null fields: two
 * EditTexts, two FrameLayouts, an ImageView and three TextViews. The inflate overloads create
 * R.layout.activity_join_service_target and delegate to bind. bind looks up the eight IDs one
 * after another and constructs the binding only if every lookup finds a view. Otherwise it stops
 * at the first missing ID and throws a NullPointerException carrying that ID's resource name, so
 * callers get either a complete binding or an exception.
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

public final class ActivityJoinServiceTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdministratorPhone;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFbnum;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ActivityJoinServiceTargetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAdministratorPhone, @NonNull EditText etNote,
      @NonNull FrameLayout flFeedback, @NonNull FrameLayout flParent, @NonNull ImageView ivBack,
      @NonNull TextView tvFbnum, @NonNull TextView tvJoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAdministratorPhone = etAdministratorPhone;
    this.etNote = etNote;
    this.flFeedback = flFeedback;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.tvFbnum = tvFbnum;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinServiceTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinServiceTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches. The explicit addView
    // below does that when requested, and throws if parent is null at that point.
    View root = inflater.inflate(R.layout.activity_join_service_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinServiceTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Lookup order fixes which ID appears in the error. If both et_note and tv_title are absent,
    // only et_note is reported, because the block is left at its check.
    missingId: {
      id = R.id.et_administrator_phone;
      EditText etAdministratorPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAdministratorPhone == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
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

      id = R.id.tv_fbnum;
      TextView tvFbnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFbnum == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is some other view
      // type.
      return new ActivityJoinServiceTargetBinding((LinearLayout) rootView, etAdministratorPhone,
          etNote, flFeedback, flParent, ivBack, tvFbnum, tvJoin, tvTitle);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
