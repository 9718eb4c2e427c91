/*
 * Gives typed access to the views of the activity_operator_information layout. Both inflate
 * methods build the tree and pass its root to bind. bind looks up 13 views by id in a fixed order,
 * throws a NullPointerException naming the first one it cannot find, and otherwise creates the
 * object through the private constructor. Only bind creates instances, so every public field is
 * non-null once an object exists.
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

public final class ActivityOperatorInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two EditText fields are the only input views in the binding; the class only holds them
   * and neither reads nor writes their text.
   */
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
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOperatorCountry;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and unchecked; bind has already rejected any null view before calling it.
   */
  private ActivityOperatorInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editOperatorBackup, @NonNull EditText editOperatorName,
      @NonNull FrameLayout flParent, @NonNull ImageView ivAddAvatar, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlCityCountry, @NonNull TextView tvArea,
      @NonNull TextView tvCommit, @NonNull TextView tvNum, @NonNull TextView tvOperatorCountry,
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
    this.tvCommit = tvCommit;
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
  public static ActivityOperatorInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater size the root's LayoutParams for that parent
    // while still returning the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_operator_information, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves id holding the lookup that failed; for example, if tv_num is absent, id is
    // R.id.tv_num when control reaches the throw.
    missingId: {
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

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      // Assumes the layout's top element is a LinearLayout; otherwise the cast throws a
      // ClassCastException.
      return new ActivityOperatorInformationBinding((LinearLayout) rootView, editOperatorBackup,
          editOperatorName, flParent, ivAddAvatar, ivArrow, ivBack, rlCityCountry, tvArea, tvCommit,
          tvNum, tvOperatorCountry, tvOperatorName, tvTitle);
    }
    // Runs only after a break and turns the failed id into its full resource name, so the message
    // names the missing view; the method never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
