/*
 * Gives typed access to the dialog_private_comment_nfc layout: an EditText, two TextViews and a
 * plain View under a LinearLayout root. inflate creates that layout and passes the root to bind,
 * which looks the children up by the same IDs DialogPrivateCommentBinding uses and then calls the
 * private constructor. bind can also be called directly on a root from this layout. It builds
 * nothing unless all four views are present.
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

public final class DialogPrivateCommentNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final View view;

  private DialogPrivateCommentNfcBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView tvConfirm, @NonNull TextView tvPrivate,
      @NonNull View view) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvConfirm = tvConfirm;
    this.tvPrivate = tvPrivate;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateCommentNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateCommentNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself. When
    // attachToParent is true, the root is added to parent just below, so parent must then not be
    // null.
    View root = inflater.inflate(R.layout.dialog_private_comment_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateCommentNfcBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for a root of any other type.
      return new DialogPrivateCommentNfcBinding((LinearLayout) rootView, editText, tvConfirm,
          tvPrivate, view);
    }
    // id still holds the ID of the first failed lookup, so a missing tv_private is reported as
    // tv_private.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
