/*
 * Binds the map top bar layout, a RelativeLayout root with ten required children: four images, a
 * nested RelativeLayout and five text views. inflate builds the tree from
 * R.layout.layout_top_bar_map and hands the root to bind. bind looks up each child by ID in a
 * fixed order and constructs the binding only when all ten resolve. The first null lookup jumps to
 * a NullPointerException naming that ID, so the binding never holds a null field. No field aliases
 * the root, which is reachable only through getRoot().
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class LayoutTopBarMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightTwo;

  @NonNull
  public final RelativeLayout rlTotalSearch;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRedNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private LayoutTopBarMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSearch,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivRightTwo,
      @NonNull RelativeLayout rlTotalSearch, @NonNull TextView tvLeft, @NonNull TextView tvRedNum,
      @NonNull TextView tvRight, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightTwo = ivRightTwo;
    this.rlTotalSearch = rlTotalSearch;
    this.tvLeft = tvLeft;
    this.tvRedNum = tvRedNum;
    this.tvRight = tvRight;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can derive layout params from it; the actual
    // attach follows and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_bar_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_search;
      // Lookup order decides which ID is reported: the first missing one in this sequence wins,
      // and every later lookup is skipped.
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_two;
      ImageView ivRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTwo == null) {
        break missingId;
      }

      id = R.id.rl_total_search;
      // The assignment types this lookup as RelativeLayout, so a view with this ID but of another
      // class fails with ClassCastException rather than taking the missing-view path.
      RelativeLayout rlTotalSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalSearch == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_red_num;
      TextView tvRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a RelativeLayout throws
      // ClassCastException only after all ten lookups succeed.
      return new LayoutTopBarMapBinding((RelativeLayout) rootView, imgSearch, ivLeft, ivRight,
          ivRightTwo, rlTotalSearch, tvLeft, tvRedNum, tvRight, tvSearch, tvTitle);
    }
    // For example, with the first six children present but tv_red_num absent, id holds
    // R.id.tv_red_num here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
