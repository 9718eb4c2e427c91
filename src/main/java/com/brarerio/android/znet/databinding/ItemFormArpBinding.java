/*
 * Exposes the three TextViews tv_value0, tv_value1 and tv_value2 of the item_form_arp layout,
 * whose root is a TableRow. Both inflate overloads inflate the layout and hand the root to bind.
 * bind resolves the three children in index order and throws on the first one it cannot find;
 * getRoot returns the row.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemFormArpBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  private ItemFormArpBinding(@NonNull TableRow rootView, @NonNull TextView tvValue0,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormArpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormArpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the new TableRow layout params generated by
    // that parent. The row is then added below only if requested, and that step fails when parent
    // is null.
    View root = inflater.inflate(R.layout.item_form_arp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormArpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the first missing column. If tv_value0
    // resolves but tv_value1 does not, id is R.id.tv_value1, and tv_value2 is never looked up.
    missingId: {
      id = R.id.tv_value0;
      TextView tvValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue0 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a TableRow.
      return new ItemFormArpBinding((TableRow) rootView, tvValue0, tvValue1, tvValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
