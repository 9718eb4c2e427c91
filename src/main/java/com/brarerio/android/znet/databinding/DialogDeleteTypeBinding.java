/*
 * Binds the dialog_delete_type layout, whose root is a LinearLayout, to two required child views.
 * The inflate overloads funnel into bind, which checks tv_cancel and then tv_top_one and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogDeleteTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a FrameLayout, so the view carrying tv_cancel in the layout must be a FrameLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout tvCancel;

  @NonNull
  public final TextView tvTopOne;

  private DialogDeleteTypeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tvCancel,
      @NonNull TextView tvTopOne) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTopOne = tvTopOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters and is added to below, so it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      FrameLayout tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_top_one;
      TextView tvTopOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOne == null) {
        break missingId;
      }

      return new DialogDeleteTypeBinding((LinearLayout) rootView, tvCancel, tvTopOne);
    }
    // Reached only by a break, with id still holding the failed lookup. If both views are missing,
    // the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
