/*
 * Gives typed access to the views of the dialog_i_know layout: a LinearLayout named llIKnow plus
 * tip and title text views under a FrameLayout root. Unlike DialogIKnow2Binding, this binding does
 * not require tv_publish. Every path to a binding goes through bind, which throws if any of the
 * three views is absent.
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

public final class DialogIKnowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llIKnow;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogIKnowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llIKnow,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llIKnow = llIKnow;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIKnowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ll_i_know, tv_tip, then tv_title. A null result breaks out with id set to
    // that ID, so the exception names the first view that is missing in this order.
    missingId: {
      id = R.id.ll_i_know;
      LinearLayout llIKnow = ViewBindings.findChildViewById(rootView, id);
      if (llIKnow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all three views exist. The cast throws ClassCastException
      // if the root given to bind is not a FrameLayout.
      return new DialogIKnowBinding((FrameLayout) rootView, llIKnow, tvTip, tvTitle);
    }
    // getResourceName gives the readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogIKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. The manual attach below runs
    // only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_i_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
