/*
 * Binds the fragment_test_point layout to four typed fields: a RecyclerView, a MaterialHeader, a
 * SmartRefreshLayout and an empty-state TextView. The inflate overloads create the tree and pass
 * its root to bind, which checks each child in turn and either builds the binding or throws naming
 * the first missing ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.MaterialHeader;

public final class FragmentTestPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final MaterialHeader srlHeader;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Only bind calls this, after each view has passed its null test, and rootView must already be a
   * LinearLayout.
   */
  private FragmentTestPointBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvData,
      @NonNull MaterialHeader srlHeader, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.srlHeader = srlHeader;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestPointBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any null lookup breaks out with id left at the failing ID; if only srl_refresh is missing,
    // the first two lookups pass and the thrown message names srl_refresh.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl_header;
      MaterialHeader srlHeader = ViewBindings.findChildViewById(rootView, id);
      if (srlHeader == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout, even if all
      // four children were found.
      return new FragmentTestPointBinding((LinearLayout) rootView, rvData, srlHeader, srlRefresh,
          tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
