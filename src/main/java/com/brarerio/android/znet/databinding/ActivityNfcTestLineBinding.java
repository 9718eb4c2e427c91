/*
 * Binds the views of the activity_nfc_test_line layout to typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up 35 child ids in a fixed order and calls the private constructor only
 * when every one is found. The first missing id stops the lookup and raises a NullPointerException
 * naming that id's resource, so a binding object never exists with an unset field. The root itself
 * must be a FrameLayout, because bind casts it to one.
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
import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.znet.R;

/**
 * Instances are immutable holders: every field is final and assigned exactly once in the
 * constructor, and the class adds no behaviour beyond lookup.
 */
public final class ActivityNfcTestLineBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A CoordinatorLayout found somewhere beneath the root, separate from the FrameLayout root that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field, even though bind
   * fetches it by the et_comment id.
   */
  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommentNum;

  @NonNull
  public final LinearLayout llCommentWrap;

  /**
   * A banner view from the mzbanner library, looked up by the mzbv_image_list id like every other
   * field.
   */
  @NonNull
  public final MZBannerView mzbvImageList;

  @NonNull
  public final NestedScrollView nsAll;

  /**
   * Held as a LinearLayout, which is the type bind requests for the ns_comment id. nsAll, by
   * contrast, is the NestedScrollView.
   */
  @NonNull
  public final LinearLayout nsComment;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Held as a FrameLayout, which is the type bind requests for the rl_images id.
   */
  @NonNull
  public final FrameLayout rlImages;

  @NonNull
  public final RelativeLayout rlPraise;

  /**
   * bind only locates this RecyclerView and sets neither an adapter nor a layout manager, so
   * whatever code fills it has to supply both.
   */
  @NonNull
  public final RecyclerView rvCommentList;

  /**
   * Kept as a plain View, so no subclass API is assumed for the shape id.
   */
  @NonNull
  public final View shape;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSupportNfc;

  @NonNull
  public final TextView tvSupportSimNfc;

  @NonNull
  public final TextView tvSupportWxNfc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCommentNum;

  @NonNull
  public final TextView tvViewOriginalPhoto;

  private ActivityNfcTestLineBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull TextView etComment, @NonNull ImageView ivBack,
      @NonNull ImageView ivComment, @NonNull ImageView ivPraise, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCommentNum, @NonNull LinearLayout llCommentWrap,
      @NonNull MZBannerView mzbvImageList, @NonNull NestedScrollView nsAll,
      @NonNull LinearLayout nsComment, @NonNull RelativeLayout rlComment,
      @NonNull FrameLayout rlImages, @NonNull RelativeLayout rlPraise,
      @NonNull RecyclerView rvCommentList, @NonNull View shape, @NonNull TextView tvCityName,
      @NonNull TextView tvCommentNum, @NonNull TextView tvCorrect, @NonNull TextView tvDescription,
      @NonNull TextView tvDot, @NonNull TextView tvEmptyView, @NonNull TextView tvLineName,
      @NonNull TextView tvPosition, @NonNull TextView tvPraiseNum, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSupportNfc, @NonNull TextView tvSupportSimNfc,
      @NonNull TextView tvSupportWxNfc, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCommentNum, @NonNull TextView tvViewOriginalPhoto) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.llBottom = llBottom;
    this.llCommentNum = llCommentNum;
    this.llCommentWrap = llCommentWrap;
    this.mzbvImageList = mzbvImageList;
    this.nsAll = nsAll;
    this.nsComment = nsComment;
    this.rlComment = rlComment;
    this.rlImages = rlImages;
    this.rlPraise = rlPraise;
    this.rvCommentList = rvCommentList;
    this.shape = shape;
    this.tvCityName = tvCityName;
    this.tvCommentNum = tvCommentNum;
    this.tvCorrect = tvCorrect;
    this.tvDescription = tvDescription;
    this.tvDot = tvDot;
    this.tvEmptyView = tvEmptyView;
    this.tvLineName = tvLineName;
    this.tvPosition = tvPosition;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSubTitle = tvSubTitle;
    this.tvSupportNfc = tvSupportNfc;
    this.tvSupportSimNfc = tvSupportSimNfc;
    this.tvSupportWxNfc = tvSupportWxNfc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleCommentNum = tvTitleCommentNum;
    this.tvViewOriginalPhoto = tvViewOriginalPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcTestLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcTestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. The parent only supplies layout params here, and
    // attaching happens separately below. With attachment true, inflate would return the parent
    // instead of the layout's own root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_nfc_test_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a required id is absent and attachToParent was true, root has already
    // been added to parent by this point.
    return bind(root);
  }

  @NonNull
  public static ActivityNfcTestLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break the variable names the view
      // that failed. For example, if appbar_layout and collapsing_toolbar_layout resolve but
      // container does not, id holds R.id.container when control leaves the block.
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

      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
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

      id = R.id.ll_comment_num;
      LinearLayout llCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (llCommentNum == null) {
        break missingId;
      }

      id = R.id.ll_comment_wrap;
      LinearLayout llCommentWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommentWrap == null) {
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

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_images;
      FrameLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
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

      // shape is found through the same generic lookup; only the declared type differs, since a
      // plain View is requested.
      id = R.id.shape;
      View shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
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

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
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

      id = R.id.tv_support_nfc;
      TextView tvSupportNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportNfc == null) {
        break missingId;
      }

      id = R.id.tv_support_sim_nfc;
      TextView tvSupportSimNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportSimNfc == null) {
        break missingId;
      }

      id = R.id.tv_support_wx_nfc;
      TextView tvSupportWxNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWxNfc == null) {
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

      id = R.id.tv_title_comment_num;
      TextView tvTitleCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_view_original_photo;
      TextView tvViewOriginalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOriginalPhoto == null) {
        break missingId;
      }

      // Reached only when all lookups above found a view. The cast assumes the layout's root is a
      // FrameLayout.
      return new ActivityNfcTestLineBinding((FrameLayout) rootView, appbarLayout,
          collapsingToolbarLayout, container, etComment, ivBack, ivComment, ivPraise, llBottom,
          llCommentNum, llCommentWrap, mzbvImageList, nsAll, nsComment, rlComment, rlImages,
          rlPraise, rvCommentList, shape, tvCityName, tvCommentNum, tvCorrect, tvDescription, tvDot,
          tvEmptyView, tvLineName, tvPosition, tvPraiseNum, tvSubTitle, tvSupportNfc,
          tvSupportSimNfc, tvSupportWxNfc, tvTime, tvTitle, tvTitleCommentNum, tvViewOriginalPhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that wants to catch a missing-view failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
