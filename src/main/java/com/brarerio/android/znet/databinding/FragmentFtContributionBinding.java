/*
 * Binds fragment_ft_contribution, a LinearLayout-rooted layout, to four required children: a
 * RecyclerView, a MaterialHeader, a SmartRefreshLayout and an empty-state TextView. inflate
 * creates the tree and calls bind. bind checks each id in order and throws with the first missing
 * id's resource name; otherwise it returns an immutable holder with all fields non-null.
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

public final class FragmentFtContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFtContribution;

  @NonNull
  public final MaterialHeader srlHeader;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentFtContributionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFtContribution, @NonNull MaterialHeader srlHeader,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvFtContribution = rvFtContribution;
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
  public static FragmentFtContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ft_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtContributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_ft_contribution;
      RecyclerView rvFtContribution = ViewBindings.findChildViewById(rootView, id);
      if (rvFtContribution == null) {
        break missingId;
      }

      id = R.id.srl_header;
      // Typed as the widget package's MaterialHeader, so a srl_header view of another class fails
      // with ClassCastException rather than the missing-view error.
      MaterialHeader srlHeader = ViewBindings.findChildViewById(rootView, id);
      if (srlHeader == null) {
        break missingId;
      }

      // Here the refresh layout is a child of the LinearLayout root, not the root itself. It is
      // therefore found by id and can be the view reported missing.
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

      // Casting to LinearLayout assumes the layout's root type; a different root throws
      // ClassCastException.
      return new FragmentFtContributionBinding((LinearLayout) rootView, rvFtContribution, srlHeader,
          srlRefresh, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
