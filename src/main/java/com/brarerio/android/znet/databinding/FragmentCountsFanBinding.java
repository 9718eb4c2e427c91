/*
 * Exposes the seven child views of the fragment_counts_fan layout, under a RelativeLayout root, as
 * typed final fields. The inflate overloads create the root, and bind checks every child id in a
 * fixed order. It builds the instance only when all are present and otherwise throws, naming the
 * first id it could not find. Two fields are of type RoundImageViewEdge, so the views under those
 * ids must be of that class for binding to succeed.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class FragmentCountsFanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivConcernStatus;

  @NonNull
  public final RoundImageViewEdge ivFanstag;

  @NonNull
  public final LinearLayout llConcernStatus;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvConcernStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Several parameters share a type (two RoundImageViewEdge, three TextView), so an order mismatch
   * with bind's call would still compile but wire the wrong views.
   */
  private FragmentCountsFanBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivConcernStatus,
      @NonNull RoundImageViewEdge ivFanstag, @NonNull LinearLayout llConcernStatus,
      @NonNull TextView tvCompany, @NonNull TextView tvConcernStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivConcernStatus = ivConcernStatus;
    this.ivFanstag = ivFanstag;
    this.llConcernStatus = llConcernStatus;
    this.tvCompany = tvCompany;
    this.tvConcernStatus = tvConcernStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountsFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountsFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_counts_fan, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountsFanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, so the cast to RoundImageViewEdge happens at this
      // assignment. A view of another class under iv_avatar throws ClassCastException here rather
      // than the missing-view message; the same holds for iv_fanstag.
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_concern_status;
      ImageView ivConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConcernStatus == null) {
        break missingId;
      }

      id = R.id.iv_fanstag;
      RoundImageViewEdge ivFanstag = ViewBindings.findChildViewById(rootView, id);
      if (ivFanstag == null) {
        break missingId;
      }

      id = R.id.ll_concern_status;
      LinearLayout llConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConcernStatus == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_concern_status;
      TextView tvConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found, so a wrong
      // root type is reported after the lookups, not before.
      return new FragmentCountsFanBinding((RelativeLayout) rootView, ivAvatar, ivConcernStatus,
          ivFanstag, llConcernStatus, tvCompany, tvConcernStatus, tvName);
    }
    // id holds the failing lookup. If only tv_name is missing, all six earlier checks pass, and
    // the message names tv_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
