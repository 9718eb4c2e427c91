/*
 * Binds the activity_operator_basic_information layout, turning thirteen child views into final
 * public fields under a LinearLayout root: two EditTexts, one FrameLayout, three ImageViews, one
 * RelativeLayout and six TextViews. The inflate overloads feed the layout root into bind, which
 * walks the IDs in a fixed order. bind constructs the binding only after every lookup succeeds. A
 * missing view ends the walk at once and raises NullPointerException with that view's resource
 * name, so callers either get every field set or no object at all.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityOperatorBasicInformationBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editOperatorBackup;

  @NonNull
  public final EditText editOperatorName;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivAddAvatar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlCityCountry;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOperatorCountry;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind, after checking all thirteen views, can create an instance; the
   * arguments map one to one onto the fields.
   */
  private ActivityOperatorBasicInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editOperatorBackup, @NonNull EditText editOperatorName,
      @NonNull FrameLayout flParent, @NonNull ImageView ivAddAvatar, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlCityCountry, @NonNull TextView tvArea,
      @NonNull TextView tvNext, @NonNull TextView tvNum, @NonNull TextView tvOperatorCountry,
      @NonNull TextView tvOperatorName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editOperatorBackup = editOperatorBackup;
    this.editOperatorName = editOperatorName;
    this.flParent = flParent;
    this.ivAddAvatar = ivAddAvatar;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.rlCityCountry = rlCityCountry;
    this.tvArea = tvArea;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvOperatorCountry = tvOperatorCountry;
    this.tvOperatorName = tvOperatorName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; when a parent
    // is given, it still decides the root's layout params.
    View root = inflater.inflate(R.layout.activity_operator_basic_information, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorBasicInformationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The fixed order decides which ID is reported when several are missing: if both
      // edit_operator_name and tv_title are absent, only edit_operator_name is named.
      id = R.id.edit_operator_backup;
      EditText editOperatorBackup = ViewBindings.findChildViewById(rootView, id);
      if (editOperatorBackup == null) {
        break missingId;
      }

      id = R.id.edit_operator_name;
      EditText editOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (editOperatorName == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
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

      id = R.id.iv_back;
      // If the layout holds two views with this ID, findChildViewById returns the first one it
      // reaches among the root's children.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_city_country;
      RelativeLayout rlCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCityCountry == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_operator_country;
      TextView tvOperatorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorCountry == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the cast requires the layout's top view to be
      // a LinearLayout.
      return new ActivityOperatorBasicInformationBinding((LinearLayout) rootView,
          editOperatorBackup, editOperatorName, flParent, ivAddAvatar, ivArrow, ivBack,
          rlCityCountry, tvArea, tvNext, tvNum, tvOperatorCountry, tvOperatorName, tvTitle);
    }
    // id still holds the ID of the view that failed, because each check sets id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
