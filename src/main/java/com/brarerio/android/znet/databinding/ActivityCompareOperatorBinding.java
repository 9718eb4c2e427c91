/*
 * Binds the activity_compare_operator layout's twelve views, below a FrameLayout root, to public
 * final fields. They mix platform widgets with a RecyclerView, a SmartRefreshLayout and the
 * project's OperatorSideIndexBar and TopShadowLayout. Both inflate overloads create the tree from
 * the layout and hand its root to bind. bind finds each view by ID and throws on the first absent
 * one; otherwise it stores all twelve through the private constructor. getRoot returns the
 * FrameLayout root.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.operator_parameter_set.compare_operator.OperatorSideIndexBar;
import com.brarerio.android.znet.widget.TopShadowLayout;

public final class ActivityCompareOperatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final OperatorSideIndexBar cpSideIndexBar;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TopShadowLayout layoutAddExp;

  @NonNull
  public final RecyclerView rlvOperatorList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvChooseGe;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the order of the lookups in bind, and six of them are TextView. A reordering
   * here or in the call must be mirrored in the other, since a mismatch between same-typed views
   * still compiles.
   */
  private ActivityCompareOperatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cpOverlay, @NonNull OperatorSideIndexBar cpSideIndexBar,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack,
      @NonNull TopShadowLayout layoutAddExp, @NonNull RecyclerView rlvOperatorList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvChoose,
      @NonNull TextView tvChooseGe, @NonNull TextView tvChooseNum, @NonNull TextView tvCompare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.layoutAddExp = layoutAddExp;
    this.rlvOperatorList = rlvOperatorList;
    this.srlRefresh = srlRefresh;
    this.tvChoose = tvChoose;
    this.tvChooseGe = tvChooseGe;
    this.tvChooseNum = tvChooseNum;
    this.tvCompare = tvCompare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompareOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is created detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent lets the inflater apply the root's XML
    // layout params for that container type, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_compare_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, cp_overlay first and tv_title last. For
      // example, with both iv_back and tv_title absent, the exception names iv_back.
      id = R.id.cp_overlay;
      TextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cp_side_index_bar;
      OperatorSideIndexBar cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_add_exp;
      TopShadowLayout layoutAddExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddExp == null) {
        break missingId;
      }

      id = R.id.rlv_operator_list;
      RecyclerView rlvOperatorList = ViewBindings.findChildViewById(rootView, id);
      if (rlvOperatorList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The variable's type fixes the implicit cast, so an srl_refresh view of some other class
      // throws ClassCastException instead of taking the missing-view path.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_choose_ge;
      TextView tvChooseGe = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGe == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      TextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_compare;
      TextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a FrameLayout fails this
      // cast even though every child was found.
      return new ActivityCompareOperatorBinding((FrameLayout) rootView, cpOverlay, cpSideIndexBar,
          flParent, ivBack, layoutAddExp, rlvOperatorList, srlRefresh, tvChoose, tvChooseGe,
          tvChooseNum, tvCompare, tvTitle);
    }
    // getResourceName maps the ID left in id to the form package:id/entry, so a missing tv_compare
    // yields a message ending in id/tv_compare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
