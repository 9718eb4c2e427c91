/*
 * Binds the fragment_location layout to final typed fields: its ConstraintLayout root, a
 * SatellitesWidget, a ScrollView, a TableLayout and fourteen TextViews. inflate builds the view
 * tree and hands the root to bind. bind looks up all seventeen views by id in a fixed order and
 * calls the private constructor only after every lookup succeeds. The first lookup that returns
 * null ends bind with a NullPointerException naming that id, so no instance is ever left partly
 * filled.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SatellitesWidget;

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own SatellitesWidget, so callers can use its methods without a cast; the
   * generic findChildViewById in bind returns it already typed.
   */
  @NonNull
  public final SatellitesWidget satelliteWidget;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeHint;

  @NonNull
  public final TextView tvBasebandCn0;

  @NonNull
  public final TextView tvBear;

  @NonNull
  public final TextView tvLa;

  @NonNull
  public final TextView tvLo;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvNoLocationInfo;

  @NonNull
  public final TextView tvSatelliteCount;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SatellitesWidget satelliteWidget, @NonNull ScrollView scrollView2,
      @NonNull TableLayout tableLayout, @NonNull TextView tvAccuracy, @NonNull TextView tvAddress,
      @NonNull TextView tvAltitude, @NonNull TextView tvAltitudeHint,
      @NonNull TextView tvBasebandCn0, @NonNull TextView tvBear, @NonNull TextView tvLa,
      @NonNull TextView tvLo, @NonNull TextView tvLocationType,
      @NonNull TextView tvNoLocationInfo, @NonNull TextView tvSatelliteCount,
      @NonNull TextView tvSpeed, @NonNull TextView tvTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.satelliteWidget = satelliteWidget;
    this.scrollView2 = scrollView2;
    this.tableLayout = tableLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvAddress = tvAddress;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeHint = tvAltitudeHint;
    this.tvBasebandCn0 = tvBasebandCn0;
    this.tvBear = tvBear;
    this.tvLa = tvLa;
    this.tvLo = tvLo;
    this.tvLocationType = tvLocationType;
    this.tvNoLocationInfo = tvNoLocationInfo;
    this.tvSatelliteCount = tvSatelliteCount;
    this.tvSpeed = tvSpeed;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast, the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must stay false here, and the root's layout_
    // attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. Attaching happens once, in the addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Seventeen lookups run in declaration order, and a break leaves id at the failing one. For
    // example, a layout without tv_speed passes the first fourteen checks and reports tv_speed,
    // while tv_tip and tv_type are not searched.
    missingId: {
      id = R.id.satellite_widget;
      SatellitesWidget satelliteWidget = ViewBindings.findChildViewById(rootView, id);
      if (satelliteWidget == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_baseband_cn0;
      TextView tvBasebandCn0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasebandCn0 == null) {
        break missingId;
      }

      id = R.id.tv_bear;
      TextView tvBear = ViewBindings.findChildViewById(rootView, id);
      if (tvBear == null) {
        break missingId;
      }

      id = R.id.tv_la;
      TextView tvLa = ViewBindings.findChildViewById(rootView, id);
      if (tvLa == null) {
        break missingId;
      }

      id = R.id.tv_lo;
      TextView tvLo = ViewBindings.findChildViewById(rootView, id);
      if (tvLo == null) {
        break missingId;
      }

      id = R.id.tv_location_type;
      TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tv_no_location_info;
      TextView tvNoLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_satellite_count;
      TextView tvSatelliteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSatelliteCount == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seventeen views are non-null; the cast needs the layout's root to be
      // a ConstraintLayout or it throws ClassCastException.
      return new FragmentLocationBinding((ConstraintLayout) rootView, satelliteWidget, scrollView2,
          tableLayout, tvAccuracy, tvAddress, tvAltitude, tvAltitudeHint, tvBasebandCn0, tvBear,
          tvLa, tvLo, tvLocationType, tvNoLocationInfo, tvSatelliteCount, tvSpeed, tvTip, tvType);
    }
    // getResourceName gives the full resource name of the id that broke the block. If the
    // resources do not know that id, it throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
