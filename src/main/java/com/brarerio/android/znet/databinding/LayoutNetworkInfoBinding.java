/*
 * Wraps the network-info layout, which holds a FrameLayout, a RecyclerView and a show-all TextView
 * under a LinearLayout root. Both inflate overloads funnel into bind, which resolves each child by
 * id in turn. Any absent id stops binding with a NullPointerException carrying that id's name, so
 * a returned object has every field filled.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class LayoutNetworkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flShowall;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvShowAll;

  private LayoutNetworkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShowall, @NonNull RecyclerView rv, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.flShowall = flShowall;
    this.rv = rv;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The order of lookups decides which id is reported. With both rv and tv_show_all missing,
    // only rv is named, because the break happens there first.
    missingId: {
      id = R.id.fl_showall;
      FrameLayout flShowall = ViewBindings.findChildViewById(rootView, id);
      if (flShowall == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new LayoutNetworkInfoBinding((LinearLayout) rootView, flShowall, rv, tvShowAll);
    }
    // The numeric id of the missing child becomes its resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
