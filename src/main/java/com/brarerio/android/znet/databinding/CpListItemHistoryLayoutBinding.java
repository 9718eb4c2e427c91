/*
 * Binds the cp_list_item_history_layout layout, whose whole content is one RecyclerView. bind
 * casts the given view to RecyclerView and stores it twice, as the root and as cpHotList, with no
 * child lookups. Inflation goes through the same bind path.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;

public final class CpListItemHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView cpHotList;

  private CpListItemHistoryLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView cpHotList) {
    this.rootView = rootView;
    this.cpHotList = cpHotList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpListItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpListItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the RecyclerView itself and not the parent.
    View root = inflater.inflate(R.layout.cp_list_item_history_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpListItemHistoryLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected by name here, because the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView cpHotList = (RecyclerView) rootView;

    return new CpListItemHistoryLayoutBinding((RecyclerView) rootView, cpHotList);
  }
}
