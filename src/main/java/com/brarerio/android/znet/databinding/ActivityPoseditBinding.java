/*
 * Wraps the posedit layout. inflate builds it from R.layout.activity_posedit, and bind finds five
 * required child views by id and keeps them in public final fields, throwing an exception that
 * names the first missing one. The flow has a private constructor, two inflate overloads that end
 * in bind, and getRoot returning the outer LinearLayout.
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

public final class ActivityPoseditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvPos;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ActivityPoseditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent,
      @NonNull ImageView ivBack, @NonNull RecyclerView rlvPos, @NonNull TextView tvCommit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlvPos = rlvPos;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoseditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the layout itself, so the returned view is always the layout root.
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityPoseditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_posedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoseditBinding bind(@NonNull View rootView) {
    // Set before each lookup so that it names the failing view once the labeled block is left by
    // break.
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

      id = R.id.rlv_pos;
      RecyclerView rlvPos = ViewBindings.findChildViewById(rootView, id);
      if (rlvPos == null) {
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

      // Reached only when all five views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPoseditBinding((LinearLayout) rootView, flParent, ivBack, rlvPos, tvCommit,
          tvTitle);
    }
    // For instance, if rlv_pos is missing, the message ends in "id/rlv_pos"; fl_parent and
    // iv_back, checked earlier, were found by then, and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
