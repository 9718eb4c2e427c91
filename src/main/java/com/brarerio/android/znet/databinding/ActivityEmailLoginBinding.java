/*
 * Holds the eleven child views of the activity_email_login layout, under a ConstraintLayout root,
 * in final fields. The inflate overloads build the tree from that layout and delegate to bind.
 * bind finds each child in a set order and throws a NullPointerException naming the first missing
 * id. Otherwise it constructs the binding with the root cast to ConstraintLayout. Nothing in the
 * class changes after construction.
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

public final class ActivityEmailLoginBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrower ConstraintLayout type, so callers need no cast.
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
  public final FrameLayout flPhoneLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOtherPhoneLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Only bind calls this, after each of the eleven lookups returned a view, so none of the NonNull
   * fields can receive null.
   */
  private ActivityEmailLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPrivacyPolicy, @NonNull EditText etPhone,
      @NonNull FrameLayout flConfirm, @NonNull FrameLayout flPhoneLogin,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull TextView tvAreaCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvOtherPhoneLogin, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.etPhone = etPhone;
    this.flConfirm = flConfirm;
    this.flPhoneLogin = flPhoneLogin;
    this.ivClose = ivClose;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.tvAreaCode = tvAreaCode;
    this.tvConfirm = tvConfirm;
    this.tvOtherPhoneLogin = tvOtherPhoneLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent's params are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it returns the layout's root, and attachToParent decides below
    // whether it is added to parent.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, despite the Nullable mark;
      // otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if et_phone exists but fl_confirm does not, the third check breaks out and the
    // error names fl_confirm; later ids are never looked up.
    missingId: {
      id = R.id.cb_privacy_policy;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException rather than being reported as missing.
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
      FrameLayout flPhoneLogin = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_other_phone_login;
      TextView tvOtherPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_phoneLogin;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityEmailLoginBinding((ConstraintLayout) rootView, cbPrivacyPolicy, etPhone,
          flConfirm, flPhoneLogin, ivClose, llPrivacyPolicy, tvAreaCode, tvConfirm,
          tvOtherPhoneLogin, tvPhoneLogin, tvPrivacyPolicy);
    }
    // getResourceName builds the package:type/name string for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
