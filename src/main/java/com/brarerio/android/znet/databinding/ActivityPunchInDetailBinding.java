/*
 * Holds typed references to the views of the activity_punch_in_detail layout, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind looks up every required child by id in a fixed order and, only if
 * all are found, passes them to the private constructor. A missing child stops the lookup at once
 * and raises an exception naming that id, so an instance never exists with a null field. The root
 * must be a FrameLayout, since bind casts it to that type before building the binding.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, and bind is the only code shown that calls it.
 */
public final class ActivityPunchInDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view passed to bind itself, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout flMultiContent;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConcernStatus;

  @NonNull
  public final ImageView ivMoreOperations;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final LinearLayout llCommentNum;

  @NonNull
  public final LinearLayout llConcernStatus;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Banner view from the MZBannerView library, found the same way as the framework views; bind
   * only locates it and does not configure it.
   */
  @NonNull
  public final MZBannerView mzbvImageList;

  @NonNull
  public final NestedScrollView nsAll;

  @NonNull
  public final LinearLayout nsComment;

  @NonNull
  public final RadioGroup rgIndictor;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlPraise;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvConcernStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvFullPicTip;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Takes one argument per field, in declaration order. Because it is private and bind calls it
   * only after every lookup succeeded, all the NonNull annotations hold. Adding a view to the
   * layout means adding a field, a parameter here, an assignment below and a lookup in bind,
   * keeping the argument order in step.
   */
  private ActivityPunchInDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull FrameLayout flMultiContent,
      @NonNull FrameLayout flTop, @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivConcernStatus, @NonNull ImageView ivMoreOperations,
      @NonNull ImageView ivPraise, @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottom2,
      @NonNull LinearLayout llCommentNum, @NonNull LinearLayout llConcernStatus,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llTitle,
      @NonNull MZBannerView mzbvImageList, @NonNull NestedScrollView nsAll,
      @NonNull LinearLayout nsComment, @NonNull RadioGroup rgIndictor,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlPraise,
      @NonNull RecyclerView rvCommentList, @NonNull TextView tvCommentNum,
      @NonNull TextView tvConcernStatus, @NonNull TextView tvContent, @NonNull TextView tvDot,
      @NonNull TextView tvEmptyView, @NonNull TextView tvFullPicTip, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPosition,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.flMultiContent = flMultiContent;
    this.flTop = flTop;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivConcernStatus = ivConcernStatus;
    this.ivMoreOperations = ivMoreOperations;
    this.ivPraise = ivPraise;
    this.llBottom = llBottom;
    this.llBottom2 = llBottom2;
    this.llCommentNum = llCommentNum;
    this.llConcernStatus = llConcernStatus;
    this.llEdit = llEdit;
    this.llTitle = llTitle;
    this.mzbvImageList = mzbvImageList;
    this.nsAll = nsAll;
    this.nsComment = nsComment;
    this.rgIndictor = rgIndictor;
    this.rlComment = rlComment;
    this.rlPraise = rlPraise;
    this.rvCommentList = rvCommentList;
    this.tvCommentNum = tvCommentNum;
    this.tvConcernStatus = tvConcernStatus;
    this.tvContent = tvContent;
    this.tvDot = tvDot;
    this.tvEmptyView = tvEmptyView;
    this.tvFullPicTip = tvFullPicTip;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPosition = tvPosition;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Returns the top-level view of the layout, typed as FrameLayout rather than View because bind
   * already cast it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActivityPunchInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPunchInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent is used only to
    // build the root's layout params. Adding the view is done explicitly below, so bind receives
    // the layout's own root rather than the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_punch_in_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree from this layout, or from one with the same ids and view types. Each
   * lookup searches the descendants of rootView. A found view of the wrong class makes its
   * assignment fail with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityPunchInDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The successful return sits inside the labeled block, so only a complete set of views reaches
    // it; every failed check skips straight past it to the error path below.
    missingId: {
      // Lookups run in field order. When several views are absent, the one checked first is
      // reported: with both iv_back and tv_type missing, the message names iv_back.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_multi_content;
      FrameLayout flMultiContent = ViewBindings.findChildViewById(rootView, id);
      if (flMultiContent == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_concern_status;
      ImageView ivConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConcernStatus == null) {
        break missingId;
      }

      id = R.id.iv_more_operations;
      ImageView ivMoreOperations = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOperations == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom2;
      LinearLayout llBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_comment_num;
      LinearLayout llCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (llCommentNum == null) {
        break missingId;
      }

      id = R.id.ll_concern_status;
      LinearLayout llConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConcernStatus == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mzbv_image_list;
      MZBannerView mzbvImageList = ViewBindings.findChildViewById(rootView, id);
      if (mzbvImageList == null) {
        break missingId;
      }

      id = R.id.ns_all;
      NestedScrollView nsAll = ViewBindings.findChildViewById(rootView, id);
      if (nsAll == null) {
        break missingId;
      }

      id = R.id.ns_comment;
      LinearLayout nsComment = ViewBindings.findChildViewById(rootView, id);
      if (nsComment == null) {
        break missingId;
      }

      id = R.id.rg_indictor;
      RadioGroup rgIndictor = ViewBindings.findChildViewById(rootView, id);
      if (rgIndictor == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_praise;
      RelativeLayout rlPraise = ViewBindings.findChildViewById(rootView, id);
      if (rlPraise == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_full_pic_tip;
      TextView tvFullPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPicTip == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type throws ClassCastException
      // only after every child lookup has succeeded.
      return new ActivityPunchInDetailBinding((FrameLayout) rootView, appbarLayout,
          collapsingToolbarLayout, container, flMultiContent, flTop, ivAvatar, ivBack,
          ivConcernStatus, ivMoreOperations, ivPraise, llBottom, llBottom2, llCommentNum,
          llConcernStatus, llEdit, llTitle, mzbvImageList, nsAll, nsComment, rgIndictor, rlComment,
          rlPraise, rvCommentList, tvCommentNum, tvConcernStatus, tvContent, tvDot, tvEmptyView,
          tvFullPicTip, tvLocation, tvName, tvNum, tvPosition, tvPraiseNum, tvSubTitle, tvTime,
          tvType);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, through
    // the root's Resources, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and through both inflate overloads
    // without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
