/*
 * Binds the altitude-type float window layout, giving typed access to a RoundShadowLayout and two
 * TextViews. inflate builds the tree from R.layout.layout_select_altitude_type_float_window and
 * hands its root to bind. bind looks up the three children in a fixed order and builds the binding
 * only when all are present. No field aliases the root, so it is reachable only through getRoot().
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class LayoutSelectAltitudeTypeFloatWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundShadowLayout rslPrevNext;

  @NonNull
  public final TextView tvAltitudeOfAir;

  @NonNull
  public final TextView tvAltitudeOfGps;

  private LayoutSelectAltitudeTypeFloatWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShadowLayout rslPrevNext, @NonNull TextView tvAltitudeOfAir,
      @NonNull TextView tvAltitudeOfGps) {
    this.rootView = rootView;
    this.rslPrevNext = rslPrevNext;
    this.tvAltitudeOfAir = tvAltitudeOfAir;
    this.tvAltitudeOfGps = tvAltitudeOfGps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAltitudeTypeFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAltitudeTypeFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_altitude_type_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAltitudeTypeFloatWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rsl_prev_next;
      // The generic lookup is typed by the assignment target, so a view with this ID but of
      // another class fails with ClassCastException rather than being reported as missing.
      RoundShadowLayout rslPrevNext = ViewBindings.findChildViewById(rootView, id);
      if (rslPrevNext == null) {
        break missingId;
      }

      id = R.id.tv_altitude_of_air;
      TextView tvAltitudeOfAir = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeOfAir == null) {
        break missingId;
      }

      id = R.id.tv_altitude_of_gps;
      TextView tvAltitudeOfGps = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeOfGps == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout, and it runs only after all
      // three lookups succeed.
      return new LayoutSelectAltitudeTypeFloatWindowBinding((LinearLayout) rootView, rslPrevNext,
          tvAltitudeOfAir, tvAltitudeOfGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
