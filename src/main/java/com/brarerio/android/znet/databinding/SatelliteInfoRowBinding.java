/*
 * Binds one satellite_info_row layout, a TableRow holding ten TextViews, to typed fields. Callers
 * get an instance from inflate, which builds the row and passes it to bind, or from bind on an
 * existing row. bind looks up every TextView by id, in the order the constructor takes them, and
 * throws on the first one that is absent. Each inflate call builds a fresh row, so each call
 * yields a separate set of views.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class SatelliteInfoRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * almanac and tvHasAlmanac come from different ids (R.id.almanac and R.id.tv_has_almanac) and
   * are separate views.
   */
  @NonNull
  public final TextView almanac;

  @NonNull
  public final TextView ephemeris;

  @NonNull
  public final TextView satelliteConstellation;

  @NonNull
  public final TextView tvAzimuthDegrees;

  @NonNull
  public final TextView tvBasebandCn0;

  @NonNull
  public final TextView tvCarrierFrequencyHz;

  @NonNull
  public final TextView tvCn0Hz;

  @NonNull
  public final TextView tvElevationDegrees;

  @NonNull
  public final TextView tvHasAlmanac;

  @NonNull
  public final TextView tvSvid;

  /**
   * Private. Every parameter except the root is a TextView, so arguments are matched by position
   * alone.
   */
  private SatelliteInfoRowBinding(@NonNull TableRow rootView, @NonNull TextView almanac,
      @NonNull TextView ephemeris, @NonNull TextView satelliteConstellation,
      @NonNull TextView tvAzimuthDegrees, @NonNull TextView tvBasebandCn0,
      @NonNull TextView tvCarrierFrequencyHz, @NonNull TextView tvCn0Hz,
      @NonNull TextView tvElevationDegrees, @NonNull TextView tvHasAlmanac,
      @NonNull TextView tvSvid) {
    this.rootView = rootView;
    this.almanac = almanac;
    this.ephemeris = ephemeris;
    this.satelliteConstellation = satelliteConstellation;
    this.tvAzimuthDegrees = tvAzimuthDegrees;
    this.tvBasebandCn0 = tvBasebandCn0;
    this.tvCarrierFrequencyHz = tvCarrierFrequencyHz;
    this.tvCn0Hz = tvCn0Hz;
    this.tvElevationDegrees = tvElevationDegrees;
    this.tvHasAlmanac = tvHasAlmanac;
    this.tvSvid = tvSvid;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SatelliteInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is built without layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatelliteInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching. The manual addView below then attaches the row itself, so bind always
    // gets the row and not parent.
    View root = inflater.inflate(R.layout.satellite_info_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatelliteInfoRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // id keeps the id of the current lookup, so a break leaves it naming the first absent child.
    // Any of the ten lookups can fail, but only the first failure is reported.
    missingId: {
      id = R.id.almanac;
      TextView almanac = ViewBindings.findChildViewById(rootView, id);
      if (almanac == null) {
        break missingId;
      }

      id = R.id.ephemeris;
      TextView ephemeris = ViewBindings.findChildViewById(rootView, id);
      if (ephemeris == null) {
        break missingId;
      }

      id = R.id.satellite_constellation;
      TextView satelliteConstellation = ViewBindings.findChildViewById(rootView, id);
      if (satelliteConstellation == null) {
        break missingId;
      }

      id = R.id.tv_azimuth_degrees;
      TextView tvAzimuthDegrees = ViewBindings.findChildViewById(rootView, id);
      if (tvAzimuthDegrees == null) {
        break missingId;
      }

      id = R.id.tv_baseband_cn0;
      TextView tvBasebandCn0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasebandCn0 == null) {
        break missingId;
      }

      id = R.id.tv_carrier_frequency_hz;
      TextView tvCarrierFrequencyHz = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierFrequencyHz == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, and this one is written tv_Cn0_hz with a capital C, so
      // the layout must use exactly that spelling.
      id = R.id.tv_Cn0_hz;
      TextView tvCn0Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvCn0Hz == null) {
        break missingId;
      }

      id = R.id.tv_elevation_degrees;
      TextView tvElevationDegrees = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationDegrees == null) {
        break missingId;
      }

      id = R.id.tv_has_almanac;
      TextView tvHasAlmanac = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAlmanac == null) {
        break missingId;
      }

      id = R.id.tv_svid;
      TextView tvSvid = ViewBindings.findChildViewById(rootView, id);
      if (tvSvid == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly, because a swap among the ten
      // same-typed TextViews would still compile. The TableRow cast comes after every lookup, so a
      // wrong root type surfaces as ClassCastException.
      return new SatelliteInfoRowBinding((TableRow) rootView, almanac, ephemeris,
          satelliteConstellation, tvAzimuthDegrees, tvBasebandCn0, tvCarrierFrequencyHz, tvCn0Hz,
          tvElevationDegrees, tvHasAlmanac, tvSvid);
    }
    // For example, a row lacking tv_svid is reported as "Missing required view with ID:
    // <package>:id/tv_svid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
