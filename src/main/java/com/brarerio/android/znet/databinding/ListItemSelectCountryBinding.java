/*
 * Binds the list_item_select_country layout by inflating it and then looking up its check icon and
 * two text views, returning a holder whose fields are never null. Both inflate variants go through
 * bind, so the same checks apply whether the row is attached or not.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemSelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryNum;

  private ListItemSelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvCountry, @NonNull TextView tvCountryNum) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCountry = tvCountry;
    this.tvCountryNum = tvCountryNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always gets the inflated root itself, not
    // the parent.
    View root = inflater.inflate(R.layout.list_item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookups run in the order iv_check, tv_country, tv_country_num, and the first one that
    // returns null ends the block.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_num;
      TextView tvCountryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemSelectCountryBinding((RelativeLayout) rootView, ivCheck, tvCountry,
          tvCountryNum);
    }
    // id keeps the value that failed; for example, if tv_country is missing, the message names
    // package:id/tv_country, not iv_check, which was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
