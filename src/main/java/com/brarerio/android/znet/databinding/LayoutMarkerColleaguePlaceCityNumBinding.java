/*
 * Wraps the colleague-place city marker layout, exposing a city-name TextView and a marker-number
 * TextView under a LinearLayout root. Both inflate overloads delegate to bind, which resolves the
 * two children by id once and hands them to the private constructor. A missing child ends in a
 * NullPointerException rather than a partly filled binding.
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

public final class LayoutMarkerColleaguePlaceCityNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvMarkerNum;

  private LayoutMarkerColleaguePlaceCityNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCityName, @NonNull TextView tvMarkerNum) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvMarkerNum = tvMarkerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerColleaguePlaceCityNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no parent LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerColleaguePlaceCityNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker_colleague_place_city_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerColleaguePlaceCityNumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the child that was not
    // found. For example, it names tv_marker_num when only tv_city_name exists.
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_marker_num;
      TextView tvMarkerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is of another type fails here with a
      // ClassCastException.
      return new LayoutMarkerColleaguePlaceCityNumBinding((LinearLayout) rootView, tvCityName,
          tvMarkerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
