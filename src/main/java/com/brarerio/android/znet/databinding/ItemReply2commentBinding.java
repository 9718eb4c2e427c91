/*
 * Gives typed access to the views of the item_reply2comment layout. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up eight child views by id and keeps them,
 * with the root, in one holder whose fields never change after construction. Callers fill in a
 * reply row through the public fields and use getRoot to place the row on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemReply2commentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull public final LinearLayout llSecondaryComment;

  @NonNull public final TextView tvCommenter;

  @NonNull public final TextView tvPrivateTag;

  @NonNull public final TextView tvReply;

  @NonNull public final TextView tvReplyContent;

  @NonNull public final TextView tvReplyName;

  @NonNull public final TextView tvReplyTime;

  private ItemReply2commentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull LinearLayout llSecondaryComment, @NonNull TextView tvCommenter,
      @NonNull TextView tvPrivateTag, @NonNull TextView tvReply, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyName, @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.llSecondaryComment = llSecondaryComment;
    this.tvCommenter = tvCommenter;
    this.tvPrivateTag = tvPrivateTag;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ItemReply2commentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReply2commentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that layout params are resolved from it
    // without attaching; addView below then attaches on request, and so needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reply2comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReply2commentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves this labeled block, and id still holds that view's
    // id. For example, if iv_action and ll_secondary_comment resolve but tv_commenter does not,
    // the later five lookups never run and the message names tv_commenter.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ll_secondary_comment;
      LinearLayout llSecondaryComment = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryComment == null) {
        break missingId;
      }

      id = R.id.tv_commenter;
      TextView tvCommenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCommenter == null) {
        break missingId;
      }

      id = R.id.tv_private_tag;
      TextView tvPrivateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateTag == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemReply2commentBinding((LinearLayout) rootView, ivAction, llSecondaryComment,
          tvCommenter, tvPrivateTag, tvReply, tvReplyContent, tvReplyName, tvReplyTime);
    }
    // Turns the numeric id into its resource name, so the error names the missing view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
