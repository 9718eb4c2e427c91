/*
 * Binds the activity_merage_company layout: a root LinearLayout holding a CodeInputLayout, a
 * SimpleTitleBar, a LinearLayout and three TextViews, each exposed as a final public field.
 * inflate creates the tree and delegates to bind, which verifies the six children in order before
 * the private constructor stores them.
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
import com.brarerio.android.znet.widget.CodeInputLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityMerageCompanyBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns the same LinearLayout
   * that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeInputLayout codeInputLayout;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvConfirmJoin;

  private ActivityMerageCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull CodeInputLayout codeInputLayout, @NonNull LinearLayout llCompany,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView tvClear,
      @NonNull TextView tvCompanyName, @NonNull TextView tvConfirmJoin) {
    this.rootView = rootView;
    this.codeInputLayout = codeInputLayout;
    this.llCompany = llCompany;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvCompanyName = tvCompanyName;
    this.tvConfirmJoin = tvConfirmJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerageCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerageCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, if requested, happens through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_merage_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerageCompanyBinding bind(@NonNull View rootView) {
    // Written before every lookup, so on break it names the view that failed; for example, if only
    // tv_clear is absent, the first three lookups pass and id ends as R.id.tv_clear.
    int id;
    missingId: {
      id = R.id.code_input_layout;
      CodeInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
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

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_confirm_join;
      TextView tvConfirmJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmJoin == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMerageCompanyBinding((LinearLayout) rootView, codeInputLayout, llCompany,
          titleBar, tvClear, tvCompanyName, tvConfirmJoin);
    }
    // The labelled block exits here only through a break, so id is the missing view's ID when it
    // is resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
