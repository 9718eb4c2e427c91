/*
 * Gives typed access to the dialog_punch_in layout: a LinearLayout root with an ImageView and two
 * TextViews. inflate builds the layout and passes its root to bind, which finds iv_close,
 * tv_i_know and tv_show_more_record in that order and then calls the private constructor. bind
 * also works on a root already inflated from this layout. All three must exist or no binding is
 * made.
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

public final class DialogPunchInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvShowMoreRecord;

  private DialogPunchInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvIKnow, @NonNull TextView tvShowMoreRecord) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvIKnow = tvIKnow;
    this.tvShowMoreRecord = tvShowMoreRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPunchInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPunchInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. The optional attach is done by
    // addView below, so bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_punch_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPunchInBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id on the failed lookup; reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_show_more_record;
      TextView tvShowMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreRecord == null) {
        break missingId;
      }

      return new DialogPunchInBinding((LinearLayout) rootView, ivClose, tvIKnow, tvShowMoreRecord);
    }
    // Example: without iv_close the message names iv_close, and the two TextViews are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
