/*
 * Binds the views of the activity_visit_punch_detail layout to typed fields, so each child view is
 * looked up once. Callers either use one of the inflate methods, which inflate the layout and then
 * call bind, or pass an already-inflated root straight to bind. bind resolves eighteen child ids
 * in a fixed order. It either builds the binding with all of them or throws on the first one
 * missing, so a constructed binding never holds a null view. The object keeps no state beyond
 * these final references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.brarerio.android.znet.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once.
 */
public final class ActivityVisitPunchDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from the interface's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flAll;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNotCompleteVisitContent;

  @NonNull
  public final LinearLayout llVisitDotContent;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final NestedScrollView nsVisitDetail;

  @NonNull
  public final RecyclerView rlClassify;

  @NonNull
  public final TextView tvAssignDate;

  @NonNull
  public final TextView tvAssignName;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNotCompleteNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvTimeName;

  /**
   * Reached only from bind after every lookup has succeeded; it stores the arguments as they are
   * and does no checking of its own.
   */
  private ActivityVisitPunchDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flAll,
      @NonNull FrameLayout flDelete, @NonNull FrameLayout flMap, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNotCompleteVisitContent, @NonNull LinearLayout llVisitDotContent,
      @NonNull TextureMapView map, @NonNull NestedScrollView nsVisitDetail,
      @NonNull RecyclerView rlClassify, @NonNull TextView tvAssignDate,
      @NonNull TextView tvAssignName, @NonNull TextView tvBackup, @NonNull TextView tvEmptyView,
      @NonNull TextView tvEndTime, @NonNull TextView tvNotCompleteNum, @NonNull TextView tvNum,
      @NonNull TextView tvReviewer, @NonNull TextView tvTimeName) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.flDelete = flDelete;
    this.flMap = flMap;
    this.ivBack = ivBack;
    this.llNotCompleteVisitContent = llNotCompleteVisitContent;
    this.llVisitDotContent = llVisitDotContent;
    this.map = map;
    this.nsVisitDetail = nsVisitDetail;
    this.rlClassify = rlClassify;
    this.tvAssignDate = tvAssignDate;
    this.tvAssignName = tvAssignName;
    this.tvBackup = tvBackup;
    this.tvEmptyView = tvEmptyView;
    this.tvEndTime = tvEndTime;
    this.tvNotCompleteNum = tvNotCompleteNum;
    this.tvNum = tvNum;
    this.tvReviewer = tvReviewer;
    this.tvTimeName = tvTimeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the layout root's own layout attributes into
   * LayoutParams until the root is added somewhere.
   */
  @NonNull
  public static ActivityVisitPunchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVisitPunchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type without adding the view yet. The inflater therefore returns the layout root
    // rather than parent, and that root is what bind needs; the add happens below.
    View root = inflater.inflate(R.layout.activity_visit_punch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's own root LinearLayout: the lookups search beneath it, and the
   * final cast throws ClassCastException on any other view type.
   */
  @NonNull
  public static ActivityVisitPunchDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup; leaving it by break means a
    // lookup failed and id still holds that lookup's resource id.
    missingId: {
      id = R.id.fl_all;
      // The generic lookup result is cast to the variable's type at assignment. A view of another
      // class under this id throws ClassCastException, while an absent id yields null and leaves
      // the block.
      LinearLayout flAll = ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_not_complete_visit_content;
      LinearLayout llNotCompleteVisitContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotCompleteVisitContent == null) {
        break missingId;
      }

      id = R.id.ll_visit_dot_content;
      LinearLayout llVisitDotContent = ViewBindings.findChildViewById(rootView, id);
      if (llVisitDotContent == null) {
        break missingId;
      }

      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.ns_visit_detail;
      NestedScrollView nsVisitDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsVisitDetail == null) {
        break missingId;
      }

      id = R.id.rl_classify;
      RecyclerView rlClassify = ViewBindings.findChildViewById(rootView, id);
      if (rlClassify == null) {
        break missingId;
      }

      id = R.id.tv_assign_date;
      TextView tvAssignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDate == null) {
        break missingId;
      }

      id = R.id.tv_assign_name;
      TextView tvAssignName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignName == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_not_complete_num;
      TextView tvNotCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ActivityVisitPunchDetailBinding((LinearLayout) rootView, flAll, flDelete, flMap,
          ivBack, llNotCompleteVisitContent, llVisitDotContent, map, nsVisitDetail, rlClassify,
          tvAssignDate, tvAssignName, tvBackup, tvEmptyView, tvEndTime, tvNotCompleteNum, tvNum,
          tvReviewer, tvTimeName);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if fl_map is
    // the first absent view, id still equals R.id.fl_map and the message ends with that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
