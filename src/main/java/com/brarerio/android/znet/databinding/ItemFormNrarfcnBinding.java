/*
 * Gives typed access to a vertical or horizontal linear layout that holds four image views and
 * three key/value text pairs. inflate loads R.layout.item_form_nrarfcn and calls bind on the root.
 * bind looks up all ten children in a fixed order: the images first, then tv_key0 to tv_key2, then
 * tv_value0 to tv_value2. It returns a binding only when each lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id not found. The object keeps no state beyond
 * these final view references.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemFormNrarfcnBinding implements ViewBinding {
  /**
   * Unlike the row bindings, the root here is a LinearLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDownlink;

  @NonNull
  public final ImageView imgDownlink1;

  @NonNull
  public final ImageView imgUplink;

  @NonNull
  public final ImageView imgUplink1;

  @NonNull
  public final TextView tvKey0;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  private ItemFormNrarfcnBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDownlink,
      @NonNull ImageView imgDownlink1, @NonNull ImageView imgUplink, @NonNull ImageView imgUplink1,
      @NonNull TextView tvKey0, @NonNull TextView tvKey1, @NonNull TextView tvKey2,
      @NonNull TextView tvValue0, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.imgDownlink = imgDownlink;
    this.imgDownlink1 = imgDownlink1;
    this.imgUplink = imgUplink;
    this.imgUplink1 = imgUplink1;
    this.tvKey0 = tvKey0;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormNrarfcnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormNrarfcnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the row view, not the parent, is
    // what reaches bind.
    View root = inflater.inflate(R.layout.item_form_nrarfcn, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormNrarfcnBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; a break leaves it at the failing id, which decides the
    // view named in the error.
    int id;
    missingId: {
      // The four image lookups come first, so a layout missing both img_uplink and tv_key1 reports
      // img_uplink.
      id = R.id.img_downlink;
      ImageView imgDownlink = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_downlink);
      if (imgDownlink == null) {
        break missingId;
      }
      id = R.id.img_downlink1;
      ImageView imgDownlink1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_downlink1);
      if (imgDownlink1 == null) {
        break missingId;
      }
      id = R.id.img_uplink;
      ImageView imgUplink = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_uplink);
      if (imgUplink == null) {
        break missingId;
      }
      id = R.id.img_uplink1;
      ImageView imgUplink1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_uplink1);
      if (imgUplink1 == null) {
        break missingId;
      }
      id = R.id.tv_key0;
      TextView tvKey0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_key0);
      if (tvKey0 == null) {
        break missingId;
      }
      id = R.id.tv_key1;
      TextView tvKey1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_key1);
      if (tvKey1 == null) {
        break missingId;
      }
      id = R.id.tv_key2;
      TextView tvKey2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_key2);
      if (tvKey2 == null) {
        break missingId;
      }
      // The tv_value ids share names with those in the six-value form row, but findChildViewById
      // searches only under this rootView, so the two layouts cannot pick up each other's views.
      id = R.id.tv_value0;
      TextView tvValue0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value0);
      if (tvValue0 == null) {
        break missingId;
      }
      id = R.id.tv_value1;
      TextView tvValue1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value1);
      if (tvValue1 == null) {
        break missingId;
      }
      id = R.id.tv_value2;
      TextView tvValue2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value2);
      if (tvValue2 == null) {
        break missingId;
      }
      // The ten children are passed in the same order as the constructor parameters. The cast
      // requires a LinearLayout root and throws a ClassCastException otherwise.
      return new ItemFormNrarfcnBinding((LinearLayout) rootView, imgDownlink, imgDownlink1,
          imgUplink, imgUplink1, tvKey0, tvKey1, tvKey2, tvValue0, tvValue1, tvValue2);
    }
    // getResourceName turns the saved integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
