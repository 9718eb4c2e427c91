/*
 * Turns the activity_nfcconsiderations_details layout into typed references to its views. inflate
 * builds the view tree from the layout resource and hands the root to bind. bind finds twenty-six
 * child views by id and passes them, with the root, to the private constructor. Callers then work
 * through getRoot and the public final fields. Nothing is looked up again after bind returns, so
 * every field stays tied to the one tree that was bound.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.znet.R;

/**
 * Implements ViewBinding so code that holds any binding can reach the inflated tree through
 * getRoot without knowing this class.
 */
public final class ActivityNfcconsiderationsDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the incoming view to
   * FrameLayout, so the layout's top element must be one.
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
  public final ImageView ivBack;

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
  public final LinearLayout llEdit;

  @NonNull
  public final NestedScrollView nsAll;

  /**
   * Typed as LinearLayout even though its name begins like nsAll's; bind assigns the view with id
   * ns_comment to this type, and a view of any other class fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final LinearLayout nsComment;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlPraise;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores each reference.
   */
  private ActivityNfcconsiderationsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreOperations, @NonNull ImageView ivPraise,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottom2,
      @NonNull LinearLayout llCommentNum, @NonNull LinearLayout llEdit,
      @NonNull NestedScrollView nsAll, @NonNull LinearLayout nsComment,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlPraise,
      @NonNull RecyclerView rvCommentList, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvDot,
      @NonNull TextView tvEmptyView, @NonNull TextView tvImageCount, @NonNull TextView tvNum,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.ivBack = ivBack;
    this.ivMoreOperations = ivMoreOperations;
    this.ivPraise = ivPraise;
    this.llBottom = llBottom;
    this.llBottom2 = llBottom2;
    this.llCommentNum = llCommentNum;
    this.llEdit = llEdit;
    this.nsAll = nsAll;
    this.nsComment = nsComment;
    this.rlComment = rlComment;
    this.rlPraise = rlPraise;
    this.rvCommentList = rvCommentList;
    this.rvImage = rvImage;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDot = tvDot;
    this.tvEmptyView = tvEmptyView;
    this.tvImageCount = tvImageCount;
    this.tvNum = tvNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityNfcconsiderationsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means parent is used only to build the root's layout params, and
   * attaching is done by hand afterwards; when attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityNfcconsiderationsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfcconsiderations_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in declaration order and builds the binding only when all of them
   * are found. The first missing id ends the search, so if both iv_back and tv_title are absent,
   * only iv_back is named in the error.
   */
  @NonNull
  public static ActivityNfcconsiderationsDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the error code below, with id still set to the view that
    // could not be found.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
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

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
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

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here, after every lookup has already succeeded.
      return new ActivityNfcconsiderationsDetailsBinding((FrameLayout) rootView, appbarLayout,
          collapsingToolbarLayout, container, ivBack, ivMoreOperations, ivPraise, llBottom,
          llBottom2, llCommentNum, llEdit, nsAll, nsComment, rlComment, rlPraise, rvCommentList,
          rvImage, tvCommentNum, tvContent, tvDot, tvEmptyView, tvImageCount, tvNum, tvPraiseNum,
          tvSubTitle, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_title, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
