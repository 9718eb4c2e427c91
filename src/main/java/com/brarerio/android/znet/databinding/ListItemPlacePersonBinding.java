/*
 * Binds the list_item_place_person layout: the inflate methods create the view tree and hand the
 * root to bind, which finds nine required children and wraps them with the root in an immutable
 * holder. Callers read the public fields instead of repeating lookups, and a layout lacking any
 * required id fails at bind time rather than later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * and non-null.
 */
public final class ListItemPlacePersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flName;

  @NonNull
  public final FrameLayout flPhoneLocation;

  @NonNull
  public final RoundImageViewEdge ivLabel;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references without checking them; bind has already rejected any null child before
   * it gets here.
   */
  private ListItemPlacePersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flName, @NonNull FrameLayout flPhoneLocation,
      @NonNull RoundImageViewEdge ivLabel, @NonNull ImageView ivRole,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvProject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flName = flName;
    this.flPhoneLocation = flPhoneLocation;
    this.ivLabel = ivLabel;
    this.ivRole = ivRole;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProject = tvProject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlacePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes on the layout's root, so the
    // row gets default layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlacePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but false is
    // passed so the inflater does not attach it; attaching is done just below.
    View root = inflater.inflate(R.layout.list_item_place_person, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so calling this with a null parent and true
      // throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlacePersonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Any failed lookup jumps out of this block to the throw below, and id still holds the id that
    // failed.
    missingId: {
      // Each id is assigned before its lookup, so if several views are missing, only the first in
      // this order (fl_name through tv_time) is reported.
      id = R.id.fl_name;
      LinearLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.fl_phone_location;
      FrameLayout flPhoneLocation = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneLocation == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundImageViewEdge ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ListItemPlacePersonBinding((ConstraintLayout) rootView, flName, flPhoneLocation,
          ivLabel, ivRole, tvLocation, tvName, tvPhone, tvProject, tvTime);
    }
    // For example, if tv_phone is absent, id is still R.id.tv_phone, and the message ends in a
    // name of the form package:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
