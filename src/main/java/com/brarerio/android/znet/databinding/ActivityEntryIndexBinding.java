/*
 * Holds typed references to the eight FtItemView entries and the close ImageView of the
 * activity_entry_index layout, whose root is a LinearLayout. Both inflate overloads build the view
 * tree and end in bind. bind looks up each required child by id, in alphabetical order of the id
 * names, and passes them all to the private constructor, so every public field is set once and is
 * never null. A failed lookup stops the chain and raises a NullPointerException naming the first
 * id that was not found.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.FtItemView;

public final class ActivityEntryIndexBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so binding a view
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FtItemView itemFood;

  @NonNull
  public final FtItemView itemFtLine;

  @NonNull
  public final FtItemView itemFtPoint;

  @NonNull
  public final FtItemView itemHotel;

  @NonNull
  public final FtItemView itemNfcLine;

  @NonNull
  public final FtItemView itemNfcPoint;

  @NonNull
  public final FtItemView itemRentCar;

  @NonNull
  public final FtItemView itemTrip;

  @NonNull
  public final ImageView ivClose;

  private ActivityEntryIndexBinding(@NonNull LinearLayout rootView, @NonNull FtItemView itemFood,
      @NonNull FtItemView itemFtLine, @NonNull FtItemView itemFtPoint,
      @NonNull FtItemView itemHotel, @NonNull FtItemView itemNfcLine,
      @NonNull FtItemView itemNfcPoint, @NonNull FtItemView itemRentCar,
      @NonNull FtItemView itemTrip, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.itemFood = itemFood;
    this.itemFtLine = itemFtLine;
    this.itemFtPoint = itemFtPoint;
    this.itemHotel = itemHotel;
    this.itemNfcLine = itemNfcLine;
    this.itemNfcPoint = itemNfcPoint;
    this.itemRentCar = itemRentCar;
    this.itemTrip = itemTrip;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the new tree gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view; adding happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_entry_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryIndexBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently tried, so breaking out of this block leaves the failing
    // id for the error message.
    missingId: {
      id = R.id.item_food;
      FtItemView itemFood = ViewBindings.findChildViewById(rootView, id);
      if (itemFood == null) {
        break missingId;
      }

      id = R.id.item_ft_line;
      FtItemView itemFtLine = ViewBindings.findChildViewById(rootView, id);
      if (itemFtLine == null) {
        break missingId;
      }

      id = R.id.item_ft_point;
      FtItemView itemFtPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemFtPoint == null) {
        break missingId;
      }

      // For example, if item_hotel were absent, the three lookups above succeed, id is left at
      // R.id.item_hotel, and the error text ends with the full resource name of item_hotel.
      id = R.id.item_hotel;
      FtItemView itemHotel = ViewBindings.findChildViewById(rootView, id);
      if (itemHotel == null) {
        break missingId;
      }

      id = R.id.item_nfc_line;
      FtItemView itemNfcLine = ViewBindings.findChildViewById(rootView, id);
      if (itemNfcLine == null) {
        break missingId;
      }

      id = R.id.item_nfc_point;
      FtItemView itemNfcPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemNfcPoint == null) {
        break missingId;
      }

      id = R.id.item_rent_car;
      FtItemView itemRentCar = ViewBindings.findChildViewById(rootView, id);
      if (itemRentCar == null) {
        break missingId;
      }

      id = R.id.item_trip;
      FtItemView itemTrip = ViewBindings.findChildViewById(rootView, id);
      if (itemTrip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ActivityEntryIndexBinding((LinearLayout) rootView, itemFood, itemFtLine,
          itemFtPoint, itemHotel, itemNfcLine, itemNfcPoint, itemRentCar, itemTrip, ivClose);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
