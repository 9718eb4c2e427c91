/*
 * Holds typed references to the views of the activity_create_company layout: two inputs, an avatar
 * area, a change row with a loading image, a SimpleTitleBar and several texts. The inflate
 * overloads create the tree and delegate to bind. bind resolves twelve required children in a
 * fixed order and stops at the first one missing. The root must be a LinearLayout, and getRoot
 * returns it unchanged.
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
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityCreateCompanyBinding implements ViewBinding {
  /**
   * The top-level LinearLayout that bind received; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivChangeLoading;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final TextView point;

  /**
   * Typed as the project's SimpleTitleBar, so a title_bar view of another class makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final View vAvatarDivider;

  /**
   * Private, so instances exist only after bind has verified that all twelve children are
   * non-null.
   */
  private ActivityCreateCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyName, @NonNull EditText etPwd, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivChangeLoading, @NonNull RoundCornerImageView ivImage,
      @NonNull ImageView ivSelectImg, @NonNull LinearLayout llChange, @NonNull TextView point,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView tvChange, @NonNull TextView tvPwdTip,
      @NonNull View vAvatarDivider) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etPwd = etPwd;
    this.flAvatar = flAvatar;
    this.ivChangeLoading = ivChangeLoading;
    this.ivImage = ivImage;
    this.ivSelectImg = ivSelectImg;
    this.llChange = llChange;
    this.point = point;
    this.titleBar = titleBar;
    this.tvChange = tvChange;
    this.tvPwdTip = tvPwdTip;
    this.vAvatarDivider = vAvatarDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching there would make it return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_create_company, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before looking it up. A break therefore leaves the id of the
    // first absent view, and later views are not searched.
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

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_change_loading;
      ImageView ivChangeLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLoading == null) {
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

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.v_avatar_divider;
      View vAvatarDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarDivider == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A non-LinearLayout root fails
      // with a ClassCastException rather than the missing-view exception.
      return new ActivityCreateCompanyBinding((LinearLayout) rootView, etCompanyName, etPwd,
          flAvatar, ivChangeLoading, ivImage, ivSelectImg, llChange, point, titleBar, tvChange,
          tvPwdTip, vAvatarDivider);
    }
    // Converts the numeric id into its resource name, for example one ending in id/tv_pwd_tip, so
    // the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
