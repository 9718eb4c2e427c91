/*
 * Binds the item_punch_pic layout, a FrameLayout root with a single ImageView, to typed fields.
 * inflate builds the tree and bind either finds iv_punch_pic or throws a NullPointerException
 * naming it.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemPunchPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPunchPic;

  private ItemPunchPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPunchPic) {
    this.rootView = rootView;
    this.ivPunchPic = ivPunchPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_punch_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_punch_pic;
      // The search covers the root's descendants, not the root itself, so an ImageView used as the
      // root would not be found.
      ImageView ivPunchPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchPic == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ItemPunchPicBinding((FrameLayout) rootView, ivPunchPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
