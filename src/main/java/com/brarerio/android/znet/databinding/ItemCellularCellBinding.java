/*
 * Binds the views of R.layout.item_cellular_cell to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required child by id in a fixed order and calls the private constructor only
 * once all of them are found. The FrameLayout root also serves as flParent. The other views form
 * five parallel groups, each with a FrameLayout, an ImageView and a TextView, plus ivSim and the
 * tvCell, tvGps and tvTime texts.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

/**
 * The constructor is private, so instances come only from bind, and each one holds twenty public
 * views found in a single tree.
 */
public final class ItemCellularCellBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as flParent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind casts the root to FrameLayout and stores it here, so it is always
   * identical to rootView.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final FrameLayout flTypeBand;

  @NonNull
  public final FrameLayout flTypeCellId;

  @NonNull
  public final FrameLayout flTypeEarfcn;

  @NonNull
  public final FrameLayout flTypePci;

  @NonNull
  public final FrameLayout flTypeTac;

  @NonNull
  public final ImageView ivSim;

  @NonNull
  public final ImageView ivTypeBand;

  @NonNull
  public final ImageView ivTypeCellId;

  @NonNull
  public final ImageView ivTypeEarfcn;

  @NonNull
  public final ImageView ivTypePci;

  @NonNull
  public final ImageView ivTypeTac;

  @NonNull
  public final TextView tvCell;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeBand;

  @NonNull
  public final TextView tvTypeCellId;

  @NonNull
  public final TextView tvTypeEarfcn;

  @NonNull
  public final TextView tvTypePci;

  @NonNull
  public final TextView tvTypeTac;

  private ItemCellularCellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent,
      @NonNull FrameLayout flTypeBand, @NonNull FrameLayout flTypeCellId,
      @NonNull FrameLayout flTypeEarfcn, @NonNull FrameLayout flTypePci,
      @NonNull FrameLayout flTypeTac, @NonNull ImageView ivSim, @NonNull ImageView ivTypeBand,
      @NonNull ImageView ivTypeCellId, @NonNull ImageView ivTypeEarfcn, @NonNull ImageView ivTypePci,
      @NonNull ImageView ivTypeTac, @NonNull TextView tvCell, @NonNull TextView tvGps,
      @NonNull TextView tvTime, @NonNull TextView tvTypeBand, @NonNull TextView tvTypeCellId,
      @NonNull TextView tvTypeEarfcn, @NonNull TextView tvTypePci, @NonNull TextView tvTypeTac) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.flTypeBand = flTypeBand;
    this.flTypeCellId = flTypeCellId;
    this.flTypeEarfcn = flTypeEarfcn;
    this.flTypePci = flTypePci;
    this.flTypeTac = flTypeTac;
    this.ivSim = ivSim;
    this.ivTypeBand = ivTypeBand;
    this.ivTypeCellId = ivTypeCellId;
    this.ivTypeEarfcn = ivTypeEarfcn;
    this.ivTypePci = ivTypePci;
    this.ivTypeTac = ivTypeTac;
    this.tvCell = tvCell;
    this.tvGps = tvGps;
    this.tvTime = tvTime;
    this.tvTypeBand = tvTypeBand;
    this.tvTypeCellId = tvTypeCellId;
    this.tvTypeEarfcn = tvTypeEarfcn;
    this.tvTypePci = tvTypePci;
    this.tvTypeTac = tvTypeTac;
  }

  /**
   * Returns the FrameLayout root so that generic ViewBinding code can reach the tree without
   * knowing this class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes have no container to resolve
   * against and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ItemCellularCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToRoot false and then added by hand, so bind receives
   * the layout's own root and not the parent. Passing parent still lets the inflater build layout
   * params suited to it. When attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static ItemCellularCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cellular_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellularCellBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    FrameLayout flParent = (FrameLayout) rootView;

    // Declared outside the labelled block so the code after the block can still read which lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if fl_type_band is present but
      // fl_type_cell_id is absent, id holds R.id.fl_type_cell_id when the break fires, and no
      // later view is searched.
      id = R.id.fl_type_band;
      FrameLayout flTypeBand = ViewBindings.findChildViewById(rootView, id);
      if (flTypeBand == null) {
        break missingId;
      }

      id = R.id.fl_type_cell_id;
      FrameLayout flTypeCellId = ViewBindings.findChildViewById(rootView, id);
      if (flTypeCellId == null) {
        break missingId;
      }

      id = R.id.fl_type_earfcn;
      FrameLayout flTypeEarfcn = ViewBindings.findChildViewById(rootView, id);
      if (flTypeEarfcn == null) {
        break missingId;
      }

      id = R.id.fl_type_pci;
      FrameLayout flTypePci = ViewBindings.findChildViewById(rootView, id);
      if (flTypePci == null) {
        break missingId;
      }

      id = R.id.fl_type_tac;
      FrameLayout flTypeTac = ViewBindings.findChildViewById(rootView, id);
      if (flTypeTac == null) {
        break missingId;
      }

      id = R.id.iv_sim;
      ImageView ivSim = ViewBindings.findChildViewById(rootView, id);
      if (ivSim == null) {
        break missingId;
      }

      id = R.id.iv_type_band;
      ImageView ivTypeBand = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBand == null) {
        break missingId;
      }

      id = R.id.iv_type_cell_id;
      ImageView ivTypeCellId = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCellId == null) {
        break missingId;
      }

      id = R.id.iv_type_earfcn;
      ImageView ivTypeEarfcn = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeEarfcn == null) {
        break missingId;
      }

      id = R.id.iv_type_pci;
      ImageView ivTypePci = ViewBindings.findChildViewById(rootView, id);
      if (ivTypePci == null) {
        break missingId;
      }

      id = R.id.iv_type_tac;
      ImageView ivTypeTac = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTac == null) {
        break missingId;
      }

      id = R.id.tv_cell;
      TextView tvCell = ViewBindings.findChildViewById(rootView, id);
      if (tvCell == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_band;
      TextView tvTypeBand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBand == null) {
        break missingId;
      }

      id = R.id.tv_type_cell_id;
      TextView tvTypeCellId = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCellId == null) {
        break missingId;
      }

      id = R.id.tv_type_earfcn;
      TextView tvTypeEarfcn = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeEarfcn == null) {
        break missingId;
      }

      id = R.id.tv_type_pci;
      TextView tvTypePci = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePci == null) {
        break missingId;
      }

      id = R.id.tv_type_tac;
      TextView tvTypeTac = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTac == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast repeats the one already
      // done for flParent.
      return new ItemCellularCellBinding((FrameLayout) rootView, flParent, flTypeBand,
          flTypeCellId, flTypeEarfcn, flTypePci, flTypeTac, ivSim, ivTypeBand, ivTypeCellId,
          ivTypeEarfcn, ivTypePci, ivTypeTac, tvCell, tvGps, tvTime, tvTypeBand, tvTypeCellId,
          tvTypeEarfcn, tvTypePci, tvTypeTac);
    }
    // getResourceName turns the int id into its full name, so the message reads like "Missing
    // required view with ID: package:id/tv_gps".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a layout lacking a required view never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
