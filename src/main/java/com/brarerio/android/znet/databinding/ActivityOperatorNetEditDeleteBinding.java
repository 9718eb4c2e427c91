/*
 * Gives typed access to the views of the activity_operator_net_edit_delete layout. inflate builds
 * the view tree and passes the root to bind, which resolves six child views by id, among them
 * rlv_net and tv_delete_prompt, before calling the private constructor. Because the constructor is
 * reached only after every lookup succeeds, all public fields are non-null on any instance bind
 * returns, and a missing id or a non-LinearLayout root ends in an exception.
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

public final class ActivityOperatorNetEditDeleteBinding implements ViewBinding {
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

  /**
   * Reached only from bind, after every view has been found.
   */
  private ActivityOperatorNetEditDeleteBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOperatorNetEditDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorNetEditDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the root's layout params here; adding the root is
    // left to the branch below.
    View root = inflater.inflate(R.layout.activity_operator_net_edit_delete, parent, false);
    // attachToParent set to true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorNetEditDeleteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result breaks to the throw below without reaching the return, so only the first
    // missing id in lookup order is reported; tv_commit is named rather than tv_title if both are
    // gone.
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

      return new ActivityOperatorNetEditDeleteBinding((LinearLayout) rootView, flParent, ivBack,
          rlvNet, tvCommit, tvDeletePrompt, tvTitle);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
