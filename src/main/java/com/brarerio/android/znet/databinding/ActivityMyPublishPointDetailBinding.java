/*
 * Builds a typed holder of views for the activity_my_publish_point_detail layout. inflate creates
 * the view tree from that layout, and bind walks it, looking up each required child by id in a
 * fixed order. If all lookups succeed, the private constructor stores the root FrameLayout and
 * each child in a final field, and callers reach the views through those fields and getRoot. If
 * any lookup fails, bind stops at the first missing id and throws a NullPointerException carrying
 * that id's resource name. An instance holds only these references, and no field changes after
 * construction.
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
import com.brarerio.android.znet.map.record_dot.my_publish_dot.NetworkInfoLayout;
import com.brarerio.android.znet.widget.CommonSubTitle;
import com.brarerio.android.znet.widget.FlowLayout;

/**
 * Implements ViewBinding so the holder can be handled generically through getRoot. The class is
 * final and its constructor private, so outside code can obtain one only through the static
 * inflate and bind methods.
 */
public final class ActivityMyPublishPointDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to FrameLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LlAllBody;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This CoordinatorLayout is found among the root's descendants and is a different view from the
   * root. getRoot returns the FrameLayout above it.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Project widget types such as CommonSubTitle, FlowLayout and NetworkInfoLayout are bound
   * exactly like platform views. The lookup result is cast to the declared field type, so the
   * layout must use this class or a subclass under the matching id.
   */
  @NonNull
  public final CommonSubTitle cstBaseStationNetwork;

  /**
   * Typed as plain View, like shape and vLeftLine, so without a cast only the base View API
   * (visibility, background, layout params) is reachable through it.
   */
  @NonNull
  public final View desDivider;

  @NonNull
  public final FlowLayout flLayout;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flPunch;

  @NonNull
  public final FrameLayout flVisitRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  /**
   * Must be declared in the layout under layout_network_info as a NetworkInfoLayout or subclass.
   * Any other view class under that id makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final NetworkInfoLayout layoutNetworkInfo;

  @NonNull
  public final LinearLayout llBaseStationNetwork;

  /**
   * Carries an ll prefix but is declared and looked up as a FrameLayout. The field type must match
   * the element type in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final LinearLayout llCommentNum;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * The only NestedScrollView field. nsComment below shares the ns prefix but is a LinearLayout,
   * so scroll methods exist only on this one.
   */
  @NonNull
  public final NestedScrollView nsAll;

  @NonNull
  public final LinearLayout nsComment;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlPraise;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Both RecyclerView fields are handed over without an adapter or layout manager, because nothing
   * in this class sets them. They show no items until the owning code attaches both.
   */
  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvScenePicture;

  @NonNull
  public final View shape;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvGateAddress;

  @NonNull
  public final TextView tvGateNumber;

  @NonNull
  public final TextView tvGateProbp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvMotify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointDesc;

  @NonNull
  public final TextView tvPointDistance;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleCommentNum;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvVisitNum;

  @NonNull
  public final View vLeftLine;

  /**
   * Private and free of checks: each argument is stored unchanged. The non-null guarantee on the
   * fields comes from bind, which throws before reaching this call if any lookup yields null.
   */
  private ActivityMyPublishPointDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LlAllBody, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull CommonSubTitle cstBaseStationNetwork,
      @NonNull View desDivider, @NonNull FlowLayout flLayout, @NonNull FrameLayout flMap,
      @NonNull FrameLayout flPunch, @NonNull FrameLayout flVisitRecord, @NonNull ImageView ivBack,
      @NonNull ImageView ivComment, @NonNull ImageView ivPraise,
      @NonNull NetworkInfoLayout layoutNetworkInfo, @NonNull LinearLayout llBaseStationNetwork,
      @NonNull FrameLayout llBottom, @NonNull LinearLayout llCommentNum,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llLocation, @NonNull NestedScrollView nsAll,
      @NonNull LinearLayout nsComment, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlPraise,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvCommentList,
      @NonNull RecyclerView rvScenePicture, @NonNull View shape, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCorrect, @NonNull TextView tvDot, @NonNull TextView tvEmptyView,
      @NonNull TextView tvGate, @NonNull TextView tvGateAddress, @NonNull TextView tvGateNumber,
      @NonNull TextView tvGateProbp, @NonNull TextView tvLevel, @NonNull TextView tvLineName,
      @NonNull TextView tvMotify, @NonNull TextView tvName, @NonNull TextView tvPointAddress,
      @NonNull TextView tvPointDesc, @NonNull TextView tvPointDistance,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvSiteName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitleCommentNum, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvVisitNum, @NonNull View vLeftLine) {
    // The order of these assignments has no effect. Only the argument order in bind matters, and
    // it must line up with the parameter list. Many neighbouring parameters share a type, so
    // swapping two TextView arguments there would still compile and silently bind the wrong views.
    this.rootView = rootView;
    this.LlAllBody = LlAllBody;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.cstBaseStationNetwork = cstBaseStationNetwork;
    this.desDivider = desDivider;
    this.flLayout = flLayout;
    this.flMap = flMap;
    this.flPunch = flPunch;
    this.flVisitRecord = flVisitRecord;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.layoutNetworkInfo = layoutNetworkInfo;
    this.llBaseStationNetwork = llBaseStationNetwork;
    this.llBottom = llBottom;
    this.llCommentNum = llCommentNum;
    this.llEdit = llEdit;
    this.llIndicator = llIndicator;
    this.llLocation = llLocation;
    this.nsAll = nsAll;
    this.nsComment = nsComment;
    this.rlComment = rlComment;
    this.rlLocation = rlLocation;
    this.rlPraise = rlPraise;
    this.rlTop = rlTop;
    this.rvCommentList = rvCommentList;
    this.rvScenePicture = rvScenePicture;
    this.shape = shape;
    this.tvCommentNum = tvCommentNum;
    this.tvCorrect = tvCorrect;
    this.tvDot = tvDot;
    this.tvEmptyView = tvEmptyView;
    this.tvGate = tvGate;
    this.tvGateAddress = tvGateAddress;
    this.tvGateNumber = tvGateNumber;
    this.tvGateProbp = tvGateProbp;
    this.tvLevel = tvLevel;
    this.tvLineName = tvLineName;
    this.tvMotify = tvMotify;
    this.tvName = tvName;
    this.tvPointAddress = tvPointAddress;
    this.tvPointDesc = tvPointDesc;
    this.tvPointDistance = tvPointDistance;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSiteName = tvSiteName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleCommentNum = tvTitleCommentNum;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVisitNum = tvVisitNum;
    this.vLeftLine = vLeftLine;
  }

  /**
   * Returns the same FrameLayout that bind received, never a fresh object. It is the view to hand
   * to setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root is inflated detached, so layout_ attributes on the root
   * element are not turned into LayoutParams, and the caller must place the returned root
   * somewhere itself.
   */
  @NonNull
  public static ActivityMyPublishPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When attachToParent is false, a non-null parent only supplies LayoutParams for the root.
   */
  @NonNull
  public static ActivityMyPublishPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root rather than the
    // parent, which is what bind needs. Attaching here would return the parent ViewGroup, and the
    // FrameLayout cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_my_publish_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing-view exception therefore leaves the root
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is this layout's FrameLayout, such as one
   * produced by another inflater call. Lookups search only the root's descendants, so an id placed
   * solely on the root element itself is not found.
   */
  @NonNull
  public static ActivityMyPublishPointDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block gives the chain of lookups a single failure exit. Any break jumps straight
    // past the block, while the success path returns from inside it, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.Ll_all_body;
      // Each lookup is generic, and its result is cast to the local's declared type. A view
      // present under this id but of another class fails here with ClassCastException and never
      // reaches the null check.
      LinearLayout LlAllBody = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id. Checks follow the field order, so when several
      // views are absent only the first in this sequence is reported.
      if (LlAllBody == null) {
        break missingId;
      }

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

      id = R.id.cst_base_station_network;
      CommonSubTitle cstBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cstBaseStationNetwork == null) {
        break missingId;
      }

      id = R.id.des_divider;
      View desDivider = ViewBindings.findChildViewById(rootView, id);
      if (desDivider == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FlowLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.fl_punch;
      FrameLayout flPunch = ViewBindings.findChildViewById(rootView, id);
      if (flPunch == null) {
        break missingId;
      }

      id = R.id.fl_visit_record;
      FrameLayout flVisitRecord = ViewBindings.findChildViewById(rootView, id);
      if (flVisitRecord == null) {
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

      id = R.id.layout_network_info;
      NetworkInfoLayout layoutNetworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkInfo == null) {
        break missingId;
      }

      id = R.id.ll_base_station_network;
      LinearLayout llBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llBaseStationNetwork == null) {
        break missingId;
      }

      // Example trace: if ll_bottom is absent from the layout, id already holds R.id.ll_bottom
      // when the break happens. The lookups from ll_comment_num onward never run, and the thrown
      // message ends in id/ll_bottom.
      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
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

      id = R.id.rl_praise;
      RelativeLayout rlPraise = ViewBindings.findChildViewById(rootView, id);
      if (rlPraise == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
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

      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tv_gate_address;
      TextView tvGateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGateAddress == null) {
        break missingId;
      }

      id = R.id.tv_gate_number;
      TextView tvGateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGateNumber == null) {
        break missingId;
      }

      id = R.id.tv_gate_probp;
      TextView tvGateProbp = ViewBindings.findChildViewById(rootView, id);
      if (tvGateProbp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_motify;
      TextView tvMotify = ViewBindings.findChildViewById(rootView, id);
      if (tvMotify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_address;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_distance;
      TextView tvPointDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDistance == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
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

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      id = R.id.v_left_line;
      // Last lookup. Passing its check means each local is non-null, so the constructor call below
      // is reached only with a complete set of views.
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the rootView parameter, not to a looked-up child. It
      // succeeds only when the layout's top element is a FrameLayout or a subclass.
      return new ActivityMyPublishPointDetailBinding((FrameLayout) rootView, LlAllBody,
          appbarLayout, collapsingToolbarLayout, container, cstBaseStationNetwork, desDivider,
          flLayout, flMap, flPunch, flVisitRecord, ivBack, ivComment, ivPraise, layoutNetworkInfo,
          llBaseStationNetwork, llBottom, llCommentNum, llEdit, llIndicator, llLocation, nsAll,
          nsComment, rlComment, rlLocation, rlPraise, rlTop, rvCommentList, rvScenePicture, shape,
          tvCommentNum, tvCorrect, tvDot, tvEmptyView, tvGate, tvGateAddress, tvGateNumber,
          tvGateProbp, tvLevel, tvLineName, tvMotify, tvName, tvPointAddress, tvPointDesc,
          tvPointDistance, tvPraiseNum, tvSiteName, tvSubTitle, tvTitleCommentNum, tvUpdateTime,
          tvVisitNum, vLeftLine);
    }
    // Reached only after a break, with id still holding the failing lookup's id. getResourceName
    // turns that id into the full package:type/entry name, and it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a layout
    // mismatch must catch that type. The message is the fixed prefix joined with the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
