/*
 * Gives typed access to the views of the activity_city_check_in layout, whose root is a
 * LinearLayout. Inflation through either inflate method ends in bind, which finds seven child
 * views by id, among them a ViewPager from androidx.viewpager rather than ViewPager2, and returns
 * a binding only when all are present. A missing view is reported by its full resource name in a
 * NullPointerException, so the public fields are never null once a binding exists.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class ActivityCityCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundShadowLayout flImageTextRecord;

  @NonNull
  public final RoundShadowLayout flLocationRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvImageTextRecord;

  @NonNull
  public final TextView tvLocationRecord;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCityCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShadowLayout flImageTextRecord, @NonNull RoundShadowLayout flLocationRecord,
      @NonNull ImageView ivBack, @NonNull TextView tvHint, @NonNull TextView tvImageTextRecord,
      @NonNull TextView tvLocationRecord, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flImageTextRecord = flImageTextRecord;
    this.flLocationRecord = flLocationRecord;
    this.ivBack = ivBack;
    this.tvHint = tvHint;
    this.tvImageTextRecord = tvImageTextRecord;
    this.tvLocationRecord = tvLocationRecord;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when a parent is given, because attaching through the inflater
    // would return the parent rather than the layout root. The addView below attaches instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out skips the return, so control reaches the code after this block only when a
    // lookup failed. id then names that view: for example, tv_hint if the first three views were
    // found and it was not.
    missingId: {
      id = R.id.fl_image_text_record;
      RoundShadowLayout flImageTextRecord = ViewBindings.findChildViewById(rootView, id);
      if (flImageTextRecord == null) {
        break missingId;
      }

      id = R.id.fl_location_record;
      RoundShadowLayout flLocationRecord = ViewBindings.findChildViewById(rootView, id);
      if (flLocationRecord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_image_text_record;
      TextView tvImageTextRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTextRecord == null) {
        break missingId;
      }

      id = R.id.tv_location_record;
      TextView tvLocationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationRecord == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Built only after all seven views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCityCheckInBinding((LinearLayout) rootView, flImageTextRecord,
          flLocationRecord, ivBack, tvHint, tvImageTextRecord, tvLocationRecord, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
