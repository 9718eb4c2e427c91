/*
 * Gives typed access to the views of the dialog_i_know_2 layout: a LinearLayout named llIKnow and
 * three text views for publish, tip and title. Inflation always ends in bind, which looks up all
 * four children under a FrameLayout root. The first child that is missing stops the lookups and is
 * reported by name in a NullPointerException.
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

public final class DialogIKnow2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llIKnow;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogIKnow2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout llIKnow,
      @NonNull TextView tvPublish, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llIKnow = llIKnow;
    this.tvPublish = tvPublish;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIKnow2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run as ll_i_know, tv_publish, tv_tip, then tv_title. A null result breaks here
    // with id holding that ID. For example, a layout lacking only tv_tip fails on the third
    // lookup, and tv_title is never searched.
    missingId: {
      id = R.id.ll_i_know;
      LinearLayout llIKnow = ViewBindings.findChildViewById(rootView, id);
      if (llIKnow == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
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

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a FrameLayout.
      return new DialogIKnow2Binding((FrameLayout) rootView, llIKnow, tvPublish, tvTip, tvTitle);
    }
    // getResourceName turns the integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogIKnow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIKnow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind inspects the dialog's own
    // tree rather than the parent's. The parent is attached manually below when requested and must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_i_know_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
