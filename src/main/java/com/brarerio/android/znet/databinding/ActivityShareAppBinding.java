/*
 * Binds the views of the activity_share_app layout to typed fields under a FrameLayout root: two
 * ImageViews, a LinearLayout and three TextViews. inflate builds the tree and passes it to bind,
 * which finds all six ids in order and builds the object only when each is present. A missing view
 * raises a NullPointerException that names its id.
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

public final class ActivityShareAppBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as FrameLayout here, unlike the LinearLayout roots of the other
   * bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlackBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llNavWhite;

  @NonNull
  public final TextView tvAppCopy;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSharePic;

  /**
   * Private; bind is the only caller, so no field can be null.
   */
  private ActivityShareAppBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlackBack,
      @NonNull ImageView ivPic, @NonNull LinearLayout llNavWhite, @NonNull TextView tvAppCopy,
      @NonNull TextView tvSavePic, @NonNull TextView tvSharePic) {
    this.rootView = rootView;
    this.ivBlackBack = ivBlackBack;
    this.ivPic = ivPic;
    this.llNavWhite = llNavWhite;
    this.tvAppCopy = tvAppCopy;
    this.tvSavePic = tvSavePic;
    this.tvSharePic = tvSharePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself; it is attached by
    // hand just below so bind searches the correct tree.
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAppBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_black_back;
      ImageView ivBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_nav_white;
      LinearLayout llNavWhite = ViewBindings.findChildViewById(rootView, id);
      if (llNavWhite == null) {
        break missingId;
      }

      id = R.id.tv_app_copy;
      TextView tvAppCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCopy == null) {
        break missingId;
      }

      id = R.id.tv_save_pic;
      TextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tv_share_pic;
      TextView tvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePic == null) {
        break missingId;
      }

      return new ActivityShareAppBinding((FrameLayout) rootView, ivBlackBack, ivPic, llNavWhite,
          tvAppCopy, tvSavePic, tvSharePic);
    }
    // Turns the failing id into a name such as package:id/iv_pic; the earliest absent id in lookup
    // order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
