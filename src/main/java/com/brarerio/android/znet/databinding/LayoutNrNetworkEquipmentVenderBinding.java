/*
 * Wraps the NR equipment-vendor layout: a LinearLayout root with two LinearLayout sections and
 * three TextViews, each kept in a final field. inflate turns the layout into views and always
 * calls bind, which looks up every child by id in field order. bind builds the object through the
 * private constructor only when all five children are present. On the first absent id, bind throws
 * a NullPointerException naming it, so no partly bound object is returned.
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

public final class LayoutNrNetworkEquipmentVenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll5gc;

  @NonNull
  public final LinearLayout llBaseStation;

  @NonNull
  public final TextView tvAreaDividerLine;

  @NonNull
  public final TextView tvBand;

  @NonNull
  public final TextView tvTitle;

  private LayoutNrNetworkEquipmentVenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll5gc, @NonNull LinearLayout llBaseStation,
      @NonNull TextView tvAreaDividerLine, @NonNull TextView tvBand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ll5gc = ll5gc;
    this.llBaseStation = llBaseStation;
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
  public static LayoutNrNetworkEquipmentVenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNrNetworkEquipmentVenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach is always false. The addView below
    // then attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nr_network_equipment_vender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNrNetworkEquipmentVenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup sets id first, so a break reports the right child. If tv_band is missing,
    // ll_5gc, ll_base_station and tv_area_divider_line are found, id is R.id.tv_band when the
    // break happens, and tv_title is never searched.
    missingId: {
      id = R.id.ll_5gc;
      LinearLayout ll5gc = ViewBindings.findChildViewById(rootView, id);
      if (ll5gc == null) {
        break missingId;
      }

      id = R.id.ll_base_station;
      LinearLayout llBaseStation = ViewBindings.findChildViewById(rootView, id);
      if (llBaseStation == null) {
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

      // This cast requires the inflated root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new LayoutNrNetworkEquipmentVenderBinding((LinearLayout) rootView, ll5gc, llBaseStation,
          tvAreaDividerLine, tvBand, tvTitle);
    }
    // getResourceName gives the full resource name of the failed id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
