/*
 * Binds the focus list item under a FrameLayout root. Its views are an avatar, a concern-status
 * icon, label and row, a RelativeLayout named rldad, and company and name texts. The inflate
 * methods build the layout and pass its root to bind, which looks up the seven child views by id
 * in a fixed order and throws naming the first one missing. The person-log frame is not looked up
 * but taken from the root, so flPersonLog and getRoot return the same object.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ListItemFocusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so changes made through this field, such as visibility or padding,
   * apply to the whole item.
   */
  @NonNull
  public final FrameLayout flPersonLog;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivConcernStatus;

  @NonNull
  public final LinearLayout llConcernStatus;

  @NonNull
  public final RelativeLayout rldad;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvConcernStatus;

  @NonNull
  public final TextView tvName;

  private ListItemFocusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPersonLog,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivConcernStatus,
      @NonNull LinearLayout llConcernStatus, @NonNull RelativeLayout rldad,
      @NonNull TextView tvCompany, @NonNull TextView tvConcernStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flPersonLog = flPersonLog;
    this.ivAvatar = ivAvatar;
    this.ivConcernStatus = ivConcernStatus;
    this.llConcernStatus = llConcernStatus;
    this.rldad = rldad;
    this.tvCompany = tvCompany;
    this.tvConcernStatus = tvConcernStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater uses parent only for layout params; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFocusBinding bind(@NonNull View rootView) {
    int id;
    // This cast runs before any id is assigned, so a root that is not a FrameLayout throws
    // ClassCastException at once rather than the missing-view exception.
    missingId: {
      // The root view itself is the person-log frame
      FrameLayout flPersonLog = (FrameLayout) rootView;

      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_concern_status;
      ImageView ivConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConcernStatus == null) {
        break missingId;
      }

      id = R.id.ll_concern_status;
      LinearLayout llConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConcernStatus == null) {
        break missingId;
      }

      id = R.id.rldad;
      RelativeLayout rldad = ViewBindings.findChildViewById(rootView, id);
      if (rldad == null) {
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

      // rootView is passed twice, once as the root and once as flPersonLog.
      return new ListItemFocusBinding((FrameLayout) rootView, flPersonLog, ivAvatar, ivConcernStatus,
          llConcernStatus, rldad, tvCompany, tvConcernStatus, tvName);
    }
    // id holds the last value assigned before the break, which is the first id whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
