/*
 * Binds the views of the item_location_punch_in_record_show_more layout, whose root is a
 * RelativeLayout holding a frame, two text views and two plain views. Callers either inflate the
 * layout through inflate, which always ends in bind, or pass an already inflated root straight to
 * bind. bind looks up each child once and stores it in a final field, so later code reads fields
 * instead of searching the tree. A binding exists only when all five children were found;
 * otherwise bind throws and no instance is made.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemLocationPunchInRecordShowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTopLine;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvShowMoreRecord;

  @NonNull
  public final View vOval;

  @NonNull
  public final View vTopLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemLocationPunchInRecordShowMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTopLine, @NonNull TextView tvMonthDay,
      @NonNull TextView tvShowMoreRecord, @NonNull View vOval, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.flTopLine = flTopLine;
    this.tvMonthDay = tvMonthDay;
    this.tvShowMoreRecord = tvShowMoreRecord;
    this.vOval = vOval;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationPunchInRecordShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationPunchInRecordShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it while returning the inflated view itself rather than the parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.item_location_punch_in_record_show_more, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationPunchInRecordShowMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_top_line;
      FrameLayout flTopLine = ViewBindings.findChildViewById(rootView, id);
      if (flTopLine == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_show_more_record;
      TextView tvShowMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreRecord == null) {
        break missingId;
      }

      id = R.id.v_oval;
      View vOval = ViewBindings.findChildViewById(rootView, id);
      if (vOval == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new ItemLocationPunchInRecordShowMoreBinding((RelativeLayout) rootView, flTopLine,
          tvMonthDay, tvShowMoreRecord, vOval, vTopLine);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing
    // tv_month_day, for example, yields a message ending in its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
