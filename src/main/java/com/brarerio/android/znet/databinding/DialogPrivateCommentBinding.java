/*
 * Gives typed access to the dialog_private_comment layout: a LinearLayout root holding an
 * EditText, two TextViews and a plain View. inflate creates the layout and hands the root to bind,
 * which resolves editText, tv_confirm, tv_private and view in that order before calling the
 * private constructor. bind also accepts a root inflated elsewhere from this layout. A binding
 * exists only if all four children were found.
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

public final class DialogPrivateCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Typed only as View, so the layout may use any widget for this ID without breaking bind.
   */
  @NonNull
  public final View view;

  private DialogPrivateCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView tvConfirm, @NonNull TextView tvPrivate, @NonNull View view) {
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
  public static DialogPrivateCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_private_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateCommentBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.editText;
      // The result is assigned to an EditText, so a child with this ID of another type throws
      // ClassCastException rather than reaching the missing-view path.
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

      return new DialogPrivateCommentBinding((LinearLayout) rootView, editText, tvConfirm,
          tvPrivate, view);
    }
    // Example: a root with editText but no tv_confirm ends here with id equal to R.id.tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
