/*
 * Gives direct access to the item_dot_category layout: a FrameLayout root with a status ImageView,
 * a LinearLayout, three TextViews and a divider View. inflate builds the tree and hands it to
 * bind. bind takes the root as one field, then resolves the six children by id in a fixed order
 * and stops at the first one that is absent. The returned object keeps every reference, so callers
 * update the row without repeating lookups.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemDotCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSelectDotCategory;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryCount;

  @NonNull
  public final TextView tvCategoryRed;

  @NonNull
  public final View vDivider;

  private ItemDotCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSelectDotCategory, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCategory, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryCount, @NonNull TextView tvCategoryRed, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flSelectDotCategory = flSelectDotCategory;
    this.ivStatus = ivStatus;
    this.llCategory = llCategory;
    this.tvCategory = tvCategory;
    this.tvCategoryCount = tvCategoryCount;
    this.tvCategoryRed = tvCategoryRed;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDotCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below when asked, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dot_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_status, ll_category, tv_category, tv_category_count, tv_category_red,
    // then v_divider. If a layout lacked both tv_category and v_divider, the break leaves id at
    // R.id.tv_category, and only that id is reported.
    missingId: {
      // The root fills this field directly rather than through a lookup, so it can never trigger
      // the missing-id path. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flSelectDotCategory = (FrameLayout) rootView;

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_count;
      TextView tvCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCount == null) {
        break missingId;
      }

      id = R.id.tv_category_red;
      TextView tvCategoryRed = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRed == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemDotCategoryBinding((FrameLayout) rootView, flSelectDotCategory, ivStatus,
          llCategory, tvCategory, tvCategoryCount, tvCategoryRed, vDivider);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
