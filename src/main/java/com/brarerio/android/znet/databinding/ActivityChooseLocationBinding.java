/*
 * Gives typed access to the views of the activity_choose_location layout, whose root is a
 * RelativeLayout. Both inflate methods inflate that layout and pass the root to bind, and callers
 * that already hold an inflated root call bind directly. bind looks up ten child views by id in a
 * fixed order and builds the object only once all of them are found, so every public field is
 * non-null for the life of the binding. The first missing view ends the call with an exception
 * that names it.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.TopShadowLayout;

public final class ActivityChooseLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RoundShadowLayout rslLocation;

  @NonNull
  public final RoundShadowLayout rslSearch;

  @NonNull
  public final TopShadowLayout tlBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvSearch;

  private ActivityChooseLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull MapView mapView,
      @NonNull RoundShadowLayout rslLocation, @NonNull RoundShadowLayout rslSearch,
      @NonNull TopShadowLayout tlBottom, @NonNull TextView tvConfirm, @NonNull TextView tvLatLng,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationHint, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mapView = mapView;
    this.rslLocation = rslLocation;
    this.rslSearch = rslSearch;
    this.tlBottom = tlBottom;
    this.tvConfirm = tvConfirm;
    this.tvLatLng = tvLatLng;
    this.tvLocation = tvLocation;
    this.tvLocationHint = tvLocationHint;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params for the
    // root, and the addView below does the attaching. Inflating with attach set to true would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check; the one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block past the constructor call, leaving id at
    // the view that was missing. If iv_close and tv_search are both absent, iv_close is reported
    // because it is checked first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.rsl_search;
      RoundShadowLayout rslSearch = ViewBindings.findChildViewById(rootView, id);
      if (rslSearch == null) {
        break missingId;
      }

      id = R.id.tl_bottom;
      TopShadowLayout tlBottom = ViewBindings.findChildViewById(rootView, id);
      if (tlBottom == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // bind was given a root that is not a RelativeLayout.
      return new ActivityChooseLocationBinding((RelativeLayout) rootView, ivClose, mapView,
          rslLocation, rslSearch, tlBottom, tvConfirm, tvLatLng, tvLocation, tvLocationHint,
          tvSearch);
    }
    // getResourceName gives the full package:type/entry form of the id, so a missing map_view
    // produces a message ending in :id/map_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
