/*
 * Binds the activity_add_network_info layout, rooted in a RelativeLayout, to fourteen typed
 * children. These are two SIM rows with their icons, a close button, a map view, two shadow
 * containers, a data RecyclerView and five text labels. inflate always ends in bind. bind looks up
 * each id in a fixed sequence and returns a binding only when every view is present; otherwise it
 * throws a NullPointerException naming the first id not found. The binding only locates views: it
 * sets no listeners and calls no map methods.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.TopShadowLayout;

public final class ActivityAddNetworkInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the exact casing of its id, LlSim1, because that id is already camel case.
   */
  @NonNull
  public final LinearLayout LlSim1;

  @NonNull
  public final LinearLayout LlSim2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSIM1;

  @NonNull
  public final ImageView ivSIM2;

  /**
   * Only looked up here. No MapView lifecycle method is called by this binding, so the owner of
   * the binding must do it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RoundShadowLayout rslLocation;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TopShadowLayout tlBottom;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationHint;

  private ActivityAddNetworkInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LlSim1, @NonNull LinearLayout LlSim2, @NonNull ImageView ivClose,
      @NonNull ImageView ivSIM1, @NonNull ImageView ivSIM2, @NonNull MapView mapView,
      @NonNull RoundShadowLayout rslLocation, @NonNull RecyclerView rvData,
      @NonNull TopShadowLayout tlBottom, @NonNull TextView tvAdd, @NonNull TextView tvHint,
      @NonNull TextView tvLatLng, @NonNull TextView tvLocation, @NonNull TextView tvLocationHint) {
    this.rootView = rootView;
    this.LlSim1 = LlSim1;
    this.LlSim2 = LlSim2;
    this.ivClose = ivClose;
    this.ivSIM1 = ivSIM1;
    this.ivSIM2 = ivSIM2;
    this.mapView = mapView;
    this.rslLocation = rslLocation;
    this.rvData = rvData;
    this.tlBottom = tlBottom;
    this.tvAdd = tvAdd;
    this.tvHint = tvHint;
    this.tvLatLng = tvLatLng;
    this.tvLocation = tvLocation;
    this.tvLocationHint = tvLocationHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a parent, if given, only provides layout params. Attaching follows only
    // when requested, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_add_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNetworkInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id set to that view's id. Only a full run of
    // all fourteen reaches the return inside.
    missingId: {
      id = R.id.LlSim1;
      LinearLayout LlSim1 = ViewBindings.findChildViewById(rootView, id);
      if (LlSim1 == null) {
        break missingId;
      }

      id = R.id.LlSim2;
      LinearLayout LlSim2 = ViewBindings.findChildViewById(rootView, id);
      if (LlSim2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id iv_SIM1 keeps its upper-case part in the field name ivSIM1; the same holds for
      // iv_SIM2 below.
      id = R.id.iv_SIM1;
      ImageView ivSIM1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM1 == null) {
        break missingId;
      }

      id = R.id.iv_SIM2;
      ImageView ivSIM2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM2 == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rsl_location;
      RoundShadowLayout rslLocation = ViewBindings.findChildViewById(rootView, id);
      if (rslLocation == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tl_bottom;
      TopShadowLayout tlBottom = ViewBindings.findChildViewById(rootView, id);
      if (tlBottom == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_lat_lng;
      TextView tvLatLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLng == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other type throws
      // ClassCastException even if every child was found.
      return new ActivityAddNetworkInfoBinding((RelativeLayout) rootView, LlSim1, LlSim2, ivClose,
          ivSIM1, ivSIM2, mapView, rslLocation, rvData, tlBottom, tvAdd, tvHint, tvLatLng,
          tvLocation, tvLocationHint);
    }
    // Runs only after a break. It resolves the failed id to "package:type/name" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
