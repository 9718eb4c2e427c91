/*
 * Binds fragment_ft_zone to typed fields; the layout's root is a SmartRefreshLayout containing a
 * RecyclerView and an empty-state TextView. inflate builds the tree and passes it to bind, which
 * requires both children and throws with the resource name of the first absent one.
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

public final class FragmentFtZoneBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvFtZoneAllList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentFtZoneBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvFtZoneAllList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvFtZoneAllList = rvFtZoneAllList;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout params; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ft_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_ft_zone_all_list;
      RecyclerView rvFtZoneAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvFtZoneAllList == null) {
        break missingId;
      }

      // The child lookup does not consider the root, and the root is the refresh layout. It is
      // therefore taken by cast, so the refresh layout is never checked or reported missing.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The first and third arguments are the same root view, so getRoot() and srlRefresh return
      // one object.
      return new FragmentFtZoneBinding((SmartRefreshLayout) rootView, rvFtZoneAllList, srlRefresh,
          tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
