/*
 * Binds the item_stripe_key_value layout: a FrameLayout root holding a key TextView and a value
 * TextView. inflate builds the tree, optionally adds it to a parent, then passes it to bind, which
 * resolves each child ID in turn and fails on the first one absent.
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

public final class ItemStripeKeyValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flStripeItem;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ItemStripeKeyValueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flStripeItem, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.flStripeItem = flStripeItem;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStripeKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStripeKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while the addView call below decides attachment.
    View root = inflater.inflate(R.layout.item_stripe_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStripeKeyValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flStripeItem is the root itself, taken by cast rather than looked up, so it can never
      // reach the missing-ID path; a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout flStripeItem = (FrameLayout) rootView;
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemStripeKeyValueBinding((FrameLayout) rootView, flStripeItem, tvKey, tvValue);
    }
    // Reached only by break; id then holds the last ID tried, e.g. R.id.tv_value when tv_key was
    // found but tv_value was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
