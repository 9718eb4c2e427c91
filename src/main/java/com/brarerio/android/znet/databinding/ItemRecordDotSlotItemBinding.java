/*
 * Binds the item_record_dot_slot_item layout, a LinearLayout root holding a hint TextView and a
 * value TextView, to typed fields. inflate creates the view tree and passes it to bind. bind
 * requires both tv_float_hint and tv_float_value and throws, naming the first one it cannot find.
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

public final class ItemRecordDotSlotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFloatHint;

  @NonNull
  public final TextView tvFloatValue;

  private ItemRecordDotSlotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFloatHint, @NonNull TextView tvFloatValue) {
    this.rootView = rootView;
    this.tvFloatHint = tvFloatHint;
    this.tvFloatValue = tvFloatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDotSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDotSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the addView below does it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_record_dot_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDotSlotItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // tv_float_hint is looked up first, so a layout lacking both views reports tv_float_hint;
    // tv_float_value is named only when the hint was found.
    missingId: {
      id = R.id.tv_float_hint;
      TextView tvFloatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHint == null) {
        break missingId;
      }

      id = R.id.tv_float_value;
      TextView tvFloatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemRecordDotSlotItemBinding((LinearLayout) rootView, tvFloatHint, tvFloatValue);
    }
    // The message holds the full resource name, for example
    // "com.brarerio.android.znet:id/tv_float_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
