/*
 * Binds the dialog_select_device_support_or_card_device layout. Its LinearLayout root holds two
 * LinearLayout sections (ll_card_device and ll_device_support), a RecyclerView rv_card_type, a
 * plain View shadow_view and ten TextViews. Only bind calls the private constructor, and both
 * inflate overloads call bind after inflating. A caller therefore gets either a holder with all
 * fourteen child references set or an exception. The lookups run in a fixed order, one per field,
 * and that order only decides which id is reported when several are missing.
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

public final class DialogSelectDeviceSupportOrCardDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCardDevice;

  @NonNull
  public final LinearLayout llDeviceSupport;

  @NonNull
  public final RecyclerView rvCardType;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout declares for
   * shadow_view.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvBomTest;

  @NonNull
  public final TextView tvCardDeviceConfirm;

  @NonNull
  public final TextView tvCardDeviceTitle;

  @NonNull
  public final TextView tvDeviceSupportConfirm;

  @NonNull
  public final TextView tvDeviceSupportTitle;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvNfcFlashPay;

  @NonNull
  public final TextView tvNfcWallet;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSelfCheckTicket;

  private DialogSelectDeviceSupportOrCardDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardDevice, @NonNull LinearLayout llDeviceSupport,
      @NonNull RecyclerView rvCardType, @NonNull View shadowView, @NonNull TextView tvBomTest,
      @NonNull TextView tvCardDeviceConfirm, @NonNull TextView tvCardDeviceTitle,
      @NonNull TextView tvDeviceSupportConfirm, @NonNull TextView tvDeviceSupportTitle,
      @NonNull TextView tvGate, @NonNull TextView tvNfcFlashPay, @NonNull TextView tvNfcWallet,
      @NonNull TextView tvPos, @NonNull TextView tvSelfCheckTicket) {
    this.rootView = rootView;
    this.llCardDevice = llCardDevice;
    this.llDeviceSupport = llDeviceSupport;
    this.rvCardType = rvCardType;
    this.shadowView = shadowView;
    this.tvBomTest = tvBomTest;
    this.tvCardDeviceConfirm = tvCardDeviceConfirm;
    this.tvCardDeviceTitle = tvCardDeviceTitle;
    this.tvDeviceSupportConfirm = tvDeviceSupportConfirm;
    this.tvDeviceSupportTitle = tvDeviceSupportTitle;
    this.tvGate = tvGate;
    this.tvNfcFlashPay = tvNfcFlashPay;
    this.tvNfcWallet = tvNfcWallet;
    this.tvPos = tvPos;
    this.tvSelfCheckTicket = tvSelfCheckTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeviceSupportOrCardDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeviceSupportOrCardDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_select_device_support_or_card_device, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted unless attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeviceSupportOrCardDeviceBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a lookup returns null, the break
    // jumps past the return to the throw, which turns id into its resource name. For example, if
    // tv_gate is absent, the nine lookups before it succeed and the message ends with id/tv_gate.
    int id;
    missingId: {
      id = R.id.ll_card_device;
      LinearLayout llCardDevice = ViewBindings.findChildViewById(rootView, id);
      if (llCardDevice == null) {
        break missingId;
      }

      id = R.id.ll_device_support;
      LinearLayout llDeviceSupport = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSupport == null) {
        break missingId;
      }

      id = R.id.rv_card_type;
      // The lookup is generic, so a view found under rv_card_type that is not a RecyclerView fails
      // with ClassCastException at this assignment rather than reaching the null check.
      RecyclerView rvCardType = ViewBindings.findChildViewById(rootView, id);
      if (rvCardType == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_bom_test;
      TextView tvBomTest = ViewBindings.findChildViewById(rootView, id);
      if (tvBomTest == null) {
        break missingId;
      }

      id = R.id.tv_card_device_confirm;
      TextView tvCardDeviceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDeviceConfirm == null) {
        break missingId;
      }

      id = R.id.tv_card_device_title;
      TextView tvCardDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_support_confirm;
      TextView tvDeviceSupportConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSupportConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device_support_title;
      TextView tvDeviceSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSupportTitle == null) {
        break missingId;
      }

      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tv_nfc_flash_pay;
      TextView tvNfcFlashPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcFlashPay == null) {
        break missingId;
      }

      id = R.id.tv_nfc_wallet;
      TextView tvNfcWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcWallet == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_self_check_ticket;
      TextView tvSelfCheckTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCheckTicket == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout. Otherwise
      // ClassCastException is thrown after all lookups have already succeeded.
      return new DialogSelectDeviceSupportOrCardDeviceBinding((LinearLayout) rootView,
          llCardDevice, llDeviceSupport, rvCardType, shadowView, tvBomTest, tvCardDeviceConfirm,
          tvCardDeviceTitle, tvDeviceSupportConfirm, tvDeviceSupportTitle, tvGate, tvNfcFlashPay,
          tvNfcWallet, tvPos, tvSelfCheckTicket);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
