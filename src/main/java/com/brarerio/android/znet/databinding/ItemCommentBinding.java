/*
 * Binds the nine required child views of R.layout.item_comment, which sit under a LinearLayout
 * root: two ImageViews, a RecyclerView and six TextViews. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent, then call bind. bind searches each id in a fixed
 * order and stops at the first one not found, throwing with its resource name. Otherwise it passes
 * all nine views plus the cast root to the private constructor.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A RecyclerView nested inside this item's layout. This class does not set its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvReplyList;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommenter;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPrivateTag;

  @NonNull
  public final TextView tvReply;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView rvReplyList,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommenter, @NonNull TextView tvMore, @NonNull TextView tvPrivateTag,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.rvReplyList = rvReplyList;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommenter = tvCommenter;
    this.tvMore = tvMore;
    this.tvPrivateTag = tvPrivateTag;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes have no container to resolve against and
   * the view is left detached.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it
   * directly. The tree is never attached by the inflater itself, so bind always receives the
   * layout root.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // Lookups go in this order. If only tv_more were missing, six views would be found first,
      // and id would hold R.id.tv_more at the break.
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_reply_list;
      RecyclerView rvReplyList = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyList == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_commenter;
      TextView tvCommenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCommenter == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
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

      // The LinearLayout cast runs only after all nine lookups succeed, so a root of the wrong
      // type gives ClassCastException rather than the missing-view error.
      return new ItemCommentBinding((LinearLayout) rootView, ivAction, ivAvatar, rvReplyList,
          tvCommentContent, tvCommentTime, tvCommenter, tvMore, tvPrivateTag, tvReply);
    }
    // Resolving the id to its name makes the message show which entry the layout lacks, as a name
    // of the form "package:id/tv_reply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
