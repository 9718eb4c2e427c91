/*
 * Inflates item_operator_city_list and holds typed references to its LinearLayout root and two
 * TextViews inside it. Both inflate overloads end in bind, which finds tv_city_country_name and
 * then tv_hint, and returns the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemOperatorCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityCountryName;

  @NonNull
  public final TextView tvHint;

  private ItemOperatorCityListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCityCountryName, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvCityCountryName = tvCityCountryName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attachment is left to addView, so bind
    // always receives the inflated row itself.
    View root = inflater.inflate(R.layout.item_operator_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorCityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. If tv_city_country_name is present but
    // tv_hint is absent, the break leaves with tv_hint and the exception names it.
    missingId: {
      id = R.id.tv_city_country_name;
      TextView tvCityCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityCountryName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups. A root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemOperatorCityListBinding((LinearLayout) rootView, tvCityCountryName, tvHint);
    }
    // getResourceName resolves the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
