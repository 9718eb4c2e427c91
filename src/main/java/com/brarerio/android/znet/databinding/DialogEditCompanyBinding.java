/*
 * Binds the dialog_edit_company layout, rooted at a LinearLayout, to its two text inputs, two
 * clear icons and a confirm text. Either inflate overload ends in bind, which resolves the five
 * ids in field order. bind throws a NullPointerException naming the first id that is missing, so a
 * returned binding has every field set.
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

public final class DialogEditCompanyBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final TextView tvConfirm;

  private DialogEditCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyName, @NonNull EditText etPwd, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearPwd, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etPwd = etPwd;
    this.ivClear = ivClear;
    this.ivClearPwd = ivClearPwd;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout parameters. The
    // explicit addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_company_name, et_pwd, iv_clear, iv_clear_pwd, tv_confirm. A break at any step
    // skips the rest and leaves id at the failed one.
    missingId: {
      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new DialogEditCompanyBinding((LinearLayout) rootView, etCompanyName, etPwd, ivClear,
          ivClearPwd, tvConfirm);
    }
    // For example, a layout with both inputs but no iv_clear reports id/iv_clear, even if
    // tv_confirm is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
