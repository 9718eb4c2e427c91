/*
 * Inflates item_one_day_location_punch_in_record, whose root is a RelativeLayout, and keeps typed
 * references to that root and to eleven views inside it. Both inflate overloads finish in bind,
 * which finds each child by id in a fixed order and builds the holder only when all eleven are
 * present. Otherwise it throws an exception naming the first absent id. Instances come only from
 * bind because the constructor is private, and every field is final.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ItemOneDayLocationPunchInRecordBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrowed RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottomLine;

  @NonNull
  public final FrameLayout flTopLine;

  /**
   * Typed as RoundImageViewEdge, so the view with id iv_avatar must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvHourMinute;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vOval;

  @NonNull
  public final View vTopLine;

  /**
   * Plain assignment of views that bind has already checked for null.
   */
  private ItemOneDayLocationPunchInRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottomLine, @NonNull FrameLayout flTopLine,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull LinearLayout llType,
      @NonNull TextView tvHourMinute, @NonNull TextView tvItemType, @NonNull TextView tvName,
      @NonNull TextView tvType, @NonNull View vBottomLine, @NonNull View vOval,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.flBottomLine = flBottomLine;
    this.flTopLine = flTopLine;
    this.ivAvatar = ivAvatar;
    this.llType = llType;
    this.tvHourMinute = tvHourMinute;
    this.tvItemType = tvItemType;
    this.tvName = tvName;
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
  public static ItemOneDayLocationPunchInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneDayLocationPunchInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the layout params. Attachment is done separately by addView, so
    // the returned binding's root is the inflated row whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.item_one_day_location_punch_in_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneDayLocationPunchInRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is reassigned before every search, so after a break it holds the failing id.
    // If fl_bottom_line and fl_top_line exist but iv_avatar is missing, the message names
    // iv_avatar and the eight later lookups are skipped.
    missingId: {
      id = R.id.fl_bottom_line;
      // Returns null when no descendant of rootView carries this id. rootView itself is not
      // searched.
      FrameLayout flBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (flBottomLine == null) {
        break missingId;
      }

      id = R.id.fl_top_line;
      FrameLayout flTopLine = ViewBindings.findChildViewById(rootView, id);
      if (flTopLine == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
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

      // The RelativeLayout cast happens only after all lookups pass. A root of another type fails
      // here with ClassCastException instead of the missing-view message.
      return new ItemOneDayLocationPunchInRecordBinding((RelativeLayout) rootView, flBottomLine,
          flTopLine, ivAvatar, llType, tvHourMinute, tvItemType, tvName, tvType, vBottomLine, vOval,
          vTopLine);
    }
    // getResourceName gives the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
