/*
 * Gives typed access to the views of the dialog_i_know_3 layout: an avatar image of the project
 * type RoundImageViewEdge, name and phone text views, a submitted-button text view and a tip text
 * view. Both inflate methods route through bind, which requires all five children under a
 * FrameLayout root. The result exposes them as final fields alongside the root returned by
 * getRoot.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class DialogIKnow3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The declared type is a project widget, so the view with ID iv_avatar must be that class. A
   * plain ImageView with the same ID fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvMessagePhone;

  @NonNull
  public final TextView tvSubmittedBtn;

  @NonNull
  public final TextView tvTip;

  private DialogIKnow3Binding(@NonNull FrameLayout rootView,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull TextView tvMessageName,
      @NonNull TextView tvMessagePhone, @NonNull TextView tvSubmittedBtn,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMessageName = tvMessageName;
    this.tvMessagePhone = tvMessagePhone;
    this.tvSubmittedBtn = tvSubmittedBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIKnow3Binding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order, and the first null result leaves this block with id
    // naming that view. For example, if iv_avatar and tv_message_name are found but
    // tv_message_phone is not, the exception reports tv_message_phone.
    missingId: {
      id = R.id.iv_avatar;
      // The generic lookup is cast to RoundImageViewEdge at this assignment. This happens before
      // the null check, so a wrong view class throws here rather than being reported as missing.
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_message_name;
      TextView tvMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageName == null) {
        break missingId;
      }

      id = R.id.tv_message_phone;
      TextView tvMessagePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePhone == null) {
        break missingId;
      }

      id = R.id.tv_submitted_btn;
      TextView tvSubmittedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast of the root throws
      // ClassCastException if it is not a FrameLayout.
      return new DialogIKnow3Binding((FrameLayout) rootView, ivAvatar, tvMessageName,
          tvMessagePhone, tvSubmittedBtn, tvTip);
    }
    // The ID is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogIKnow3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIKnow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs. Attaching, when
    // asked for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_i_know_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
