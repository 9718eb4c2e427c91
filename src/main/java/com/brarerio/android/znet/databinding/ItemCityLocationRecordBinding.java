/*
 * Binds the two required children of R.layout.item_city_location_record, a RecyclerView and the
 * tvMonth text, which sit under a LinearLayout root. inflate creates the tree and calls bind. bind
 * finds both children by id and constructs the binding, or throws with the resource name of
 * whichever is missing first.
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

public final class ItemCityLocationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCheckInRecord;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private ItemCityLocationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCheckInRecord, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.rvCheckInRecord = rvCheckInRecord;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityLocationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityLocationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added manually, so bind gets the layout root rather
    // than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_city_location_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityLocationRecordBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // The RecyclerView is checked before tv_month, so when both are missing the error names
      // rv_check_in_record.
      id = R.id.rv_check_in_record;
      RecyclerView rvCheckInRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInRecord == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after both lookups, so a root of another type
      // throws ClassCastException instead.
      return new ItemCityLocationRecordBinding((LinearLayout) rootView, rvCheckInRecord, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
