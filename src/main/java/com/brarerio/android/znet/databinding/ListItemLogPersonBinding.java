/*
 * Binds a list-row layout with a FrameLayout root to typed fields for its avatar, five text views
 * and a divider. Both inflate overloads inflate the layout and delegate to bind. bind checks six
 * required children by id in a fixed order and throws an exception naming the first one that is
 * absent. The root is exposed twice, through getRoot and through the public flPersonLog field, and
 * both hold the same object.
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

public final class ListItemLogPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout flPersonLog;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMyself;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoLog;

  @NonNull
  public final View vDivider;

  /**
   * Private; only bind calls it, after each looked-up child proved non-null.
   */
  private ListItemLogPersonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPersonLog, @NonNull RoundImageViewEdge ivAvatar,
      @NonNull TextView tvCompany, @NonNull TextView tvCreateTime, @NonNull TextView tvMyself,
      @NonNull TextView tvName, @NonNull TextView tvNoLog, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flPersonLog = flPersonLog;
    this.ivAvatar = ivAvatar;
    this.tvCompany = tvCompany;
    this.tvCreateTime = tvCreateTime;
    this.tvMyself = tvMyself;
    this.tvName = tvName;
    this.tvNoLog = tvNoLog;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLogPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLogPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent set to true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_log_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLogPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child is present.
      FrameLayout flPersonLog = (FrameLayout) rootView;

      // Six children are checked in this order, and the first one missing decides the error
      // message.
      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_myself;
      TextView tvMyself = ViewBindings.findChildViewById(rootView, id);
      if (tvMyself == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_log;
      TextView tvNoLog = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLog == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast for flPersonLog already
      // succeeded.
      return new ListItemLogPersonBinding((FrameLayout) rootView, flPersonLog, ivAvatar, tvCompany,
          tvCreateTime, tvMyself, tvName, tvNoLog, vDivider);
    }
    // Reached only by a break, with id holding the missing child's id, for example tv_no_log when
    // it is the only absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
