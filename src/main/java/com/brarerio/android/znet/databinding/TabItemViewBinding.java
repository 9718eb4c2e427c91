/*
 * Binds the tab item layout, a LinearLayout with an icon, a title, a message count and a
 * new-message image, to typed fields. The inflate overloads build the view tree and hand it to
 * bind. bind looks up the four children in a fixed order and returns a holder only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabMessageNum;

  @NonNull
  public final ImageView tvTabNewMessage;

  @NonNull
  public final TextView tvTabTitle;

  private TabItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTabMessageNum, @NonNull ImageView tvTabNewMessage,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabMessageNum = tvTabMessageNum;
    this.tvTabNewMessage = tvTabNewMessage;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false; the view is added to the
    // parent below when attachToParent is true, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order icon, message count, new-message image, title. A break on the first
    // null jumps to the error path with id still set to that view's id, so only one missing view
    // is ever reported.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tab_icon);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_message_num;
      TextView tvTabMessageNum = ViewBindings.findChildViewById(rootView, R.id.tv_tab_message_num);
      if (tvTabMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_new_message;
      ImageView tvTabNewMessage = ViewBindings.findChildViewById(rootView, R.id.tv_tab_new_message);
      if (tvTabNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, R.id.tv_tab_title);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root is cast rather than found by id; a root that is not a LinearLayout throws
      // ClassCastException here, after all four lookups succeed.
      return new TabItemViewBinding((LinearLayout) rootView, ivTabIcon, tvTabMessageNum,
          tvTabNewMessage, tvTabTitle);
    }
    // getResourceName turns the numeric id into its package:id/entry name, for example one ending
    // in id/tv_tab_title when the title was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
