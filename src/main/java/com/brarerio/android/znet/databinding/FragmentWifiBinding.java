/*
 * Gives typed access to the eight child views of the fragment_wifi layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind. bind resolves every child by ID in order
 * and throws a NullPointerException naming the first ID it cannot find. The private constructor is
 * reached only after all lookups succeed, so each field is set.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.WifiChannelSheet;

public final class FragmentWifiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cboxAp;

  @NonNull
  public final CheckBox cboxMac;

  @NonNull
  public final TableLayout keyValueWifiList;

  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final TextView tvArp;

  @NonNull
  public final TextView tvConnectedStatus;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as the app's WifiChannelSheet, so the view under wcs must be that class or a subclass
   * for bind's cast to hold.
   */
  @NonNull
  public final WifiChannelSheet wcs;

  private FragmentWifiBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cboxAp,
      @NonNull CheckBox cboxMac, @NonNull TableLayout keyValueWifiList,
      @NonNull LinearLayout layoutConnected, @NonNull TextView tvArp,
      @NonNull TextView tvConnectedStatus, @NonNull TextView tvTip, @NonNull WifiChannelSheet wcs) {
    this.rootView = rootView;
    this.cboxAp = cboxAp;
    this.cboxMac = cboxMac;
    this.keyValueWifiList = keyValueWifiList;
    this.layoutConnected = layoutConnected;
    this.tvArp = tvArp;
    this.tvConnectedStatus = tvConnectedStatus;
    this.tvTip = tvTip;
    this.wcs = wcs;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always searches the freshly inflated
    // tree.
    View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block holds the success path; every break leaves it with id naming the missing view. For
    // example, a layout without tv_arp reports R.id.tv_arp after the first four lookups succeeded.
    missingId: {
      id = R.id.cbox_ap;
      CheckBox cboxAp = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cboxAp == null) {
        break missingId;
      }

      id = R.id.cbox_mac;
      CheckBox cboxMac = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cboxMac == null) {
        break missingId;
      }

      id = R.id.key_value_wifi_list;
      TableLayout keyValueWifiList = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyValueWifiList == null) {
        break missingId;
      }

      id = R.id.layout_connected;
      LinearLayout layoutConnected = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConnected == null) {
        break missingId;
      }

      id = R.id.tv_arp;
      TextView tvArp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArp == null) {
        break missingId;
      }

      id = R.id.tv_connected_status;
      TextView tvConnectedStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wcs;
      WifiChannelSheet wcs = (WifiChannelSheet) ViewBindings.findChildViewById(rootView, id);
      if (wcs == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a NestedScrollView; otherwise it
      // throws ClassCastException, not the missing-view error.
      return new FragmentWifiBinding((NestedScrollView) rootView, cboxAp, cboxMac, keyValueWifiList,
          layoutConnected, tvArp, tvConnectedStatus, tvTip, wcs);
    }
    // Converts the failed numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
