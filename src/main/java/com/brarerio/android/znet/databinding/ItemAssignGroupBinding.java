/*
 * Binds a group list row whose root is a LinearLayout containing a frame, a check image, a
 * RoundCornerImageView label and three text views. inflate produces the item_assign_group layout
 * and passes it to bind. bind resolves the six ids in a fixed order below the root and builds the
 * holder only when all are present. Otherwise it throws with the resource name of the first
 * missing one. The holder keeps only references and does no work of its own.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemAssignGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGroupApplication;

  @NonNull
  public final ImageView ivCheckGroup;

  /**
   * Typed as RoundCornerImageView, so the view found under iv_label must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemAssignGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGroupApplication, @NonNull ImageView ivCheckGroup,
      @NonNull RoundCornerImageView ivLabel, @NonNull TextView tvCompanyName,
      @NonNull TextView tvGroupNum, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.flGroupApplication = flGroupApplication;
    this.ivCheckGroup = ivCheckGroup;
    this.ivLabel = ivLabel;
    this.tvCompanyName = tvCompanyName;
    this.tvGroupNum = tvGroupNum;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ItemAssignGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever attachToParent says. The next step attaches it, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_assign_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_group_application;
      FrameLayout flGroupApplication = ViewBindings.findChildViewById(rootView, id);
      if (flGroupApplication == null) {
        break missingId;
      }

      id = R.id.iv_check_group;
      ImageView ivCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGroup == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The unchecked cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemAssignGroupBinding((LinearLayout) rootView, flGroupApplication, ivCheckGroup,
          ivLabel, tvCompanyName, tvGroupNum, tvHint);
    }
    // Example: with iv_label and tv_hint both missing, id still holds iv_label from the break, so
    // the message names iv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
