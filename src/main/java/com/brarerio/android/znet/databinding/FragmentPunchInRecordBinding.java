/*
 * Binds the fragment_punch_in_record layout to five typed fields under a RelativeLayout root: a
 * list, its refresh container, an empty-state text and two more text views. inflate loads the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind searches for
 * each ID in declaration order and constructs the instance only if none is missing, so callers may
 * use every field without null checks.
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

public final class FragmentPunchInRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYear;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private FragmentPunchInRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDataList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView, @NonNull TextView tvName, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.rvDataList = rvDataList;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
    this.tvName = tvName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater so the returned view is the
    // layout's own root. That root is what bind expects, and it is added to parent by hand only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_punch_in_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchInRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. If tv_year is the only absent view, the first four
    // lookups succeed and id ends as R.id.tv_year when the break occurs.
    int id;
    missingId: {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Only reached when all five views were found; casting the root to RelativeLayout throws
      // ClassCastException if the layout uses another root type.
      return new FragmentPunchInRecordBinding((RelativeLayout) rootView, rvDataList, srlRefresh,
          tvEmptyView, tvName, tvYear);
    }
    // The readable resource name of the missing ID goes into the exception message so the absent
    // view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
