/*
 * Wraps R.layout.activity_posedit_delete and holds six required child views in public final
 * fields, found once by bind. Both inflate overloads finish in bind. bind checks fl_parent,
 * iv_back, rlv_net, tv_commit, tv_delete_prompt and tv_title in that order and throws at the first
 * one absent, so a binding object exists only when every view was found.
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

import com.brarerio.android.znet.R;

/**
 * Fields are final and non-null for the life of the object; re-inflating produces a new binding
 * rather than updating these fields.
 */
public final class ActivityPoseditDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvNet;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDeletePrompt;

  @NonNull
  public final TextView tvTitle;

  private ActivityPoseditDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack, @NonNull RecyclerView rlvNet,
      @NonNull TextView tvCommit, @NonNull TextView tvDeletePrompt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlvNet = rlvNet;
    this.tvCommit = tvCommit;
    this.tvDeletePrompt = tvDeletePrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoseditDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout root, while a non-null parent still
   * shapes its layout params. With attachToParent true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPoseditDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_posedit_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoseditDeleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after a break knows which view was absent.
    int id;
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

      id = R.id.rlv_net;
      RecyclerView rlvNet = ViewBindings.findChildViewById(rootView, id);
      if (rlvNet == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_delete_prompt;
      TextView tvDeletePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityPoseditDeleteBinding((LinearLayout) rootView, flParent, ivBack, rlvNet,
          tvCommit, tvDeletePrompt, tvTitle);
    }
    // If tv_delete_prompt is absent, for example, the message ends in "id/tv_delete_prompt" and
    // the remaining tv_title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
