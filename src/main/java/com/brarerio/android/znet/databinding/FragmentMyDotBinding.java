/*
 * Maps the fragment_my_dot layout onto ten typed view fields: a search field, a bottom bar, a list
 * with its refresh container, several text views, a divider and two frame containers. inflate
 * creates the tree from the layout resource and delegates to bind. bind finds each view by ID in a
 * fixed order and builds the instance only when all ten are present. Otherwise it throws, naming
 * the first absent view.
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

public final class FragmentMyDotBinding implements ViewBinding {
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
  public final TextView tips;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvPublish;

  /**
   * Declared as plain View, so any widget type with the view_divider ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final FrameLayout viewGroup1;

  @NonNull
  public final FrameLayout viewGroup2;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentMyDotBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvData,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tips,
      @NonNull TextView tvEmptyView, @NonNull TextView tvPublish, @NonNull View viewDivider,
      @NonNull FrameLayout viewGroup1, @NonNull FrameLayout viewGroup2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llBottom = llBottom;
    this.rvData = rvData;
    this.srlRefresh = srlRefresh;
    this.tips = tips;
    this.tvEmptyView = tvEmptyView;
    this.tvPublish = tvPublish;
    this.viewDivider = viewDivider;
    this.viewGroup1 = viewGroup1;
    this.viewGroup2 = viewGroup2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching is done by hand below so the inflated
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_my_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDotBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it identifies the view that was not found,
    // for example the ID of tv_publish if the first six lookups succeed and that one fails.
    int id;
    // The labeled block lets every null check share one error path below instead of repeating the
    // throw ten times.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_group1;
      FrameLayout viewGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup1 == null) {
        break missingId;
      }

      id = R.id.view_group2;
      FrameLayout viewGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new FragmentMyDotBinding((LinearLayout) rootView, etSearch, llBottom, rvData,
          srlRefresh, tips, tvEmptyView, tvPublish, viewDivider, viewGroup1, viewGroup2);
    }
    // The resource name gives a readable package:type/entry form of the missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
