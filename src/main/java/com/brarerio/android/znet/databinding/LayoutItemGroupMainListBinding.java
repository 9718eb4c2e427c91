/*
 * Binds a list item layout, layout_item_group_main_list, whose ConstraintLayout root holds seven
 * required children: a FrameLayout, four image views (one a RoundCornerImageView) and two
 * TextViews. The inflate overloads build the tree and pass the root to bind, which looks each
 * child up in field order and gives up at the first one missing. The caller gets either a binding
 * with every field set or a NullPointerException naming the missing ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class LayoutItemGroupMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private LayoutItemGroupMainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMore, @NonNull ImageView ivArrow, @NonNull ImageView ivBtn,
      @NonNull RoundCornerImageView ivLabel, @NonNull ImageView ivMore,
      @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivArrow = ivArrow;
    this.ivBtn = ivBtn;
    this.ivLabel = ivLabel;
    this.ivMore = ivMore;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater read layout params from it; attachment,
    // if requested, happens separately below.
    View root = inflater.inflate(R.layout.layout_item_group_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupMainListBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error can name the missing view.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: with
      // both iv_btn and tv_name absent, the block breaks at iv_btn, id still holds R.id.iv_btn,
      // and tv_name is never checked.
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_label;
      // The declared type RoundCornerImageView fixes the generic result of findChildViewById; if
      // the layout declares a different class for iv_label, the assignment throws
      // ClassCastException here rather than yielding null.
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemGroupMainListBinding((ConstraintLayout) rootView, flMore, ivArrow, ivBtn,
          ivLabel, ivMore, tvLocation, tvName);
    }
    // Only the break path reaches here; the numeric ID becomes its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
