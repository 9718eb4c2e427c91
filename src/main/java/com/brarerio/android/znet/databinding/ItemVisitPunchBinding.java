/*
 * Binds the item_visit_punch layout, exposing its LinearLayout root under a second name plus a
 * title row, five TextViews and a bottom View. inflate builds the tree, optionally adds it to a
 * parent and passes it to bind. bind takes the root as llParent by cast, then looks up the seven
 * children in a fixed order (title row, address, cassify, num, phone, title text, bottom) and
 * throws on the first one absent, so the message names only that ID.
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

public final class ItemVisitPunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCassify;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so a widget of any type with this ID is accepted.
   */
  @NonNull
  public final View vBottom;

  private ItemVisitPunchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAddress, @NonNull TextView tvCassify,
      @NonNull TextView tvNum, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llTitle = llTitle;
    this.tvAddress = tvAddress;
    this.tvCassify = tvCassify;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visit_punch, parent, false);
    // Requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by a child lookup, so this step needs no ID check and
      // cannot reach the missing-ID path.
      LinearLayout llParent = (LinearLayout) rootView;
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cassify;
      TextView tvCassify = ViewBindings.findChildViewById(rootView, id);
      if (tvCassify == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new ItemVisitPunchBinding((LinearLayout) rootView, llParent, llTitle, tvAddress,
          tvCassify, tvNum, tvPhone, tvTitle, vBottom);
    }
    // For example, a layout whose tv_phone is missing gets past tv_num, breaks at tv_phone and
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
