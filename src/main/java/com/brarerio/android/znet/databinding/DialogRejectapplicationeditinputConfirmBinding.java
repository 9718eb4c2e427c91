/*
 * Wraps an inflated dialog_rejectapplicationeditinput_confirm layout whose root is a LinearLayout
 * and exposes its editText and tv_reject_dialog children as final fields. Both inflate overloads
 * end in bind. bind is also the only caller of the private constructor, so every instance holds
 * non-null views or none is built.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogRejectapplicationeditinputConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvRejectDialog;

  private DialogRejectapplicationeditinputConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView tvRejectDialog) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvRejectDialog = tvRejectDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectapplicationeditinputConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectapplicationeditinputConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added afterwards with
    // addView, and parent must then be non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rejectapplicationeditinput_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectapplicationeditinputConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the
    // exception below names the first missing child.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_reject_dialog;
      TextView tvRejectDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectDialog == null) {
        break missingId;
      }

      return new DialogRejectapplicationeditinputConfirmBinding((LinearLayout) rootView, editText,
          tvRejectDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
