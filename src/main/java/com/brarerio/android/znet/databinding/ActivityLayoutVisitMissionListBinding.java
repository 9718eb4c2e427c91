/*
 * Binds the visit-mission list layout to five typed fields: a search box, a list, a
 * pull-to-refresh container, a title bar and an empty-state label. Either inflate overload builds
 * the tree and passes it to bind, so every instance comes from bind, which does the lookups and
 * null checks. The root must be a LinearLayout, and getRoot returns it under that type.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityLayoutVisitMissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Each argument has already been checked against null in bind, so the public fields can be read
   * without null checks.
   */
  private ActivityLayoutVisitMissionListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SimpleTitleBar titleBar,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutVisitMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container: the root keeps whatever layout params
    // inflation alone gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutVisitMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view itself, so attaching happens in one
    // place below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_layout_visit_mission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutVisitMissionListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id of the view that was missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // findChildViewById casts to the declared type, so a view under this id that is not a
      // SmartRefreshLayout fails with ClassCastException at this assignment rather than returning
      // null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast is the last check on the root's
      // type.
      return new ActivityLayoutVisitMissionListBinding((LinearLayout) rootView, etSearch, rv,
          smartRefreshLayout, titleBar, tvEmptyView);
    }
    // For example, if tv_empty_view is the only view missing, the message ends in the resource
    // name for tv_empty_view, such as package:id/tv_empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
