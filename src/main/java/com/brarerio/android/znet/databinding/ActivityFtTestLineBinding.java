/*
 * Holds typed references to the views of the activity_ft_test_line layout so callers can reach
 * them without repeated lookups. Callers start at inflate, which inflates the layout and hands its
 * root to bind; bind can also be called directly on a root that is already inflated. bind looks up
 * each required child by id in a fixed order. It either builds the holder with all of them or
 * throws, naming the first id it could not find. Every field is final, so the references stay tied
 * to the one view tree they were found in.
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
import com.brarerio.android.znet.widget.CommonSubTitle;
import com.brarerio.android.znet.widget.FlowLayout;

public final class ActivityFtTestLineBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given root to FrameLayout, so the layout's
   * top-level element must be a FrameLayout, or that cast fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as the app's own widget class, so the view under cst_scene_picture in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final CommonSubTitle cstScenePicture;

  @NonNull
  public final TextView etComment;

  /**
   * Like cstScenePicture, this uses the app's own widget type, so the view found under fl_layout
   * must be a FlowLayout or a subclass.
   */
  @NonNull
  public final FlowLayout flLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivTestLinePicture;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommentNum;

  @NonNull
  public final LinearLayout llCommentWrap;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final NestedScrollView nsAll;

  @NonNull
  public final LinearLayout nsComment;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlPraise;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvOperatorLogo;

  @NonNull
  public final RecyclerView rvScenePicture;

  /**
   * Typed as plain View, so any widget carrying the id shape satisfies the lookup, and only View
   * methods are reachable through this field without a cast.
   */
  @NonNull
  public final View shape;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointDesc;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleCommentNum;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvViewOriginalPhoto;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final View vLeftLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityFtTestLineBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull CommonSubTitle cstScenePicture,
      @NonNull TextView etComment, @NonNull FlowLayout flLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivComment, @NonNull ImageView ivPraise, @NonNull ImageView ivTestLinePicture,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCommentNum,
      @NonNull LinearLayout llCommentWrap, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llIndicator, @NonNull NestedScrollView nsAll,
      @NonNull LinearLayout nsComment, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlImages,
      @NonNull RelativeLayout rlPraise, @NonNull RecyclerView rvCommentList,
      @NonNull RecyclerView rvOperatorLogo, @NonNull RecyclerView rvScenePicture,
      @NonNull View shape, @NonNull TextView tvCityName, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCopy, @NonNull TextView tvCorrect, @NonNull TextView tvDot,
      @NonNull TextView tvEmptyView, @NonNull TextView tvName, @NonNull TextView tvPointDesc,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitleCommentNum, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvViewOriginalPhoto, @NonNull TextView tvWebsite,
      @NonNull View vLeftLine) {
    // Stores each reference without further checks. Each parameter must go to the field of the
    // same name, because many neighbours share a type and a mix-up would still compile.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.cstScenePicture = cstScenePicture;
    this.etComment = etComment;
    this.flLayout = flLayout;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.ivTestLinePicture = ivTestLinePicture;
    this.llBottom = llBottom;
    this.llCommentNum = llCommentNum;
    this.llCommentWrap = llCommentWrap;
    this.llCopy = llCopy;
    this.llIndicator = llIndicator;
    this.nsAll = nsAll;
    this.nsComment = nsComment;
    this.rlComment = rlComment;
    this.rlCopy = rlCopy;
    this.rlImages = rlImages;
    this.rlPraise = rlPraise;
    this.rvCommentList = rvCommentList;
    this.rvOperatorLogo = rvOperatorLogo;
    this.rvScenePicture = rvScenePicture;
    this.shape = shape;
    this.tvCityName = tvCityName;
    this.tvCommentNum = tvCommentNum;
    this.tvCopy = tvCopy;
    this.tvCorrect = tvCorrect;
    this.tvDot = tvDot;
    this.tvEmptyView = tvEmptyView;
    this.tvName = tvName;
    this.tvPointDesc = tvPointDesc;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleCommentNum = tvTitleCommentNum;
    this.tvUpdateTime = tvUpdateTime;
    this.tvViewOriginalPhoto = tvViewOriginalPhoto;
    this.tvWebsite = tvWebsite;
    this.vLeftLine = vLeftLine;
  }

  /**
   * Returns the root that was passed to bind, typed as FrameLayout rather than View, so callers
   * get the concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent; the
   * caller must attach the returned root, for example through getRoot.
   */
  @NonNull
  public static ActivityFtTestLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityFtTestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false so that inflate returns the layout's own root
    // rather than the parent. A non-null parent is still passed, so the root's XML layout
    // attributes become layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_ft_test_line, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout root, which bind needs
    // for its id lookups and its FrameLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run only after any attaching, so a missing id throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFtTestLineBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup, so after a break
    // it still names the view that was not found.
    int id;
    // Labeled block that acts as a single exit for failures: each null lookup breaks out to the
    // shared error path below, and only full success returns from inside it.
    missingId: {
      id = R.id.appbar_layout;
      // Lookups run top to bottom and stop at the first null, so only the first missing view is
      // reported and later views go unchecked in that call. If a found view's class does not match
      // the declared type, the assignment fails with ClassCastException rather than with the
      // missing-view error.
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

      id = R.id.cst_scene_picture;
      CommonSubTitle cstScenePicture = ViewBindings.findChildViewById(rootView, id);
      if (cstScenePicture == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FlowLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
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

      id = R.id.iv_test_line_picture;
      ImageView ivTestLinePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTestLinePicture == null) {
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

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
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

      id = R.id.rl_copy;
      RelativeLayout rlCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rl_images;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rv_operator_logo;
      RecyclerView rvOperatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvOperatorLogo == null) {
        break missingId;
      }

      id = R.id.rv_scene_picture;
      RecyclerView rvScenePicture = ViewBindings.findChildViewById(rootView, id);
      if (rvScenePicture == null) {
        break missingId;
      }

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

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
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

      id = R.id.tv_title_comment_num;
      TextView tvTitleCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_view_original_photo;
      TextView tvViewOriginalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOriginalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all forty child views were found.
      id = R.id.v_left_line;
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup has succeeded. The argument
      // order must match the constructor's parameter order exactly, because several adjacent
      // arguments share a type and a swap would still compile.
      return new ActivityFtTestLineBinding((FrameLayout) rootView, appbarLayout,
          collapsingToolbarLayout, container, cstScenePicture, etComment, flLayout, ivBack,
          ivComment, ivPraise, ivTestLinePicture, llBottom, llCommentNum, llCommentWrap, llCopy,
          llIndicator, nsAll, nsComment, rlComment, rlCopy, rlImages, rlPraise, rvCommentList,
          rvOperatorLogo, rvScenePicture, shape, tvCityName, tvCommentNum, tvCopy, tvCorrect, tvDot,
          tvEmptyView, tvName, tvPointDesc, tvPraiseNum, tvSubTitle, tvTitleCommentNum,
          tvUpdateTime, tvViewOriginalPhoto, tvWebsite, vLeftLine);
    }
    // Turns the failed id into its full resource name for the message. Example: if appbar_layout
    // is found but collapsing_toolbar_layout is not, id still holds
    // R.id.collapsing_toolbar_layout, and getResourceName gives a name of the form
    // <package>:id/collapsing_toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name instead of
    // producing a binding with a null field, so each public field keeps its NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
