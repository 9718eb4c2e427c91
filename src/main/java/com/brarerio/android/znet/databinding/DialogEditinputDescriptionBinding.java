/*
 * Binds the dialog_editinput_description layout, rooted at a LinearLayout, to a description input,
 * a LinearLayout, three TextViews and a plain View. Both inflate overloads end in bind, which
 * resolves the six ids in field order. bind throws a NullPointerException naming the first id that
 * is absent, so a returned binding holds all six children plus the root.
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

public final class DialogEditinputDescriptionBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the other fields are children found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final LinearLayout llEdittext;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View view;

  private DialogEditinputDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDesc, @NonNull LinearLayout llEdittext, @NonNull TextView textView4,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull View view) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.llEdittext = llEdittext;
    this.textView4 = textView4;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditinputDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditinputDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout parameters. The separate
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_editinput_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditinputDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the throw after it, skipping the
    // remaining ids and the constructor call.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ll_edittext;
      LinearLayout llEdittext = ViewBindings.findChildViewById(rootView, id);
      if (llEdittext == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView here fails with ClassCastException when the given root is not a
      // LinearLayout, after all six lookups have already passed.
      return new DialogEditinputDescriptionBinding((LinearLayout) rootView, etDesc, llEdittext,
          textView4, tvConfirm, tvCount, view);
    }
    // For example, with et_desc and ll_edittext present but textView4 missing, the third lookup
    // breaks and the message ends in id/textView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
