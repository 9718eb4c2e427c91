/*
 * Gives typed access to the fourteen child views of the activity_comment_detail layout, whose root
 * is a RelativeLayout. The fourteen include image views, two LinearLayouts, a nested
 * RelativeLayout, a RecyclerView and several TextViews. inflate creates the tree from that layout,
 * attaches it to a parent only when asked, and hands the root to bind. bind looks up each view by
 * ID in field order and builds the binding only when all fourteen are found. Otherwise it throws
 * an exception naming the first missing ID, so a caller never receives a binding with a null
 * field.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts it to RelativeLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLink;

  /**
   * A second RelativeLayout inside the root. It is looked up by its own ID and is distinct from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final RecyclerView rvReplyList;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommenter;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvOriginalTitle;

  @NonNull
  public final TextView tvPrivateTag;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have returned non-null
   * views.
   */
  private ActivityCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAction, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llLink, @NonNull RelativeLayout rlNav,
      @NonNull RecyclerView rvReplyList, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommenter, @NonNull TextView tvInput,
      @NonNull TextView tvOriginalTitle, @NonNull TextView tvPrivateTag,
      @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llEdit = llEdit;
    this.llLink = llLink;
    this.rlNav = rlNav;
    this.rvReplyList = rvReplyList;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommenter = tvCommenter;
    this.tvInput = tvInput;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvPrivateTag = tvPrivateTag;
    this.tvReplyNum = tvReplyNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new root, not the parent, is returned and bound. The
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // id is updated before every lookup, so after a break it still identifies the view that was
    // absent. If tv_input is missing, the ten lookups before it have succeeded and id equals
    // R.id.tv_input.
    missingId: {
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

      // The lookup searches only under this binding's rootView, so an ID such as iv_back can be
      // used in other layouts without clashing here.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.rl_nav;
      // If the view under rl_nav is not a RelativeLayout, the assignment throws ClassCastException
      // instead of breaking to the missing-ID path.
      RelativeLayout rlNav = ViewBindings.findChildViewById(rootView, id);
      if (rlNav == null) {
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

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      id = R.id.tv_private_tag;
      TextView tvPrivateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateTag == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The root cast fails with
      // ClassCastException if the top element is not a RelativeLayout.
      return new ActivityCommentDetailBinding((RelativeLayout) rootView, ivAction, ivAvatar, ivBack,
          llEdit, llLink, rlNav, rvReplyList, tvCommentContent, tvCommentTime, tvCommenter, tvInput,
          tvOriginalTitle, tvPrivateTag, tvReplyNum);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
