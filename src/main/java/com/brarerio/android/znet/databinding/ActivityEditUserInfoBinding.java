/*
 * Collects the views of the activity_edit_user_info layout, including the RoundImageViewEdge
 * ivAvatar, into final fields. inflate builds the view tree and passes it to bind. bind checks the
 * eight required children one by one and throws on the first absent id. If all are found, it
 * passes them, together with the root cast to LinearLayout, to the private constructor. The fields
 * are set once and never reassigned.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LinearLayout flNick;

  @NonNull
  public final LinearLayout flSign;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final View vAvatarDivider;

  @NonNull
  public final View vNickDivider;

  /**
   * Arguments are positional and several share a type, so two LinearLayout or two View arguments
   * swapped here would compile yet bind the wrong widgets.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull EditText etSign, @NonNull FrameLayout flAvatar, @NonNull LinearLayout flNick,
      @NonNull LinearLayout flSign, @NonNull RoundImageViewEdge ivAvatar,
      @NonNull View vAvatarDivider, @NonNull View vNickDivider) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.etSign = etSign;
    this.flAvatar = flAvatar;
    this.flNick = flNick;
    this.flSign = flSign;
    this.ivAvatar = ivAvatar;
    this.vAvatarDivider = vAvatarDivider;
    this.vNickDivider = vNickDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root has no parent and
    // gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the returned view the layout root, so bind always receives
    // the right tree whether or not it gets attached.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in this order, so if both et_sign and fl_avatar are missing the message names
    // et_sign.
    missingId: {
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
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

      id = R.id.fl_sign;
      LinearLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The lookup is generic, so the found view is used as a RoundImageViewEdge with no explicit
      // cast here; a view of another class under this id fails at this assignment.
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.v_avatar_divider;
      View vAvatarDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarDivider == null) {
        break missingId;
      }

      id = R.id.v_nick_divider;
      View vNickDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNickDivider == null) {
        break missingId;
      }

      return new ActivityEditUserInfoBinding((LinearLayout) rootView, etNick, etSign, flAvatar,
          flNick, flSign, ivAvatar, vAvatarDivider, vNickDivider);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; it
    // runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
