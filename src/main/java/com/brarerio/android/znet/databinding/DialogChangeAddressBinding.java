/*
 * Gives typed access to the views of the dialog_change_address layout under a FrameLayout root.
 * Both inflate overloads load that layout and pass its root to bind, which checks six required
 * children in a fixed order and only then builds the binding through the private constructor. bind
 * also works on a root inflated elsewhere, provided it is a FrameLayout holding each id. Fields
 * are final and set once, so one binding stays tied to one view tree.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogChangeAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  private DialogChangeAddressBinding(@NonNull FrameLayout rootView, @NonNull EditText editName,
      @NonNull ImageView ivClose, @NonNull TextView tvRecover, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull View vBottom) {
    this.rootView = rootView;
    this.editName = editName;
    this.ivClose = ivClose;
    this.tvRecover = tvRecover;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, and the caller must
    // add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which is what
    // bind needs; attaching is done by hand below, and a true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even after all six
      // children were found.
      return new DialogChangeAddressBinding((FrameLayout) rootView, editName, ivClose, tvRecover,
          tvSave, tvTitle, vBottom);
    }
    // Example: with edit_name and iv_close present but tv_recover absent, id still holds
    // R.id.tv_recover here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
