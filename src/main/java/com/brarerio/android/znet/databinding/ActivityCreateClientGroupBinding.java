/*
 * Holds typed references to the views of the activity_create_client_group layout, so callers can
 * reach its inputs, avatar image, buttons and dividers without repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each required child by its
 * R.id in a fixed order. An instance is created only when all eighteen children are found. A
 * caller holding an already inflated tree can call bind directly. The root must be a LinearLayout,
 * because bind casts it, and getRoot returns that same object.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ActivityCreateClientGroupBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, so the ViewBinding
   * contract returns exactly the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etServiceTarget;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LinearLayout flNick;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the project's RoundCornerImageView. If the view with id iv_image has another class,
   * the assignment in bind fails with a ClassCastException instead of returning null.
   */
  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final LinearLayout llLeaderPhone;

  @NonNull
  public final LinearLayout llPhoneEmail;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneEmail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAvatarDivider;

  @NonNull
  public final View vPhoneDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityCreateClientGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etServiceTarget,
      @NonNull FrameLayout flAvatar, @NonNull LinearLayout flNick,
      @NonNull FrameLayout flParent, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull RoundCornerImageView ivImage, @NonNull ImageView ivSelectImg,
      @NonNull LinearLayout llLeaderPhone, @NonNull LinearLayout llPhoneEmail,
      @NonNull TextView tvCode, @NonNull TextView tvConfirm, @NonNull TextView tvPhoneEmail,
      @NonNull TextView tvTitle, @NonNull View vAvatarDivider, @NonNull View vPhoneDivider) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etServiceTarget = etServiceTarget;
    this.flAvatar = flAvatar;
    this.flNick = flNick;
    this.flParent = flParent;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivSelectImg = ivSelectImg;
    this.llLeaderPhone = llLeaderPhone;
    this.llPhoneEmail = llPhoneEmail;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvPhoneEmail = tvPhoneEmail;
    this.tvTitle = tvTitle;
    this.vAvatarDivider = vAvatarDivider;
    this.vPhoneDivider = vPhoneDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to produce layout params.
   */
  @NonNull
  public static ActivityCreateClientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateClientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below. A given parent then only supplies the
    // root's layout params. Passing true would make the inflater return the parent rather than the
    // layout root, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_create_client_group, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView;
    // the null parent is usable only when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation itself, so it also works on a tree inflated elsewhere, as long as the root
   * and all eighteen ids are present.
   */
  @NonNull
  public static ActivityCreateClientGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still names the
    // view that was absent. Only the first missing view in this order is reported, even when
    // several are missing.
    int id;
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

      id = R.id.et_service_target;
      EditText etServiceTarget = ViewBindings.findChildViewById(rootView, id);
      if (etServiceTarget == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_nick;
      LinearLayout flNick = ViewBindings.findChildViewById(rootView, id);
      if (flNick == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select_img;
      ImageView ivSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImg == null) {
        break missingId;
      }

      id = R.id.ll_leader_phone;
      LinearLayout llLeaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderPhone == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_avatar_divider;
      View vAvatarDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarDivider == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The cast throws a ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityCreateClientGroupBinding((LinearLayout) rootView, etName, etPhone,
          etServiceTarget, flAvatar, flNick, flParent, ivArrow, ivBack, ivImage, ivSelectImg,
          llLeaderPhone, llPhoneEmail, tvCode, tvConfirm, tvPhoneEmail, tvTitle, vAvatarDivider,
          vPhoneDivider);
    }
    // getResourceName turns the numeric id into its full name for the message; for example, a
    // missing et_phone is reported with a name ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
