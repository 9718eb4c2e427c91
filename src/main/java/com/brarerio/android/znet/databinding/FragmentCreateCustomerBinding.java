/*
 * Wraps the fragment_create_customer layout: a LinearLayout root with text inputs, images, labels,
 * a divider and one included sub-layout. bind looks up the thirteen ids in order. For
 * layout_customer it passes the found view to LayoutItemGroupMainListBinding.bind, so that part is
 * reached through its own nested binding object. The inflate overloads create the root and
 * delegate to bind, and the constructor only stores what bind produced.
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

public final class FragmentCreateCustomerBinding implements ViewBinding {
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
  public final LinearLayout layoutAddCustomer;

  /**
   * Holds a nested binding object rather than a view; it is built in bind from the view found
   * under layout_customer.
   */
  @NonNull
  public final LayoutItemGroupMainListBinding layoutCustomer;

  @NonNull
  public final LinearLayout llPhoneEmail;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneEmail;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so any view class under v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Three EditTexts, two ImageViews and four TextViews share types here, so the argument order in
   * bind's call must match this list exactly; a swap would compile.
   */
  private FragmentCreateCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomerName, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivAddAvatar, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutAddCustomer, @NonNull LayoutItemGroupMainListBinding layoutCustomer,
      @NonNull LinearLayout llPhoneEmail, @NonNull TextView tvCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvPhoneEmail, @NonNull TextView tvTip, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etCustomerName = etCustomerName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAddAvatar = ivAddAvatar;
    this.ivArrow = ivArrow;
    this.layoutAddCustomer = layoutAddCustomer;
    this.layoutCustomer = layoutCustomer;
    this.llPhoneEmail = llPhoneEmail;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvPhoneEmail = tvPhoneEmail;
    this.tvTip = tvTip;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_customer, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast comes only after every lookup and the nested bind
   * have succeeded.
   */
  @NonNull
  public static FragmentCreateCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.layout_add_customer;
      LinearLayout layoutAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCustomer == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      // Fetched as plain View because it is only passed on to the nested bind. The null check here
      // covers only the include itself being absent.
      View layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind ends this method
      // before ll_phone_email and the later ids are checked.
      LayoutItemGroupMainListBinding binding_layoutCustomer = LayoutItemGroupMainListBinding.bind(layoutCustomer);

      id = R.id.ll_phone_email;
      LinearLayout llPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneEmail == null) {
        break missingId;
      }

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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new FragmentCreateCustomerBinding((LinearLayout) rootView, etCustomerName, etName,
          etPhone, ivAddAvatar, ivArrow, layoutAddCustomer, binding_layoutCustomer, llPhoneEmail,
          tvCode, tvConfirm, tvPhoneEmail, tvTip, vDivider);
    }
    // id names the first failure in lookup order. If tv_tip is missing, id is R.id.tv_tip here. If
    // v_divider is missing too, only tv_tip is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
