/*
 * Binds the views of the fragment_slot layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree from that layout and hand its root
 * to bind. bind looks up each of the 33 required children by ID in a fixed order and either
 * constructs the binding or throws, naming the first ID it could not find. The constructor is
 * private, so bind is the only way an instance is created, and every field is final.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonFormView;
import com.brarerio.android.znet.widget.CommonKeyValueView;
import com.brarerio.android.znet.widget.FlowRadioGroup;
import com.brarerio.android.znet.widget.SignalStrengthLineChart;
import com.brarerio.android.znet.widget.cell_form.CellFormView;

public final class FragmentSlotBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cfv-prefixed fields do not share one type: two are CellFormView, one is CommonFormView and
   * three are CommonKeyValueView, so code that handles them together must go by the declared type,
   * not the prefix.
   */
  @NonNull
  public final CellFormView cfvLastServerCell;

  @NonNull
  public final CommonFormView cfvNeighbourCell;

  @NonNull
  public final CellFormView cfvNeighbourCellInfoCustom;

  @NonNull
  public final CommonKeyValueView cfvNetOperator;

  @NonNull
  public final CommonKeyValueView cfvServiceCell;

  @NonNull
  public final CommonKeyValueView cfvSlot;

  @NonNull
  public final FrameLayout flSignalType;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Sixteen rbto-prefixed RadioButton fields follow, each resolved by its own ID in bind; a new
   * button in the layout gets no field here until a field, a constructor parameter and a lookup
   * are all added in step.
   */
  @NonNull
  public final RadioButton rbtoCdmaDbm;

  @NonNull
  public final RadioButton rbtoCdmaEcio;

  @NonNull
  public final RadioButton rbtoCsiRsrp;

  @NonNull
  public final RadioButton rbtoCsiRsrq;

  @NonNull
  public final RadioButton rbtoCsiSinr;

  @NonNull
  public final RadioButton rbtoEvdoDbm;

  @NonNull
  public final RadioButton rbtoEvdoEcio;

  @NonNull
  public final RadioButton rbtoEvdoSnr;

  @NonNull
  public final RadioButton rbtoRsrp;

  @NonNull
  public final RadioButton rbtoRsrq;

  @NonNull
  public final RadioButton rbtoRssi;

  @NonNull
  public final RadioButton rbtoRxlev;

  @NonNull
  public final RadioButton rbtoSinr;

  @NonNull
  public final RadioButton rbtoSsRsrp;

  @NonNull
  public final RadioButton rbtoSsRsrq;

  @NonNull
  public final RadioButton rbtoSsSinr;

  @NonNull
  public final FlowRadioGroup rgSignalType;

  @NonNull
  public final SignalStrengthLineChart sslcChart;

  /**
   * Six TextView fields close the list; tvTip is the last lookup in bind, so it is reported only
   * when every other view was found.
   */
  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvExportCache;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSignalStrengthTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that bind, which has already null-tested each view, is the sole caller. The
   * parameters are positional and many share a type, so reordering them or bind's arguments still
   * compiles but binds views to the wrong fields.
   */
  private FragmentSlotBinding(@NonNull LinearLayout rootView,
      @NonNull CellFormView cfvLastServerCell, @NonNull CommonFormView cfvNeighbourCell,
      @NonNull CellFormView cfvNeighbourCellInfoCustom,
      @NonNull CommonKeyValueView cfvNetOperator, @NonNull CommonKeyValueView cfvServiceCell,
      @NonNull CommonKeyValueView cfvSlot, @NonNull FrameLayout flSignalType,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar progressView,
      @NonNull RadioButton rbtoCdmaDbm, @NonNull RadioButton rbtoCdmaEcio,
      @NonNull RadioButton rbtoCsiRsrp, @NonNull RadioButton rbtoCsiRsrq,
      @NonNull RadioButton rbtoCsiSinr, @NonNull RadioButton rbtoEvdoDbm,
      @NonNull RadioButton rbtoEvdoEcio, @NonNull RadioButton rbtoEvdoSnr,
      @NonNull RadioButton rbtoRsrp, @NonNull RadioButton rbtoRsrq, @NonNull RadioButton rbtoRssi,
      @NonNull RadioButton rbtoRxlev, @NonNull RadioButton rbtoSinr, @NonNull RadioButton rbtoSsRsrp,
     @NonNull RadioButton rbtoSsRsrq, @NonNull RadioButton rbtoSsSinr,
      @NonNull FlowRadioGroup rgSignalType, @NonNull SignalStrengthLineChart sslcChart,
      @NonNull TextView tvAuto, @NonNull TextView tvExport, @NonNull TextView tvExportCache,
      @NonNull TextView tvLoading, @NonNull TextView tvSignalStrengthTitle,
      @NonNull TextView tvTip) {
    // Plain assignments with no checks; the @NonNull promises rest entirely on the null tests in
    // bind.
    this.rootView = rootView;
    this.cfvLastServerCell = cfvLastServerCell;
    this.cfvNeighbourCell = cfvNeighbourCell;
    this.cfvNeighbourCellInfoCustom = cfvNeighbourCellInfoCustom;
    this.cfvNetOperator = cfvNetOperator;
    this.cfvServiceCell = cfvServiceCell;
    this.cfvSlot = cfvSlot;
    this.flSignalType = flSignalType;
    this.llLoading = llLoading;
    this.progressView = progressView;
    this.rbtoCdmaDbm = rbtoCdmaDbm;
    this.rbtoCdmaEcio = rbtoCdmaEcio;
    this.rbtoCsiRsrp = rbtoCsiRsrp;
    this.rbtoCsiRsrq = rbtoCsiRsrq;
    this.rbtoCsiSinr = rbtoCsiSinr;
    this.rbtoEvdoDbm = rbtoEvdoDbm;
    this.rbtoEvdoEcio = rbtoEvdoEcio;
    this.rbtoEvdoSnr = rbtoEvdoSnr;
    this.rbtoRsrp = rbtoRsrp;
    this.rbtoRsrq = rbtoRsrq;
    this.rbtoRssi = rbtoRssi;
    this.rbtoRxlev = rbtoRxlev;
    this.rbtoSinr = rbtoSinr;
    this.rbtoSsRsrp = rbtoSsRsrp;
    this.rbtoSsRsrq = rbtoSsRsrq;
    this.rbtoSsSinr = rbtoSsSinr;
    this.rgSignalType = rgSignalType;
    this.sslcChart = sslcChart;
    this.tvAuto = tvAuto;
    this.tvExport = tvExport;
    this.tvExportCache = tvExportCache;
    this.tvLoading = tvLoading;
    this.tvSignalStrengthTitle = tvSignalStrengthTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container supplies LayoutParams for the root.
   */
  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.fragment_slot and binds it; when attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater then uses parent only to generate
    // LayoutParams and returns the layout's own root, which bind needs, whereas true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_slot, parent, false);
    // Attaching by hand after inflation keeps the parent-derived LayoutParams while still passing
    // the layout root to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree inflated from fragment_slot, or one with the same IDs, and looks up every
   * required child; the root itself must be a LinearLayout.
   */
  @NonNull
  public static FragmentSlotBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any failed lookup breaks straight to the throw below, with id still holding the ID just
    // tried. For example, if cfv_net_operator is absent, the first three lookups succeed, id is
    // set to R.id.cfv_net_operator, the null test breaks, and the exception names that ID.
    missingId: {
      id = R.id.cfv_last_server_cell;
      // findChildViewById returns a generically typed view, so a child with this ID but of another
      // class fails with ClassCastException at this assignment rather than with the missing-view
      // exception.
      CellFormView cfvLastServerCell = ViewBindings.findChildViewById(rootView, id);
      if (cfvLastServerCell == null) {
        break missingId;
      }

      id = R.id.cfv_neighbour_cell;
      CommonFormView cfvNeighbourCell = ViewBindings.findChildViewById(rootView, id);
      if (cfvNeighbourCell == null) {
        break missingId;
      }

      id = R.id.cfv_neighbour_cell_info_custom;
      CellFormView cfvNeighbourCellInfoCustom = ViewBindings.findChildViewById(rootView, id);
      if (cfvNeighbourCellInfoCustom == null) {
        break missingId;
      }

      id = R.id.cfv_net_operator;
      CommonKeyValueView cfvNetOperator = ViewBindings.findChildViewById(rootView, id);
      if (cfvNetOperator == null) {
        break missingId;
      }

      id = R.id.cfv_service_cell;
      CommonKeyValueView cfvServiceCell = ViewBindings.findChildViewById(rootView, id);
      if (cfvServiceCell == null) {
        break missingId;
      }

      id = R.id.cfv_slot;
      CommonKeyValueView cfvSlot = ViewBindings.findChildViewById(rootView, id);
      if (cfvSlot == null) {
        break missingId;
      }

      id = R.id.fl_signal_type;
      FrameLayout flSignalType = ViewBindings.findChildViewById(rootView, id);
      if (flSignalType == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Lookup order only decides which ID is reported when several views are missing; it does not
      // affect a successful bind.
      id = R.id.rbto_cdma_dbm;
      RadioButton rbtoCdmaDbm = ViewBindings.findChildViewById(rootView, id);
      if (rbtoCdmaDbm == null) {
        break missingId;
      }

      id = R.id.rbto_cdma_ecio;
      RadioButton rbtoCdmaEcio = ViewBindings.findChildViewById(rootView, id);
      if (rbtoCdmaEcio == null) {
        break missingId;
      }

      id = R.id.rbto_csi_rsrp;
      RadioButton rbtoCsiRsrp = ViewBindings.findChildViewById(rootView, id);
      if (rbtoCsiRsrp == null) {
        break missingId;
      }

      id = R.id.rbto_csi_rsrq;
      RadioButton rbtoCsiRsrq = ViewBindings.findChildViewById(rootView, id);
      if (rbtoCsiRsrq == null) {
        break missingId;
      }

      id = R.id.rbto_csi_sinr;
      RadioButton rbtoCsiSinr = ViewBindings.findChildViewById(rootView, id);
      if (rbtoCsiSinr == null) {
        break missingId;
      }

      id = R.id.rbto_evdo_dbm;
      RadioButton rbtoEvdoDbm = ViewBindings.findChildViewById(rootView, id);
      if (rbtoEvdoDbm == null) {
        break missingId;
      }

      id = R.id.rbto_evdo_ecio;
      RadioButton rbtoEvdoEcio = ViewBindings.findChildViewById(rootView, id);
      if (rbtoEvdoEcio == null) {
        break missingId;
      }

      id = R.id.rbto_evdo_snr;
      RadioButton rbtoEvdoSnr = ViewBindings.findChildViewById(rootView, id);
      if (rbtoEvdoSnr == null) {
        break missingId;
      }

      id = R.id.rbto_rsrp;
      RadioButton rbtoRsrp = ViewBindings.findChildViewById(rootView, id);
      if (rbtoRsrp == null) {
        break missingId;
      }

      id = R.id.rbto_rsrq;
      RadioButton rbtoRsrq = ViewBindings.findChildViewById(rootView, id);
      if (rbtoRsrq == null) {
        break missingId;
      }

      id = R.id.rbto_rssi;
      RadioButton rbtoRssi = ViewBindings.findChildViewById(rootView, id);
      if (rbtoRssi == null) {
        break missingId;
      }

      id = R.id.rbto_rxlev;
      RadioButton rbtoRxlev = ViewBindings.findChildViewById(rootView, id);
      if (rbtoRxlev == null) {
        break missingId;
      }

      id = R.id.rbto_sinr;
      RadioButton rbtoSinr = ViewBindings.findChildViewById(rootView, id);
      if (rbtoSinr == null) {
        break missingId;
      }

      id = R.id.rbto_ss_rsrp;
      RadioButton rbtoSsRsrp = ViewBindings.findChildViewById(rootView, id);
      if (rbtoSsRsrp == null) {
        break missingId;
      }

      id = R.id.rbto_ss_rsrq;
      RadioButton rbtoSsRsrq = ViewBindings.findChildViewById(rootView, id);
      if (rbtoSsRsrq == null) {
        break missingId;
      }

      id = R.id.rbto_ss_sinr;
      RadioButton rbtoSsSinr = ViewBindings.findChildViewById(rootView, id);
      if (rbtoSsSinr == null) {
        break missingId;
      }

      // The group is looked up after all sixteen buttons, so a layout missing both the group and a
      // button reports the button's ID.
      id = R.id.rg_signal_type;
      FlowRadioGroup rgSignalType = ViewBindings.findChildViewById(rootView, id);
      if (rgSignalType == null) {
        break missingId;
      }

      id = R.id.sslc_chart;
      SignalStrengthLineChart sslcChart = ViewBindings.findChildViewById(rootView, id);
      if (sslcChart == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_export_cache;
      TextView tvExportCache = ViewBindings.findChildViewById(rootView, id);
      if (tvExportCache == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_signal_strength_title;
      TextView tvSignalStrengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStrengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast still throws
      // ClassCastException if the root view is not a LinearLayout.
      return new FragmentSlotBinding((LinearLayout) rootView, cfvLastServerCell, cfvNeighbourCell,
          cfvNeighbourCellInfoCustom, cfvNetOperator, cfvServiceCell, cfvSlot, flSignalType,
          llLoading, progressView, rbtoCdmaDbm, rbtoCdmaEcio, rbtoCsiRsrp, rbtoCsiRsrq, rbtoCsiSinr,
          rbtoEvdoDbm, rbtoEvdoEcio, rbtoEvdoSnr, rbtoRsrp, rbtoRsrq, rbtoRssi, rbtoRxlev, rbtoSinr,
          rbtoSsRsrp, rbtoSsRsrq, rbtoSsSinr, rgSignalType, sslcChart, tvAuto, tvExport,
          tvExportCache, tvLoading, tvSignalStrengthTitle, tvTip);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, for
    // example ending in id/tv_tip when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
