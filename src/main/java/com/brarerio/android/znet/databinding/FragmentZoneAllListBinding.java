/*
 * Binds the fragment_zone_all_list layout, whose root is itself a SmartRefreshLayout that holds a
 * list and an empty-state text. inflate hands the tree to bind, which looks up the two children by
 * ID and throws on the first one missing. srlRefresh is not looked up; it is the root, so it and
 * getRoot refer to the same object.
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

public final class FragmentZoneAllListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvFtZoneEnterList;

  /**
   * Always the same object as rootView, so it is exposed under both this field and getRoot.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentZoneAllListBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentZoneAllListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind and the root cast
    // below expect, not parent.
    View root = inflater.inflate(R.layout.fragment_zone_all_list, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneAllListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Only two views can fail here, because the refresh layout comes from the root rather than
    // from a lookup.
    missingId: {
      id = R.id.rv_ft_zone_enter_list;
      RecyclerView rvFtZoneEnterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFtZoneEnterList == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      // If rootView is not a SmartRefreshLayout, the cast above has already thrown
      // ClassCastException before this lookup runs.
      id = R.id.tv_empty_view;
      TextView tvEmptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new FragmentZoneAllListBinding((SmartRefreshLayout) rootView, rvFtZoneEnterList,
          srlRefresh, tvEmptyView);
    }
    // id names whichever of the two lookups broke out, for example R.id.tv_empty_view if only the
    // list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
