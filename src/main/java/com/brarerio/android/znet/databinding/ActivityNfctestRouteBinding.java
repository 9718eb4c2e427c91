/*
 * Turns the activity_nfctest_route layout, rooted in a FrameLayout, into nine typed child view
 * references. Two of them use classes from outside the platform: the project's RoundShadowLayout
 * and SmartRefreshLayout from the scwang library. inflate builds the tree and hands the root to
 * bind. bind checks each id in turn, then builds the binding that callers read through its fields
 * and getRoot.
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
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class ActivityNfctestRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's RoundShadowLayout, so the view with id fl_add must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundShadowLayout flAdd;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlTestRoute;

  /**
   * Comes from the scwang SmartRefreshLayout library, so the layout must declare this exact widget
   * under smart_refresh_layout for the lookup to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as FrameLayout while tvAddRoute2 is a TextView; bind casts to the declared type, so the
   * layout must keep tv_add_route a FrameLayout.
   */
  @NonNull
  public final FrameLayout tvAddRoute;

  @NonNull
  public final TextView tvAddRoute2;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  private ActivityNfctestRouteBinding(@NonNull FrameLayout rootView,
      @NonNull RoundShadowLayout flAdd, @NonNull FrameLayout flTitle, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlTestRoute, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull FrameLayout tvAddRoute, @NonNull TextView tvAddRoute2, @NonNull TextView tvFilter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.rlTestRoute = rlTestRoute;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddRoute = tvAddRoute;
    this.tvAddRoute2 = tvAddRoute2;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfctestRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build layout params during inflation, then adds the root by hand when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityNfctestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfctest_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all nine ids resolve; otherwise it stops at the first absent one in
   * the order below. For example, with fl_title and tv_filter both missing, the error names
   * fl_title.
   */
  @NonNull
  public static ActivityNfctestRouteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_add;
      RoundShadowLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_test_route;
      RecyclerView rlTestRoute = ViewBindings.findChildViewById(rootView, id);
      if (rlTestRoute == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_route;
      FrameLayout tvAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRoute == null) {
        break missingId;
      }

      id = R.id.tv_add_route2;
      TextView tvAddRoute2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRoute2 == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type passes every lookup but throws
      // ClassCastException at this cast.
      return new ActivityNfctestRouteBinding((FrameLayout) rootView, flAdd, flTitle, ivBack,
          rlTestRoute, smartRefreshLayout, tvAddRoute, tvAddRoute2, tvFilter, tvTitle);
    }
    // Reports the id that stopped the search by its resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
