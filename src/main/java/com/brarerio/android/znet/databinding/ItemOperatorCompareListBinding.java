/*
 * Wraps one inflated item_operator_compare_list row so callers reach its six child views through
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which checks each
 * required id under the root and constructs the object only when all are found, so an instance
 * never holds a null view.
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
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ItemOperatorCompareListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOperatorItem;

  @NonNull
  public final ImageView ivCheckOperator;

  /**
   * Declared as plain View, so any view class may carry this id; callers needing widget methods
   * must cast it themselves.
   */
  @NonNull
  public final View ivChooseOperator;

  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOperatorName;

  private ItemOperatorCompareListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOperatorItem, @NonNull ImageView ivCheckOperator,
      @NonNull View ivChooseOperator, @NonNull RoundCornerImageView ivLabel,
      @NonNull TextView tvHint, @NonNull TextView tvOperatorName) {
    this.rootView = rootView;
    this.flOperatorItem = flOperatorItem;
    this.ivCheckOperator = ivCheckOperator;
    this.ivChooseOperator = ivChooseOperator;
    this.ivLabel = ivLabel;
    this.tvHint = tvHint;
    this.tvOperatorName = tvOperatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorCompareListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root's layout_ attributes produce no LayoutParams, leaving
    // them to whichever container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorCompareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches below, so bind gets the row root itself; passing
    // true would make inflate return the parent instead. A non-null parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_operator_compare_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorCompareListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out past the constructor while id still holds the id just tried, so
    // the error names the first missing view in check order: with tv_hint and tv_operator_name
    // both absent it reports tv_hint.
    missingId: {
      id = R.id.fl_operator_item;
      FrameLayout flOperatorItem = ViewBindings.findChildViewById(rootView, id);
      if (flOperatorItem == null) {
        break missingId;
      }

      id = R.id.iv_check_operator;
      ImageView ivCheckOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOperator == null) {
        break missingId;
      }

      id = R.id.iv_choose_operator;
      View ivChooseOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseOperator == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOperatorCompareListBinding((LinearLayout) rootView, flOperatorItem,
          ivCheckOperator, ivChooseOperator, ivLabel, tvHint, tvOperatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
