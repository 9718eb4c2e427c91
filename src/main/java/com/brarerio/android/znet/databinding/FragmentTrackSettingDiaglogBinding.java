/*
 * Holds typed references to the eleven views of the fragment_track_setting_diaglog layout, all
 * children of a LinearLayout root. The two inflate overloads funnel into bind. bind resolves each
 * child by ID in a fixed order and aborts on the first miss with a NullPointerException naming
 * that ID. A binding can therefore only be built with every field set, and getRoot returns the
 * same LinearLayout that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class FragmentTrackSettingDiaglogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flBackgroundManager;

  @NonNull
  public final ImageView ivBatteryOpen;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final TextView tvBackgroundManager;

  @NonNull
  public final TextView tvBackgroundManagerOpen;

  @NonNull
  public final TextView tvBatteryHint;

  @NonNull
  public final TextView tvBatteryOpen;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvLocationOpen;

  /**
   * Private, so bind is the only way to get an instance, and it calls this constructor only once
   * all eleven lookups have returned non-null views.
   */
  private FragmentTrackSettingDiaglogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull FrameLayout flBackgroundManager,
      @NonNull ImageView ivBatteryOpen, @NonNull RecyclerView rvSteps,
      @NonNull TextView tvBackgroundManager, @NonNull TextView tvBackgroundManagerOpen,
      @NonNull TextView tvBatteryHint, @NonNull TextView tvBatteryOpen, @NonNull TextView tvHint,
      @NonNull TextView tvLocationHint, @NonNull TextView tvLocationOpen) {
    this.rootView = rootView;
    this.close = close;
    this.flBackgroundManager = flBackgroundManager;
    this.ivBatteryOpen = ivBatteryOpen;
    this.rvSteps = rvSteps;
    this.tvBackgroundManager = tvBackgroundManager;
    this.tvBackgroundManagerOpen = tvBackgroundManagerOpen;
    this.tvBatteryHint = tvBatteryHint;
    this.tvBatteryOpen = tvBatteryOpen;
    this.tvHint = tvHint;
    this.tvLocationHint = tvLocationHint;
    this.tvLocationOpen = tvLocationOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackSettingDiaglogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackSettingDiaglogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root itself; with true it would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_track_setting_diaglog, parent, false);
    // Attaching requires a non-null parent; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackSettingDiaglogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the first one in that order
    // is the one reported.
    missingId: {
      id = R.id.close;
      // Each cast assumes the view found under that ID has the declared type. A mismatch, such as
      // a TextView carrying close, throws ClassCastException instead of reaching the missing-ID
      // path.
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_background_manager;
      FrameLayout flBackgroundManager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBackgroundManager == null) {
        break missingId;
      }

      id = R.id.iv_battery_open;
      ImageView ivBatteryOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryOpen == null) {
        break missingId;
      }

      id = R.id.rv_steps;
      RecyclerView rvSteps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.tv_background_manager;
      TextView tvBackgroundManager = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundManager == null) {
        break missingId;
      }

      id = R.id.tv_background_manager_open;
      TextView tvBackgroundManagerOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundManagerOpen == null) {
        break missingId;
      }

      id = R.id.tv_battery_hint;
      TextView tvBatteryHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHint == null) {
        break missingId;
      }

      id = R.id.tv_battery_open;
      TextView tvBatteryOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOpen == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_location_open;
      TextView tvLocationOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOpen == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument passed here is non-null.
      return new FragmentTrackSettingDiaglogBinding((LinearLayout) rootView, close,
          flBackgroundManager, ivBatteryOpen, rvSteps, tvBackgroundManager, tvBackgroundManagerOpen,
          tvBatteryHint, tvBatteryOpen, tvHint, tvLocationHint, tvLocationOpen);
    }
    // id still holds the last ID assigned before the break. For example, a missing tv_hint leaves
    // id = R.id.tv_hint, after the first eight lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
