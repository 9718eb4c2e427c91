/*
 * Holds typed references to the views of the activity_create_customer layout: three inputs, avatar
 * and arrow images, confirm and code texts, and several plain views. The inflate overloads build
 * the tree and delegate to bind. bind resolves twelve children by id, in order, and also reuses
 * the root itself as the root field. An instance is returned only when every lookup succeeds.
 * Otherwise bind throws, naming the first id it could not find.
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

public final class ActivityCreateCustomerBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout. It is the same object as the public root field, because
   * bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAddAvatar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llPhoneEmail;

  /**
   * Filled without a lookup, from the root view itself, so root and getRoot() always refer to one
   * and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneEmail;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewDismiss;

  @NonNull
  public final View viewKeyboardPlaceHolder;

  /**
   * Private, so callers must go through bind, which supplies every reference non-null.
   */
  private ActivityCreateCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomerName, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivAddAvatar, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llPhoneEmail, @NonNull LinearLayout root, @NonNull TextView tvCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhoneEmail, @NonNull View vDivider,
      @NonNull View viewDismiss, @NonNull View viewKeyboardPlaceHolder) {
    this.rootView = rootView;
    this.etCustomerName = etCustomerName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAddAvatar = ivAddAvatar;
    this.ivArrow = ivArrow;
    this.llPhoneEmail = llPhoneEmail;
    this.root = root;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvPhoneEmail = tvPhoneEmail;
    this.vDivider = vDivider;
    this.viewDismiss = viewDismiss;
    this.viewKeyboardPlaceHolder = viewKeyboardPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_ attributes have no
   * container to produce layout params.
   */
  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below. If the inflater attached, it would return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_create_customer, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCustomerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves the id of the first view that was
    // not found.
    missingId: {
      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_add_avatar;
      ImageView ivAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_phone_email;
      LinearLayout llPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneEmail == null) {
        break missingId;
      }

      // The cast happens midway through the lookups. A non-LinearLayout root therefore throws a
      // ClassCastException here, after the first six views were found and before the rest are
      // checked. No id is involved because the root needs no search.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone_email;
      TextView tvPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmail == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      id = R.id.view_keyboard_place_holder;
      View viewKeyboardPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardPlaceHolder == null) {
        break missingId;
      }

      // rootView is cast again and passed together with root, so the constructor receives the same
      // object twice.
      return new ActivityCreateCustomerBinding((LinearLayout) rootView, etCustomerName, etName,
          etPhone, ivAddAvatar, ivArrow, llPhoneEmail, root, tvCode, tvConfirm, tvPhoneEmail,
          vDivider, viewDismiss, viewKeyboardPlaceHolder);
    }
    // getResourceName turns the numeric id into its name; a missing view_dismiss, for example, is
    // reported with a name ending in id/view_dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
