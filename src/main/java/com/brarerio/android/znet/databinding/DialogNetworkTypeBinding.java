/*
 * Gives typed access to the views of the dialog_network_type layout: eleven TextViews under a
 * FrameLayout root. An inflate overload creates the layout and passes its root to bind, which
 * fetches the children by ID in a fixed order and builds the binding through the private
 * constructor. bind may also be given a root already inflated from this layout. The binding is
 * created only once all eleven views are found, so no field is ever null on a live instance.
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

public final class DialogNetworkTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The 2G to 5G views come in pairs, a plain one followed by its Detailed one, and bind looks up
   * each pair back to back.
   */
  @NonNull
  public final TextView tv2G;

  @NonNull
  public final TextView tv2GDetailed;

  @NonNull
  public final TextView tv3G;

  @NonNull
  public final TextView tv3GDetailed;

  @NonNull
  public final TextView tv4G;

  @NonNull
  public final TextView tv4GDetailed;

  @NonNull
  public final TextView tv5G;

  @NonNull
  public final TextView tv5GDetailed;

  @NonNull
  public final TextView tvMSDetailed;

  @NonNull
  public final TextView tvMsWifi;

  @NonNull
  public final TextView tvTitle;

  private DialogNetworkTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tv2G,
      @NonNull TextView tv2GDetailed, @NonNull TextView tv3G, @NonNull TextView tv3GDetailed,
      @NonNull TextView tv4G, @NonNull TextView tv4GDetailed, @NonNull TextView tv5G,
      @NonNull TextView tv5GDetailed, @NonNull TextView tvMSDetailed, @NonNull TextView tvMsWifi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tv2G = tv2G;
    this.tv2GDetailed = tv2GDetailed;
    this.tv3G = tv3G;
    this.tv3GDetailed = tv3GDetailed;
    this.tv4G = tv4G;
    this.tv4GDetailed = tv4GDetailed;
    this.tv5G = tv5G;
    this.tv5GDetailed = tv5GDetailed;
    this.tvMSDetailed = tvMSDetailed;
    this.tvMsWifi = tvMsWifi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent.
    // The parent, if any, only supplies layout params, and the optional attach happens by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_network_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkTypeBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the shared error path, with id
    // still naming that view.
    missingId: {
      id = R.id.tv_2G;
      TextView tv2G = ViewBindings.findChildViewById(rootView, id);
      if (tv2G == null) {
        break missingId;
      }

      id = R.id.tv_2G_detailed;
      TextView tv2GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv2GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_3G;
      TextView tv3G = ViewBindings.findChildViewById(rootView, id);
      if (tv3G == null) {
        break missingId;
      }

      id = R.id.tv_3G_detailed;
      TextView tv3GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv3GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_4G;
      TextView tv4G = ViewBindings.findChildViewById(rootView, id);
      if (tv4G == null) {
        break missingId;
      }

      id = R.id.tv_4G_detailed;
      TextView tv4GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv4GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_5G;
      TextView tv5G = ViewBindings.findChildViewById(rootView, id);
      if (tv5G == null) {
        break missingId;
      }

      id = R.id.tv_5G_detailed;
      TextView tv5GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv5GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_MS_detailed;
      TextView tvMSDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tvMSDetailed == null) {
        break missingId;
      }

      // tv_msWifi is looked up after tv_MS_detailed, so when both are missing the error names
      // tv_MS_detailed.
      id = R.id.tv_msWifi;
      TextView tvMsWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvMsWifi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, so bind only suits
      // roots of this layout or of one with the same root type.
      return new DialogNetworkTypeBinding((FrameLayout) rootView, tv2G, tv2GDetailed, tv3G,
          tv3GDetailed, tv4G, tv4GDetailed, tv5G, tv5GDetailed, tvMSDetailed, tvMsWifi, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing title yields a message
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
