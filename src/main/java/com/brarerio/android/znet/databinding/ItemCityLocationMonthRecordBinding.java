/*
 * Binds the five required child views of R.layout.item_city_location_month_record, whose root is a
 * RelativeLayout, to final fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind looks the children up in order
 * and builds the object only if all five exist; otherwise it throws, naming the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemCityLocationMonthRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkInNum;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llSecretary;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemCityLocationMonthRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkInNum, @NonNull LinearLayout llCheckIn,
      @NonNull LinearLayout llSecretary, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkInNum = checkInNum;
    this.llCheckIn = llCheckIn;
    this.llSecretary = llSecretary;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityLocationMonthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The parent is also given to the inflater
   * so that the root receives layout params suited to it.
   */
  @NonNull
  public static ItemCityLocationMonthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_location_month_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityLocationMonthRecordBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // check_in_num is searched first. If both it and ll_check_in are absent, the message names
      // check_in_num, because the block breaks at the first failure.
      id = R.id.check_in_num;
      TextView checkInNum = ViewBindings.findChildViewById(rootView, id);
      if (checkInNum == null) {
        break missingId;
      }

      id = R.id.ll_check_in;
      LinearLayout llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_secretary;
      LinearLayout llSecretary = ViewBindings.findChildViewById(rootView, id);
      if (llSecretary == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast is made only after all lookups succeed, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemCityLocationMonthRecordBinding((RelativeLayout) rootView, checkInNum,
          llCheckIn, llSecretary, tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
