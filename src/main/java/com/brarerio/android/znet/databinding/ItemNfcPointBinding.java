/*
 * Inflates the item_nfc_point layout and keeps typed references to its root FrameLayout and to
 * thirteen views inside it, so callers reach them without repeating id searches. Both inflate
 * overloads end in bind, which looks up every child by id in a fixed order and either builds the
 * holder or throws. The constructor is private, so bind is the only way to get an instance. Every
 * field is final and set once, so a binding always points at the views of the one tree it was
 * bound to.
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

public final class ItemNfcPointBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type from
   * View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llOperatorContainer;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointSecondType;

  @NonNull
  public final TextView tvPointThirdType;

  @NonNull
  public final TextView tvPointType;

  @NonNull
  public final TextView tvVisitNum;

  @NonNull
  public final View vVisitNum;

  /**
   * Only stores references. Every null check has already happened in bind before this runs.
   */
  private ItemNfcPointBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llOperatorContainer, @NonNull LinearLayout llTag,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDistance, @NonNull TextView tvLevel,
      @NonNull TextView tvLocation, @NonNull TextView tvPointName,
      @NonNull TextView tvPointSecondType, @NonNull TextView tvPointThirdType,
      @NonNull TextView tvPointType, @NonNull TextView tvVisitNum, @NonNull View vVisitNum) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.llOperatorContainer = llOperatorContainer;
    this.llTag = llTag;
    this.tvCommentNum = tvCommentNum;
    this.tvDistance = tvDistance;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvPointName = tvPointName;
    this.tvPointSecondType = tvPointSecondType;
    this.tvPointThirdType = tvPointThirdType;
    this.tvPointType = tvPointType;
    this.tvVisitNum = tvVisitNum;
    this.vVisitNum = vVisitNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfcPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfcPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout params that
    // suit that parent's type, while attaching is left to the explicit addView below. The parent
    // must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_nfc_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfcPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves the block carrying the id
    // that was not found. For example, if iv_location exists but ll_operator_container does not,
    // the exception names ll_operator_container and none of the later lookups run.
    missingId: {
      id = R.id.iv_location;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has the id.
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_operator_container;
      LinearLayout llOperatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_point_second_type;
      TextView tvPointSecondType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSecondType == null) {
        break missingId;
      }

      id = R.id.tv_point_third_type;
      TextView tvPointThirdType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointThirdType == null) {
        break missingId;
      }

      id = R.id.tv_point_type;
      TextView tvPointType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointType == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      id = R.id.v_visit_num;
      View vVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (vVisitNum == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A root that is not a FrameLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemNfcPointBinding((FrameLayout) rootView, ivLocation, llOperatorContainer,
          llTag, tvCommentNum, tvDistance, tvLevel, tvLocation, tvPointName, tvPointSecondType,
          tvPointThirdType, tvPointType, tvVisitNum, vVisitNum);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
