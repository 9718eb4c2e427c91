/*
 * Gives typed access to the eight required child views of the activity_add_supplier_group layout
 * and to its LinearLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one it cannot find.
 * If every child is present, it builds one holder of final references, and getRoot returns that
 * root.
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
import com.brarerio.android.znet.widget.CodeInputLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once a caller holds one.
 */
public final class ActivityAddSupplierGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeInputLayout codeInputLayout;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvVisibleHint;

  private ActivityAddSupplierGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CodeInputLayout codeInputLayout, @NonNull EditText etPwd,
      @NonNull LinearLayout llCompany, @NonNull SimpleTitleBar titleBar, @NonNull TextView tvAdd,
      @NonNull TextView tvClear, @NonNull TextView tvGroupName, @NonNull TextView tvVisibleHint) {
    this.rootView = rootView;
    this.codeInputLayout = codeInputLayout;
    this.etPwd = etPwd;
    this.llCompany = llCompany;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvClear = tvClear;
    this.tvGroupName = tvGroupName;
    this.tvVisibleHint = tvVisibleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSupplierGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSupplierGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so root is always the layout's own root, which bind
    // needs, and never the parent.
    View root = inflater.inflate(R.layout.activity_add_supplier_group, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a child still throws, but the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddSupplierGroupBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view being sought.
    // Only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.code_input_layout;
      CodeInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_visible_hint;
      TextView tvVisibleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddSupplierGroupBinding((LinearLayout) rootView, codeInputLayout, etPwd,
          llCompany, titleBar, tvAdd, tvClear, tvGroupName, tvVisibleHint);
    }
    // For example, if tv_clear is absent, id still equals R.id.tv_clear, and getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
