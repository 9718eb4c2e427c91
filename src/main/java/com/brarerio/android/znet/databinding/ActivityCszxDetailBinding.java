/*
 * Gives typed access to the views of the activity_cszx_detail layout, so callers do not look up
 * each view by id themselves. An instance comes from inflate, which builds the view tree, or from
 * bind, which takes a tree that already exists. Both paths end in bind, which finds 32 child views
 * by id and passes them, with the root, to the private constructor. Every field is final and set
 * once, so each reference stays tied to the tree it was found in. If any id is absent, no instance
 * is made and bind throws.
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
 * Instances exist only through bind, so a caller holding one can use every public view field
 * without null checks.
 */
public final class ActivityCszxDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, cast to FrameLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A CoordinatorLayout found below the root by its own id; it is not the root itself.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMoreOperations;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final NestedScrollView nsAll;

  /**
   * Declared as a LinearLayout, so the view with the ns_comment id must be a LinearLayout or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout nsComment;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final RelativeLayout rlPraise;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCityAndCountry;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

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

  private ActivityCszxDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMoreOperations,
      @NonNull ImageView ivPraise, @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llEdit, @NonNull NestedScrollView nsAll,
      @NonNull LinearLayout nsComment, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlNav,
      @NonNull RelativeLayout rlPraise, @NonNull RecyclerView rvCommentList,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCityAndCountry,
      @NonNull TextView tvCityName, @NonNull TextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvDot, @NonNull TextView tvEmptyView, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPraiseNum,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivMoreOperations = ivMoreOperations;
    this.ivPraise = ivPraise;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llEdit = llEdit;
    this.nsAll = nsAll;
    this.nsComment = nsComment;
    this.rlComment = rlComment;
    this.rlLocation = rlLocation;
    this.rlNav = rlNav;
    this.rlPraise = rlPraise;
    this.rvCommentList = rvCommentList;
    this.rvImages = rvImages;
    this.tvCityAndCountry = tvCityAndCountry;
    this.tvCityName = tvCityName;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDot = tvDot;
    this.tvEmptyView = tvEmptyView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityCszxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCszxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit parent, but it
    // does not attach the view yet; attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_cszx_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing an expected id fails here in the
    // same way as a direct bind call.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and stops at the first one that is
   * missing. For example, if tv_dot is absent, the lookups up to tv_empty_view have already
   * succeeded, tv_empty_view onward are never run, and the exception names tv_dot.
   */
  @NonNull
  public static ActivityCszxDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null result breaks out of this block past the return, so the code after the block runs
    // only when a view is missing.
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

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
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

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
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

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_nav;
      RelativeLayout rlNav = ViewBindings.findChildViewById(rootView, id);
      if (rlNav == null) {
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

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_city_and_country;
      TextView tvCityAndCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCityAndCountry == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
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

      // The cast requires the root of the inflated or supplied tree to be a FrameLayout, or it
      // throws a ClassCastException even though every child was found.
      return new ActivityCszxDetailBinding((FrameLayout) rootView, appbarLayout,
          collapsingToolbarLayout, container, ivAvatar, ivBack, ivLocation, ivMoreOperations,
          ivPraise, llBottom, llComment, llEdit, nsAll, nsComment, rlComment, rlLocation, rlNav,
          rlPraise, rvCommentList, rvImages, tvCityAndCountry, tvCityName, tvCommentNum, tvContent,
          tvDot, tvEmptyView, tvLocation, tvName, tvNum, tvPraiseNum, tvSubTitle, tvTime, tvTitle);
    }
    // At this point id still holds the last id tried, which is the missing one. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null return, so a layout that lacks a required view
    // fails at bind time and not at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
