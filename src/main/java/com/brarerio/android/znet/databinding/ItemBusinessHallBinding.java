/*
 * Binds a business hall row: a RelativeLayout root containing a CardView, an image and six text
 * views. inflate creates the item_business_hall layout and hands the root to bind. bind looks up
 * the eight ids in declaration order, stops at the first that is not found beneath the root and
 * throws with its resource name. When all eight are present, it builds a holder whose final fields
 * point straight into the inflated tree, so changes made through them alter the views themselves.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemBusinessHallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eight public fields are set once in the constructor and never reassigned, so a holder
   * always refers to the views of the one tree it was bound to.
   */
  @NonNull
  public final CardView cvBusinessHall;

  @NonNull
  public final ImageView ivBusinessHall;

  @NonNull
  public final TextView tvBusinessHallName;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvProviderTime;

  /**
   * Private; bind calls it only after all eight lookups returned non-null views.
   */
  private ItemBusinessHallBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvBusinessHall, @NonNull ImageView ivBusinessHall,
      @NonNull TextView tvBusinessHallName, @NonNull TextView tvContactInfo,
      @NonNull TextView tvDistance, @NonNull TextView tvLocation, @NonNull TextView tvProviderName,
      @NonNull TextView tvProviderTime) {
    this.rootView = rootView;
    this.cvBusinessHall = cvBusinessHall;
    this.ivBusinessHall = ivBusinessHall;
    this.tvBusinessHallName = tvBusinessHallName;
    this.tvContactInfo = tvContactInfo;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvProviderName = tvProviderName;
    this.tvProviderTime = tvProviderTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, the root's layout params are not derived from a container.
   */
  @NonNull
  public static ItemBusinessHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate from adding the root itself. The addView below does it, and a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_business_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run from cv_business_hall to tv_provider_time. With tv_distance and tv_location
      // both missing, id still holds tv_distance when the block breaks, so that is the name
      // reported.
      id = R.id.cv_business_hall;
      CardView cvBusinessHall = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessHall == null) {
        break missingId;
      }

      id = R.id.iv_business_hall;
      ImageView ivBusinessHall = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessHall == null) {
        break missingId;
      }

      id = R.id.tv_business_hall_name;
      TextView tvBusinessHallName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHallName == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_provider_time;
      TextView tvProviderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderTime == null) {
        break missingId;
      }

      // Built only after eight successful lookups. The root is cast unchecked, so a root that is
      // not a RelativeLayout throws ClassCastException here.
      return new ItemBusinessHallBinding((RelativeLayout) rootView, cvBusinessHall, ivBusinessHall,
          tvBusinessHallName, tvContactInfo, tvDistance, tvLocation, tvProviderName,
          tvProviderTime);
    }
    // Converts the numeric id into a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
