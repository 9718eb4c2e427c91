/*
 * Binds a layout whose root is a FrameLayout and exposes six views found beneath it: a content
 * frame, a RecyclerView and four TextViews. inflate builds the tree without attaching it, adds it
 * to the parent only when asked, and always hands it to bind. bind checks the six IDs in
 * declaration order, and a missing one stops binding with an exception naming it. A returned
 * binding therefore has every field non-null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class FragmentGroupPresonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvChooseAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvTotalNum;

  private FragmentGroupPresonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RecyclerView rvData, @NonNull TextView tvChooseAll,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmptyView, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvData = rvData;
    this.tvChooseAll = tvChooseAll;
    this.tvConfirm = tvConfirm;
    this.tvEmptyView = tvEmptyView;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupPresonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupPresonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_preson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // parent must be non-null when attachToParent is true, since the add above dereferences it.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupPresonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checked in this order, so when several views are missing only the earliest is reported,
      // for example tv_confirm rather than tv_total_num.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_choose_all;
      TextView tvChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, even if all six
      // IDs are present beneath it.
      return new FragmentGroupPresonBinding((FrameLayout) rootView, flContent, rvData, tvChooseAll,
          tvConfirm, tvEmptyView, tvTotalNum);
    }
    // id still holds the ID of the lookup that broke out, and it is converted to its resource name
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
