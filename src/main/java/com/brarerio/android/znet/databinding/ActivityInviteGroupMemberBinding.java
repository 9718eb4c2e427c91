/*
 * Gives typed access to the views of the invite-group-member layout. The inflate overloads create
 * the layout from R.layout.activity_invite_group_member and hand its root to bind, which looks up
 * eleven child views by ID. bind either builds an instance holding all of them or throws.
 * Instances are made only through bind, so every public field is set once to a non-null view and
 * never changes. A root from another layout, or one missing any listed ID, fails in bind rather
 * than later when a field is read.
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
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityInviteGroupMemberBinding implements ViewBinding {
  /**
   * The root is private and handed out through getRoot, typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout flSwitchNotify;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhoneEmail;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after checking
   * every view.
   */
  private ActivityInviteGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull LinearLayout flSwitchNotify, @NonNull ImageView ivArrow,
      @NonNull ImageView ivContact, @NonNull SimpleTitleBar titleBar, @NonNull TextView tvCode,
      @NonNull TextView tvHint, @NonNull TextView tvPhoneEmail, @NonNull TextView tvTip,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flSwitchNotify = flSwitchNotify;
    this.ivArrow = ivArrow;
    this.ivContact = ivContact;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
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
  public static ActivityInviteGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so no layout params are generated from its XML root tag,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root, because false is always
    // passed here. The attach happens in the addView below and only when asked. With
    // attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is still reported even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // The labeled block is a single failure exit: a null lookup breaks out with id still holding
    // that lookup's ID, skipping the constructor call. Lookups run in this order, so when several
    // views are missing only the first is named. For example, if et_name is found but et_phone is
    // not, the message names et_phone and the later IDs are never checked.
    missingId: {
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

      id = R.id.fl_switch_notify;
      LinearLayout flSwitchNotify = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchNotify == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActivityInviteGroupMemberBinding((LinearLayout) rootView, etName, etPhone,
          flSwitchNotify, ivArrow, ivContact, titleBar, tvCode, tvHint, tvPhoneEmail, tvTip,
          vDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
