/*
 * Holds typed references to the views of the activity_login_code layout so callers need not look
 * each one up by ID. Either inflate overload builds the view tree and hands it to bind, which
 * looks up every required child, stops at the first one absent and otherwise builds the binding;
 * bind can also be called directly on a tree inflated elsewhere. All fields are final and set once
 * in the private constructor, so a binding reflects one view tree for its whole life.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found in the
 * tree.
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the layout's root
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyPolicy;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final LinearLayout flPhoneLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvOtherPhoneLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPrivacyPolicy, @NonNull EditText etPhone, @NonNull FrameLayout flConfirm,
      @NonNull LinearLayout flPhoneLogin, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull TextView textView,
      @NonNull TextView tvAreaCode, @NonNull TextView tvConfirm, @NonNull TextView tvEmail,
      @NonNull TextView tvOtherPhoneLogin, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.etPhone = etPhone;
    this.flConfirm = flConfirm;
    this.flPhoneLogin = flPhoneLogin;
    this.ivClose = ivClose;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.textView = textView;
    this.tvAreaCode = tvAreaCode;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
    this.tvOtherPhoneLogin = tvOtherPhoneLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so parent only supplies layout params while
    // attachment follows attachToParent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so when the labelled block is left by break, id
    // still names the view that was missing and no later check overwrites it.
    int id;
    missingId: {
      // Views are checked in this fixed order, so if several are absent the message names the
      // first; for example, with cb_privacy_policy present and et_phone absent, the second check
      // breaks and the message cites et_phone.
      id = R.id.cb_privacy_policy;
      CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.fl_phone_login;
      LinearLayout flPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_areaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_login;
      TextView tvOtherPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a tree with a different root
      // type passes all lookups and then fails here with a ClassCastException.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, cbPrivacyPolicy, etPhone,
          flConfirm, flPhoneLogin, ivClose, llPrivacyPolicy, textView, tvAreaCode, tvConfirm,
          tvEmail, tvOtherPhoneLogin, tvPrivacyPolicy);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
