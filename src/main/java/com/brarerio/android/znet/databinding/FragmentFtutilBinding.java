/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes 34 of its descendant views as
 * typed final fields, so a fragment can reach them without looking up IDs itself. Both inflate
 * overloads create the view tree without attaching it, optionally add it to the parent by hand,
 * and then pass the root to bind. bind looks up each required view in a fixed order and stops at
 * the first one it cannot find. Only a complete set of views reaches the private constructor. The
 * result is that a returned binding never holds a null field, and a broken layout fails at binding
 * time rather than at first use.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, so a new
 * binding must be created for each newly inflated view tree.
 */
public final class FragmentFtutilBinding implements ViewBinding {
  /**
   * Holds the same object that bind received and cast; getRoot is the only way out, so callers add
   * this tree to the screen through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBreatheWave;

  @NonNull
  public final FrameLayout flFullScreen;

  @NonNull
  public final FrameLayout flGpsHistoryList;

  @NonNull
  public final RoundShadowLayout flRefresh;

  @NonNull
  public final FrameLayout flTvRecord;

  @NonNull
  public final ImageView ivGpsHistoryList;

  @NonNull
  public final ImageView ivRedCircle1;

  @NonNull
  public final ImageView ivRedCircle2;

  @NonNull
  public final LinearLayout llAltitude;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RecyclerView rvMoreUtils;

  @NonNull
  public final NestedScrollView scrollView;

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
  public final TextView tvMoreUtilTitle;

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

  @NonNull
  public final TextView tvTipGo;

  /**
   * Private so that bind is the only caller; the non-null guarantee on every public field rests on
   * bind having checked each lookup before getting here.
   */
  private FragmentFtutilBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBreatheWave,
      @NonNull FrameLayout flFullScreen, @NonNull FrameLayout flGpsHistoryList,
      @NonNull RoundShadowLayout flRefresh, @NonNull FrameLayout flTvRecord,
      @NonNull ImageView ivGpsHistoryList, @NonNull ImageView ivRedCircle1,
      @NonNull ImageView ivRedCircle2, @NonNull LinearLayout llAltitude, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llTip, @NonNull FrameLayout map, @NonNull RecyclerView rvMoreUtils,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAltitude,
      @NonNull TextView tvAltitudeHint, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvAverageSpeedHint, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceHint, @NonNull TextView tvGpsSignalStrength,
      @NonNull TextView tvItemLabel, @NonNull TextView tvLat, @NonNull TextView tvLatHint,
      @NonNull TextView tvLng, @NonNull TextView tvLngHint, @NonNull TextView tvMoreUtilTitle,
      @NonNull TextView tvRecordOptions, @NonNull TextView tvRouteUtilTitle, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedHint, @NonNull TextView tvTime, @NonNull TextView tvTimeHint,
      @NonNull TextView tvTipGo) {
    // Arguments are matched by position, and 20 of them are TextView, so swapping two in bind or
    // here still compiles but silently wires the wrong views; a new view needs a field, a
    // parameter and a bind argument at the same position.
    this.rootView = rootView;
    this.flBreatheWave = flBreatheWave;
    this.flFullScreen = flFullScreen;
    this.flGpsHistoryList = flGpsHistoryList;
    this.flRefresh = flRefresh;
    this.flTvRecord = flTvRecord;
    this.ivGpsHistoryList = ivGpsHistoryList;
    this.ivRedCircle1 = ivRedCircle1;
    this.ivRedCircle2 = ivRedCircle2;
    this.llAltitude = llAltitude;
    this.llInfo = llInfo;
    this.llTip = llTip;
    this.map = map;
    this.rvMoreUtils = rvMoreUtils;
    this.scrollView = scrollView;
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
    this.tvMoreUtilTitle = tvMoreUtilTitle;
    this.tvRecordOptions = tvRecordOptions;
    this.tvRouteUtilTitle = tvRouteUtilTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedHint = tvSpeedHint;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
    this.tvTipGo = tvTipGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call, already typed as LinearLayout because bind cast it
    // on the way in.
    return rootView;
  }

  @NonNull
  public static FragmentFtutilBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against,
    // so those are dropped; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtutilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent is used only to build the root's layout
    // params; attaching, if wanted, happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_ftutil, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws before any view lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtutilBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported. For example,
      // if fl_breathe_wave exists but fl_full_screen does not, the error names fl_full_screen and
      // no later view is checked.
      id = R.id.fl_breathe_wave;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // the root is not a ViewGroup; in that case this very first lookup fails.
      FrameLayout flBreatheWave = ViewBindings.findChildViewById(rootView, id);
      if (flBreatheWave == null) {
        break missingId;
      }

      id = R.id.fl_full_screen;
      FrameLayout flFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (flFullScreen == null) {
        break missingId;
      }

      id = R.id.fl_gps_history_list;
      FrameLayout flGpsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (flGpsHistoryList == null) {
        break missingId;
      }

      id = R.id.fl_refresh;
      // The generic result is cast to the local variable's type on assignment, so a view with this
      // ID but of another class fails here with ClassCastException rather than being reported as
      // missing.
      RoundShadowLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.fl_tv_record;
      FrameLayout flTvRecord = ViewBindings.findChildViewById(rootView, id);
      if (flTvRecord == null) {
        break missingId;
      }

      id = R.id.iv_gps_history_list;
      ImageView ivGpsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsHistoryList == null) {
        break missingId;
      }

      id = R.id.iv_red_circle_1;
      ImageView ivRedCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRedCircle1 == null) {
        break missingId;
      }

      id = R.id.iv_red_circle_2;
      ImageView ivRedCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRedCircle2 == null) {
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

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv_more_utils;
      RecyclerView rvMoreUtils = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreUtils == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_more_util_title;
      TextView tvMoreUtilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreUtilTitle == null) {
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

      // Last of the 34 lookups; getting past it means every required view was found.
      id = R.id.tv_tip_go;
      TextView tvTipGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a LinearLayout,
      // even when all 34 IDs are present under it.
      return new FragmentFtutilBinding((LinearLayout) rootView, flBreatheWave, flFullScreen,
          flGpsHistoryList, flRefresh, flTvRecord, ivGpsHistoryList, ivRedCircle1, ivRedCircle2,
          llAltitude, llInfo, llTip, map, rvMoreUtils, scrollView, tvAltitude, tvAltitudeHint,
          tvAverageSpeed, tvAverageSpeedHint, tvDistance, tvDistanceHint, tvGpsSignalStrength,
          tvItemLabel, tvLat, tvLatHint, tvLng, tvLngHint, tvMoreUtilTitle, tvRecordOptions,
          tvRouteUtilTitle, tvSpeed, tvSpeedHint, tvTime, tvTimeHint, tvTipGo);
    }
    // Reached only through a break, with id still set to the failed lookup's ID; getResourceName
    // turns it into a readable package:id/entry string, for example ending in id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers that want to recover from a layout lacking a
    // view must catch NullPointerException specifically.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
