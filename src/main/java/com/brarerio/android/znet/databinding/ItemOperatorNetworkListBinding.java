/*
 * Exposes the network list container and five text views, for 2G, 3G, 4G, 5G and WIFI, of an
 * item_operator_network_list row as final fields. Callers inflate or bind a view; bind checks all
 * six ids in a fixed order and throws on the first one absent, so a returned binding has every
 * field set. getRoot returns the same LinearLayout that was bound.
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

public final class ItemOperatorNetworkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetworkList;

  @NonNull
  public final TextView tv2G;

  @NonNull
  public final TextView tv3G;

  @NonNull
  public final TextView tv4G;

  @NonNull
  public final TextView tv5G;

  @NonNull
  public final TextView tvWIFI;

  private ItemOperatorNetworkListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetworkList, @NonNull TextView tv2G, @NonNull TextView tv3G,
      @NonNull TextView tv4G, @NonNull TextView tv5G, @NonNull TextView tvWIFI) {
    this.rootView = rootView;
    this.llNetworkList = llNetworkList;
    this.tv2G = tv2G;
    this.tv3G = tv3G;
    this.tv4G = tv4G;
    this.tv5G = tv5G;
    this.tvWIFI = tvWIFI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorNetworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent, for callers that add the view to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorNetworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operator_network_list, parent, false);
    // Attaching after inflation, rather than through inflate, keeps root pointing at the row; with
    // a null parent this branch throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorNetworkListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in order: ll_network_list, then tv_2G through tv_5G, then tv_WIFI; the first
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.ll_network_list;
      LinearLayout llNetworkList = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkList == null) {
        break missingId;
      }

      id = R.id.tv_2G;
      TextView tv2G = ViewBindings.findChildViewById(rootView, id);
      if (tv2G == null) {
        break missingId;
      }

      id = R.id.tv_3G;
      TextView tv3G = ViewBindings.findChildViewById(rootView, id);
      if (tv3G == null) {
        break missingId;
      }

      id = R.id.tv_4G;
      TextView tv4G = ViewBindings.findChildViewById(rootView, id);
      if (tv4G == null) {
        break missingId;
      }

      id = R.id.tv_5G;
      TextView tv5G = ViewBindings.findChildViewById(rootView, id);
      if (tv5G == null) {
        break missingId;
      }

      id = R.id.tv_WIFI;
      TextView tvWIFI = ViewBindings.findChildViewById(rootView, id);
      if (tvWIFI == null) {
        break missingId;
      }

      // Only reached after all six lookups returned views, so each constructor argument is
      // non-null as the annotations promise.
      return new ItemOperatorNetworkListBinding((LinearLayout) rootView, llNetworkList, tv2G, tv3G,
          tv4G, tv5G, tvWIFI);
    }
    // For example a missing tv_5G yields "Missing required view with ID:
    // com.brarerio.android.znet:id/tv_5G".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
