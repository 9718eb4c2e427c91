/*
 * Binds the dialog_editinput_confirm layout, rooted at a LinearLayout, to an EditText, a clear
 * icon, two TextViews and a plain View. The inflate overloads both end in bind, which looks up the
 * five ids in a fixed order. bind throws a NullPointerException naming the first id that is
 * missing; otherwise every field is set.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogEditinputConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private DialogEditinputConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageView ivClear, @NonNull TextView textView4,
      @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClear = ivClear;
    this.textView4 = textView4;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditinputConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditinputConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below, so calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_editinput_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditinputConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      // The result is cast to the local variable's type. A view with this id but of the wrong
      // class throws ClassCastException here rather than reaching the missing-id path.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogEditinputConfirmBinding((LinearLayout) rootView, editText, ivClear,
          textView4, tvConfirm, view);
    }
    // id is the lookup that broke out. For example, if editText exists but iv_clear does not, the
    // message ends in id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
