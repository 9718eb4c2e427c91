/*
 * Binds the item_location_punch_in_record layout, a RelativeLayout with two FrameLayouts, four
 * TextViews and three plain Views, to typed fields. inflate builds the tree and bind resolves all
 * nine children in a fixed order before the private constructor stores them, so an instance always
 * holds every view. The first id bind cannot find ends binding with a NullPointerException naming
 * that resource. The three plain View fields are only typed as View, so callers can use base View
 * methods on them but no subclass API without a cast.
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

public final class ItemLocationPunchInRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottomLine;

  @NonNull
  public final FrameLayout flTopLine;

  @NonNull
  public final TextView tvHourMinute;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so any view class in the layout with this id is accepted by bind.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vOval;

  @NonNull
  public final View vTopLine;

  private ItemLocationPunchInRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottomLine, @NonNull FrameLayout flTopLine,
      @NonNull TextView tvHourMinute, @NonNull TextView tvItemType, @NonNull TextView tvMonthDay,
      @NonNull TextView tvType, @NonNull View vBottomLine, @NonNull View vOval,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.flBottomLine = flBottomLine;
    this.flTopLine = flTopLine;
    this.tvHourMinute = tvHourMinute;
    this.tvItemType = tvItemType;
    this.tvMonthDay = tvMonthDay;
    this.tvType = tvType;
    this.vBottomLine = vBottomLine;
    this.vOval = vOval;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationPunchInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationPunchInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the item root, which bind searches, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_location_punch_in_record, parent, false);
    if (attachToParent) {
      // Dereferences parent directly, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationPunchInRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break carries the failing id out of the
    // block; with fl_bottom_line and fl_top_line found but tv_hour_minute missing, the error names
    // tv_hour_minute.
    missingId: {
      id = R.id.fl_bottom_line;
      // The found view is cast to the declared field type on assignment, so a view with this id
      // that is not a FrameLayout throws ClassCastException rather than the missing-id error.
      FrameLayout flBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (flBottomLine == null) {
        break missingId;
      }

      id = R.id.fl_top_line;
      FrameLayout flTopLine = ViewBindings.findChildViewById(rootView, id);
      if (flTopLine == null) {
        break missingId;
      }

      id = R.id.tv_hour_minute;
      TextView tvHourMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHourMinute == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      // Assigned to a plain View, so no cast can fail for this lookup; only a missing id stops
      // binding here.
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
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

      // Constructed only after all nine lookups succeed; the root cast throws if the layout root
      // is not a RelativeLayout.
      return new ItemLocationPunchInRecordBinding((RelativeLayout) rootView, flBottomLine, flTopLine,
          tvHourMinute, tvItemType, tvMonthDay, tvType, vBottomLine, vOval, vTopLine);
    }
    // Converts the failed numeric id to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
