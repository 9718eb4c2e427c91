/*
 * Gives typed access to the fragment_countries layout, whose root is a SmartRefreshLayout holding
 * a RecyclerView and an empty-state TextView. The inflate overloads pass the new root to bind,
 * which checks both child ids before building the instance.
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

public final class FragmentCountriesBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rlvCountries;

  /**
   * Refers to the same object as rootView and getRoot, since bind fills both from the one root
   * view.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentCountriesBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rlvCountries, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rlvCountries = rlvCountries;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_countries, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rlv_countries first and tv_empty_view second, and the first one missing is named in the
   * exception.
   */
  @NonNull
  public static FragmentCountriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rlv_countries;
      RecyclerView rlvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rlvCountries == null) {
        break missingId;
      }

      // The refresh layout is not looked up: it is the root itself, cast directly. A root of any
      // other type throws ClassCastException here, before tv_empty_view is checked.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new FragmentCountriesBinding((SmartRefreshLayout) rootView, rlvCountries, srlRefresh,
          tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
