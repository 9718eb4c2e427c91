/*
 * Holds typed references to the views of the fragment_city_check_in_record layout. inflate
 * produces the view tree and hands it to bind. bind checks each required child in order and throws
 * on the first one missing. Once constructed, the five public fields and the RelativeLayout root
 * are all non-null and fixed.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class FragmentCityCheckInRecordBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only when building the instance, so a root of
   * another type fails after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDataList;

  /**
   * Here the refresh layout is a child found by srl_refresh, not the root, so it is a separate
   * object from getRoot().
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvYear;

  private FragmentCityCheckInRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDataList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView, @NonNull TextView tvLocation, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.rvDataList = rvDataList;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
    this.tvLocation = tvLocation;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityCheckInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityCheckInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container without attaching it.
    View root = inflater.inflate(R.layout.fragment_city_check_in_record, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityCheckInRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup. A layout lacking tv_location exits with id set to
      // R.id.tv_location, and tv_year is never checked.
      id = R.id.rv_data_list;
      RecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new FragmentCityCheckInRecordBinding((RelativeLayout) rootView, rvDataList, srlRefresh,
          tvEmptyView, tvLocation, tvYear);
    }
    // The message carries the resource name of the missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
