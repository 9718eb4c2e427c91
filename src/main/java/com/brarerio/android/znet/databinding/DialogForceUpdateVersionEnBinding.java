/*
 * Gives typed access to the views of the dialog_force_update_version_en layout. It requires the
 * same three IDs, iv_close, tv_later and tv_update, that DialogForceUpdateVersionBinding looks up,
 * so code that works with one binding's fields can work with the other's. Both inflate methods end
 * in bind, which checks that all three views exist under a LinearLayout root.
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

public final class DialogForceUpdateVersionEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvUpdate;

  private DialogForceUpdateVersionEnBinding(@NonNull LinearLayout rootView,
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
  public static DialogForceUpdateVersionEnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves this labelled block with id unchanged. For example, if
    // iv_close and tv_later are found but tv_update is not, the message reports tv_update.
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

      // This constructor call runs only when every lookup succeeded. A root that is not a
      // LinearLayout makes the cast throw ClassCastException.
      return new DialogForceUpdateVersionEnBinding((LinearLayout) rootView, ivClose, tvLater,
          tvUpdate);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogForceUpdateVersionEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateVersionEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the returned root for bind. Attaching, when
    // requested, happens below and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_force_update_version_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
