/*
 * Wraps the punch-in confirmation layout. inflate always inflates without attaching and adds the
 * root to the parent itself only when asked, then calls bind. bind looks up each required child by
 * id, and either builds the binding or throws, naming the first id it cannot find. All fields are
 * final and set once in the private constructor, so a binding always refers to one fixed set of
 * views.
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

/**
 * Binding for R.layout.dialog_confirm_punch_in, the punch-in confirmation: who, when, where (or
 * the locating row with its retry), and the punch-in, cancel and close buttons, all required,
 * under a LinearLayout root.
 */
public final class DialogConfirmPunchInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLoadingAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoadingAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPunchIn;

  @NonNull
  public final TextView tvReGetLocation;

  private DialogConfirmPunchInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull LinearLayout llLoadingAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvLoadingAddress, @NonNull TextView tvName, @NonNull TextView tvPunchIn,
      @NonNull TextView tvReGetLocation) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llLoadingAddress = llLoadingAddress;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvLoadingAddress = tvLoadingAddress;
    this.tvName = tvName;
    this.tvPunchIn = tvPunchIn;
    this.tvReGetLocation = tvReGetLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPunchInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params in the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPunchInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false in every case so that root is the layout's own root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_confirm_punch_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPunchInBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor to the throw, with id
    // still holding the missing view's id.
    missingId: {
      id = R.id.iv_avatar;
      // ViewBindings.findChildViewById searches below the root, not the root itself.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_loading_address;
      LinearLayout llLoadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_loading_address;
      TextView tvLoadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_punch_in;
      TextView tvPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchIn == null) {
        break missingId;
      }

      id = R.id.tv_re_get_location;
      TextView tvReGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReGetLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be a LinearLayout or
      // this throws ClassCastException.
      return new DialogConfirmPunchInBinding((LinearLayout) rootView, ivAvatar, ivClose,
          llLoadingAddress, tvAddress, tvCancel, tvDate, tvLoadingAddress, tvName, tvPunchIn,
          tvReGetLocation);
    }
    // Turns the id into its full resource name, e.g. "com.brarerio.android.znet:id/tv_date", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
