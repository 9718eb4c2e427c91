/*
 * Wraps a view tree inflated from the activity_test_dot layout, holding typed references to its
 * root FrameLayout and twenty child views: image views, linear layouts, recycler views and text
 * views. Callers either inflate a fresh tree through one of the two inflate methods, which both
 * end in bind, or call bind directly on a tree they already hold. bind looks each child up by
 * resource ID in a fixed order and calls the private constructor only when every lookup succeeds,
 * so a finished binding never holds a missing view. The references are final and set once, so the
 * binding reflects the tree as it was when bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityTestDotBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it typed
   * as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCszxBack;

  @NonNull
  public final ImageView ivFtPointBack;

  @NonNull
  public final ImageView ivNfcPointBack;

  @NonNull
  public final ImageView ivOperatorBack;

  @NonNull
  public final LinearLayout llCszx;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final RecyclerView rvCardType;

  @NonNull
  public final RecyclerView rvCszx;

  @NonNull
  public final RecyclerView rvFtOperator;

  @NonNull
  public final RecyclerView rvNetScene;

  @NonNull
  public final RecyclerView rvNfcType;

  @NonNull
  public final RecyclerView rvOperator;

  @NonNull
  public final RecyclerView rvTransportType;

  @NonNull
  public final TextView tvCszxTitle;

  @NonNull
  public final TextView tvFtPointConfirm;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvNfcPointConfirm;

  @NonNull
  public final TextView tvOperatorTitle;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Only bind calls this constructor, after checking every child argument for null; it stores the
   * references as given and does no checks of its own.
   */
  private ActivityTestDotBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCszxBack,
      @NonNull ImageView ivFtPointBack, @NonNull ImageView ivNfcPointBack,
      @NonNull ImageView ivOperatorBack, @NonNull LinearLayout llCszx,
      @NonNull LinearLayout llOperator, @NonNull RecyclerView rvCardType,
      @NonNull RecyclerView rvCszx, @NonNull RecyclerView rvFtOperator,
      @NonNull RecyclerView rvNetScene, @NonNull RecyclerView rvNfcType,
      @NonNull RecyclerView rvOperator, @NonNull RecyclerView rvTransportType,
      @NonNull TextView tvCszxTitle, @NonNull TextView tvFtPointConfirm, @NonNull TextView tvGate,
      @NonNull TextView tvNfcPointConfirm, @NonNull TextView tvOperatorTitle,
      @NonNull TextView tvPos, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.ivCszxBack = ivCszxBack;
    this.ivFtPointBack = ivFtPointBack;
    this.ivNfcPointBack = ivNfcPointBack;
    this.ivOperatorBack = ivOperatorBack;
    this.llCszx = llCszx;
    this.llOperator = llOperator;
    this.rvCardType = rvCardType;
    this.rvCszx = rvCszx;
    this.rvFtOperator = rvFtOperator;
    this.rvNetScene = rvNetScene;
    this.rvNfcType = rvNfcType;
    this.rvOperator = rvOperator;
    this.rvTransportType = rvTransportType;
    this.tvCszxTitle = tvCszxTitle;
    this.tvFtPointConfirm = tvFtPointConfirm;
    this.tvGate = tvGate;
    this.tvNfcPointConfirm = tvNfcPointConfirm;
    this.tvOperatorTitle = tvOperatorTitle;
    this.tvPos = tvPos;
    this.tvSecondTitle = tvSecondTitle;
  }

  /**
   * Returns the same root object on every call, which is the view a caller attaches, for example
   * with setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes a null parent and false, so no parent layout params
   * are applied and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityTestDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params for
    // the root; attaching, when requested, happens in the explicit addView below, which adds the
    // root as the last child of parent.
    View root = inflater.inflate(R.layout.activity_test_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a missing child makes bind throw after the root may already
    // be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestDotBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup assigns id before searching, and the first null result breaks out, skipping the
    // remaining lookups and the constructor. For example, if tv_gate is absent, id equals
    // R.id.tv_gate at the break, and the exception names that resource even if later views are
    // also missing.
    missingId: {
      id = R.id.iv_cszx_back;
      // findChildViewById searches beneath rootView, so the root itself is never matched against
      // the ID.
      ImageView ivCszxBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCszxBack == null) {
        break missingId;
      }

      id = R.id.iv_ft_point_back;
      ImageView ivFtPointBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFtPointBack == null) {
        break missingId;
      }

      id = R.id.iv_nfc_point_back;
      ImageView ivNfcPointBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcPointBack == null) {
        break missingId;
      }

      id = R.id.iv_operator_back;
      ImageView ivOperatorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorBack == null) {
        break missingId;
      }

      id = R.id.ll_cszx;
      LinearLayout llCszx = ViewBindings.findChildViewById(rootView, id);
      if (llCszx == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.rv_card_type;
      RecyclerView rvCardType = ViewBindings.findChildViewById(rootView, id);
      if (rvCardType == null) {
        break missingId;
      }

      id = R.id.rv_cszx;
      RecyclerView rvCszx = ViewBindings.findChildViewById(rootView, id);
      if (rvCszx == null) {
        break missingId;
      }

      id = R.id.rv_ft_operator;
      RecyclerView rvFtOperator = ViewBindings.findChildViewById(rootView, id);
      if (rvFtOperator == null) {
        break missingId;
      }

      id = R.id.rv_net_scene;
      RecyclerView rvNetScene = ViewBindings.findChildViewById(rootView, id);
      if (rvNetScene == null) {
        break missingId;
      }

      id = R.id.rv_nfc_type;
      RecyclerView rvNfcType = ViewBindings.findChildViewById(rootView, id);
      if (rvNfcType == null) {
        break missingId;
      }

      id = R.id.rv_operator;
      RecyclerView rvOperator = ViewBindings.findChildViewById(rootView, id);
      if (rvOperator == null) {
        break missingId;
      }

      id = R.id.rv_transport_type;
      RecyclerView rvTransportType = ViewBindings.findChildViewById(rootView, id);
      if (rvTransportType == null) {
        break missingId;
      }

      id = R.id.tv_cszx_title;
      TextView tvCszxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCszxTitle == null) {
        break missingId;
      }

      id = R.id.tv_ft_point_confirm;
      TextView tvFtPointConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFtPointConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tv_nfc_point_confirm;
      TextView tvNfcPointConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcPointConfirm == null) {
        break missingId;
      }

      id = R.id.tv_operator_title;
      TextView tvOperatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a tree with another root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new ActivityTestDotBinding((FrameLayout) rootView, ivCszxBack, ivFtPointBack,
          ivNfcPointBack, ivOperatorBack, llCszx, llOperator, rvCardType, rvCszx, rvFtOperator,
          rvNetScene, rvNfcType, rvOperator, rvTransportType, tvCszxTitle, tvFtPointConfirm,
          tvGate, tvNfcPointConfirm, tvOperatorTitle, tvPos, tvSecondTitle);
    }
    // Reached only through a break: getResourceName turns the failing numeric ID into its full
    // resource name for the message, and the error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
