/*
 * Binds the cell_form_view_custom layout. Like CellFormViewBinding, its root LinearLayout doubles
 * as cfvLayout and it has a View under cfv_line and two TextViews, but it holds a single
 * RecyclerView (rv_cell_info) instead of tables. bind builds the binding only when all four
 * lookups succeed. Otherwise it throws and names the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class CellFormViewCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the private rootView, because bind assigns the root here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout cfvLayout;

  @NonNull
  public final View cfvLine;

  @NonNull
  public final RecyclerView rvCellInfo;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvNoData;

  private CellFormViewCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cfvLayout, @NonNull View cfvLine, @NonNull RecyclerView rvCellInfo,
      @NonNull TextView tvItemTitle, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cfvLayout = cfvLayout;
    this.cfvLine = cfvLine;
    this.rvCellInfo = rvCellInfo;
    this.tvItemTitle = tvItemTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFormViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFormViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root returned here is what bind casts to LinearLayout; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_form_view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFormViewCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout cfvLayout = (LinearLayout) rootView;

      id = R.id.cfv_line;
      View cfvLine = ViewBindings.findChildViewById(rootView, id);
      if (cfvLine == null) {
        break missingId;
      }

      // Only the RecyclerView is looked up here; an adapter and layout manager, if any, are set
      // elsewhere.
      id = R.id.rv_cell_info;
      RecyclerView rvCellInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCellInfo == null) {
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

      // The root appears twice in this call, as the root and as cfvLayout, which matches the
      // assignment at the start of bind.
      return new CellFormViewCustomBinding((LinearLayout) rootView, cfvLayout, cfvLine, rvCellInfo,
          tvItemTitle, tvNoData);
    }
    // id names the lookup that broke out of the block; getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
