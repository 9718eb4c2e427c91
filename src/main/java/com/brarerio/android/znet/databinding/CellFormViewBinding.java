/*
 * Binds the cell_form_view layout. The root LinearLayout doubles as cfvLayout, and bind finds the
 * other children by id: one View under cfv_line, six TableLayouts under the tl_cell_info_* ids,
 * and two TextViews. inflate loads the layout detached and passes its root to bind, which can also
 * be called on any root inflated elsewhere. bind returns a binding only when all eight lookups
 * succeed. Otherwise it throws and names the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class CellFormViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root itself here, so cfvLayout and the private rootView
   * are the same object.
   */
  @NonNull
  public final LinearLayout cfvLayout;

  @NonNull
  public final View cfvLine;

  @NonNull
  public final TableLayout tlCellInfoCdma;

  @NonNull
  public final TableLayout tlCellInfoGsm;

  @NonNull
  public final TableLayout tlCellInfoLte;

  @NonNull
  public final TableLayout tlCellInfoNr;

  @NonNull
  public final TableLayout tlCellInfoTdscdma;

  @NonNull
  public final TableLayout tlCellInfoWcdma;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, which passes the root twice, as rootView and as
   * cfvLayout.
   */
  private CellFormViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cfvLayout,
      @NonNull View cfvLine, @NonNull TableLayout tlCellInfoCdma,
      @NonNull TableLayout tlCellInfoGsm, @NonNull TableLayout tlCellInfoLte,
      @NonNull TableLayout tlCellInfoNr, @NonNull TableLayout tlCellInfoTdscdma,
      @NonNull TableLayout tlCellInfoWcdma, @NonNull TextView tvItemTitle,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cfvLayout = cfvLayout;
    this.cfvLine = cfvLine;
    this.tlCellInfoCdma = tlCellInfoCdma;
    this.tlCellInfoGsm = tlCellInfoGsm;
    this.tlCellInfoLte = tlCellInfoLte;
    this.tlCellInfoNr = tlCellInfoNr;
    this.tlCellInfoTdscdma = tlCellInfoTdscdma;
    this.tlCellInfoWcdma = tlCellInfoWcdma;
    this.tvItemTitle = tvItemTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cell_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFormViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check can happen.
      LinearLayout cfvLayout = (LinearLayout) rootView;

      // Lookups follow this order: cfv_line, then the tables cdma, gsm, lte, nr, tdscdma and
      // wcdma, then the TextViews. When several ids are absent, the earliest one in this order is
      // reported.
      id = R.id.cfv_line;
      View cfvLine = ViewBindings.findChildViewById(rootView, id);
      if (cfvLine == null) {
        break missingId;
      }

      id = R.id.tl_cell_info_cdma;
      TableLayout tlCellInfoCdma = ViewBindings.findChildViewById(rootView, id);
      if (tlCellInfoCdma == null) {
        break missingId;
      }

      id = R.id.tl_cell_info_gsm;
      TableLayout tlCellInfoGsm = ViewBindings.findChildViewById(rootView, id);
      if (tlCellInfoGsm == null) {
        break missingId;
      }

      id = R.id.tl_cell_info_lte;
      TableLayout tlCellInfoLte = ViewBindings.findChildViewById(rootView, id);
      if (tlCellInfoLte == null) {
        break missingId;
      }

      id = R.id.tl_cell_info_nr;
      TableLayout tlCellInfoNr = ViewBindings.findChildViewById(rootView, id);
      if (tlCellInfoNr == null) {
        break missingId;
      }

      id = R.id.tl_cell_info_tdscdma;
      TableLayout tlCellInfoTdscdma = ViewBindings.findChildViewById(rootView, id);
      if (tlCellInfoTdscdma == null) {
        break missingId;
      }

      id = R.id.tl_cell_info_wcdma;
      TableLayout tlCellInfoWcdma = ViewBindings.findChildViewById(rootView, id);
      if (tlCellInfoWcdma == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The same instance is passed twice, once as
      // the root and once as cfvLayout.
      return new CellFormViewBinding((LinearLayout) rootView, cfvLayout, cfvLine, tlCellInfoCdma,
          tlCellInfoGsm, tlCellInfoLte, tlCellInfoNr, tlCellInfoTdscdma, tlCellInfoWcdma,
          tvItemTitle, tvNoData);
    }
    // Example: if tl_cell_info_nr is absent, id holds R.id.tl_cell_info_nr, and the exception
    // message ends with its package:id/tl_cell_info_nr name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
