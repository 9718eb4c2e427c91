/*
 * Inflates or wraps the list_item_ft_contribution layout and exposes its ConstraintLayout root
 * plus 24 descendant views as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, the only place an instance is built. bind resolves every id in a
 * fixed order, then either hands all the found views to the private constructor or throws naming
 * the first id it could not find. The root must be a ConstraintLayout, because bind casts it to
 * one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ListItemFtContributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstLine;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivConcernStatus;

  @NonNull
  public final ImageView ivFtInput;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llConcernStatus;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPicNum;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvConcernStatus;

  @NonNull
  public final TextView tvContributionType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemFtContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstLine, @NonNull FrameLayout flAvatar, @NonNull RoundImageViewEdge ivAvatar,
      @NonNull ImageView ivComment, @NonNull ImageView ivConcernStatus,
      @NonNull ImageView ivFtInput, @NonNull ImageView ivPraise, @NonNull ImageView ivSelect,
      @NonNull ImageView ivType, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llConcernStatus, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llPicNum, @NonNull LinearLayout llPraise,
      @NonNull RecyclerView rvCommentList, @NonNull TextView tvAddress,
      @NonNull TextView tvCommentNum, @NonNull TextView tvConcernStatus,
      @NonNull TextView tvContributionType, @NonNull TextView tvName, @NonNull TextView tvPicNum,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivConcernStatus = ivConcernStatus;
    this.ivFtInput = ivFtInput;
    this.ivPraise = ivPraise;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.llComment = llComment;
    this.llConcernStatus = llConcernStatus;
    this.llDetail = llDetail;
    this.llPicNum = llPicNum;
    this.llPraise = llPraise;
    this.rvCommentList = rvCommentList;
    this.tvAddress = tvAddress;
    this.tvCommentNum = tvCommentNum;
    this.tvConcernStatus = tvConcernStatus;
    this.tvContributionType = tvContributionType;
    this.tvName = tvName;
    this.tvPicNum = tvPicNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFtContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from XML are not applied; use the three-argument form when a container such as a
    // RecyclerView is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFtContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams of the parent's type from the root's
    // XML attributes, while the fixed false keeps inflation itself from attaching; attaching is
    // left to the explicit check below.
    View root = inflater.inflate(R.layout.list_item_ft_contribution, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this line throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the view lookup for both inflate paths, so a missing id surfaces here as the same
    // exception a direct bind call would throw.
    return bind(root);
  }

  @NonNull
  public static ListItemFtContributionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step stores its id before the lookup, so when a null breaks out of the block and skips
    // the return, id still holds exactly the id that failed. Because checks run in this order,
    // only the first absent view is reported: if both iv_praise and tv_title are gone, the message
    // names iv_praise alone.
    missingId: {
      id = R.id.first_line;
      // firstLine is typed as plain View, so a view of any class carrying this id satisfies it.
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic result is cast to RoundImageViewEdge at this assignment, so a view with this
      // id but another class fails with ClassCastException rather than with the missing-view
      // exception.
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_concern_status;
      ImageView ivConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConcernStatus == null) {
        break missingId;
      }

      id = R.id.iv_ft_input;
      ImageView ivFtInput = ViewBindings.findChildViewById(rootView, id);
      if (ivFtInput == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_concern_status;
      LinearLayout llConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConcernStatus == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_pic_num;
      LinearLayout llPicNum = ViewBindings.findChildViewById(rootView, id);
      if (llPicNum == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_concern_status;
      TextView tvConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernStatus == null) {
        break missingId;
      }

      id = R.id.tv_contribution_type;
      TextView tvContributionType = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all 24 child lookups have already succeeded.
      return new ListItemFtContributionBinding((ConstraintLayout) rootView, firstLine, flAvatar,
          ivAvatar, ivComment, ivConcernStatus, ivFtInput, ivPraise, ivSelect, ivType, llComment,
          llConcernStatus, llDetail, llPicNum, llPraise, rvCommentList, tvAddress, tvCommentNum,
          tvConcernStatus, tvContributionType, tvName, tvPicNum, tvPraiseNum, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // if iv_comment is absent the message ends in id/iv_comment rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
