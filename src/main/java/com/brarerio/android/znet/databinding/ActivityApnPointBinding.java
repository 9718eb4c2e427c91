/*
 * Wraps the activity_apn_point layout in a holder of six required child views plus the
 * LinearLayout root. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing tree to bind. Both paths end in bind, which checks each child by ID in order.
 * bind throws NullPointerException for the first absent child and otherwise returns the holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

/**
 * All view fields are final and non-null. They are assigned only by the private constructor after
 * bind has checked each one.
 */
public final class ActivityApnPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlAddApn;

  @NonNull
  public final SmartRefreshLayout smartApn;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ActivityApnPointBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent,
      @NonNull ImageView ivBack, @NonNull RecyclerView rlAddApn,
      @NonNull SmartRefreshLayout smartApn, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlAddApn = rlAddApn;
    this.smartApn = smartApn;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApnPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached and has no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApnPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so root stays the layout root, which bind needs, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_apn_point, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the view has already been
    // added.
    return bind(root);
  }

  @NonNull
  public static ActivityApnPointBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order fl_parent, iv_back, rl_add_apn, smart_apn, tv_commit, tv_title. A
    // break at any step carries that step's id to the throw below.
    missingId: {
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

      id = R.id.rl_add_apn;
      RecyclerView rlAddApn = ViewBindings.findChildViewById(rootView, id);
      if (rlAddApn == null) {
        break missingId;
      }

      id = R.id.smart_apn;
      // The generic lookup is cast to SmartRefreshLayout here. A view of a different type with
      // this ID throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout smartApn = ViewBindings.findChildViewById(rootView, id);
      if (smartApn == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout, or the cast
      // fails.
      return new ActivityApnPointBinding((LinearLayout) rootView, flParent, ivBack, rlAddApn,
          smartApn, tvCommit, tvTitle);
    }
    // For example, if tv_commit is missing, id still holds R.id.tv_commit, and getResourceName
    // expands it to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
