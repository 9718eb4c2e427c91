/*
 * Holds typed references to the twelve views of the activity_global_operator layout under a
 * FrameLayout root. Those views are a RecyclerView, a SmartRefreshLayout, an OperatorSideIndexBar
 * with an overlay TextView, three FrameLayouts, a TopShadowLayout, back controls and two text
 * views. inflate builds the tree and hands its root to bind. bind resolves each view by ID in
 * field order and either returns a fully populated binding or throws, naming the first absent ID.
 * Because every field is final and checked before construction, a caller holding an instance can
 * use any field without null checks.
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

public final class ActivityGlobalOperatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final OperatorSideIndexBar cpSideIndexBar;

  @NonNull
  public final FrameLayout flAddOperator;

  @NonNull
  public final FrameLayout flCompareOperator;

  /**
   * Found among the root's descendants rather than being the root itself, so it is a separate view
   * from rootView even though both are FrameLayouts.
   */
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
  public final TextView tvCompare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get nothing beyond the base View API from it without a cast.
   */
  @NonNull
  public final View vBack;

  /**
   * Private, so the only way to obtain an instance is bind, after all twelve lookups have returned
   * non-null views.
   */
  private ActivityGlobalOperatorBinding(@NonNull FrameLayout rootView, @NonNull TextView cpOverlay,
      @NonNull OperatorSideIndexBar cpSideIndexBar, @NonNull FrameLayout flAddOperator,
      @NonNull FrameLayout flCompareOperator, @NonNull FrameLayout flParent,
      @NonNull ImageView ivBack, @NonNull TopShadowLayout layoutAddExp,
      @NonNull RecyclerView rlvOperatorList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvCompare, @NonNull TextView tvTitle, @NonNull View vBack) {
    this.rootView = rootView;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
    this.flAddOperator = flAddOperator;
    this.flCompareOperator = flCompareOperator;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.layoutAddExp = layoutAddExp;
    this.rlvOperatorList = rlvOperatorList;
    this.srlRefresh = srlRefresh;
    this.tvCompare = tvCompare;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off in this call and done manually below, so bind gets the layout
    // root rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_global_operator, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalOperatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cp_overlay;
      TextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      // The result type of findChildViewById follows the variable it is assigned to. A view with
      // this ID that is not an OperatorSideIndexBar therefore throws ClassCastException at this
      // assignment instead of breaking out with a missing-ID message.
      id = R.id.cp_side_index_bar;
      OperatorSideIndexBar cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.fl_add_operator;
      FrameLayout flAddOperator = ViewBindings.findChildViewById(rootView, id);
      if (flAddOperator == null) {
        break missingId;
      }

      id = R.id.fl_compare_operator;
      FrameLayout flCompareOperator = ViewBindings.findChildViewById(rootView, id);
      if (flCompareOperator == null) {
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
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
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

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top-level view is a
      // FrameLayout.
      return new ActivityGlobalOperatorBinding((FrameLayout) rootView, cpOverlay, cpSideIndexBar,
          flAddOperator, flCompareOperator, flParent, ivBack, layoutAddExp, rlvOperatorList,
          srlRefresh, tvCompare, tvTitle, vBack);
    }
    // Only a break lands here, so id names the first lookup that failed. If everything through
    // layout_add_exp resolves but rlv_operator_list does not, the later IDs are never checked and
    // the message ends in id/rlv_operator_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
