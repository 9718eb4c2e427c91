/*
 * Gives typed access to the five TextViews of the dialog_change_level_type layout under a
 * LinearLayout root. The inflate overloads load the layout and route its root through bind. bind
 * resolves each required id in turn and only then calls the private constructor, so a returned
 * binding never has an unset field.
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

public final class DialogChangeLevelTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTopOne;

  @NonNull
  public final TextView tvTopThree;

  @NonNull
  public final TextView tvTopTwo;

  private DialogChangeLevelTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView top,
      @NonNull TextView tvCancel, @NonNull TextView tvTopOne, @NonNull TextView tvTopThree,
      @NonNull TextView tvTopTwo) {
    this.rootView = rootView;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvTopOne = tvTopOne;
    this.tvTopThree = tvTopThree;
    this.tvTopTwo = tvTopTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLevelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for a dialog or container to take.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLevelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout, so the root, not the parent, comes back for bind;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_change_level_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLevelTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run top, tv_cancel, tv_top_one, tv_top_three, tv_top_two, so if tv_cancel and
    // tv_top_two are both absent the error names tv_cancel.
    missingId: {
      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_top_one;
      TextView tvTopOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOne == null) {
        break missingId;
      }

      id = R.id.tv_top_three;
      TextView tvTopThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTopThree == null) {
        break missingId;
      }

      id = R.id.tv_top_two;
      TextView tvTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTwo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after every
      // lookup has succeeded.
      return new DialogChangeLevelTypeBinding((LinearLayout) rootView, top, tvCancel, tvTopOne,
          tvTopThree, tvTopTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
