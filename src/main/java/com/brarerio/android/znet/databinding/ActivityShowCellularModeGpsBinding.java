/*
 * Wraps the views of the activity_show_cellular_mode_gps layout in one object with typed, non-null
 * fields. Callers either inflate the layout, which hands the new root to bind, or call bind on an
 * existing root. bind looks up every required child by id and builds the object only when all of
 * them are found. The fields are final and set once in the private constructor, so a binding
 * always refers to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityShowCellularModeGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBandValue;

  @NonNull
  public final TextView tvCellIdValue;

  @NonNull
  public final TextView tvEarfcnValue;

  @NonNull
  public final TextView tvPciValue;

  @NonNull
  public final TextView tvTacValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reachable through bind, which passes views it has already checked for null.
   */
  private ActivityShowCellularModeGpsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMap, @NonNull FrameLayout flTitle, @NonNull ImageView ivBack,
      @NonNull TextView tvBandValue, @NonNull TextView tvCellIdValue,
      @NonNull TextView tvEarfcnValue, @NonNull TextView tvPciValue, @NonNull TextView tvTacValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.tvBandValue = tvBandValue;
    this.tvCellIdValue = tvCellIdValue;
    this.tvEarfcnValue = tvEarfcnValue;
    this.tvPciValue = tvPciValue;
    this.tvTacValue = tvTacValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowCellularModeGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCellularModeGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent's type without adding the view yet. It also makes inflate return the new root
    // itself, which is what bind needs. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_show_cellular_mode_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCellularModeGpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break, id holds the first missing
    // view. For example, if fl_map and fl_title exist but iv_back does not, the error names
    // iv_back and the later lookups never run.
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_band_value;
      TextView tvBandValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBandValue == null) {
        break missingId;
      }

      id = R.id.tv_cell_id_value;
      TextView tvCellIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCellIdValue == null) {
        break missingId;
      }

      id = R.id.tv_earfcn_value;
      TextView tvEarfcnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEarfcnValue == null) {
        break missingId;
      }

      id = R.id.tv_pci_value;
      TextView tvPciValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPciValue == null) {
        break missingId;
      }

      id = R.id.tv_tac_value;
      TextView tvTacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTacValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ActivityShowCellularModeGpsBinding((LinearLayout) rootView, flMap, flTitle, ivBack,
          tvBandValue, tvCellIdValue, tvEarfcnValue, tvPciValue, tvTacValue, tvTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view, and the NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
