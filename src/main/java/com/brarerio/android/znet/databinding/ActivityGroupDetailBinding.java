/*
 * Binds the views of the `activity_group_detail` layout to typed fields, either by inflating that
 * layout or by wrapping a view already inflated from it. `inflate` adds the view to a parent only
 * on request and then defers to `bind`. `bind` checks each child id in turn and builds the
 * instance only when all are present. It reuses the root view itself as one of the fields instead
 * of looking it up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.ShowAllRichTextView;

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * The root passed to `bind`, cast to `LinearLayout`; `getRoot` returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RoundShadowLayout flInviteMember;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as `rootView`, taken from the root itself rather than found by id, so the two
   * references are always identical.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rv;

  /**
   * Like `tvVisibleTip`, declared as the project's `ShowAllRichTextView`. The layout's view under
   * this id must be of that class for the assignment in `bind` to succeed.
   */
  @NonNull
  public final ShowAllRichTextView tvBackup;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPersonNum;

  @NonNull
  public final ShowAllRichTextView tvVisibleTip;

  /**
   * Private, so instances come only from `bind`, after every lookup has succeeded.
   */
  private ActivityGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView emptyView,
      @NonNull RoundShadowLayout flInviteMember, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull RecyclerView rv,
      @NonNull ShowAllRichTextView tvBackup, @NonNull TextView tvCompanyInfo,
      @NonNull TextView tvName, @NonNull TextView tvPassword, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPersonNum,
      @NonNull ShowAllRichTextView tvVisibleTip) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.emptyView = emptyView;
    this.flInviteMember = flInviteMember;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rv = rv;
    this.tvBackup = tvBackup;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTotalPersonNum = tvTotalPersonNum;
    this.tvVisibleTip = tvVisibleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always `false` here, so the parent only shapes layout params. Adding is done
    // below, which requires a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: if `appbar_layout` and `empty_view` exist but `fl_invite_member` does not, the
    // block exits with `id` set to `R.id.fl_invite_member`.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_invite_member;
      RoundShadowLayout flInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (flInviteMember == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Casting here, between the `iv_back` and `rv` lookups, means a root that is not a
      // `LinearLayout` fails with `ClassCastException` before the remaining ids are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      ShowAllRichTextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_person_num;
      TextView tvTotalPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_visible_tip;
      ShowAllRichTextView tvVisibleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleTip == null) {
        break missingId;
      }

      // `rootView` is cast again for the first argument, so it and `llRoot` refer to the same
      // view.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, appbarLayout, emptyView,
          flInviteMember, ivAvatar, ivBack, llRoot, rv, tvBackup, tvCompanyInfo, tvName, tvPassword,
          tvRight, tvTitle, tvTotalPersonNum, tvVisibleTip);
    }
    // Reports the resource name of the first id whose lookup returned null; any later missing
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
