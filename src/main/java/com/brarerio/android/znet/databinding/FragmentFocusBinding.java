/*
 * Binds fragment_focus, a layout rooted at a SmartRefreshLayout that holds a RecyclerView and an
 * empty-state TextView, to typed fields. inflate builds the tree and defers to bind, which fails
 * fast with the resource name of the first required child it cannot find.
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

public final class FragmentFocusBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rlvFocus;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentFocusBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rlvFocus, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rlvFocus = rlvFocus;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a true attachToParent then adds it to parent, which must be
    // non-null for that call.
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlv_focus;
      RecyclerView rlvFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlvFocus == null) {
        break missingId;
      }

      // The refresh layout is the root, and the child lookup only searches below the root. It is
      // therefore obtained by casting rather than by id and is never the view reported missing.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new FragmentFocusBinding((SmartRefreshLayout) rootView, rlvFocus, srlRefresh,
          tvEmptyView);
    }
    // Reached only via break, with id holding the last id tried. For example, if the RecyclerView
    // was found but the TextView was not, the message ends in a full name such as
    // com.brarerio.android.znet:id/tv_empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
