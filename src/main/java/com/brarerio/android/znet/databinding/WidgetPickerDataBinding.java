/*
 * Holds typed references to the views of the widget_picker_data layout: a scrolling
 * LoopViewForSingleString, text views for the title, unit, cancel, confirm and reset controls, a
 * reset container, a shadow view and a navigation bar placeholder. Callers either use one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by id and builds the immutable binding only when all of them are found;
 * otherwise it throws an exception naming the first id it could not find.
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
import com.brarerio.android.znet.widget.loopview.LoopViewForSingleString;

public final class WidgetPickerDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LoopViewForSingleString loopData;

  @NonNull
  public final View navigationBarPlaceholder;

  /**
   * Same object as rootView: bind casts the inflated root to LinearLayout and passes it for both
   * fields, so getRoot() and root are interchangeable.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txUnit;

  private WidgetPickerDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReset,
      @NonNull LoopViewForSingleString loopData, @NonNull View navigationBarPlaceholder,
      @NonNull LinearLayout root, @NonNull View shadowView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull TextView tvTitle,
      @NonNull TextView txUnit) {
    this.rootView = rootView;
    this.llReset = llReset;
    this.loopData = loopData;
    this.navigationBarPlaceholder = navigationBarPlaceholder;
    this.root = root;
    this.shadowView = shadowView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.txUnit = txUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPickerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPickerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the view handed
    // to bind is the inflated layout itself rather than the parent that inflate returns when
    // attaching.
    View root = inflater.inflate(R.layout.widget_picker_data, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPickerDataBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and control breaks out of the
    // labeled block, id still holds the missing view's id. Lookups run in this order, so if both
    // tv_cancel and tv_title are absent, the error names tv_cancel.
    int id;
    missingId: {
      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, R.id.ll_reset);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.loop_data;
      LoopViewForSingleString loopData = ViewBindings.findChildViewById(rootView, R.id.loop_data);
      if (loopData == null) {
        break missingId;
      }

      id = R.id.navigation_bar_placeholder;
      View navigationBarPlaceholder = ViewBindings.findChildViewById(rootView, R.id.navigation_bar_placeholder);
      if (navigationBarPlaceholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It needs no
      // lookup, so id is not updated here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, R.id.shadow_view);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx_unit;
      TextView txUnit = ViewBindings.findChildViewById(rootView, R.id.tx_unit);
      if (txUnit == null) {
        break missingId;
      }

      return new WidgetPickerDataBinding((LinearLayout) rootView, llReset, loopData,
          navigationBarPlaceholder, root, shadowView, tvCancel, tvConfirm, tvReset, tvTitle,
          txUnit);
    }
    // Reached only through a break, so id is always assigned here; it is resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
