/*
 * Gives typed access to the views of the dialog_force_update_version layout: a close icon and two
 * text views labelled later and update. Both inflate methods funnel into bind, which looks up
 * those three children under a LinearLayout root. If any child is missing, bind throws a
 * NullPointerException that names the resource.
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

public final class DialogForceUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvUpdate;

  private DialogForceUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvLater, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLater = tvLater;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_close, then tv_later, then tv_update. The first null result breaks out of
    // this block with id still set, so the exception names only that first missing view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new DialogForceUpdateVersionBinding((LinearLayout) rootView, ivClose, tvLater,
          tvUpdate);
    }
    // getResourceName converts the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogForceUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root, which bind expects. The attach
    // step below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_force_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
