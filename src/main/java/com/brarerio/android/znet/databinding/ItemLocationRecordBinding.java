/*
 * Binds the item_location_record layout, a LinearLayout root with a RecyclerView and two text
 * views. inflate creates the view tree and hands its root to bind, which resolves all three
 * children or throws. The RecyclerView is only exposed as a field, so any adapter or layout
 * manager for it must be set by the caller after binding.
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

import com.brarerio.android.znet.R;

public final class ItemLocationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPunchInRecord;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTimes;

  private ItemLocationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPunchInRecord, @NonNull TextView tvLocation,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.rvPunchInRecord = rvPunchInRecord;
    this.tvLocation = tvLocation;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout params without
    // adding the view; a list adapter normally calls this overload with false and leaves attaching
    // the row to the list.
    View root = inflater.inflate(R.layout.item_location_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_punch_in_record;
      RecyclerView rvPunchInRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPunchInRecord == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a root of another type
      // fails here with ClassCastException rather than the missing-view error.
      return new ItemLocationRecordBinding((LinearLayout) rootView, rvPunchInRecord, tvLocation,
          tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
