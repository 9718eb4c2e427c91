/*
 * Binds the fragment_countries_item layout: a LinearLayout root with a single required TextView,
 * found by id in bind and kept in a final field. Both inflate overloads create the root view and
 * hand it to bind.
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

public final class FragmentCountriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListCountries;

  private FragmentCountriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListCountries) {
    this.rootView = rootView;
    this.tvListCountries = tvListCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach off lets the inflater build layout parameters for that
    // container. Attaching happens only through the explicit addView below, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_countries_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountriesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_list_countries;
      TextView tvListCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvListCountries == null) {
        break missingId;
      }

      // With only one lookup, a missing tv_list_countries is the only way to reach the exception.
      // A root that is not a LinearLayout fails at this cast with ClassCastException instead.
      return new FragmentCountriesItemBinding((LinearLayout) rootView, tvListCountries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
