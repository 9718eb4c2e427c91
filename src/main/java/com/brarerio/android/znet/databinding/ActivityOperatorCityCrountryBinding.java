/*
 * Binds the activity_operator_city_crountry layout, whose top view is a FrameLayout, to seven
 * typed child views, among them the app's OperatorSideIndexBar, a RecyclerView and a
 * SmartRefreshLayout. Callers inflate the layout or bind an existing view. bind fetches each child
 * by ID in order and returns a new instance only if none is missing. Otherwise it throws
 * NullPointerException naming the first absent ID.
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

public final class ActivityOperatorCityCrountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cpOverlay;

  /**
   * The layout's cp_side_index_bar must be an OperatorSideIndexBar or a subclass, or assigning the
   * lookup result throws ClassCastException.
   */
  @NonNull
  public final OperatorSideIndexBar cpSideIndexBar;

  /**
   * A separate FrameLayout inside the root: findChildViewById searches only the root's
   * descendants, so fl_parent can't resolve to the root itself.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvOperatorCityList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvTitle;

  private ActivityOperatorCityCrountryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cpOverlay, @NonNull OperatorSideIndexBar cpSideIndexBar,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlvOperatorCityList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlvOperatorCityList = rlvOperatorCityList;
    this.srlRefresh = srlRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorCityCrountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorCityCrountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only resolves layout params here; attaching is done separately so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_operator_city_crountry, parent, false);
    // Precondition: a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorCityCrountryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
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

      id = R.id.rlv_operator_city_list;
      RecyclerView rlvOperatorCityList = ViewBindings.findChildViewById(rootView, id);
      if (rlvOperatorCityList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast fails if the layout's top view isn't a
      // FrameLayout.
      return new ActivityOperatorCityCrountryBinding((FrameLayout) rootView, cpOverlay,
          cpSideIndexBar, flParent, ivBack, rlvOperatorCityList, srlRefresh, tvTitle);
    }
    // Example: when cp_overlay is missing, id is R.id.cp_overlay, no later lookup runs, and the
    // message names cp_overlay even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
