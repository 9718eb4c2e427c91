/*
 * Gives typed access to the views of the activity_track_full_screen layout, whose root is a
 * LinearLayout. Either inflate method inflates that layout and passes the result to bind. bind
 * looks up 27 child views by resource id and hands them to the private constructor, so a binding
 * exists only once every view has been found. Callers read the views from public final fields and
 * reach the root through getRoot. A missing view aborts binding with a NullPointerException that
 * names its id, and a view of the wrong class fails with a ClassCastException.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class ActivityTrackFullScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * typed LinearLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the id of the same name; each is set once
   * in the constructor and never reassigned, so it stays tied to the view tree that was passed to
   * bind.
   */
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flGpsHistoryList;

  /**
   * Typed as the app's RoundShadowLayout, so the view under fl_refresh must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundShadowLayout flRefresh;

  @NonNull
  public final FrameLayout flTvRecord;

  /**
   * Typed ImageView here, while the record browser binding types the same iv_back id as
   * FrameLayout; each binding checks only its own layout's tree.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGpsHistoryList;

  @NonNull
  public final LinearLayout llAltitude;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeHint;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvAverageSpeedHint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceHint;

  @NonNull
  public final TextView tvGpsSignalStrength;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLatHint;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final TextView tvLngHint;

  @NonNull
  public final TextView tvRecordOptions;

  @NonNull
  public final TextView tvRouteUtilTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHint;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; it
   * stores references and checks nothing itself.
   */
  private ActivityTrackFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flGpsHistoryList,
      @NonNull RoundShadowLayout flRefresh, @NonNull FrameLayout flTvRecord, @NonNull ImageView ivBack,
      @NonNull ImageView ivGpsHistoryList, @NonNull LinearLayout llAltitude,
      @NonNull LinearLayout llInfo, @NonNull FrameLayout map, @NonNull TextView tvAltitude,
      @NonNull TextView tvAltitudeHint, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvAverageSpeedHint, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceHint, @NonNull TextView tvGpsSignalStrength,
      @NonNull TextView tvItemLabel, @NonNull TextView tvLat, @NonNull TextView tvLatHint,
      @NonNull TextView tvLng, @NonNull TextView tvLngHint, @NonNull TextView tvRecordOptions,
      @NonNull TextView tvRouteUtilTitle, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedHint,
      @NonNull TextView tvTime, @NonNull TextView tvTimeHint) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flGpsHistoryList = flGpsHistoryList;
    this.flRefresh = flRefresh;
    this.flTvRecord = flTvRecord;
    this.ivBack = ivBack;
    this.ivGpsHistoryList = ivGpsHistoryList;
    this.llAltitude = llAltitude;
    this.llInfo = llInfo;
    this.map = map;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeHint = tvAltitudeHint;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvAverageSpeedHint = tvAverageSpeedHint;
    this.tvDistance = tvDistance;
    this.tvDistanceHint = tvDistanceHint;
    this.tvGpsSignalStrength = tvGpsSignalStrength;
    this.tvItemLabel = tvItemLabel;
    this.tvLat = tvLat;
    this.tvLatHint = tvLatHint;
    this.tvLng = tvLng;
    this.tvLngHint = tvLngHint;
    this.tvRecordOptions = tvRecordOptions;
    this.tvRouteUtilTitle = tvRouteUtilTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedHint = tvSpeedHint;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
  }

  /**
   * Returns the exact view bind received, cast to LinearLayout, so callers can attach it to a
   * window or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent to resolve its layout attributes against
   * and is left unattached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTrackFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // inflated view when asked to attach, and bind needs the inflated root; the parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_track_full_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException. The view is added before bind runs, so a failed lookup leaves it
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, not rootView itself. Each result goes into a typed local,
   * so a view of another class under the right id throws ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityTrackFullScreenBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is reported even when several are absent.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_gps_history_list;
      FrameLayout flGpsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (flGpsHistoryList == null) {
        break missingId;
      }

      id = R.id.fl_refresh;
      RoundShadowLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.fl_tv_record;
      FrameLayout flTvRecord = ViewBindings.findChildViewById(rootView, id);
      if (flTvRecord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gps_history_list;
      ImageView ivGpsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsHistoryList == null) {
        break missingId;
      }

      id = R.id.ll_altitude;
      LinearLayout llAltitude = ViewBindings.findChildViewById(rootView, id);
      if (llAltitude == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_altitude_hint;
      TextView tvAltitudeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeHint == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_average_speed_hint;
      TextView tvAverageSpeedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeedHint == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_hint;
      TextView tvDistanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint == null) {
        break missingId;
      }

      id = R.id.tv_gps_signal_strength;
      TextView tvGpsSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsSignalStrength == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lat_hint;
      TextView tvLatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLatHint == null) {
        break missingId;
      }

      id = R.id.tv_lng;
      TextView tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tv_lng_hint;
      TextView tvLngHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLngHint == null) {
        break missingId;
      }

      id = R.id.tv_record_options;
      TextView tvRecordOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordOptions == null) {
        break missingId;
      }

      id = R.id.tv_route_util_title;
      TextView tvRouteUtilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteUtilTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_hint;
      TextView tvSpeedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views; the cast requires the root itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityTrackFullScreenBinding((LinearLayout) rootView, flBack, flGpsHistoryList,
          flRefresh, flTvRecord, ivBack, ivGpsHistoryList, llAltitude, llInfo, map, tvAltitude,
          tvAltitudeHint, tvAverageSpeed, tvAverageSpeedHint, tvDistance, tvDistanceHint,
          tvGpsSignalStrength, tvItemLabel, tvLat, tvLatHint, tvLng, tvLngHint, tvRecordOptions,
          tvRouteUtilTitle, tvSpeed, tvSpeedHint, tvTime, tvTimeHint);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name. For
    // example, if fl_back is found but fl_gps_history_list is not, id still holds
    // R.id.fl_gps_history_list, and the message ends with the app package followed by
    // :id/fl_gps_history_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
