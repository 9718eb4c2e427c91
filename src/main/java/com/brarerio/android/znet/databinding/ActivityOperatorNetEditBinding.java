/*
 * Gives typed access to the views of the activity_operator_net_edit layout. inflate creates the
 * view tree and hands its root to bind, which finds five child views by id in order. Only then
 * does bind call the private constructor, so no field is null on a returned instance. A missing id
 * or a non-LinearLayout root stops bind with an exception instead.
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

public final class ActivityOperatorNetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvNetDevice;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ActivityOperatorNetEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlvNetDevice, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlvNetDevice = rlvNetDevice;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorNetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorNetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; the root is
    // attached separately below when asked.
    View root = inflater.inflate(R.layout.activity_operator_net_edit, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorNetEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup jumps out of this block past the return. If fl_parent is present but
    // rlv_net_device and tv_title are both absent, the message names rlv_net_device because it is
    // checked first.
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

      id = R.id.rlv_net_device;
      RecyclerView rlvNetDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlvNetDevice == null) {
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

      // All five views were found by this point; the cast still throws ClassCastException if the
      // root is another view type.
      return new ActivityOperatorNetEditBinding((LinearLayout) rootView, flParent, ivBack,
          rlvNetDevice, tvCommit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
