/*
 * Binds the item_mine_dot_new layout, a LinearLayout root holding a title LinearLayout, six text
 * views and one plain view. inflate creates the tree and always finishes in bind, which resolves
 * the eight children in order and builds the binding only if every one exists, otherwise throwing
 * with the name of the first absent id. As in ItemMineDotBinding, the root is exposed twice,
 * through getRoot() and through llParent.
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

public final class ItemMineDotNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Found by id inside the root, unlike llParent; it is a nested LinearLayout, not the root.
   */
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

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vBottom;

  private ItemMineDotNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAddress, @NonNull TextView tvCassify,
      @NonNull TextView tvNum, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull View vBottom) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llTitle = llTitle;
    this.tvAddress = tvAddress;
    this.tvCassify = tvCassify;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attach false
    // keeps the returned view equal to the layout's root.
    View root = inflater.inflate(R.layout.item_mine_dot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDotNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as llParent, and this cast runs before any lookup, so a root of another
      // type throws ClassCastException before any missing-view check.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_title;
      // findChildViewById is generic, so its result is cast to LinearLayout at this assignment; an
      // element with this id of another type throws ClassCastException instead of being reported
      // as missing.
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // rootView and llParent receive the same view, so both accessors return one object.
      return new ItemMineDotNewBinding(llParent, llParent, llTitle, tvAddress, tvCassify, tvNum,
          tvPhone, tvTitle, tvType, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
