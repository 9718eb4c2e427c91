/*
 * Binds the item_personal_city_list layout, a FrameLayout root with one TextView, to typed fields.
 * inflate builds the view tree and hands it to bind, which finds tv_list_cities or throws a
 * NullPointerException naming it.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemPersonalCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvListCities;

  private ItemPersonalCityListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvListCities) {
    this.rootView = rootView;
    this.tvListCities = tvListCities;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCityListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_list_cities;
      TextView tvListCities = ViewBindings.findChildViewById(rootView, id);
      if (tvListCities == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's FrameLayout root; a view of another type
      // throws ClassCastException.
      return new ItemPersonalCityListBinding((FrameLayout) rootView, tvListCities);
    }
    // Gives the full name in "package:type/entry" form, for example
    // "com.brarerio.android.znet:id/tv_list_cities".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
