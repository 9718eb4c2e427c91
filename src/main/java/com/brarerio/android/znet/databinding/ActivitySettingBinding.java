/*
 * Binds the views of the activity_setting layout to typed fields: a back ImageView, six
 * CommonTermWidget rows and three TextViews, all under a LinearLayout root. inflate creates the
 * tree and calls bind, which looks up each of the ten ids in a fixed order. The private
 * constructor runs only after every lookup succeeds. The first absent view stops binding with a
 * NullPointerException whose message carries that view's resource name.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonTermWidget;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root handed to bind; not searched for by id, and exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * These six rows share the CommonTermWidget type, so each one is told apart only by its field
   * and id.
   */
  @NonNull
  public final CommonTermWidget layoutBindEmail;

  @NonNull
  public final CommonTermWidget layoutBindPhone;

  @NonNull
  public final CommonTermWidget layoutBindWechat;

  @NonNull
  public final CommonTermWidget layoutCheckVersion;

  @NonNull
  public final CommonTermWidget layoutPrivacyPolicy;

  @NonNull
  public final CommonTermWidget layoutUserAgreement;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every argument has passed a null check.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CommonTermWidget layoutBindEmail,
      @NonNull CommonTermWidget layoutBindPhone, @NonNull CommonTermWidget layoutBindWechat,
      @NonNull CommonTermWidget layoutCheckVersion,
      @NonNull CommonTermWidget layoutPrivacyPolicy,
      @NonNull CommonTermWidget layoutUserAgreement, @NonNull TextView tvCancelAccount,
      @NonNull TextView tvLoginOut, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBindEmail = layoutBindEmail;
    this.layoutBindPhone = layoutBindPhone;
    this.layoutBindWechat = layoutBindWechat;
    this.layoutCheckVersion = layoutCheckVersion;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutUserAgreement = layoutUserAgreement;
    this.tvCancelAccount = tvCancelAccount;
    this.tvLoginOut = tvLoginOut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; attaching
    // here with true would return the parent and break the lookups in bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bind_email;
      CommonTermWidget layoutBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindEmail == null) {
        break missingId;
      }

      id = R.id.layout_bind_phone;
      CommonTermWidget layoutBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindPhone == null) {
        break missingId;
      }

      id = R.id.layout_bind_wechat;
      CommonTermWidget layoutBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindWechat == null) {
        break missingId;
      }

      id = R.id.layout_check_version;
      CommonTermWidget layoutCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckVersion == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      CommonTermWidget layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_user_agreement;
      CommonTermWidget layoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, ivBack, layoutBindEmail,
          layoutBindPhone, layoutBindWechat, layoutCheckVersion, layoutPrivacyPolicy,
          layoutUserAgreement, tvCancelAccount, tvLoginOut, tvTitle);
    }
    // Maps the failing id to its full name, for example package:id/layout_bind_phone. Checks run
    // top to bottom, so with layout_bind_phone and tv_title both absent, layout_bind_phone is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
