/*
 * Binds fragment_enter_list, whose root is itself a SmartRefreshLayout, to typed fields for a
 * RecyclerView and an empty-state TextView. The inflate overloads build the tree and pass it to
 * bind. bind checks the required children in order and, if any is missing, throws naming the first
 * absent id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class FragmentEnterListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvFtZoneEnterList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentEnterListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvFtZoneEnterList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvFtZoneEnterList = rvFtZoneEnterList;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_enter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_ft_zone_enter_list;
      RecyclerView rvFtZoneEnterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFtZoneEnterList == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only the root's children, not
      // the root itself. The refresh layout is the root, so it is taken by cast and can never be
      // reported missing.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // rootView and srlRefresh are the same object, so getRoot() and the srlRefresh field refer
      // to one SmartRefreshLayout.
      return new FragmentEnterListBinding((SmartRefreshLayout) rootView, rvFtZoneEnterList,
          srlRefresh, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
