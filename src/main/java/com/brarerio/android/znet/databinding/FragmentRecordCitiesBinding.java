/*
 * Gives typed access to the fragment_record_cities layout: a search field, a list, a
 * SmartRefreshLayout and an empty-state text, all under a LinearLayout root. inflate creates the
 * tree and passes its root to bind. bind resolves each view by ID in the order the fields are
 * declared and either returns a complete binding or throws for the first ID it cannot resolve.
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

public final class FragmentRecordCitiesBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind guarantees that type by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentRecordCitiesBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvRecord = rvRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no layout parameters from a container
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach off gives the root correct layout parameters without
    // adding it. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_record_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordCitiesBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so the error path below knows which view was absent
    // without tracking it separately.
    int id;
    // Any failed null check breaks straight to the shared throw; falling through the whole block
    // means all four views exist.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top
      // element is some other type.
      return new FragmentRecordCitiesBinding((LinearLayout) rootView, etSearch, rvRecord,
          smartRefreshLayout, tvEmptyView);
    }
    // The numeric ID is turned into its package:type/entry name, for example ending in
    // id/smart_refresh_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
