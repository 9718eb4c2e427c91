/*
 * Holds typed, non-null references to the views of the fragment_track_dot layout, so callers skip
 * repeated ID lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up all eight child views by ID and stops at the first one it cannot find. The private
 * constructor runs only after every lookup succeeds, so no public field is ever null once an
 * instance exists.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class FragmentTrackDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any widget that carries
   * view_divider.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final FrameLayout viewGroup1;

  private FragmentTrackDotBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvData,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvEmptyView,
      @NonNull TextView tvPublish, @NonNull View viewDivider, @NonNull FrameLayout viewGroup1) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llBottom = llBottom;
    this.rvData = rvData;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
    this.tvPublish = tvPublish;
    this.viewDivider = viewDivider;
    this.viewGroup1 = viewGroup1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentTrackDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, which bind needs. parent only supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_track_dot, parent, false);
    // If the flag is true and parent is null, addView throws NullPointerException, so callers that
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackDotBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every break skips the constructor and falls through to the error path with id still holding
    // the failed ID. For example, if et_search and ll_bottom are found but rv_data is not, id ends
    // as R.id.rv_data.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_group1;
      FrameLayout viewGroup1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroup1 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentTrackDotBinding((LinearLayout) rootView, etSearch, llBottom, rvData,
          srlRefresh, tvEmptyView, tvPublish, viewDivider, viewGroup1);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // names the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
