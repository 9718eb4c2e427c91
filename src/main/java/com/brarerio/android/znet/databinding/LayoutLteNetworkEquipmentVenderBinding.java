/*
 * Wraps the LTE equipment-vendor layout so callers reach its children through final fields instead
 * of repeated lookups. The root is a LinearLayout holding three LinearLayout sections and three
 * TextViews. Both inflate overloads end in bind, which resolves every child by id once and builds
 * the object through the private constructor. A binding can also be made from an already inflated
 * view by calling bind directly. If any child id is absent, bind throws instead of returning a
 * binding.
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

public final class LayoutLteNetworkEquipmentVenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaseStation;

  @NonNull
  public final LinearLayout llEpc;

  @NonNull
  public final LinearLayout llIms;

  @NonNull
  public final TextView tvAreaDividerLine;

  @NonNull
  public final TextView tvBand;

  @NonNull
  public final TextView tvTitle;

  private LayoutLteNetworkEquipmentVenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaseStation, @NonNull LinearLayout llEpc,
      @NonNull LinearLayout llIms, @NonNull TextView tvAreaDividerLine,
      @NonNull TextView tvBand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBaseStation = llBaseStation;
    this.llEpc = llEpc;
    this.llIms = llIms;
    this.tvAreaDividerLine = tvAreaDividerLine;
    this.tvBand = tvBand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLteNetworkEquipmentVenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLteNetworkEquipmentVenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type applies to the root's layout attributes, but
    // attach is always false here. Attaching is left to addView below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lte_network_equipment_vender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLteNetworkEquipmentVenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the lookup that failed. For example, if ll_epc is missing, ll_base_station is
    // found first, id is then set to R.id.ll_epc, and that is the name reported; the later
    // children are never searched.
    missingId: {
      id = R.id.ll_base_station;
      LinearLayout llBaseStation = ViewBindings.findChildViewById(rootView, id);
      if (llBaseStation == null) {
        break missingId;
      }

      id = R.id.ll_epc;
      LinearLayout llEpc = ViewBindings.findChildViewById(rootView, id);
      if (llEpc == null) {
        break missingId;
      }

      id = R.id.ll_ims;
      LinearLayout llIms = ViewBindings.findChildViewById(rootView, id);
      if (llIms == null) {
        break missingId;
      }

      id = R.id.tv_area_divider_line;
      TextView tvAreaDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDividerLine == null) {
        break missingId;
      }

      id = R.id.tv_band;
      TextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new LayoutLteNetworkEquipmentVenderBinding((LinearLayout) rootView, llBaseStation,
          llEpc, llIms, tvAreaDividerLine, tvBand, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
